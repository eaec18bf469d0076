/*
 * Defines one GraphQL query that fetches a season by `id`, together with its episodes. It sends
 * five user-context variables through an `@uaContext` directive and parses the reply into a tree
 * of immutable value objects. Callers build it through the constructor or `Builder`; both reject
 * nulls and store the seven inputs in `Variables`, which serialises them for the request body. On
 * the way back, `parse` hands the bytes to the library parser. The parser walks `Data.Mapper`,
 * then `AxisSeason.Mapper`, then `Fragments.Mapper`, and finally `SeasonsFragment.Mapper`. The
 * `marshaller()` methods walk the same tree in reverse to write a response back out.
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

import evdanix.cms.graphql.fragment.SeasonsFragment;
import evdanix.cms.graphql.type.AuthenticationState;
import evdanix.cms.graphql.type.CustomType;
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

public final class AxisSeasonQuery implements Query<AxisSeasonQuery.Data, AxisSeasonQuery.Data, AxisSeasonQuery.Variables> {
  /**
   * Fixed operation identifier returned by `operationId()`, which the request body composer reads
   * together with `QUERY_DOCUMENT`.
   */
  public static final String OPERATION_ID = "c4eb806195d6430790c178c7f38da6b92c6d61aab01c6c52726814c53ffe6bde";

  /**
   * Each fragment spread reachable from the query has its definition included here, because the
   * server resolves a spread only against definitions in the same document; dropping one makes the
   * whole document invalid. Only `$id` is passed to `axisSeason`; the other context variables feed
   * the directive. `$imageFormat` reaches only `AxisContentFragment`'s images, while
   * `SeasonInfoFragment` fixes its own format list to `THUMBNAIL`.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query axisSeason($subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!, $id: ID!, $imageFormat:[ImageFormat]!) @uaContext(maturity: $maturity\n"
        + "    language: $language\n"
        + "    subscriptions: $subscriptions\n"
        + "    authenticationState: $authenticationState\n"
        + "    playbackLanguage: $playbackLanguage\n"
        + ") {\n"
        + "  axisSeason(id: $id) {\n"
        + "    __typename\n"
        + "    ...SeasonsFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment SeasonsFragment on AxisSeason {\n"
        + "  __typename\n"
        + "  ...SeasonInfoFragment\n"
        + "  episodes {\n"
        + "    __typename\n"
        + "    ...EpisodeFragment\n"
        + "  }\n"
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
        + "fragment EpisodeFragment on AxisContent {\n"
        + "  __typename\n"
        + "  broadcastDate\n"
        + "  seasonNumber\n"
        + "  episodeNumber\n"
        + "  ...AxisContentFragment\n"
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
        + "fragment ImageFragment on AxisImage {\n"
        + "  __typename\n"
        + "  format\n"
        + "  url\n"
        + "}\n"
        + "fragment PlaybackLanguagesFragment on AxisPlayback {\n"
        + "  __typename\n"
        + "  language\n"
        + "  destinationCode\n"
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
        + "}"
  );

  /**
   * Must match the operation name in `QUERY_DOCUMENT`, `axisSeason`, so the name reported by
   * `name()` and the one inside the document agree.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "axisSeason";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request body composed from this
   * instance carries the same variable values.
   */
  private final AxisSeasonQuery.Variables variables;

  /**
   * The seven parameters map one to one onto the `$`-variables declared in `QUERY_DOCUMENT`; all
   * are required (`!`) there, so they are checked here before any request can be built.
   */
  public AxisSeasonQuery(
      @NotNull List<Subscription> subscriptions,
      @NotNull Maturity maturity,
      @NotNull Language language,
      @NotNull AuthenticationState authenticationState,
      @NotNull PlaybackLanguage playbackLanguage,
      @NotNull String id,
      @NotNull List<ImageFormat> imageFormat) {
    // Each check fails at once with a message naming the field, so no `Variables` object ever
    // holds a null top-level value.
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(imageFormat, "imageFormat == null");
    // The two lists are stored by reference, not copied, so changes the caller makes to them later
    // show up in the values that are later marshalled.
    variables = new AxisSeasonQuery.Variables(subscriptions, maturity, language, authenticationState, playbackLanguage, id, imageFormat);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AxisSeasonQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AxisSeasonQuery.Data> responseFieldMapper() {
    // A fresh mapper per call; each mapper creates its child mappers as fields, so one call yields
    // a complete chain down to `SeasonsFragment`.
    return new AxisSeasonQuery.Data.Mapper();
  }

  /**
   * Alternative to the seven-argument constructor; the same null checks run in `Builder.build()`.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AxisSeasonQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON response and uses this operation's `responseFieldMapper()` and
    // `wrapData()` to produce the typed result; the other `parse` overloads all end up here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AxisSeasonQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio `Buffer`, which is a `BufferedSource`, so both input forms
    // share one parsing path.
    return parse(new Buffer().write(byteString),scalarTypeAdapters);
  }


  @Override
  public Response<AxisSeasonQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AxisSeasonQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString,ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // In `compose` the two flags are `autoPersistQueries` and `withQueryDocument`. With `false`
    // and `true`, the full document is sent and persisted queries are not used; the no-argument
    // overload below does the same with default scalar adapters.
    return OperationRequestBodyComposer.compose( this,  false ,  true ,scalarTypeAdapters);

  }

  @Override
  public ByteString composeRequestBody() {
    return  OperationRequestBodyComposer.compose( this,  false ,  true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, for example sending `true`, `false` to omit the document
    // text from the body.
    return OperationRequestBodyComposer.compose( this,  autoPersistQueries ,  withQueryDocument,scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public AxisSeasonQuery.Data wrapData(AxisSeasonQuery.Data data) {
    // The query's data type and its wrapped type are both `Data`, so no conversion is needed.
    return data;
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Variables extends Operation.Variables {
    /**
     * `LinkedHashMap` keeps insertion order, so `valueMap()` lists keys in constructor order:
     * `subscriptions`, `maturity`, `language`, `authenticationState`, `playbackLanguage`, `id`,
     * `imageFormat`.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull List<Subscription> subscriptions;

    private final @NotNull Maturity maturity;

    private final @NotNull Language language;

    private final @NotNull AuthenticationState authenticationState;

    private final @NotNull PlaybackLanguage playbackLanguage;

    private final @NotNull String id;

    private final @NotNull List<ImageFormat> imageFormat;

    /**
     * Package-private and unchecked; the non-null guarantee comes from `AxisSeasonQuery`'s
     * constructor, the only caller shown.
     */
    Variables(final List<Subscription> subscriptions,
        final Maturity maturity,
        final Language language,
        final AuthenticationState authenticationState,
        final PlaybackLanguage playbackLanguage,
        final String id,
        final List<ImageFormat> imageFormat) {
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      this.id = id;
      this.imageFormat = imageFormat;
      // Keys must spell the `$`-variable names in `QUERY_DOCUMENT` exactly, or the server sees a
      // required variable as absent.
      valueMap.put("subscriptions", subscriptions);
      valueMap.put("maturity", maturity);
      valueMap.put("language", language);
      valueMap.put("authenticationState", authenticationState);
      valueMap.put("playbackLanguage", playbackLanguage);
      valueMap.put("id", id);
      valueMap.put("imageFormat", imageFormat);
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

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map; callers cannot add or remove keys, but the
      // lists inside remain the caller's own objects.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Lists are written item by item. A null element becomes a JSON null instead of
          // throwing, which matches the nullable element type in `[Subscription]!`.
          writer.writeList("subscriptions", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Iterating the list directly means a null list would throw here; the outer
              // constructor's checks prevent that.
              for (final Subscription $item : subscriptions) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
          // The four single enum values are written by `rawValue()`, the wire spelling, not by
          // their Java names. They need no null guard because construction already rejected nulls.
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
          // `id` goes through the custom-scalar path for `CustomType.ID`, so the adapter
          // registered in the given `ScalarTypeAdapters` decides how it is encoded.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeList("imageFormat", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Same per-element handling as `subscriptions`: for example, a list of `[X, null]`
              // is written as `["<raw X>", null]`.
              for (final ImageFormat $item : imageFormat) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
        }
      };
    }
  }

  /**
   * Root of the response tree; the only field is the `axisSeason` object.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map says `axisSeason`'s `id` argument comes from the variable named `id`, not a
     * literal. The `true` flag marks the field as optional, so a null season is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("axisSeason", "axisSeason", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no season for the given id.
     */
    final @Nullable AxisSeason axisSeason;

    /**
     * Lazily built string cache; `volatile` makes a computed value visible across threads. Two
     * threads racing may each build it, but both get the same text because the field it reads is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AxisSeason axisSeason) {
      this.axisSeason = axisSeason;
    }

    public @Nullable AxisSeason axisSeason() {
      return this.axisSeason;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null for an absent season instead of skipping the field, so the
          // written shape still contains `axisSeason`.
          writer.writeObject($responseFields[0], axisSeason != null ? axisSeason.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "axisSeason=" + axisSeason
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
        return ((this.axisSeason == null) ? (that.axisSeason == null) : this.axisSeason.equals(that.axisSeason));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash is memoised after the first call. With a null season it is 1 × 1000003 XOR 0 =
      // 1000003; otherwise it is 1000003 XOR the season's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (axisSeason == null) ? 0 : axisSeason.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per `Data.Mapper` and reused for every read made by that mapper.
       */
      final AxisSeason.Mapper axisSeasonFieldMapper   = new AxisSeason.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader is positioned on the `axisSeason` JSON object, so `AxisSeason.Mapper`
        // reads that object's fields, not the root's.
        final AxisSeason axisSeason = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AxisSeason>() {
          @Override
          public AxisSeason read(ResponseReader reader) {
            return axisSeasonFieldMapper.map(reader);
          }
        });
        return new Data(axisSeason);
      }
    }
  }

  /**
   * Setters only store values; all validation waits for `build()`, so fields can be set in any
   * order.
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
     * Any setter not called leaves its field null, and `build()` throws on the first such field in
     * this order, starting with `subscriptions`.
     */
    public AxisSeasonQuery build() {
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(imageFormat, "imageFormat == null");
      return new AxisSeasonQuery(subscriptions, maturity, language, authenticationState, playbackLanguage, id, imageFormat);
    }
  }

  /**
   * One season object: its GraphQL type name plus the fields gathered by `SeasonsFragment`.
   */
  public static class AxisSeason {
    /**
     * The `Mapper` and `marshaller()` here both use index 0 for the plain `__typename` string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AxisSeason(@NotNull String __typename, @NotNull Fragments fragments) {
      // A response missing `__typename` or fragment data fails here with a null-check error
      // instead of producing a half-filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // `__typename` is written first, then the fragment writes its own fields into the same
          // writer. The output stays one flat object, matching `__typename ...SeasonsFragment` in
          // the query.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AxisSeason{"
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
      if (o instanceof AxisSeason) {
        AxisSeason that = (AxisSeason) o;
        // `__typename` is dereferenced without a null guard, which is sound because the
        // constructor forbids null.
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
        // Two-field hash: `((1000003 XOR typenameHash) × 1000003) XOR fragmentsHash`, with `int`
        // overflow wrapping silently.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AxisSeason> {
      final Fragments.Mapper fragmentsFieldMapper   = new Fragments.Mapper();

      @Override
      public AxisSeason map(ResponseReader reader) {
        // Both reads use the same reader on the same object: the fragment mapper sees the object's
        // full field set, not a nested child.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AxisSeason(__typename, fragments);
      }
    }

    /**
     * Wraps the fragment data so further fragments on `AxisSeason` could sit beside
     * `seasonsFragment` without changing `AxisSeason`'s constructor.
     */
    public static class Fragments {
      final @NotNull SeasonsFragment seasonsFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull SeasonsFragment seasonsFragment) {
        // Rejects a null fragment, so any failure to read `SeasonsFragment` surfaces here rather
        // than later in callers.
        this.seasonsFragment = Utils.checkNotNull(seasonsFragment, "seasonsFragment == null");
      }

      public @NotNull SeasonsFragment seasonsFragment() {
        return this.seasonsFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // `writeFragment` merges the fragment's fields into the current object instead of
            // nesting them under a key.
            writer.writeFragment(seasonsFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "seasonsFragment=" + seasonsFragment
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
          return this.seasonsFragment.equals(that.seasonsFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= seasonsFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field keyed on `__typename` with an empty condition list; `readFragment` uses
         * it to hand the current object to the fragment mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SeasonsFragment.Mapper seasonsFragmentFieldMapper   = new SeasonsFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // `seasonsFragmentFieldMapper` reads the same object's fields through the reader passed
          // in; its result must be non-null or the `Fragments` constructor below throws.
          final SeasonsFragment seasonsFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SeasonsFragment>() {
            @Override
            public SeasonsFragment read(ResponseReader reader) {
              return seasonsFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(seasonsFragment);
        }
      }
    }
  }
}
