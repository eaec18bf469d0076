/*
 * Defines one GraphQL query operation for the Apollo Android runtime. The query fetches a rotator
 * by ID together with its upsell, its display config and one page of its collection. Callers build
 * it through the constructor or the Builder, and either path stores eight arguments in a Variables
 * object. composeRequestBody writes those variables next to the query text, and parse turns a JSON
 * response back into a tree rooted at Data. Parsing runs top-down through the nested Mapper
 * classes, from Data to Rotator and then to Upsell, Config and Collection, each reading its own
 * $responseFields in array order; the marshaller methods walk the same tree in the same order.
 */
package evdanix.cms.graphql;

import com.apollographql.apollo.api.Input;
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

import evdanix.cms.graphql.fragment.CollectionPage;
import evdanix.cms.graphql.fragment.RotatorConfigFragment;
import evdanix.cms.graphql.fragment.UpsellInfoFragment;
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

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can hand back its
 * argument unchanged.
 */
public final class UpsellRotatorQuery implements Query<UpsellRotatorQuery.Data, UpsellRotatorQuery.Data, UpsellRotatorQuery.Variables> {
  /**
   * Returned by operationId() and sent by the request composer when automatic persisted queries
   * are requested. It identifies this exact document, so it and QUERY_DOCUMENT must be kept in
   * step.
   */
  public static final String OPERATION_ID = "bf51de6a4388985621ea8642e7ae2048efe65d75f5b79bb0ecc8bda3d3407481";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query upsellRotator($subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!, $page: Int, $id: ID!, $imageFormat: [ImageFormat]!) @uaContext(maturity: $maturity\n"
    + "    language: $language\n"
    + "    subscriptions: $subscriptions\n"
    + "    authenticationState: $authenticationState\n"
    + "    playbackLanguage: $playbackLanguage\n"
    + ") {\n"
    + "  rotator(id: $id) {\n"
    + "    __typename\n"
    + "    id\n"
    + "    title\n"
    + "    upsell {\n"
    + "      __typename\n"
    + "      ...UpsellInfoFragment\n"
    + "    }\n"
    + "    config {\n"
    + "      __typename\n"
    + "      ...RotatorConfigFragment\n"
    + "    }\n"
    + "    collection {\n"
    + "      __typename\n"
    + "      ...CollectionPage\n"
    + "    }\n"
    + "  }\n"
    + "}\n"
    + "fragment UpsellInfoFragment on Upsell {\n"
    + "  __typename\n"
    + "  buttonCopy\n"
    + "  logo {\n"
    + "    __typename\n"
    + "    url\n"
    + "  }\n"
    + "  summary\n"
    + "  upsellPackage\n"
    + "}\n"
    + "fragment RotatorConfigFragment on RotatorConfig {\n"
    + "  __typename\n"
    + "  displayTotalItemCount\n"
    + "  displayTitle\n"
    + "  hideMediaTitle\n"
    + "  disableBadges\n"
    + "}\n"
    + "fragment CollectionPage on Collection {\n"
    + "  __typename\n"
    + "  page(page: $page) {\n"
    + "    __typename\n"
    + "    items {\n"
    + "      __typename\n"
    + "      id\n"
    + "      ...AxisMediaBasicInfo\n"
    + "      ...BasicAxisContentFragment\n"
    + "      ...AxisCollectionDetails\n"
    + "    }\n"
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
    + "fragment BasicAxisContentFragment on AxisContent {\n"
    + "  __typename\n"
    + "  id\n"
    + "  axisId\n"
    + "  title\n"
    + "  agvotCode\n"
    + "  axisMediaTitle\n"
    + "  description\n"
    + "  contentType\n"
    + "  duration\n"
    + "  seasonNumber\n"
    + "  episodeNumber\n"
    + "  axisMedia: axisMedia {\n"
    + "    __typename\n"
    + "    id\n"
    + "    axisId\n"
    + "  }\n"
    + "  images(formats: [POSTER, PROMO_TEASER, SQUARE, PROMO_TEASER_SMALL, THUMBNAIL]) {\n"
    + "    __typename\n"
    + "    ...ImageFragment\n"
    + "  }\n"
    + "  agvotCode\n"
    + "  axisPlaybackLanguages {\n"
    + "    __typename\n"
    + "    ...PlaybackLanguagesFragment\n"
    + "  }\n"
    + "  authConstraints {\n"
    + "    __typename\n"
    + "    ...AuthConstraintFragment\n"
    + "  }\n"
    + "  originalSpokenLanguage\n"
    + "  resourceCodes\n"
    + "  adUnit {\n"
    + "    __typename\n"
    + "    ...BasicAdUnitFragment\n"
    + "  }\n"
    + "  flag {\n"
    + "    __typename\n"
    + "    title\n"
    + "    label\n"
    + "  }\n"
    + "  previewMode\n"
    + "}\n"
    + "fragment AuthConstraintFragment on AuthConstraint {\n"
    + "  __typename\n"
    + "  authRequired\n"
    + "  packageName\n"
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
    + "fragment AxisCollectionDetails on AxisCollection {\n"
    + "  __typename\n"
    + "  id\n"
    + "  axisId\n"
    + "  title\n"
    + "  axisCollectionItemCount\n"
    + "  gridConfig {\n"
    + "    __typename\n"
    + "    style\n"
    + "  }\n"
    + "  images(formats: [POSTER, PROMO_TEASER, PROMO_TEASER_SMALL, SQUARE, THUMBNAIL, THUMBNAIL_WIDE]) {\n"
    + "    __typename\n"
    + "    ...ImageFragment\n"
    + "  }\n"
    + "}"
  );

  /**
   * A single shared instance; the name it returns matches the name written after "query" in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "upsellRotator";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object for the
   * life of the query.
   */
  private final UpsellRotatorQuery.Variables variables;

  /**
   * Every argument is required, including page. Absence of a page is expressed as Input.absent()
   * rather than as a null Input. Each check throws on the first null argument it meets, before any
   * Variables object is built.
   */
  public UpsellRotatorQuery(@NotNull List<Subscription> subscriptions, @NotNull Maturity maturity, @NotNull Language language, @NotNull AuthenticationState authenticationState, @NotNull PlaybackLanguage playbackLanguage, @NotNull Input<Integer> page, @NotNull String id, @NotNull List<ImageFormat> imageFormat) {
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(imageFormat, "imageFormat == null");
    // Variables also copies these values into its ordered value map, so building it here fixes the
    // request's variables for good.
    variables = new UpsellRotatorQuery.Variables(subscriptions, maturity, language, authenticationState, playbackLanguage, page, id, imageFormat);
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
  public UpsellRotatorQuery.Data wrapData(UpsellRotatorQuery.Data data) {
    return data;
  }

  @Override
  public UpsellRotatorQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new root mapper on each call. That mapper builds its child mappers once and reuses
   * them for the nested objects.
   */
  @Override
  public ResponseFieldMapper<UpsellRotatorQuery.Data> responseFieldMapper() {
    return new UpsellRotatorQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads all end up here. SimpleOperationResponseParser reads the JSON
   * from source and maps its data object through responseFieldMapper().
   */
  @Override
  public Response<UpsellRotatorQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpsellRotatorQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload above does the
    // actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpsellRotatorQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpsellRotatorQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // With autoPersistQueries false and withQueryDocument true, the body carries the full query
    // text and no persisted-query hash.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, but uses the default scalar adapters for the ID custom type.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose persisted-query mode. With autoPersistQueries true and
    // withQueryDocument false, the body relies on OPERATION_ID instead of the text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Every field starts null except page. Setters other than pageInput store values unchecked, and
   * the required checks are deferred to build().
   */
  public static final class Builder {
    private @NotNull List<Subscription> subscriptions;

    private @NotNull Maturity maturity;

    private @NotNull Language language;

    private @NotNull AuthenticationState authenticationState;

    private @NotNull PlaybackLanguage playbackLanguage;

    /**
     * Starts as absent, so the "page" variable is left out of the request entirely unless a page
     * setter is called.
     */
    private Input<Integer> page = Input.absent();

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

    /**
     * Input.fromNullable(null) yields a defined input holding null. That sends an explicit null
     * page, which differs from never calling this setter. For example, page(2) sends 2, page(null)
     * sends null, and no call sends nothing.
     */
    public Builder page(@Nullable Integer page) {
      this.page = Input.fromNullable(page);
      return this;
    }

    /**
     * Accepts a prepared Input, such as Input.absent(), to reset the page. Only a null Input
     * object itself is rejected.
     */
    public Builder pageInput(@NotNull Input<Integer> page) {
      this.page = Utils.checkNotNull(page, "page == null");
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
     * Page is not checked here because the field starts as absent() and both of its setters keep
     * it non-null. The constructor still checks it again.
     */
    public UpsellRotatorQuery build() {
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(imageFormat, "imageFormat == null");
      return new UpsellRotatorQuery(subscriptions, maturity, language, authenticationState, playbackLanguage, page, id, imageFormat);
    }
  }

  /**
   * Holds the eight arguments. It exposes them two ways: as an ordered name-to-value map through
   * valueMap(), and as a marshaller that writes them to the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull List<Subscription> subscriptions;

    private final @NotNull Maturity maturity;

    private final @NotNull Language language;

    private final @NotNull AuthenticationState authenticationState;

    private final @NotNull PlaybackLanguage playbackLanguage;

    private final @NotNull Input<Integer> page;

    private final @NotNull String id;

    private final @NotNull List<ImageFormat> imageFormat;

    /**
     * LinkedHashMap keeps insertion order, so the variables appear in the order of the put calls
     * below. Transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<Subscription> subscriptions, Maturity maturity, Language language, AuthenticationState authenticationState, PlaybackLanguage playbackLanguage, Input<Integer> page, String id, List<ImageFormat> imageFormat) {
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      this.page = page;
      this.id = id;
      this.imageFormat = imageFormat;
      this.valueMap.put("subscriptions", subscriptions);
      this.valueMap.put("maturity", maturity);
      this.valueMap.put("language", language);
      this.valueMap.put("authenticationState", authenticationState);
      this.valueMap.put("playbackLanguage", playbackLanguage);
      // The page key is added only when the Input is defined, and a defined null still puts "page"
      // mapped to null. Example: a query built with no page call ends up with seven keys, while
      // page(2) gives eight with "page" mapped to 2.
      if (page.defined) {
        this.valueMap.put("page", page.value);
      }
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

    public @NotNull Input<Integer> page() {
      return page;
    }

    public @NotNull String id() {
      return id;
    }

    public @NotNull List<ImageFormat> imageFormat() {
      return imageFormat;
    }

    /**
     * A read-only view over the live map, so callers cannot add, change or remove variables
     * through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each variable under its GraphQL name. Enum values are written as their rawValue()
      // strings, not their Java names.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeList("subscriptions", subscriptions != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each list item becomes its raw string, and a null item is written as a null
              // element rather than being skipped.
              for (final Subscription $item : subscriptions) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
          // Follows the same defined-only rule as valueMap, so the map and the marshalled JSON
          // always agree on whether page is present.
          if (page.defined) {
            writer.writeInt("page", page.value);
          }
          // The ID goes through the CustomType.ID scalar adapter, so the configured
          // ScalarTypeAdapters decide how it is encoded.
          writer.writeCustom("id", CustomType.ID, id);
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
   * The root of the parsed response. It holds a single rotator, which may be null because the
   * field is declared nullable.
   */
  public static class Data implements Operation.Data {
    /**
     * The rotator field takes its id argument from the query variable named id (kind Variable).
     * The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("rotator", "rotator", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Rotator rotator;

    /**
     * This cache and the two hash fields are volatile, so one thread's computed value becomes
     * visible to other threads. Because the fields are transient, they are left out of Java
     * serialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value. Without it, a hash of 0 could not
     * be told apart from "not computed yet" and would be recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Rotator rotator) {
      this.rotator = rotator;
    }

    public @Nullable Rotator rotator() {
      return this.rotator;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null rotator is written as a null object, not left out, so the written JSON keeps
          // the same set of fields that parsing reads.
          writer.writeObject($responseFields[0], Data.this.rotator != null ? Data.this.rotator.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The string can never go stale because every
      // field it reads is final. Two threads racing here would only build the same string twice.
      if ($toString == null) {
        $toString = "Data{"
          + "rotator=" + rotator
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
        // Two Data objects with null rotators count as equal; otherwise equality falls through to
        // Rotator.equals.
        return ((this.rotator == null) ? (that.rotator == null) : this.rotator.equals(that.rotator));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null rotator, h becomes 1 * 1000003 and then 1000003 ^ 0, so the cached
      // hash is 1000003. Any later call returns that value without recomputing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (rotator == null) ? 0 : rotator.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data mapper and reused for every rotator this mapper reads.
       */
      final Rotator.Mapper rotatorFieldMapper = new Rotator.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the callback a reader scoped to the rotator JSON object, and
        // Rotator.Mapper reads that object's fields.
        final Rotator rotator = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Rotator>() {
          @Override
          public Rotator read(ResponseReader reader) {
            return rotatorFieldMapper.map(reader);
          }
        });
        return new Data(rotator);
      }
    }
  }

  /**
   * Pairs the object's __typename with its fragment data. The fields of UpsellInfoFragment are
   * spread into the same JSON object, not nested under a key.
   */
  public static class Upsell {
    /**
     * Only __typename is listed here. The fragment's own fields are read through the same reader
     * by Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Upsell(@NotNull String __typename, @NotNull Fragments fragments) {
      // Both values are required. A response missing __typename, or a fragment that failed to map,
      // makes construction throw here.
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
          writer.writeString($responseFields[0], Upsell.this.__typename);
          // After __typename, the fragment's fields are written into this same object, mirroring
          // how the query spreads ...UpsellInfoFragment inline.
          Upsell.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Upsell{"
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
      if (o instanceof Upsell) {
        Upsell that = (Upsell) o;
        // __typename and fragments are never null after construction, so both can be compared
        // directly without null guards.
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
        // Each field adds one multiply-and-xor step: h = ((1 * 1000003) ^ typenameHash) * 1000003
        // ^ fragmentsHash. Overflow wraps silently in int arithmetic.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Upsell> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Upsell map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // This reads from the same reader as __typename, not from a sub-object, because a fragment
        // spread adds fields to the current object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Upsell(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment this selection spreads, so fragments added later can sit beside it
     * without changing Upsell's constructor.
     */
    public static class Fragments {
      final @NotNull UpsellInfoFragment upsellInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull UpsellInfoFragment upsellInfoFragment) {
        this.upsellInfoFragment = Utils.checkNotNull(upsellInfoFragment, "upsellInfoFragment == null");
      }

      public @NotNull UpsellInfoFragment upsellInfoFragment() {
        return this.upsellInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object rather than
            // opening a new one.
            writer.writeFragment(upsellInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "upsellInfoFragment=" + upsellInfoFragment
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
          return this.upsellInfoFragment.equals(that.upsellInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= upsellInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The list of conditions is empty, so the fragment is read without any type condition. The
         * Fragments constructor then rejects a null result.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Reused across calls. The fragment mapper reads its fields from whatever reader is passed
         * to it.
         */
        final UpsellInfoFragment.Mapper upsellInfoFragmentFieldMapper = new UpsellInfoFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final UpsellInfoFragment upsellInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UpsellInfoFragment>() {
            @Override
            public UpsellInfoFragment read(ResponseReader reader) {
              return upsellInfoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(upsellInfoFragment);
        }
      }
    }
  }

  /**
   * Same layout as Upsell, but the spread fragment is RotatorConfigFragment, which carries the
   * rotator's display flags.
   */
  public static class Config {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Config(@NotNull String __typename, @NotNull Fragments fragments) {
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
          writer.writeString($responseFields[0], Config.this.__typename);
          // The config fragment's fields follow __typename in the same object, in the order its
          // own marshaller writes them.
          Config.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Config{"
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
      if (o instanceof Config) {
        Config that = (Config) o;
        // Equality needs both the type name and the wrapped fragment to match. Two configs with
        // equal flags but different __typename values are therefore not equal.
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

    public static final class Mapper implements ResponseFieldMapper<Config> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Config map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper must receive this same reader, because the config fields sit in this
        // object next to __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Config(__typename, fragments);
      }
    }

    public static class Fragments {
      final @NotNull RotatorConfigFragment rotatorConfigFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RotatorConfigFragment rotatorConfigFragment) {
        this.rotatorConfigFragment = Utils.checkNotNull(rotatorConfigFragment, "rotatorConfigFragment == null");
      }

      public @NotNull RotatorConfigFragment rotatorConfigFragment() {
        return this.rotatorConfigFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates all field writing to the fragment's own marshaller, so this class never
            // needs to know the config field names.
            writer.writeFragment(rotatorConfigFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "rotatorConfigFragment=" + rotatorConfigFragment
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
          return this.rotatorConfigFragment.equals(that.rotatorConfigFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= rotatorConfigFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final RotatorConfigFragment.Mapper rotatorConfigFragmentFieldMapper = new RotatorConfigFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // Same as the Upsell case: no type conditions apply, and the result must be non-null or
          // the Fragments constructor throws.
          final RotatorConfigFragment rotatorConfigFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RotatorConfigFragment>() {
            @Override
            public RotatorConfigFragment read(ResponseReader reader) {
              return rotatorConfigFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(rotatorConfigFragment);
        }
      }
    }
  }

  /**
   * Same layout as Upsell, wrapping the CollectionPage fragment. Its page selection takes the
   * query's $page variable, and its items take the $imageFormat formats.
   */
  public static class Collection {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Collection(@NotNull String __typename, @NotNull Fragments fragments) {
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
          writer.writeString($responseFields[0], Collection.this.__typename);
          // Writes the collection page fragment inline after __typename, just as parsing reads it.
          Collection.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Collection{"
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
      if (o instanceof Collection) {
        Collection that = (Collection) o;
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
        // Same two-step mixing as in Upsell, so two collections with equal type names and equal
        // page data hash alike.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Collection> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Collection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the page fragment from the current reader; no nested object is opened for it.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Collection(__typename, fragments);
      }
    }

    public static class Fragments {
      final @NotNull CollectionPage collectionPage;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull CollectionPage collectionPage) {
        this.collectionPage = Utils.checkNotNull(collectionPage, "collectionPage == null");
      }

      public @NotNull CollectionPage collectionPage() {
        return this.collectionPage;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The page fragment's own marshaller writes the nested page and its items.
            writer.writeFragment(collectionPage.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "collectionPage=" + collectionPage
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
          return this.collectionPage.equals(that.collectionPage);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= collectionPage.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CollectionPage.Mapper collectionPageFieldMapper = new CollectionPage.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The fragment is read without type conditions, so every collection object is mapped as
          // a CollectionPage.
          final CollectionPage collectionPage = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CollectionPage>() {
            @Override
            public CollectionPage read(ResponseReader reader) {
              return collectionPageFieldMapper.map(reader);
            }
          });
          return new Fragments(collectionPage);
        }
      }
    }
  }

  /**
   * The selected rotator object. __typename and id must be present, while title, upsell, config
   * and collection may each be null, matching the nullable flags in $responseFields.
   */
  public static class Rotator {
    /**
     * The marshaller and the mapper both address these entries by index. Element 1 is built by
     * forCustomType, so the casts to CustomTypeField below depend on this order. Reordering the
     * array breaks the casts and mixes up the fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("upsell", "upsell", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("config", "config", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("collection", "collection", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String title;

    final @Nullable Upsell upsell;

    final @Nullable Config config;

    final @Nullable Collection collection;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Rotator(@NotNull String __typename, @NotNull String id, @Nullable String title, @Nullable Upsell upsell, @Nullable Config config, @Nullable Collection collection) {
      // A response missing __typename or id throws here. The other four fields are stored as
      // given, including null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.upsell = upsell;
      this.config = config;
      this.collection = collection;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable Upsell upsell() {
      return this.upsell;
    }

    public @Nullable Config config() {
      return this.config;
    }

    public @Nullable Collection collection() {
      return this.collection;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Rotator.this.__typename);
          // writeCustom takes a CustomTypeField, so the cast is needed to send id through its
          // scalar adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Rotator.this.id);
          writer.writeString($responseFields[2], Rotator.this.title);
          // Each nested object is written as null when absent, so every key is present in the
          // output whether or not the object exists.
          writer.writeObject($responseFields[3], Rotator.this.upsell != null ? Rotator.this.upsell.marshaller() : null);
          writer.writeObject($responseFields[4], Rotator.this.config != null ? Rotator.this.config.marshaller() : null);
          writer.writeObject($responseFields[5], Rotator.this.collection != null ? Rotator.this.collection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Rotator{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "upsell=" + upsell + ", "
          + "config=" + config + ", "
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
      if (o instanceof Rotator) {
        Rotator that = (Rotator) o;
        // Compares all six fields. A null nullable field matches only another null, and a non-null
        // one uses that field's own equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.upsell == null) ? (that.upsell == null) : this.upsell.equals(that.upsell))
         && ((this.config == null) ? (that.config == null) : this.config.equals(that.config))
         && ((this.collection == null) ? (that.collection == null) : this.collection.equals(that.collection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with title, upsell, config and collection all null: after the __typename and id
      // steps, each later step only multiplies by 1000003 and xors 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (upsell == null) ? 0 : upsell.hashCode();
        h *= 1000003;
        h ^= (config == null) ? 0 : config.hashCode();
        h *= 1000003;
        h ^= (collection == null) ? 0 : collection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Rotator> {
      /**
       * The three child mappers are created once per Rotator mapper and reused for every rotator
       * it maps.
       */
      final Upsell.Mapper upsellFieldMapper = new Upsell.Mapper();

      final Config.Mapper configFieldMapper = new Config.Mapper();

      final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

      @Override
      public Rotator map(ResponseReader reader) {
        // Fields are read in $responseFields order. The same indices are used in the marshaller
        // above, so both stay aligned.
        final String __typename = reader.readString($responseFields[0]);
        // The ID comes back through the CustomType.ID adapter as a String, matching the type of
        // the id field.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Upsell upsell = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Upsell>() {
          @Override
          public Upsell read(ResponseReader reader) {
            return upsellFieldMapper.map(reader);
          }
        });
        final Config config = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Config>() {
          @Override
          public Config read(ResponseReader reader) {
            return configFieldMapper.map(reader);
          }
        });
        // The collection callback hands its reader to Collection.Mapper, which reads __typename
        // and then the page fragment from that nested object.
        final Collection collection = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Collection>() {
          @Override
          public Collection read(ResponseReader reader) {
            return collectionFieldMapper.map(reader);
          }
        });
        return new Rotator(__typename, id, title, upsell, config, collection);
      }
    }
  }
}
