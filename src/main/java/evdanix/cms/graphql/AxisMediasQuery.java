/*
 * Builds and parses one GraphQL query, named axisMedias, that fetches media records for a list of
 * integer ids under a viewer context of subscriptions, maturity, language, authentication state
 * and playback language. Callers create an instance with the constructor or the Builder. Both
 * null-check all seven arguments and store them in Variables, which the request composer
 * serializes through its marshaller beside the minified query text. Responses go through
 * SimpleOperationResponseParser, which runs the mapper chain: Data reads axisMedias, AxisMedias
 * reads a list of Content, and each Content reads its __typename and hands the same reader to
 * Fragments for AxisMediaInfo. The response classes are immutable and cache their toString and
 * hashCode on first use.
 */
package evdanix.cms.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import evdanix.cms.graphql.fragment.AxisMediaInfo;
import evdanix.cms.graphql.type.AuthenticationState;
import evdanix.cms.graphql.type.ImageFormat;
import evdanix.cms.graphql.type.Language;
import evdanix.cms.graphql.type.Maturity;
import evdanix.cms.graphql.type.PlaybackLanguage;
import evdanix.cms.graphql.type.Subscription;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AxisMediasQuery implements Query<AxisMediasQuery.Data, AxisMediasQuery.Data, AxisMediasQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). The request body composer uses it to name this
   * operation when the three-argument composeRequestBody asks for auto-persisted queries.
   */
  public static final String OPERATION_ID = "86bb9cf1b2b9f4ea5bf6c571470bdaa373ce633d5ae8ffc572026336a572e92e";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query axisMedias($subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!, $ids: [Int]!, $imageFormat: [ImageFormat]!) @uaContext(maturity: $maturity\n" +
      "    language: $language\n" +
      "    subscriptions: $subscriptions\n" +
      "    authenticationState: $authenticationState\n" +
      "    playbackLanguage: $playbackLanguage\n" +
      ") {\n" +
      "  axisMedias(axisIds: $ids) {\n" +
      "    __typename\n" +
      "    contents {\n" +
      "      __typename\n" +
      "      ...AxisMediaInfo\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment AxisMediaInfo on AxisMedia {\n" +
      "  __typename\n" +
      "  ...AxisMediaBasicInfo\n" +
      "  mainContents {\n" +
      "    __typename\n" +
      "    page {\n" +
      "      __typename\n" +
      "      items {\n" +
      "        __typename\n" +
      "        ...AxisContentFragment\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "  firstPlayableContent {\n" +
      "    __typename\n" +
      "    ...AxisContentFragment\n" +
      "  }\n" +
      "  featuredClip {\n" +
      "    __typename\n" +
      "    ...AxisContentFragment\n" +
      "  }\n" +
      "  normalizedRatingCodes {\n" +
      "    __typename\n" +
      "    ...NormalizedRatingCodeFragment\n" +
      "  }\n" +
      "  cast {\n" +
      "    __typename\n" +
      "    role\n" +
      "    castMembers {\n" +
      "      __typename\n" +
      "      fullName\n" +
      "    }\n" +
      "  }\n" +
      "  metadataUpgrade {\n" +
      "    __typename\n" +
      "    upgradeIconType\n" +
      "    displayPackageName\n" +
      "    userIsSubscribed\n" +
      "    packageName\n" +
      "    subText\n" +
      "    languages\n" +
      "    upgradeVisibility {\n" +
      "      __typename\n" +
      "      displayLabel\n" +
      "      upgradeVisible\n" +
      "    }\n" +
      "  }\n" +
      "  adUnit {\n" +
      "    __typename\n" +
      "    ... BasicAdUnitFragment\n" +
      "  }\n" +
      "}\n" +
      "fragment AxisMediaBasicInfo on AxisMedia {\n" +
      "  __typename\n" +
      "  id\n" +
      "  axisId\n" +
      "  title\n" +
      "  agvotCode\n" +
      "  qfrCode\n" +
      "  summary\n" +
      "  description\n" +
      "  mediaType\n" +
      "  originalSpokenLanguage\n" +
      "  mediaConstraint {\n" +
      "    __typename\n" +
      "    hasConstraintsNow\n" +
      "  }\n" +
      "  genres {\n" +
      "    __typename\n" +
      "    name\n" +
      "  }\n" +
      "  axisPlaybackLanguages {\n" +
      "    __typename\n" +
      "    ...PlaybackLanguagesFragment\n" +
      "  }\n" +
      "  images(formats: $imageFormat) {\n" +
      "    __typename\n" +
      "    ...ImageFragment\n" +
      "  }\n" +
      "  badges {\n" +
      "    __typename\n" +
      "    title\n" +
      "    label\n" +
      "  }\n" +
      "  firstAirYear\n" +
      "  ratingCodes\n" +
      "  resourceCodes\n" +
      "  heroBrandLogoId\n" +
      "  originatingNetworkLogoId\n" +
      "}\n" +
      "fragment AxisContentFragment on AxisContent {\n" +
      "  __typename\n" +
      "  id\n" +
      "  axisId\n" +
      "  title\n" +
      "  contentType\n" +
      "  axisMediaTitle\n" +
      "  summary\n" +
      "  description\n" +
      "  seasonNumber\n" +
      "  episodeNumber\n" +
      "  broadcastDate\n" +
      "  images(formats: $imageFormat) {\n" +
      "    __typename\n" +
      "    ...ImageFragment\n" +
      "  }\n" +
      "  axisMedia: axisMedia {\n" +
      "    __typename\n" +
      "    id\n" +
      "    axisId\n" +
      "    firstAirYear\n" +
      "  }\n" +
      "  duration\n" +
      "  durationSecs\n" +
      "  agvotCode\n" +
      "  axisPlaybackLanguages {\n" +
      "    __typename\n" +
      "    offlineDownload {\n" +
      "      __typename\n" +
      "      allowed\n" +
      "    }\n" +
      "    contentPackageId\n" +
      "    ...PlaybackLanguagesFragment\n" +
      "  }\n" +
      "  adUnit {\n" +
      "    __typename\n" +
      "    ...BasicAdUnitFragment\n" +
      "  }\n" +
      "  qfrCode\n" +
      "  ratingCodes\n" +
      "  originalSpokenLanguage\n" +
      "  normalizedRatingCodes {\n" +
      "    __typename\n" +
      "    ...NormalizedRatingCodeFragment\n" +
      "  }\n" +
      "  resourceCodes\n" +
      "  authConstraints {\n" +
      "    __typename\n" +
      "    ...AuthConstraintFragment\n" +
      "  }\n" +
      "  badges {\n" +
      "    __typename\n" +
      "    title\n" +
      "    label\n" +
      "  }\n" +
      "  playbackMetadata {\n" +
      "    __typename\n" +
      "    indicator\n" +
      "    playbacklanguages : languages {\n" +
      "      __typename\n" +
      "      languageCode\n" +
      "      languageDisplayName\n" +
      "    }\n" +
      "  }\n" +
      "  previewMode\n" +
      "}\n" +
      "fragment ImageFragment on AxisImage {\n" +
      "  __typename\n" +
      "  format\n" +
      "  url\n" +
      "}\n" +
      "fragment PlaybackLanguagesFragment on AxisPlayback {\n" +
      "  __typename\n" +
      "  language\n" +
      "  destinationCode\n" +
      "}\n" +
      "fragment BasicAdUnitFragment on AxisAdUnit {\n" +
      "  __typename\n" +
      "  adultAudience\n" +
      "  analyticsTitle\n" +
      "  heroBrand\n" +
      "  pageType\n" +
      "  product\n" +
      "  title\n" +
      "  revShare\n" +
      "  keyValue {\n" +
      "    __typename\n" +
      "    mediaType\n" +
      "    adTarget\n" +
      "    contentType\n" +
      "    pageTitle\n" +
      "    revShare\n" +
      "    subType\n" +
      "  }\n" +
      "}\n" +
      "fragment NormalizedRatingCodeFragment on NormalizedRatingCode {\n" +
      "  __typename\n" +
      "  language\n" +
      "  ratingCodes\n" +
      "}\n" +
      "fragment AuthConstraintFragment on AuthConstraint {\n" +
      "  __typename\n" +
      "  authRequired\n" +
      "  packageName\n" +
      "}"
  );

  /**
   * The name returned by name(); it is the same name the query text declares after the query
   * keyword.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "axisMedias";
    }
  };

  /**
   * Holds all seven inputs. It is created once in the constructor and returned unchanged by
   * variables() for the request composer.
   */
  private final AxisMediasQuery.Variables variables;

  public AxisMediasQuery(@NotNull List<Subscription> subscriptions, @NotNull Maturity maturity,
      @NotNull Language language, @NotNull AuthenticationState authenticationState,
      @NotNull PlaybackLanguage playbackLanguage, @NotNull List<Integer> ids,
      @NotNull List<ImageFormat> imageFormat) {
    // A null fails here with its own message, before Variables is built. Without this, the failure
    // would come later during marshalling, where maturity.rawValue() and the list loops
    // dereference the values.
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    Utils.checkNotNull(ids, "ids == null");
    Utils.checkNotNull(imageFormat, "imageFormat == null");
    variables = new AxisMediasQuery.Variables(subscriptions, maturity, language, authenticationState, playbackLanguage, ids, imageFormat);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped type parameter, so no conversion is needed and the parsed
   * object is returned as is.
   */
  @Override
  public AxisMediasQuery.Data wrapData(AxisMediasQuery.Data data) {
    return data;
  }

  @Override
  public AxisMediasQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; the parser uses it as the root of the Data, AxisMedias,
   * Content, Fragments mapping chain.
   */
  @Override
  public ResponseFieldMapper<AxisMediasQuery.Data> responseFieldMapper() {
    return new AxisMediasQuery.Data.Mapper();
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * An alternative to the constructor; build() performs the same null checks before constructing
   * the query.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  @NotNull
  public Response<AxisMediasQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON response from source, builds Data through responseFieldMapper(),
    // and converts custom scalars with scalarTypeAdapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<AxisMediasQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<AxisMediasQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Uses the default adapters; a caller that needs custom scalar adapters must use the
    // two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<AxisMediasQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false and true turn auto-persisting off and include QUERY_DOCUMENT in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, but with ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose persisted-query mode and whether QUERY_DOCUMENT is sent. The two
    // shorter overloads fix these flags as false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the seven query variables twice: as typed fields for the accessors, and as a
   * name-to-value map whose keys are the variable names declared in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists the variables in the order the
     * query declares them. Being transient, the map is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull List<Subscription> subscriptions;

    private final @NotNull Maturity maturity;

    private final @NotNull Language language;

    private final @NotNull AuthenticationState authenticationState;

    private final @NotNull PlaybackLanguage playbackLanguage;

    private final @NotNull List<Integer> ids;

    private final @NotNull List<ImageFormat> imageFormat;

    /**
     * Package-private, so instances come only from the AxisMediasQuery constructor, which has
     * already null-checked every argument. The lists are stored as passed, not copied, so later
     * changes by the caller show up in both the fields and valueMap.
     */
    Variables(@NotNull List<Subscription> subscriptions, @NotNull Maturity maturity,
        @NotNull Language language, @NotNull AuthenticationState authenticationState,
        @NotNull PlaybackLanguage playbackLanguage, @NotNull List<Integer> ids,
        @NotNull List<ImageFormat> imageFormat) {
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      this.ids = ids;
      this.imageFormat = imageFormat;
      this.valueMap.put("subscriptions", subscriptions);
      this.valueMap.put("maturity", maturity);
      this.valueMap.put("language", language);
      this.valueMap.put("authenticationState", authenticationState);
      this.valueMap.put("playbackLanguage", playbackLanguage);
      this.valueMap.put("ids", ids);
      this.valueMap.put("imageFormat", imageFormat);
    }

    public @NotNull List<Subscription> subscriptions() {
      return subscriptions;
    }

    public @NotNull Maturity maturity() {
      return maturity;
    }

    public @NotNull Language language() {
      return language;
    }

    public @NotNull AuthenticationState authenticationState() {
      return authenticationState;
    }

    public @NotNull PlaybackLanguage playbackLanguage() {
      return playbackLanguage;
    }

    public @NotNull List<Integer> ids() {
      return ids;
    }

    public @NotNull List<ImageFormat> imageFormat() {
      return imageFormat;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the internal map. Its values are the enum and list objects themselves,
      // not their serialized strings.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each variable into the request body, enums as their rawValue strings and lists item
      // by item. A fresh marshaller is made on each call, and it reads the Variables fields at
      // marshal time.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeList("subscriptions", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // A null element is written as a null item rather than skipped, so the list keeps
              // its length; for example, [A, null] is written as two items.
              for (Subscription $item : AxisMediasQuery.Variables.this.subscriptions) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
          // These four enums are dereferenced without a null check because the constructor already
          // rejected nulls.
          writer.writeString("maturity", AxisMediasQuery.Variables.this.maturity.rawValue());
          writer.writeString("language", AxisMediasQuery.Variables.this.language.rawValue());
          writer.writeString("authenticationState", AxisMediasQuery.Variables.this.authenticationState.rawValue());
          writer.writeString("playbackLanguage", AxisMediasQuery.Variables.this.playbackLanguage.rawValue());
          writer.writeList("ids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Integer $item : AxisMediasQuery.Variables.this.ids) {
                // Each id is written as an Int in list order. These are the axisIds that the query
                // passes to axisMedias.
                listItemWriter.writeInt($item);
              }
            }
          });
          writer.writeList("imageFormat", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ImageFormat $item : AxisMediasQuery.Variables.this.imageFormat) {
                // Null formats become null items, the same handling as for subscriptions.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
        }
      };
    }
  }

  /**
   * A mutable collector for the seven variables. Each setter replaces any earlier value and
   * returns this, so calls can be chained in any order.
   */
  public static final class Builder {
    private @NotNull List<Subscription> subscriptions;

    private @NotNull Maturity maturity;

    private @NotNull Language language;

    private @NotNull AuthenticationState authenticationState;

    private @NotNull PlaybackLanguage playbackLanguage;

    private @NotNull List<Integer> ids;

    private @NotNull List<ImageFormat> imageFormat;

    Builder() {
    }

    public Builder subscriptions(@NotNull List<Subscription> subscriptions) {
      this.subscriptions = subscriptions;
      return this;
    }

    public Builder maturity(@NotNull Maturity maturity) {
      this.maturity = maturity;
      return this;
    }

    public Builder language(@NotNull Language language) {
      this.language = language;
      return this;
    }

    public Builder authenticationState(@NotNull AuthenticationState authenticationState) {
      this.authenticationState = authenticationState;
      return this;
    }

    public Builder playbackLanguage(@NotNull PlaybackLanguage playbackLanguage) {
      this.playbackLanguage = playbackLanguage;
      return this;
    }

    public Builder ids(@NotNull List<Integer> ids) {
      this.ids = ids;
      return this;
    }

    public Builder imageFormat(@NotNull List<ImageFormat> imageFormat) {
      this.imageFormat = imageFormat;
      return this;
    }

    /**
     * A setter left uncalled leaves its field null, so build() fails on the first missing value in
     * the checked order, such as maturity before language. The constructor then repeats the same
     * checks.
     */
    public AxisMediasQuery build() {
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      Utils.checkNotNull(ids, "ids == null");
      Utils.checkNotNull(imageFormat, "imageFormat == null");
      return new AxisMediasQuery(subscriptions, maturity, language, authenticationState, playbackLanguage, ids, imageFormat);
    }
  }

  /**
   * Root of the parsed response. It holds the single axisMedias object, which is null when the
   * response carried null for that field.
   */
  public static class Data implements Operation.Data {
    /**
     * One descriptor for the nullable axisMedias field. Its axisIds argument is recorded as a
     * reference to the variable ids, not as a literal value.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("axisMedias", "axisMedias", new UnmodifiableMapBuilder<String, Object>(1)
          .put("axisIds", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "ids")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable AxisMedias axisMedias;

    /**
     * The cached toString result, built on first use; caching is possible because every field is
     * final.
     */
    private transient volatile String $toString;

    /**
     * Valid only once $hashCodeMemoized is true. A separate flag is needed because 0 is itself a
     * possible hash value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AxisMedias axisMedias) {
      this.axisMedias = axisMedias;
    }

    public @Nullable AxisMedias axisMedias() {
      return axisMedias;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null axisMedias is written as a null object; otherwise its own marshaller writes the
          // nested fields.
          writer.writeObject($responseFields[0], axisMedias != null ? axisMedias.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The check and the assignment are not locked, so two threads may each build the string.
      // Both get equal text because the fields never change.
      if ($toString == null) {
        $toString = "Data{"
          + "axisMedias=" + axisMedias
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AxisMediasQuery.Data) {
        AxisMediasQuery.Data that = (AxisMediasQuery.Data) o;
        // Two Data are equal when both axisMedias are null or both are equal. The instanceof check
        // also accepts subclasses, since Data is not final.
        return ((this.axisMedias == null) ? (that.axisMedias == null) : this.axisMedias.equals(that.axisMedias));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts from 1000003 and XORs in the field hash. For example, when axisMedias is null, h
        // stays 1000003, which agrees with equals treating all such Data as equal.
        int h = 1000003;
        h ^= (axisMedias == null) ? 0 : axisMedias.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AxisMediasQuery.Data> {
      /**
       * Kept as a field so every nested read reuses one mapper instance.
       */
      final AxisMedias.Mapper axisMediasFieldMapper = new AxisMedias.Mapper();

      @Override
      public AxisMediasQuery.Data map(ResponseReader reader) {
        // When the field is null in the response, the result is null and the inner reader is not
        // used, which gives Data a null axisMedias.
        final AxisMedias axisMedias = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AxisMedias>() {
          @Override
          public AxisMedias read(ResponseReader reader) {
            return axisMediasFieldMapper.map(reader);
          }
        });
        return new AxisMediasQuery.Data(axisMedias);
      }
    }
  }

  /**
   * One axisMedias result: its __typename and an optional contents list with one Content per
   * returned media.
   */
  public static class AxisMedias {
    /**
     * The boolean flags mark __typename as non-null (false) and contents as nullable (true),
     * matching the annotations on the fields below.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("contents", "contents", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Content> contents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AxisMedias(@NotNull String __typename, @Nullable List<Content> contents) {
      // Enforcing a non-null typename at construction makes a response without it fail during
      // mapping. Otherwise it would fail later in equals or hashCode, which dereference it
      // unchecked.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.contents = contents;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Content> contents() {
      return this.contents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // contents may be null; each element's marshaller writes it as a nested object, in list
          // order.
          writer.writeList($responseFields[1], contents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List values, ResponseWriter.ListItemWriter listItemWriter) {
              for (Content $item : (List<Content>) values) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AxisMedias{"
          + "__typename=" + __typename + ", "
          + "contents=" + contents
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AxisMedias) {
        AxisMedias that = (AxisMedias) o;
        // contents are compared with List.equals, which compares the Content elements pairwise in
        // order.
        return this.__typename.equals(that.__typename)
         && ((this.contents == null) ? (that.contents == null) : this.contents.equals(that.contents));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as Data, with a multiply by 1000003 between fields so that swapping values
        // changes the hash. The result is h = ((1000003 ^ typenameHash) * 1000003) ^ contentsHash,
        // using 0 for null contents.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (contents == null) ? 0 : contents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AxisMedias> {
      final Content.Mapper contentFieldMapper = new Content.Mapper();

      @Override
      public AxisMedias map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object and mapped by the shared Content.Mapper; the reader
        // returns null when the contents field is null.
        final List<Content> contents = reader.readList($responseFields[1], new ResponseReader.ListReader<Content>() {
          @Override
          public Content read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Content>() {
              @Override
              public Content read(ResponseReader reader) {
                return contentFieldMapper.map(reader);
              }
            });
          }
        });
        return new AxisMedias(__typename, contents);
      }
    }
  }

  /**
   * One media entry: its __typename plus the AxisMediaInfo fragment. The fragment's fields sit in
   * the same JSON object, not under a nested key.
   */
  public static class Content {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Content(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Fragments is required, so every Content carries a parsed AxisMediaInfo.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the same writer after __typename. This flattens
          // them into this content object, mirroring the ...AxisMediaInfo spread in the query.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Content{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Content) {
        Content that = (Content) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-field hash scheme as AxisMedias, but fragments is never null, so both terms are
      // always computed.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Content> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Content map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so the fragment mapper reads its fields from the current
        // content object rather than from a child.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Content(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads of Content; here it holds only AxisMediaInfo.
     */
    public static class Fragments {
      final @NotNull AxisMediaInfo axisMediaInfo;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AxisMediaInfo axisMediaInfo) {
        this.axisMediaInfo = Utils.checkNotNull(axisMediaInfo, "axisMediaInfo == null");
      }

      public @NotNull AxisMediaInfo axisMediaInfo() {
        return this.axisMediaInfo;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment gives the fragment's marshaller the enclosing writer, so its fields
            // join the surrounding object.
            writer.writeFragment(axisMediaInfo.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "axisMediaInfo=" + axisMediaInfo
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality depends only on AxisMediaInfo.equals, so two wrappers with equal fragment
          // data compare equal.
          return this.axisMediaInfo.equals(that.axisMediaInfo);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= axisMediaInfo.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor keyed on __typename. Its condition list is empty, so reading the
         * fragment is not limited to a particular __typename value.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AxisMediaInfo.Mapper axisMediaInfoFieldMapper = new AxisMediaInfo.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // AxisMediaInfo is required by the Fragments constructor, so a null result here makes
          // mapping fail with the message "axisMediaInfo == null".
          final AxisMediaInfo axisMediaInfo = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AxisMediaInfo>() {
            @Override
            public AxisMediaInfo read(ResponseReader reader) {
              return axisMediaInfoFieldMapper.map(reader);
            }
          });
          return new Fragments(axisMediaInfo);
        }
      }
    }
  }
}
