/*
 * Defines a GraphQL query that fetches one media item by id, with its details, seasons,
 * promotional contents and related collections, under request-context variables plus a list of
 * image formats. The query text spreads named fragments, whose fields are read by fragment classes
 * from the fragment package; the nested classes here hold only the fields the query selects
 * outside those fragments. Parsing runs from Data.Mapper through AxisMedia.Mapper into seasons,
 * into promotionalContents then Page then Item, and into relatedCollections then Collection then
 * Page1 then Item1. At each level a Fragments.Mapper reads fragment fields from the same reader.
 * Marshallers write the tree back in the order it was read.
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

import evdanix.cms.graphql.fragment.AxisContentFragment;
import evdanix.cms.graphql.fragment.AxisMediaInfo;
import evdanix.cms.graphql.fragment.BasicMediaPosterFragment;
import evdanix.cms.graphql.fragment.SeasonInfoFragment;
import evdanix.cms.graphql.type.AuthenticationState;
import evdanix.cms.graphql.type.CustomType;
import evdanix.cms.graphql.type.ImageFormat;
import evdanix.cms.graphql.type.Language;
import evdanix.cms.graphql.type.Maturity;
import evdanix.cms.graphql.type.PlaybackLanguage;
import evdanix.cms.graphql.type.Subscription;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AxisMediaQuery implements Query<AxisMediaQuery.Data, AxisMediaQuery.Data, AxisMediaQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing here derives it from QUERY_DOCUMENT, so editing
   * the query text leaves this value as it was.
   */
  public static final String OPERATION_ID = "43d126ff15cd1715c7aab00fc416222e682c7dd4c1933ad29585f086f3546b1d";

  /**
   * Holds the operation followed by every fragment it spreads, minified once at class load.
   * $imageFormat feeds images(formats:) in AxisMediaBasicInfo and AxisContentFragment.
   * SeasonInfoFragment and BasicMediaPosterFragment instead ask for fixed THUMBNAIL and POSTER
   * formats, so the variable has no effect on their images. Fields selected only inside fragments
   * are absent from this class's ResponseField arrays and are left to the fragment mappers.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query axisMedia($subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!, $id: ID!, $imageFormat: [ImageFormat]!) @uaContext(maturity: $maturity\n"
    + "    language: $language\n"
    + "    subscriptions: $subscriptions\n"
    + "    authenticationState: $authenticationState\n"
    + "    playbackLanguage: $playbackLanguage\n"
    + ") {\n"
    + "  axisMedia(id: $id) {\n"
    + "    __typename\n"
    + "    ...AxisMediaInfo\n"
    + "    seasons {\n"
    + "      __typename\n"
    + "      ...SeasonInfoFragment\n"
    + "    }\n"
    + "    promotionalContents {\n"
    + "      __typename\n"
    + "      page {\n"
    + "        __typename\n"
    + "        items {\n"
    + "          __typename\n"
    + "          ...AxisContentFragment\n"
    + "        }\n"
    + "      }\n"
    + "    }\n"
    + "    relatedCollections {\n"
    + "      __typename\n"
    + "      collection {\n"
    + "        __typename\n"
    + "        page {\n"
    + "          __typename\n"
    + "          items {\n"
    + "            __typename\n"
    + "            ...BasicMediaPosterFragment\n"
    + "          }\n"
    + "        }\n"
    + "      }\n"
    + "    }\n"
    + "  }\n"
    + "}\n"
    + "fragment AxisMediaInfo on AxisMedia {\n"
    + "  __typename\n"
    + "  ...AxisMediaBasicInfo\n"
    + "  mainContents {\n"
    + "    __typename\n"
    + "    page {\n"
    + "      __typename\n"
    + "      items {\n"
    + "        __typename\n"
    + "        ...AxisContentFragment\n"
    + "      }\n"
    + "    }\n"
    + "  }\n"
    + "  firstPlayableContent {\n"
    + "    __typename\n"
    + "    ...AxisContentFragment\n"
    + "  }\n"
    + "  featuredClip {\n"
    + "    __typename\n"
    + "    ...AxisContentFragment\n"
    + "  }\n"
    + "  normalizedRatingCodes {\n"
    + "    __typename\n"
    + "    ...NormalizedRatingCodeFragment\n"
    + "  }\n"
    + "  cast {\n"
    + "    __typename\n"
    + "    role\n"
    + "    castMembers {\n"
    + "      __typename\n"
    + "      fullName\n"
    + "    }\n"
    + "  }\n"
    + "  metadataUpgrade {\n"
    + "    __typename\n"
    + "    upgradeIconType\n"
    + "    displayPackageName\n"
    + "    userIsSubscribed\n"
    + "    packageName\n"
    + "    subText\n"
    + "    languages\n"
    + "    upgradeVisibility {\n"
    + "      __typename\n"
    + "      displayLabel\n"
    + "      upgradeVisible\n"
    + "    }\n"
    + "  }\n"
    + "  adUnit {\n"
    + "    __typename\n"
    + "    ... BasicAdUnitFragment\n"
    + "  }\n"
    + "}\n"
    + "fragment AxisMediaBasicInfo on AxisMedia {\n"
    + "  __typename\n"
    + "  id\n"
    + "  axisId\n"
    + "  title\n"
    + "  agvotCode\n"
    + "  qfrCode\n"
    + "  summary\n"
    + "  description\n"
    + "  mediaType\n"
    + "  originalSpokenLanguage\n"
    + "  mediaConstraint {\n"
    + "    __typename\n"
    + "    hasConstraintsNow\n"
    + "  }\n"
    + "  genres {\n"
    + "    __typename\n"
    + "    name\n"
    + "  }\n"
    + "  axisPlaybackLanguages {\n"
    + "    __typename\n"
    + "    ...PlaybackLanguagesFragment\n"
    + "  }\n"
    + "  images(formats: $imageFormat) {\n"
    + "    __typename\n"
    + "    ...ImageFragment\n"
    + "  }\n"
    + "  badges {\n"
    + "    __typename\n"
    + "    title\n"
    + "    label\n"
    + "  }\n"
    + "  firstAirYear\n"
    + "  ratingCodes\n"
    + "  resourceCodes\n"
    + "  heroBrandLogoId\n"
    + "  originatingNetworkLogoId\n"
    + "}\n"
    + "fragment PlaybackLanguagesFragment on AxisPlayback {\n"
    + "  __typename\n"
    + "  language\n"
    + "  destinationCode\n"
    + "}\n"
    + "fragment ImageFragment on AxisImage {\n"
    + "  __typename\n"
    + "  format\n"
    + "  url\n"
    + "}\n"
    + "fragment AxisContentFragment on AxisContent {\n"
    + "  __typename\n"
    + "  id\n"
    + "  axisId\n"
    + "  title\n"
    + "  contentType\n"
    + "  axisMediaTitle\n"
    + "  summary\n"
    + "  description\n"
    + "  seasonNumber\n"
    + "  episodeNumber\n"
    + "  broadcastDate\n"
    + "  images(formats: $imageFormat) {\n"
    + "    __typename\n"
    + "    ...ImageFragment\n"
    + "  }\n"
    + "  axisMedia: axisMedia {\n"
    + "    __typename\n"
    + "    id\n"
    + "    axisId\n"
    + "    firstAirYear\n"
    + "  }\n"
    + "  duration\n"
    + "  durationSecs\n"
    + "  agvotCode\n"
    + "  axisPlaybackLanguages {\n"
    + "    __typename\n"
    + "    offlineDownload {\n"
    + "      __typename\n"
    + "      allowed\n"
    + "    }\n"
    + "    contentPackageId\n"
    + "    ...PlaybackLanguagesFragment\n"
    + "  }\n"
    + "  adUnit {\n"
    + "    __typename\n"
    + "    ...BasicAdUnitFragment\n"
    + "  }\n"
    + "  qfrCode\n"
    + "  ratingCodes\n"
    + "  originalSpokenLanguage\n"
    + "  normalizedRatingCodes {\n"
    + "    __typename\n"
    + "    ...NormalizedRatingCodeFragment\n"
    + "  }\n"
    + "  resourceCodes\n"
    + "  authConstraints {\n"
    + "    __typename\n"
    + "    ...AuthConstraintFragment\n"
    + "  }\n"
    + "  badges {\n"
    + "    __typename\n"
    + "    title\n"
    + "    label\n"
    + "  }\n"
    + "  playbackMetadata {\n"
    + "    __typename\n"
    + "    indicator\n"
    + "    playbacklanguages : languages {\n"
    + "      __typename\n"
    + "      languageCode\n"
    + "      languageDisplayName\n"
    + "    }\n"
    + "  }\n"
    + "  previewMode\n"
    + "}\n"
    + "fragment BasicAdUnitFragment on AxisAdUnit {\n"
    + "  __typename\n"
    + "  adultAudience\n"
    + "  analyticsTitle\n"
    + "  heroBrand\n"
    + "  pageType\n"
    + "  product\n"
    + "  title\n"
    + "  revShare\n"
    + "  keyValue {\n"
    + "    __typename\n"
    + "    mediaType\n"
    + "    adTarget\n"
    + "    contentType\n"
    + "    pageTitle\n"
    + "    revShare\n"
    + "    subType\n"
    + "  }\n"
    + "}\n"
    + "fragment NormalizedRatingCodeFragment on NormalizedRatingCode {\n"
    + "  __typename\n"
    + "  language\n"
    + "  ratingCodes\n"
    + "}\n"
    + "fragment AuthConstraintFragment on AuthConstraint {\n"
    + "  __typename\n"
    + "  authRequired\n"
    + "  packageName\n"
    + "}\n"
    + "fragment SeasonInfoFragment on AxisSeason {\n"
    + "  __typename\n"
    + "  id\n"
    + "  axisId\n"
    + "  title\n"
    + "  seasonNumber\n"
    + "  resourceCodes\n"
    + "  axisPlaybackLanguages {\n"
    + "    __typename\n"
    + "    ...PlaybackLanguagesFragment\n"
    + "  }\n"
    + "  metadataUpgrade {\n"
    + "    __typename\n"
    + "    displayPackageName\n"
    + "    languages\n"
    + "    packageName\n"
    + "    userIsSubscribed\n"
    + "  }\n"
    + "  images(formats: [THUMBNAIL]) {\n"
    + "    __typename\n"
    + "    url\n"
    + "  }\n"
    + "}\n"
    + "fragment BasicMediaPosterFragment on AxisMedia {\n"
    + "  __typename\n"
    + "  id\n"
    + "  title\n"
    + "  axisId\n"
    + "  agvotCode\n"
    + "  badges {\n"
    + "    __typename\n"
    + "    title\n"
    + "    label\n"
    + "  }\n"
    + "  images(formats: [POSTER]) {\n"
    + "    __typename\n"
    + "    url\n"
    + "  }\n"
    + "  resourceCodes\n"
    + "}"
  );

  /**
   * One shared OperationName whose string matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "axisMedia";
    }
  };

  /**
   * Set once in the constructor and never replaced.
   */
  private final AxisMediaQuery.Variables variables;

  /**
   * Rejects a null for any of the seven arguments. An empty subscriptions or imageFormat list
   * passes, since only null is checked; an empty imageFormat list is then sent as the value of the
   * images formats argument.
   */
  public AxisMediaQuery(@NotNull List<Subscription> subscriptions, @NotNull Maturity maturity, @NotNull Language language, @NotNull AuthenticationState authenticationState, @NotNull PlaybackLanguage playbackLanguage, @NotNull String id, @NotNull List<ImageFormat> imageFormat) {
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(imageFormat, "imageFormat == null");
    variables = new AxisMediaQuery.Variables(subscriptions, maturity, language, authenticationState, playbackLanguage, id, imageFormat);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AxisMediaQuery.Data wrapData(AxisMediaQuery.Data data) {
    return data;
  }

  @Override
  public AxisMediaQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call. Its AxisMedia.Mapper builds the whole chain of nested
   * mappers once, and they are reused for every list element it reads.
   */
  @Override
  public ResponseFieldMapper<AxisMediaQuery.Data> responseFieldMapper() {
    return new AxisMediaQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends here; the supplied adapters decide how custom scalars such as
   * ID are decoded.
   */
  @Override
  public Response<AxisMediaQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a new okio Buffer and parses that buffer.
   */
  @Override
  public Response<AxisMediaQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when no adapters are supplied.
   */
  @Override
  public Response<AxisMediaQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AxisMediaQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Includes the full query text and leaves automatic persisting off; use the three-argument
   * overload to choose both flags.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable collector for the seven variables. Its fields start null, the setters store whatever
   * they are given, including null, and a later call to the same setter overwrites the earlier
   * value.
   */
  public static final class Builder {
    private @NotNull List<Subscription> subscriptions;

    private @NotNull Maturity maturity;

    private @NotNull Language language;

    private @NotNull AuthenticationState authenticationState;

    private @NotNull PlaybackLanguage playbackLanguage;

    private @NotNull String id;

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

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder imageFormat(@NotNull List<ImageFormat> imageFormat) {
      this.imageFormat = imageFormat;
      return this;
    }

    /**
     * Checks the fields in declaration order, so the message names the first one that is still
     * unset; the constructor then repeats the same checks.
     */
    public AxisMediaQuery build() {
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(imageFormat, "imageFormat == null");
      return new AxisMediaQuery(subscriptions, maturity, language, authenticationState, playbackLanguage, id, imageFormat);
    }
  }

  /**
   * Immutable holder of the seven variables, kept both as typed fields and in valueMap under their
   * GraphQL names.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull List<Subscription> subscriptions;

    private final @NotNull Maturity maturity;

    private final @NotNull Language language;

    private final @NotNull AuthenticationState authenticationState;

    private final @NotNull PlaybackLanguage playbackLanguage;

    private final @NotNull String id;

    private final @NotNull List<ImageFormat> imageFormat;

    /**
     * Insertion-ordered and transient; valueMap() exposes it read-only.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private without its own null checks, relying on its callers. Every key must match a
     * $-name declared in QUERY_DOCUMENT, or that value would be sent under a name the query does
     * not declare.
     */
    Variables(List<Subscription> subscriptions, Maturity maturity, Language language, AuthenticationState authenticationState, PlaybackLanguage playbackLanguage, String id, List<ImageFormat> imageFormat) {
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      this.id = id;
      this.imageFormat = imageFormat;
      this.valueMap.put("subscriptions", subscriptions);
      this.valueMap.put("maturity", maturity);
      this.valueMap.put("language", language);
      this.valueMap.put("authenticationState", authenticationState);
      this.valueMap.put("playbackLanguage", playbackLanguage);
      this.valueMap.put("id", id);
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

    public @NotNull String id() {
      return id;
    }

    public @NotNull List<ImageFormat> imageFormat() {
      return imageFormat;
    }

    /**
     * Returns a read-only view of the map, so callers can't change the variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes variables in the same order as valueMap: subscriptions, the four context enums as
     * rawValue strings, id through the custom ID scalar, then imageFormat.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeList("subscriptions", subscriptions != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final Subscription $item : subscriptions) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
          writer.writeCustom("id", CustomType.ID, id);
          // Works the same way as subscriptions: each format goes out by rawValue, a null element
          // becomes a null list item, and an empty list yields an empty array.
          writer.writeList("imageFormat", imageFormat != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final ImageFormat $item : imageFormat) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
      };
    }
  }

  /**
   * Root of the reply. axisMedia is null when the response carries no media object for the id.
   */
  public static class Data implements Operation.Data {
    /**
     * One optional object field, axisMedia, whose id argument is bound to the $id variable rather
     * than to a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("axisMedia", "axisMedia", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable AxisMedia axisMedia;

    /**
     * The cached string and hash are volatile so other threads see them once stored. They are
     * built only from final fields, so threads that compute them in a race get equal results.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AxisMedia axisMedia) {
      this.axisMedia = axisMedia;
    }

    public @Nullable AxisMedia axisMedia() {
      return this.axisMedia;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], Data.this.axisMedia != null ? Data.this.axisMedia.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "axisMedia=" + axisMedia
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.axisMedia == null) ? (that.axisMedia == null) : this.axisMedia.equals(that.axisMedia));
      }
      return false;
    }

    /**
     * Starts at 1, multiplies by 1000003 and XORs in the child's hash. For a null axisMedia the
     * result is 1000003 ^ 0 = 1000003; otherwise it is 1000003 ^ axisMedia.hashCode(), which is
     * itself memoized.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (axisMedia == null) ? 0 : axisMedia.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AxisMedia.Mapper axisMediaFieldMapper = new AxisMedia.Mapper();

      /**
       * Delegates the single axisMedia object to the reused AxisMedia.Mapper; whatever that
       * returns, including null, goes straight into Data.
       */
      @Override
      public Data map(ResponseReader reader) {
        final AxisMedia axisMedia = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AxisMedia>() {
          @Override
          public AxisMedia read(ResponseReader reader) {
            return axisMediaFieldMapper.map(reader);
          }
        });
        return new Data(axisMedia);
      }
    }
  }

  /**
   * One entry of the seasons list. Only __typename is read directly; every other season field
   * comes through the SeasonInfoFragment held in fragments.
   */
  public static class Season {
    /**
     * Only __typename is listed here; the season's other fields are read by the fragment mapper
     * and never appear in this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Season(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragment write its fields into the same writer, so the
     * season comes out as one flat object rather than a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Season.this.__typename);
          Season.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Season{"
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
      if (o instanceof Season) {
        Season that = (Season) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Season> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      /**
       * Reads __typename, then runs the fragments mapper on the same reader, because the
       * fragment's fields sit beside __typename in the same JSON object.
       */
      @Override
      public Season map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Season(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment a season spreads. The fragment is required here, unlike the nullable
     * fragments of Item and Item1.
     */
    public static class Fragments {
      final @NotNull SeasonInfoFragment seasonInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A season without its fragment can't be built, since the check throws on null.
       */
      public Fragments(@NotNull SeasonInfoFragment seasonInfoFragment) {
        this.seasonInfoFragment = Utils.checkNotNull(seasonInfoFragment, "seasonInfoFragment == null");
      }

      public @NotNull SeasonInfoFragment seasonInfoFragment() {
        return this.seasonInfoFragment;
      }

      /**
       * writeFragment merges the fragment's fields into the current object instead of nesting them
       * under a key.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(seasonInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "seasonInfoFragment=" + seasonInfoFragment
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
          return this.seasonInfoFragment.equals(that.seasonInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= seasonInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the fragment through a __typename fragment field that has no type condition, and the
       * Fragments constructor requires the result to be non-null.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SeasonInfoFragment.Mapper seasonInfoFragmentFieldMapper = new SeasonInfoFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The object reader passes the current reader to the reused SeasonInfoFragment mapper,
          // which reads its fields from the same JSON object.
          final SeasonInfoFragment seasonInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SeasonInfoFragment>() {
            @Override
            public SeasonInfoFragment read(ResponseReader reader) {
              return seasonInfoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(seasonInfoFragment);
        }
      }
    }
  }

  /**
   * One entry of the promotional contents page. Its fields come from AxisContentFragment, which
   * may be absent.
   */
  public static class Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and fragments are both required, but the fragment inside fragments may still be
     * null.
     */
    public Item(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then whatever fragment fields exist, flattened into this object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Item.this.__typename);
          Item.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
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
      if (o instanceof Item) {
        Item that = (Item) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        // Reads __typename directly, then the fragment fields from the same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    /**
     * Holds the AxisContentFragment for one Item. It is nullable because reading it depends on the
     * type condition below.
     */
    public static class Fragments {
      final @Nullable AxisContentFragment axisContentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable AxisContentFragment axisContentFragment) {
        this.axisContentFragment = axisContentFragment;
      }

      public @Nullable AxisContentFragment axisContentFragment() {
        return this.axisContentFragment;
      }

      /**
       * Copies the field to a local, then writes the fragment only when one was read; an Item
       * without it writes just __typename.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final AxisContentFragment $axisContentFragment = axisContentFragment;
            if ($axisContentFragment != null) {
              writer.writeFragment($axisContentFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "axisContentFragment=" + axisContentFragment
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
          return ((this.axisContentFragment == null) ? (that.axisContentFragment == null) : this.axisContentFragment.equals(that.axisContentFragment));
        }
        return false;
      }

      /**
       * Multiplies 1 by 1000003 and XORs in the fragment's hash, treating a null fragment as 0, so
       * an empty Fragments hashes to 1000003.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (axisContentFragment == null) ? 0 : axisContentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment field carries a type condition naming AxisContent, which is why the result
         * may be null and why Fragments accepts null for it.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"AxisContent"})
          ))
        };

        final AxisContentFragment.Mapper axisContentFragmentFieldMapper = new AxisContentFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final AxisContentFragment axisContentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AxisContentFragment>() {
            @Override
            public AxisContentFragment read(ResponseReader reader) {
              return axisContentFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(axisContentFragment);
        }
      }
    }
  }

  /**
   * A page of promotional contents: a required __typename and a nullable list of Item entries.
   */
  public static class Page {
    /**
     * Index 0 holds __typename and index 1 holds items; the marshaller and Mapper both address
     * fields by these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Item> items;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Page(@NotNull String __typename, @Nullable List<Item> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Item> items() {
      return this.items;
    }

    /**
     * Passes the raw list to writeList, whose callback casts each element to Item. A null element
     * is written as a null list item, and the list itself may be null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Page.this.__typename);
          writer.writeList($responseFields[1], Page.this.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Item) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Page{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Page) {
        Page that = (Page) o;
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    /**
     * Includes items through List.hashCode, which combines each Item's memoized hash in list
     * order, so two equal lists in a different order give different hashes.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Page> {
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      /**
       * Each list element is read as an object and mapped by the reused Item.Mapper, so list order
       * follows the JSON array.
       */
      @Override
      public Page map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Item> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        return new Page(__typename, items);
      }
    }
  }

  /**
   * Holder of the optional page of promotional contents for the media item.
   */
  public static class PromotionalContents {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("page", "page", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Page page;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PromotionalContents(@NotNull String __typename, @Nullable Page page) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.page = page;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Page page() {
      return this.page;
    }

    /**
     * Writes __typename and then the page through its own marshaller, or null when there is no
     * page.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PromotionalContents.this.__typename);
          writer.writeObject($responseFields[1], PromotionalContents.this.page != null ? PromotionalContents.this.page.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PromotionalContents{"
          + "__typename=" + __typename + ", "
          + "page=" + page
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PromotionalContents) {
        PromotionalContents that = (PromotionalContents) o;
        return this.__typename.equals(that.__typename)
         && ((this.page == null) ? (that.page == null) : this.page.equals(that.page));
      }
      return false;
    }

    /**
     * Same multiply-by-1000003-and-XOR pattern over __typename and page, with a null page counted
     * as 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (page == null) ? 0 : page.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Uses one Page.Mapper for the nested page object, read only from index 1.
     */
    public static final class Mapper implements ResponseFieldMapper<PromotionalContents> {
      final Page.Mapper pageFieldMapper = new Page.Mapper();

      @Override
      public PromotionalContents map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Page page = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Page>() {
          @Override
          public Page read(ResponseReader reader) {
            return pageFieldMapper.map(reader);
          }
        });
        return new PromotionalContents(__typename, page);
      }
    }
  }

  /**
   * One entry of a related collection's page. Its fields come from BasicMediaPosterFragment, which
   * may be absent.
   */
  public static class Item1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Item1(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then the poster fragment fields if present, all into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Item1.this.__typename);
          Item1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item1{"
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
      if (o instanceof Item1) {
        Item1 that = (Item1) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Item1> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      /**
       * Reads __typename, then the fragment fields from the same reader, as Item does but with the
       * poster fragment.
       */
      @Override
      public Item1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item1(__typename, fragments);
      }
    }

    /**
     * Holds the BasicMediaPosterFragment for one Item1; it is nullable for the same reason as in
     * Item.
     */
    public static class Fragments {
      final @Nullable BasicMediaPosterFragment basicMediaPosterFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable BasicMediaPosterFragment basicMediaPosterFragment) {
        this.basicMediaPosterFragment = basicMediaPosterFragment;
      }

      public @Nullable BasicMediaPosterFragment basicMediaPosterFragment() {
        return this.basicMediaPosterFragment;
      }

      /**
       * Writes the poster fragment only when it was read; otherwise nothing is added beyond
       * __typename.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final BasicMediaPosterFragment $basicMediaPosterFragment = basicMediaPosterFragment;
            if ($basicMediaPosterFragment != null) {
              writer.writeFragment($basicMediaPosterFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "basicMediaPosterFragment=" + basicMediaPosterFragment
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
          return ((this.basicMediaPosterFragment == null) ? (that.basicMediaPosterFragment == null) : this.basicMediaPosterFragment.equals(that.basicMediaPosterFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (basicMediaPosterFragment == null) ? 0 : basicMediaPosterFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition names AxisMedia, so the poster fragment is read only under that
         * condition and may be null.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"AxisMedia"})
          ))
        };

        final BasicMediaPosterFragment.Mapper basicMediaPosterFragmentFieldMapper = new BasicMediaPosterFragment.Mapper();

        /**
         * Always returns a Fragments wrapper; the field inside may be null.
         */
        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final BasicMediaPosterFragment basicMediaPosterFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BasicMediaPosterFragment>() {
            @Override
            public BasicMediaPosterFragment read(ResponseReader reader) {
              return basicMediaPosterFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(basicMediaPosterFragment);
        }
      }
    }
  }

  /**
   * A page inside a related collection: a required __typename and a nullable list of Item1
   * entries.
   */
  public static class Page1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Item1> items;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Page1(@NotNull String __typename, @Nullable List<Item1> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Item1> items() {
      return this.items;
    }

    /**
     * Writes __typename and then the list, casting each element to Item1; null elements become
     * null list items.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Page1.this.__typename);
          writer.writeList($responseFields[1], Page1.this.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Item1) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Page1{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Page1) {
        Page1 that = (Page1) o;
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    /**
     * Same scheme as Page: the list's hash depends on each Item1's hash and on element order.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads each array element as an object through the reused Item1.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Page1> {
      final Item1.Mapper item1FieldMapper = new Item1.Mapper();

      @Override
      public Page1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Item1> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item1>() {
          @Override
          public Item1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item1>() {
              @Override
              public Item1 read(ResponseReader reader) {
                return item1FieldMapper.map(reader);
              }
            });
          }
        });
        return new Page1(__typename, items);
      }
    }
  }

  /**
   * A related collection's inner collection object, holding an optional Page1.
   */
  public static class Collection {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("page", "page", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Page1 page;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Collection(@NotNull String __typename, @Nullable Page1 page) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.page = page;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Page1 page() {
      return this.page;
    }

    /**
     * Writes __typename, then page through its marshaller or as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Collection.this.__typename);
          writer.writeObject($responseFields[1], Collection.this.page != null ? Collection.this.page.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Collection{"
          + "__typename=" + __typename + ", "
          + "page=" + page
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Collection) {
        Collection that = (Collection) o;
        return this.__typename.equals(that.__typename)
         && ((this.page == null) ? (that.page == null) : this.page.equals(that.page));
      }
      return false;
    }

    /**
     * Hash over __typename and page, with a null page counted as 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (page == null) ? 0 : page.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps the nested page object at index 1 with one reused Page1.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Collection> {
      final Page1.Mapper page1FieldMapper = new Page1.Mapper();

      @Override
      public Collection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Page1 page = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Page1>() {
          @Override
          public Page1 read(ResponseReader reader) {
            return page1FieldMapper.map(reader);
          }
        });
        return new Collection(__typename, page);
      }
    }
  }

  /**
   * One entry of relatedCollections, wrapping an optional Collection.
   */
  public static class RelatedCollection {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("collection", "collection", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Collection collection;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RelatedCollection(@NotNull String __typename, @Nullable Collection collection) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.collection = collection;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Collection collection() {
      return this.collection;
    }

    /**
     * Writes __typename, then the collection through its marshaller, or null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], RelatedCollection.this.__typename);
          writer.writeObject($responseFields[1], RelatedCollection.this.collection != null ? RelatedCollection.this.collection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RelatedCollection{"
          + "__typename=" + __typename + ", "
          + "collection=" + collection
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RelatedCollection) {
        RelatedCollection that = (RelatedCollection) o;
        return this.__typename.equals(that.__typename)
         && ((this.collection == null) ? (that.collection == null) : this.collection.equals(that.collection));
      }
      return false;
    }

    /**
     * Hash over __typename and collection, with a null collection counted as 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (collection == null) ? 0 : collection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps the collection object at index 1 with one reused Collection.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<RelatedCollection> {
      final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

      @Override
      public RelatedCollection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Collection collection = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Collection>() {
          @Override
          public Collection read(ResponseReader reader) {
            return collectionFieldMapper.map(reader);
          }
        });
        return new RelatedCollection(__typename, collection);
      }
    }
  }

  /**
   * The media object itself. It keeps seasons, promotionalContents and relatedCollections as
   * direct fields, and everything from AxisMediaInfo in fragments.
   */
  public static class AxisMedia {
    /**
     * These four entries follow the order of the fields selected outside the fragment in
     * QUERY_DOCUMENT; the marshaller and Mapper use the same indexes 0 to 3.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("seasons", "seasons", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("promotionalContents", "promotionalContents", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("relatedCollections", "relatedCollections", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Season> seasons;

    final @Nullable PromotionalContents promotionalContents;

    final @Nullable List<RelatedCollection> relatedCollections;

    /**
     * Required holder of the AxisMediaInfo fragment, which covers the fields spread into the media
     * object; it has no ResponseField entry of its own in the array above.
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and fragments are checked for null; the two lists and promotionalContents
     * may be null when the reply omits them.
     */
    public AxisMedia(@NotNull String __typename, @Nullable List<Season> seasons, @Nullable PromotionalContents promotionalContents, @Nullable List<RelatedCollection> relatedCollections, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seasons = seasons;
      this.promotionalContents = promotionalContents;
      this.relatedCollections = relatedCollections;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Season> seasons() {
      return this.seasons;
    }

    public @Nullable PromotionalContents promotionalContents() {
      return this.promotionalContents;
    }

    public @Nullable List<RelatedCollection> relatedCollections() {
      return this.relatedCollections;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the four direct fields in array order, then the fragment fields last, into the same
     * object. Lists go through callbacks that cast each element, and null elements are written as
     * null items.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AxisMedia.this.__typename);
          writer.writeList($responseFields[1], AxisMedia.this.seasons, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Season) item).marshaller() : null);
              }
            }
          });
          writer.writeObject($responseFields[2], AxisMedia.this.promotionalContents != null ? AxisMedia.this.promotionalContents.marshaller() : null);
          writer.writeList($responseFields[3], AxisMedia.this.relatedCollections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((RelatedCollection) item).marshaller() : null);
              }
            }
          });
          AxisMedia.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AxisMedia{"
          + "__typename=" + __typename + ", "
          + "seasons=" + seasons + ", "
          + "promotionalContents=" + promotionalContents + ", "
          + "relatedCollections=" + relatedCollections + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the five fields in the order they are declared; nullable fields match only when
     * both are null or both are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AxisMedia) {
        AxisMedia that = (AxisMedia) o;
        return this.__typename.equals(that.__typename)
         && ((this.seasons == null) ? (that.seasons == null) : this.seasons.equals(that.seasons))
         && ((this.promotionalContents == null) ? (that.promotionalContents == null) : this.promotionalContents.equals(that.promotionalContents))
         && ((this.relatedCollections == null) ? (that.relatedCollections == null) : this.relatedCollections.equals(that.relatedCollections))
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Folds five fields into h, multiplying by 1000003 before each XOR; null fields contribute 0
     * and int overflow wraps.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (seasons == null) ? 0 : seasons.hashCode();
        h *= 1000003;
        h ^= (promotionalContents == null) ? 0 : promotionalContents.hashCode();
        h *= 1000003;
        h ^= (relatedCollections == null) ? 0 : relatedCollections.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates the child mappers once per AxisMedia.Mapper, so every season and related collection
     * in a reply reuses the same instances.
     */
    public static final class Mapper implements ResponseFieldMapper<AxisMedia> {
      final Season.Mapper seasonFieldMapper = new Season.Mapper();

      final PromotionalContents.Mapper promotionalContentsFieldMapper = new PromotionalContents.Mapper();

      final RelatedCollection.Mapper relatedCollectionFieldMapper = new RelatedCollection.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      /**
       * Reads __typename, seasons, promotionalContents and relatedCollections in index order, then
       * the fragment from the same reader.
       */
      @Override
      public AxisMedia map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Season> seasons = reader.readList($responseFields[1], new ResponseReader.ListReader<Season>() {
          @Override
          public Season read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Season>() {
              @Override
              public Season read(ResponseReader reader) {
                return seasonFieldMapper.map(reader);
              }
            });
          }
        });
        final PromotionalContents promotionalContents = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PromotionalContents>() {
          @Override
          public PromotionalContents read(ResponseReader reader) {
            return promotionalContentsFieldMapper.map(reader);
          }
        });
        final List<RelatedCollection> relatedCollections = reader.readList($responseFields[3], new ResponseReader.ListReader<RelatedCollection>() {
          @Override
          public RelatedCollection read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RelatedCollection>() {
              @Override
              public RelatedCollection read(ResponseReader reader) {
                return relatedCollectionFieldMapper.map(reader);
              }
            });
          }
        });
        // Uses the same reader as the direct fields, because the fragment's fields belong to the
        // same JSON object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AxisMedia(__typename, seasons, promotionalContents, relatedCollections, fragments);
      }
    }

    /**
     * Wraps the required AxisMediaInfo fragment for one media object.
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

      /**
       * writeFragment adds the fragment's fields to the media object being written instead of
       * nesting them.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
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
          return this.axisMediaInfo.equals(that.axisMediaInfo);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= axisMediaInfo.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment field has no type condition, and the Fragments constructor rejects a null
         * result.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AxisMediaInfo.Mapper axisMediaInfoFieldMapper = new AxisMediaInfo.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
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
