/*
 * Builds one GraphQL query that fetches a rotator by id, along with the promotional-teaser items
 * on its collection's page, and turns the JSON reply into a tree of immutable objects. Callers
 * create the query through the constructor or the Builder, and both reject null arguments. The
 * values live in Variables, which exposes them as an ordered map and writes them into the request
 * body through an InputFieldMarshaller. On the way back, Data.Mapper reads the rotator field and
 * hands each nested object to its own Mapper in the order Rotator, Collection, Page, Item and
 * Fragments; each teaser's fields go to PromoTeaserInfo.Mapper. Every response class can write
 * itself back out through a ResponseFieldMarshaller, and each caches its toString and hashCode.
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

import evdanix.cms.graphql.fragment.PromoTeaserInfo;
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

public final class PromoTeaserRotatorQuery implements Query<PromoTeaserRotatorQuery.Data, PromoTeaserRotatorQuery.Data, PromoTeaserRotatorQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). The request composer reads it from this query when
   * it builds a request body.
   */
  public static final String OPERATION_ID = "562129f91c47b075807aa99f17beea342411631d81edf56a7ba9e6e19f44290b";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query promoTeaserRotator($subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!, $id: ID!, $imageFormat: [ImageFormat]!) @uaContext(maturity: $maturity\n"
    + "    language: $language\n"
    + "    subscriptions: $subscriptions\n"
    + "    authenticationState: $authenticationState\n"
    + "    playbackLanguage: $playbackLanguage\n"
    + ") {\n"
    + "  rotator(id: $id) {\n"
    + "    __typename\n"
    + "    id\n"
    + "    title\n"
    + "    collection {\n"
    + "      __typename\n"
    + "      page {\n"
    + "        __typename\n"
    + "        items {\n"
    + "          __typename\n"
    + "          ...PromoTeaserInfo\n"
    + "        }\n"
    + "      }\n"
    + "    }\n"
    + "  }\n"
    + "}\n"
    + "fragment PromoTeaserInfo on PromotionalTeaser {\n"
    + "  __typename\n"
    + "  id\n"
    + "  displayTitle\n"
    + "  summary\n"
    + "  promotionalOneliner\n"
    + "  linkLabel\n"
    + "  image {\n"
    + "    __typename\n"
    + "    ...PromoAxisImage\n"
    + "    ...AceImageInfo\n"
    + "  }\n"
    + "  mobileImage {\n"
    + "    __typename\n"
    + "    ...PromoAxisImage\n"
    + "    ...AceImageInfo\n"
    + "  }\n"
    + "  brand {\n"
    + "    __typename\n"
    + "    ...BrandInfo\n"
    + "  }\n"
    + "  promotedContent {\n"
    + "    __typename\n"
    + "    ... AxisMediaBasicInfo\n"
    + "    ... AppScreenFragment\n"
    + "    ... BasicAxisContentFragment\n"
    + "    ... LinkCollection\n"
    + "  }\n"
    + "  linkButtons {\n"
    + "    __typename\n"
    + "    ...MobileLinkFragment\n"
    + "  }\n"
    + "}\n"
    + "fragment PromoAxisImage on AxisObject {\n"
    + "  __typename\n"
    + "  images(formats: $imageFormat) {\n"
    + "    __typename\n"
    + "    format\n"
    + "    url\n"
    + "  }\n"
    + "}\n"
    + "fragment AceImageInfo on AceImage {\n"
    + "  __typename\n"
    + "  url\n"
    + "}\n"
    + "fragment BrandInfo on Brand {\n"
    + "  __typename\n"
    + "  title\n"
    + "  image {\n"
    + "    __typename\n"
    + "    url\n"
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
    + "fragment AppScreenFragment on Screen {\n"
    + "  __typename\n"
    + "  title\n"
    + "  screenCollectionType\n"
    + "  containerType\n"
    + "  id\n"
    + "  screenType\n"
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
    + "fragment LinkCollection on AxisCollection {\n"
    + "  __typename\n"
    + "  id\n"
    + "  axisId\n"
    + "  title\n"
    + "  collectionType\n"
    + "  gridConfig {\n"
    + "    __typename\n"
    + "    style\n"
    + "  }\n"
    + "  images(formats: [THUMBNAIL_WIDE]) {\n"
    + "    __typename\n"
    + "    url\n"
    + "  }\n"
    + "}\n"
    + "fragment MobileLinkFragment on Link {\n"
    + "  __typename\n"
    + "  id\n"
    + "  linkLabel\n"
    + "  longLinkLabel\n"
    + "  buttonStyle\n"
    + "  title\n"
    + "  image {\n"
    + "    __typename\n"
    + "    url\n"
    + "  }\n"
    + "  bannerImages {\n"
    + "    __typename\n"
    + "    breakPoint\n"
    + "    image {\n"
    + "      __typename\n"
    + "      url\n"
    + "      altText\n"
    + "    }\n"
    + "  }\n"
    + "  url\n"
    + "  renderAs\n"
    + "  linkType\n"
    + "  internalContentApps {\n"
    + "    __typename\n"
    + "    ...AppScreenFragment\n"
    + "    ...LinkMediaFragment\n"
    + "    ...BasicAxisContentFragment\n"
    + "    ...LinkCollection\n"
    + "  }\n"
    + "}\n"
    + "fragment LinkMediaFragment on AxisMedia {\n"
    + "  __typename\n"
    + "  id\n"
    + "  title\n"
    + "  axisId\n"
    + "}"
  );

  /**
   * Matches the name declared after the query keyword in QUERY_DOCUMENT. If either one is renamed,
   * the other must be renamed too so the request stays consistent.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "promoTeaserRotator";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query instance always sends the same
   * variables.
   */
  private final PromoTeaserRotatorQuery.Variables variables;

  /**
   * Checks each argument in the order declared, and the first null one throws with a message
   * naming it. Both lists are stored by reference in Variables rather than copied, so changing a
   * list after construction changes what a later request sends.
   */
  public PromoTeaserRotatorQuery(@NotNull List<Subscription> subscriptions, @NotNull Maturity maturity, @NotNull Language language, @NotNull AuthenticationState authenticationState, @NotNull PlaybackLanguage playbackLanguage, @NotNull String id, @NotNull List<ImageFormat> imageFormat) {
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(imageFormat, "imageFormat == null");
    variables = new PromoTeaserRotatorQuery.Variables(subscriptions, maturity, language, authenticationState, playbackLanguage, id, imageFormat);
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
   * The query's data type and its wrapped type are both Data, so no conversion is needed.
   */
  @Override
  public PromoTeaserRotatorQuery.Data wrapData(PromoTeaserRotatorQuery.Data data) {
    return data;
  }

  @Override
  public PromoTeaserRotatorQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call. It owns a new chain of child mappers down to
   * PromoTeaserInfo.Mapper, and none of them keep data from one response to the next.
   */
  @Override
  public ResponseFieldMapper<PromoTeaserRotatorQuery.Data> responseFieldMapper() {
    return new PromoTeaserRotatorQuery.Data.Mapper();
  }

  /**
   * An alternative to the seven-argument constructor. Setters can be called in any order, and
   * build() enforces completeness.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<PromoTeaserRotatorQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser walks the JSON through responseFieldMapper() to build Data and packs it, along
    // with any errors, into a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PromoTeaserRotatorQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a new okio Buffer so that parsing follows exactly the same path as the
    // BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<PromoTeaserRotatorQuery.Data> parse(final BufferedSource source) throws IOException {
    // Uses the default scalar adapters, under which the ID custom type in Rotator is read as a
    // String.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<PromoTeaserRotatorQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Uses autoPersistQueries false and withQueryDocument true, so the body carries the full
    // QUERY_DOCUMENT text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged. The two overloads above fix them at false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Fields start as null, and the setters store whatever they are given without checking it, so a
   * missing or null value only shows up when build() is called.
   */
  public static final class Builder {
    private @NotNull List<Subscription> subscriptions;

    private @NotNull Maturity maturity;

    private @NotNull Language language;

    private @NotNull AuthenticationState authenticationState;

    private @NotNull PlaybackLanguage playbackLanguage;

    private @NotNull String id;

    private @NotNull List<ImageFormat> imageFormat;

    /**
     * Package-private, so code outside this package gets a Builder only through
     * PromoTeaserRotatorQuery.builder().
     */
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
     * Checks all seven values here, and the constructor then checks them again. The first null
     * one, in this order, decides the exception message; for example, missing both id and maturity
     * reports maturity.
     */
    public PromoTeaserRotatorQuery build() {
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(imageFormat, "imageFormat == null");
      return new PromoTeaserRotatorQuery(subscriptions, maturity, language, authenticationState, playbackLanguage, id, imageFormat);
    }
  }

  /**
   * Holds the seven operation variables with typed accessors, plus a name-keyed copy for generic
   * consumers.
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
     * A LinkedHashMap keeps insertion order, so valueMap() lists keys in the same order as the
     * variables declared in QUERY_DOCUMENT. It is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked, because the query's constructor has already rejected nulls
     * before calling it.
     */
    Variables(List<Subscription> subscriptions, Maturity maturity, Language language, AuthenticationState authenticationState, PlaybackLanguage playbackLanguage, String id, List<ImageFormat> imageFormat) {
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      this.id = id;
      this.imageFormat = imageFormat;
      // Each key must equal a $-variable name in QUERY_DOCUMENT, without the dollar sign, or the
      // server will not bind the value.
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

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the map, but the lists inside it are the same objects held
      // by this instance.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each Subscription element is written as its rawValue string, and a null element as a
          // JSON null. An empty list produces an empty array, and the list's order is kept.
          writer.writeList("subscriptions", subscriptions != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final Subscription $item : subscriptions) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
          // Enum variables go out as their rawValue strings rather than their Java names. These
          // four values are dereferenced with no null guard, because construction has already
          // ruled out null.
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
          // Written through the ID custom type, so the adapter registered for ID in the chosen
          // ScalarTypeAdapters decides how the value is encoded.
          writer.writeCustom("id", CustomType.ID, id);
          // Supplies $imageFormat, which only the PromoAxisImage and AxisMediaBasicInfo selections
          // use. An empty list asks for images in no format there.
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
   * Root of the parsed response. Its only field is the requested rotator.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map marks rotator's id as coming from the variable named id rather than from a
     * literal. The true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("rotator", "rotator", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no rotator for the requested id.
     */
    final @Nullable Rotator rotator;

    /**
     * These three transient volatile fields cache toString and hashCode. $hashCodeMemoized is
     * written after $hashCode, so a thread that sees true also sees the finished hash. A race
     * between threads only makes the same value get computed twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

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
          // A null rotator is written as null instead of calling a nested marshaller.
          writer.writeObject($responseFields[0], Data.this.rotator != null ? Data.this.rotator.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The first call builds the string, including the nested objects' own cached strings, and
      // later calls return it unchanged.
      if ($toString == null) {
        $toString = "Data{"
          + "rotator=" + rotator
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Two Data objects are equal when their rotators are both null or are equal, which compares
      // the whole nested tree.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.rotator == null) ? (that.rotator == null) : this.rotator.equals(that.rotator));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1, is multiplied by 1000003 and then XORed with the rotator's hash,
      // where null counts as 0. With no rotator, the result is 1 × 1000003 ^ 0 = 1000003.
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
       * Created once per Data.Mapper and reused for every rotator it reads.
       */
      final Rotator.Mapper rotatorFieldMapper = new Rotator.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader runs only when the rotator value is a non-null object. Otherwise
        // rotator stays null, and Data is still built.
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
   * One entry of the page's items list. Apart from __typename, its content comes only through the
   * PromoTeaserInfo fragment.
   */
  public static class Item {
    /**
     * Only __typename is declared here. The teaser's fields are read by the fragment mapper from
     * the same JSON object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Item(@NotNull String __typename, @NotNull Fragments fragments) {
      // __typename is required, so a reply item without it fails here. fragments is always
      // non-null, because Fragments.Mapper always returns an instance, even an empty one.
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
          writer.writeString($responseFields[0], Item.this.__typename);
          // The fragment's fields are written into the same object as __typename, not nested under
          // a key of their own.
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
      // Same scheme as Data.hashCode, applied twice. The running value is multiplied by 1000003
      // before each field's hash is XORed in, and int overflow simply wraps.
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
        // Both mapper calls read the same object. The fragment mapper sees the same __typename and
        // picks its fields from that object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data for one item. It currently holds only the PromoTeaserInfo view.
     */
    public static class Fragments {
      /**
       * Null whenever the item's __typename does not satisfy the PromotionalTeaser type condition.
       */
      final @Nullable PromoTeaserInfo promoTeaserInfo;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable PromoTeaserInfo promoTeaserInfo) {
        this.promoTeaserInfo = promoTeaserInfo;
      }

      public @Nullable PromoTeaserInfo promoTeaserInfo() {
        return this.promoTeaserInfo;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The field is copied into a local before the null check and then used from that
            // local. For a non-teaser item nothing is written beyond __typename.
            final PromoTeaserInfo $promoTeaserInfo = promoTeaserInfo;
            if ($promoTeaserInfo != null) {
              writer.writeFragment($promoTeaserInfo.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "promoTeaserInfo=" + promoTeaserInfo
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
          // Fragments are equal when both teaser views are null or the two views are equal.
          return ((this.promoTeaserInfo == null) ? (that.promoTeaserInfo == null) : this.promoTeaserInfo.equals(that.promoTeaserInfo));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (promoTeaserInfo == null) ? 0 : promoTeaserInfo.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition lets readFragment run the reader only when the object's __typename is
         * PromotionalTeaser. For example, an item of any other type yields Fragments(null).
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"PromotionalTeaser"})
          ))
        };

        /**
         * The nested fragment's own mapper holds all knowledge of which teaser fields exist and
         * how they are read.
         */
        final PromoTeaserInfo.Mapper promoTeaserInfoFieldMapper = new PromoTeaserInfo.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final PromoTeaserInfo promoTeaserInfo = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PromoTeaserInfo>() {
            @Override
            public PromoTeaserInfo read(ResponseReader reader) {
              return promoTeaserInfoFieldMapper.map(reader);
            }
          });
          return new Fragments(promoTeaserInfo);
        }
      }
    }
  }

  /**
   * One page of the rotator's collection, carrying the list of teaser items.
   */
  public static class Page {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Both the list and its elements may be null, since a null JSON element becomes a null entry.
     */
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Page.this.__typename);
          // Each element is cast to Item so that its own marshaller writes it, and a null element
          // is written as null.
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

      @Override
      public Page map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object through the shared Item mapper, and the resulting
        // list follows the order of the JSON array.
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
   * Wraps the page of items that belongs to the rotator.
   */
  public static class Collection {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("page", "page", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the reply has no page for this collection, in which case there are no items to
     * show.
     */
    final @Nullable Page page;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Collection(@NotNull String __typename, @Nullable Page page) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.page = page;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Page page() {
      return this.page;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Collection.this.__typename);
          // Writes the page through its own marshaller, or a null when there is no page.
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

    public static final class Mapper implements ResponseFieldMapper<Collection> {
      final Page.Mapper pageFieldMapper = new Page.Mapper();

      @Override
      public Collection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The page mapper runs only when the page value is a non-null object.
        final Page page = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Page>() {
          @Override
          public Page read(ResponseReader reader) {
            return pageFieldMapper.map(reader);
          }
        });
        return new Collection(__typename, page);
      }
    }
  }

  /**
   * The rotator that was asked for, with its id, optional title and optional collection.
   */
  public static class Rotator {
    /**
     * Indexes 0 to 3 must stay in this order, because the marshaller and mapper below refer to
     * fields by position. Only index 1 is built with forCustomType, so only it can be cast to
     * CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("collection", "collection", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The ID scalar is held as a String, and the adapter for CustomType.ID converts it when
     * reading and writing.
     */
    final @NotNull String id;

    final @Nullable String title;

    final @Nullable Collection collection;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Rotator(@NotNull String __typename, @NotNull String id, @Nullable String title, @Nullable Collection collection) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both __typename and id are required. A reply missing either makes construction throw,
      // which fails the whole parse.
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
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

    public @Nullable Collection collection() {
      return this.collection;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Rotator.this.__typename);
          // The cast is needed because writeCustom accepts only a CustomTypeField, and it matches
          // the type used to build index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Rotator.this.id);
          writer.writeString($responseFields[2], Rotator.this.title);
          // The collection is written through its own marshaller, or as null when it is absent.
          writer.writeObject($responseFields[3], Rotator.this.collection != null ? Rotator.this.collection.marshaller() : null);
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
        // Compares all four fields, treating two null titles or two null collections as equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.collection == null) ? (that.collection == null) : this.collection.equals(that.collection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds all four fields in order, multiplying by 1000003 before each XOR, with null title or
      // collection counting as 0. Changing the order of the fields changes the resulting hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (collection == null) ? 0 : collection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Rotator> {
      /**
       * Shared by every rotator this mapper reads. It carries the Page, Item and Fragments mappers
       * beneath it.
       */
      final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

      @Override
      public Rotator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the id through the ID custom-type adapter. The default adapters yield a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // The collection is read only when it is a non-null object, so the collection, page and
        // item mappers run just once per level.
        final Collection collection = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Collection>() {
          @Override
          public Collection read(ResponseReader reader) {
            return collectionFieldMapper.map(reader);
          }
        });
        // The constructor validates the values that were read, so a null __typename or id from the
        // server throws here rather than leaving a partly built Rotator.
        return new Rotator(__typename, id, title, collection);
      }
    }
  }
}
