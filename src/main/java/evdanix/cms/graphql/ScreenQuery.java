/*
 * Defines one GraphQL query that fetches a screen by id, with its ad unit, its polymorphic
 * collections and its secondary navigation, under a user context made from subscriptions,
 * maturity, language, authentication state and playback language. A caller builds the query with
 * the constructor or the Builder, which null-check every argument and store it in Variables. The
 * Apollo runtime then takes queryDocument, operationId and Variables.marshaller to compose the
 * request body, and parse feeds the response JSON through Data.Mapper down the tree of nested
 * Mappers. Each response type pairs a static $responseFields table with a Mapper that reads
 * entries by index and a marshaller that writes them back through the same entries.
 * Collection.Mapper turns each collection item into AsLinearVideo or AsElement by its __typename.
 * Every response object has final fields and builds its toString and hashCode lazily, caching
 * both.
 */
package evdanix.cms.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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

import evdanix.cms.graphql.fragment.AceBasicAdUnitFragment;
import evdanix.cms.graphql.fragment.AdElementInfoFragment;
import evdanix.cms.graphql.fragment.CollectionContainerInfoFragment;
import evdanix.cms.graphql.fragment.GridInfoFragment;
import evdanix.cms.graphql.fragment.MobileLinkFragment;
import evdanix.cms.graphql.fragment.PromoElement;
import evdanix.cms.graphql.fragment.RotatorInfoFragment;
import evdanix.cms.graphql.fragment.SponsorshipInfo;
import evdanix.cms.graphql.fragment.VideoStreamInfoFragment;
import evdanix.cms.graphql.type.AuthenticationState;
import evdanix.cms.graphql.type.CustomType;
import evdanix.cms.graphql.type.Language;
import evdanix.cms.graphql.type.Maturity;
import evdanix.cms.graphql.type.NavigationType;
import evdanix.cms.graphql.type.PlaybackLanguage;
import evdanix.cms.graphql.type.ScreenCollectionType;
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
 * Both the data type and the wrapped type are Data, so wrapData passes data through unchanged. The
 * single Variables instance is built in the constructor and never replaced afterwards.
 */
public final class ScreenQuery implements Query<ScreenQuery.Data, ScreenQuery.Data, ScreenQuery.Variables> {
  /**
   * Returned unchanged by operationId(). It is a constant, so every instance of this query reports
   * the same id.
   */
  public static final String OPERATION_ID = "6def8af863e806fefd9de3b78be0b933282846449c005035c902b98e121cfa87";
  
  /**
   * The query text with every fragment it spreads, minified once at class load so queryDocument()
   * hands out the compact form without redoing the work. The selection must stay in step with the
   * $responseFields tables and Mappers below, because those read the response by field name and
   * index. A field requested here but missing from a table is simply not read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query screen($id: ID!, $subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!) @uaContext(maturity: $maturity\n    language: $language\n    subscriptions: $subscriptions\n    authenticationState: $authenticationState\n    playbackLanguage: $playbackLanguage\n) {\n  screen(id: $id) {\n    __typename\n    id\n    title\n    screenCollectionType\n    containerType\n    adUnit {\n      __typename\n      ...AceBasicAdUnitFragment\n    }\n    collections {\n      __typename\n      id\n      ...CollectionContainerInfoFragment\n      ...RotatorInfoFragment\n      ...SponsorshipInfo\n      ...AdElementInfoFragment\n      ...GridInfoFragment\n      ...MobileLinkFragment\n      ...PromoElement\n      ... on LinearVideo {\n        title\n        videoStreams {\n          __typename\n          ...VideoStreamInfoFragment\n        }\n      }\n    }\n    secondaryNavigation {\n      __typename\n      links {\n        __typename\n        ...MobileLinkFragment\n      }\n      renderTitleAs\n      title\n      titleImage {\n        __typename\n        url\n      }\n    }\n  }\n}\nfragment AceBasicAdUnitFragment on AceAdUnit {\n  __typename\n  product\n  heroBrand\n  pageType\n  revShare\n  title\n  adultAudience\n  analyticsTitle\n  keyValue {\n    __typename\n    adTarget\n    revShare\n    pageTitle\n    mediaType\n    contentType\n  }\n}\nfragment CollectionContainerInfoFragment on CollectionContainer {\n  __typename\n  collection {\n    __typename\n    page {\n      __typename\n      totalItemCount\n    }\n  }\n  collectionAttributes {\n    __typename\n    subType\n    options {\n      __typename\n      mediaTypes\n      genres\n      keywords\n      collectionId\n    }\n  }\n}\nfragment RotatorInfoFragment on Rotator {\n  __typename\n  id\n  title\n  axisCollectionId\n  config {\n    __typename\n    style\n    ...RotatorConfigFragment\n  }\n  videoStreams {\n    __typename\n    ...VideoStreamInfoFragment\n  }\n}\nfragment SponsorshipInfo on Sponsorship {\n  __typename\n  id\n  type\n  label\n  brandLinks {\n    __typename\n    url\n    image {\n      __typename\n      url\n      height\n      width\n      altText\n    }\n  }\n}\nfragment AdElementInfoFragment on AdElement {\n  __typename\n  adUnitType {\n    __typename\n    adType\n  }\n}\nfragment GridInfoFragment on Grid {\n  __typename\n  config {\n    __typename\n    style\n  }\n}\nfragment MobileLinkFragment on Link {\n  __typename\n  id\n  linkLabel\n  longLinkLabel\n  buttonStyle\n  title\n  image {\n    __typename\n    url\n  }\n  bannerImages {\n    __typename\n    breakPoint\n    image {\n      __typename\n      url\n      altText\n    }\n  }\n  url\n  renderAs\n  linkType\n  internalContentApps {\n    __typename\n    ...AppScreenFragment\n    ...LinkMediaFragment\n    ...BasicAxisContentFragment\n    ...LinkCollection\n  }\n}\nfragment PromoElement on PromotionalElement {\n  __typename\n  promotionalOneLiner\n  summary\n  mainImage {\n    __typename\n    url\n  }\n  mobileImage {\n    __typename\n    url\n  }\n}\nfragment RotatorConfigFragment on RotatorConfig {\n  __typename\n  displayTotalItemCount\n  displayTitle\n  hideMediaTitle\n  disableBadges\n}\nfragment VideoStreamInfoFragment on VideoStream {\n  __typename\n  axisId\n  axisMediaStreamId\n  axisCollectionId\n  logo {\n    __typename\n    url\n    altText\n  }\n  packageCode\n  resourceCode\n  packageName\n  adUnit {\n    __typename\n    ...BasicAdUnitFragment\n  }\n  name\n  tag {\n    __typename\n    name\n    id\n  }\n  relatedContent {\n    __typename\n    authConstraints {\n      __typename\n      authRequired\n    }\n  }\n}\nfragment BasicAdUnitFragment on AxisAdUnit {\n  __typename\n  adultAudience\n  analyticsTitle\n  heroBrand\n  pageType\n  product\n  title\n  revShare\n  keyValue {\n    __typename\n    mediaType\n    adTarget\n    contentType\n    pageTitle\n    revShare\n    subType\n  }\n}\nfragment AppScreenFragment on Screen {\n  __typename\n  title\n  screenCollectionType\n  containerType\n  id\n  screenType\n}\nfragment LinkMediaFragment on AxisMedia {\n  __typename\n  id\n  title\n  axisId\n}\nfragment BasicAxisContentFragment on AxisContent {\n  __typename\n  id\n  axisId\n  title\n  agvotCode\n  axisMediaTitle\n  description\n  contentType\n  duration\n  seasonNumber\n  episodeNumber\n  axisMedia: axisMedia {\n    __typename\n    id\n    axisId\n  }\n  images(formats: [POSTER, PROMO_TEASER, SQUARE, PROMO_TEASER_SMALL, THUMBNAIL]) {\n    __typename\n    ...ImageFragment\n  }\n  agvotCode\n  axisPlaybackLanguages {\n    __typename\n    ...PlaybackLanguagesFragment\n  }\n  authConstraints {\n    __typename\n    ...AuthConstraintFragment\n  }\n  originalSpokenLanguage\n  resourceCodes\n  adUnit {\n    __typename\n    ...BasicAdUnitFragment\n  }\n  flag {\n    __typename\n    title\n    label\n  }\n  previewMode\n}\nfragment LinkCollection on AxisCollection {\n  __typename\n  id\n  axisId\n  title\n  collectionType\n  gridConfig {\n    __typename\n    style\n  }\n  images(formats: [THUMBNAIL_WIDE]) {\n    __typename\n    url\n  }\n}\nfragment ImageFragment on AxisImage {\n  __typename\n  format\n  url\n}\nfragment PlaybackLanguagesFragment on AxisPlayback {\n  __typename\n  language\n  destinationCode\n}\nfragment AuthConstraintFragment on AuthConstraint {\n  __typename\n  authRequired\n  packageName\n}"
  );
  
  /**
   * Anonymous OperationName that always reports "screen", the operation name used in
   * QUERY_DOCUMENT. name() returns this shared instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @NotNull
    @Override
    public String name() {
      return "screen";
    }
  };
  
  /**
   * Set once in the constructor and handed to the runtime through variables(). Request composition
   * and response field arguments both read it.
   */
  private final ScreenQuery.Variables variables;
  
  /**
   * Rejects each null argument through Utils.checkNotNull, naming it in the message, before
   * Variables is built, so no instance exists with a missing argument. The subscriptions list is
   * stored by reference, so later changes to it show through variables().
   */
  public ScreenQuery(@NotNull String id, @NotNull List<Subscription> subscriptions,
      @NotNull Maturity maturity, @NotNull Language language,
      @NotNull AuthenticationState authenticationState, @NotNull PlaybackLanguage playbackLanguage) {
    // The checks run in parameter order, so when several arguments are null the exception names
    // the first one, id before subscriptions and so on.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    variables = new ScreenQuery.Variables(id, subscriptions, maturity, language, authenticationState, playbackLanguage);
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
  public ScreenQuery.Variables variables() {
    return variables;
  }
  
  /**
   * Returns a fresh Data.Mapper on each call. Each Mapper creates its child mappers once in field
   * initialisers and reuses them for every nested object read in that pass.
   */
  @Override
  public ResponseFieldMapper<ScreenQuery.Data> responseFieldMapper() {
    return new ScreenQuery.Data.Mapper();
  }
  
  /**
   * Identity step: the query's data type and the type handed to callers are both Data, so there is
   * nothing to wrap.
   */
  @Override
  public ScreenQuery.Data wrapData(ScreenQuery.Data data) {
    return data;
  }
  
  @NotNull
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  /**
   * The overload that does the parsing: SimpleOperationResponseParser reads the JSON in source
   * with this query's response mapper and the given scalar adapters and returns a Response holding
   * Data.
   */
  @NotNull
  @Override
  public Response<ScreenQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload can parse them. Every
   * parse overload ends up in that one method: this one directly, and the two adapter-less ones
   * through ScalarTypeAdapters.DEFAULT.
   */
  @NotNull
  @Override
  public Response<ScreenQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  /**
   * Falls back to ScalarTypeAdapters.DEFAULT for the custom ID scalar. Pass explicit adapters when
   * a custom scalar needs another mapping.
   */
  @NotNull
  @Override
  public Response<ScreenQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  @NotNull
  @Override
  public Response<ScreenQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  /**
   * Composes with autoPersistQueries false and withQueryDocument true, the flag names given by the
   * three-argument overload, so the body includes the full QUERY_DOCUMENT.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  /**
   * Same flags as the overload above, with the default scalar adapters.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  /**
   * The only overload that lets a caller choose both flags. For example, composeRequestBody(true,
   * false, adapters) asks for a body without the document text.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  /**
   * Returns an empty Builder. Every setter must be called before build(), which rejects any field
   * still null.
   */
  public static ScreenQuery.Builder builder() {
    return new Builder();
  }
  
  /**
   * Holds the six query arguments and serves them two ways: valueMap() for lookup by variable
   * name, and marshaller() for writing them as the request's variables object.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, so valueMap() lists variables in declaration order. Marked transient, so
     * default Java serialisation of Variables skips this second copy of the field values.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    private final String id;
    
    private final List<Subscription> subscriptions;
    
    private final Maturity maturity;
    
    private final Language language;
    
    private final AuthenticationState authenticationState;
    
    private final PlaybackLanguage playbackLanguage;
    
    /**
     * Package-private. ScreenQuery's constructor calls it after its own null checks, so no checks
     * are repeated here. Each value is stored both in its field and in valueMap under its GraphQL
     * variable name.
     */
    Variables(@NotNull String id, @NotNull List<Subscription> subscriptions,
        @NotNull Maturity maturity, @NotNull Language language,
        @NotNull AuthenticationState authenticationState, @NotNull PlaybackLanguage playbackLanguage) {
      this.id = id;
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      // Keys must match the $names declared in QUERY_DOCUMENT. Data.$responseFields also refers to
      // the variable named "id", so renaming a key breaks that link.
      this.valueMap.put("id", id);
      this.valueMap.put("subscriptions", subscriptions);
      this.valueMap.put("maturity", maturity);
      this.valueMap.put("language", language);
      this.valueMap.put("authenticationState", authenticationState);
      this.valueMap.put("playbackLanguage", playbackLanguage);
    }
    
    public String id() {
      return id;
    }
    
    public List<Subscription> subscriptions() {
      return subscriptions;
    }
    
    public Maturity maturity() {
      return maturity;
    }
    
    public Language language() {
      return language;
    }
    
    public AuthenticationState authenticationState() {
      return authenticationState;
    }
    
    public PlaybackLanguage playbackLanguage() {
      return playbackLanguage;
    }
    
    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
    
    @NotNull
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
          // The list itself is required, but its items may be null, matching the [Subscription]!
          // declaration in the query text.
          writer.writeList("subscriptions", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Subscription $item : subscriptions) {
                // A null entry is written as null, not skipped, so the list sent always has
                // subscriptions.size() items. For example, a list of three with a null in the
                // middle still sends three items.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
          // rawValue() gives the wire string of each enum. These four are written as plain strings
          // rather than through a custom type.
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
        }
      };
    }
  }
  
  /**
   * Root of the response. It holds the single screen field, which is null when the response
   * carries no screen object.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("screen", "screen", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<Condition>emptyList())
    };
    
    @Nullable
    final Screen screen;
    
    /**
     * $toString, $hashCode and $hashCodeMemoized are lazily filled caches. volatile makes a value
     * written by one thread visible to the others.
     */
    private volatile String $toString;
    
    private volatile int $hashCode;
    
    private volatile boolean $hashCodeMemoized;
    
    public Data(@Nullable Screen screen) {
      this.screen = screen;
    }
    
    @Nullable
    public Screen screen() {
      return this.screen;
    }
    
    /**
     * Writes screen through the same ResponseField entry used for reading. A null screen is
     * written as a null object; otherwise Screen's own marshaller writes its fields nested under
     * the screen key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], screen != null ? screen.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      // Built on the first call and reused after that. Threads that race here each build an equal
      // string from the same final field, so whichever write lands last gives the same result.
      if ($toString == null) {
        $toString = "Data{"
          + "screen=" + screen
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ScreenQuery.Data) {
        ScreenQuery.Data that = (ScreenQuery.Data) o;
        // Null-safe comparison: two Data objects whose screens are both null are equal.
        return ((this.screen == null) ? (that.screen == null) : this.screen.equals(that.screen));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Computed once, then cached. Worked value with screen null: h = 1 * 1000003 = 1000003, then
      // 1000003 ^ 0 = 1000003. $hashCode is written before the volatile flag, so a thread that
      // sees the flag true also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (screen == null) ? 0 : screen.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Entry point for parsing, returned by responseFieldMapper(). It reads the screen object and
     * passes it to one Screen.Mapper kept for this Mapper's lifetime.
     */
    public static final class Mapper implements ResponseFieldMapper<ScreenQuery.Data> {
      final ScreenQuery.Screen.Mapper screenFieldMapper = new ScreenQuery.Screen.Mapper();
      
      @Override
      public ScreenQuery.Data map(ResponseReader reader) {
        // The ObjectReader runs only when the screen value is present. A null screen in the JSON
        // yields null here without invoking Screen.Mapper.
        final ScreenQuery.Screen screen = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ScreenQuery.Screen>() {
          @Override
          public ScreenQuery.Screen read(ResponseReader reader) {
            return screenFieldMapper.map(reader);
          }
        });
        return new ScreenQuery.Data(screen);
      }
    }
  }
  
  /**
   * The requested screen: required scalar fields, an optional ad unit, a required list of
   * polymorphic collections, and optional secondary navigation. The constructor checks the
   * required fields, so a null among them is rejected while the response is mapped instead of
   * producing a partial Screen.
   */
  public static class Screen {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("screenCollectionType", "screenCollectionType", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("containerType", "containerType", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("adUnit", "adUnit", null, true, Collections.<Condition>emptyList()),
      ResponseField.forList("collections", "collections", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("secondaryNavigation", "secondaryNavigation", null, true, Collections.<Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final String id;
    
    @NotNull
    final String title;
    
    /**
     * Kept as the enum. The Mapper converts the raw string with ScreenCollectionType.safeValueOf,
     * and the marshaller turns it back with rawValue().
     */
    @Nullable
    final ScreenCollectionType screenCollectionType;
    
    @NotNull
    final String containerType;
    
    @Nullable
    final AdUnit adUnit;
    
    /**
     * Never null, but it may be empty. Each item is an AsLinearVideo or an AsElement, as chosen by
     * Collection.Mapper.
     */
    @NotNull
    final List<Collection> collections;
    
    @Nullable
    final SecondaryNavigation secondaryNavigation;
    
    private volatile String $toString;
    
    private volatile int $hashCode;
    
    private volatile boolean $hashCodeMemoized;
    
    public Screen(@NotNull String __typename, @NotNull String id, @NotNull String title,
        @Nullable ScreenCollectionType screenCollectionType, @NotNull String containerType,
        @Nullable AdUnit adUnit, @NotNull List<Collection> collections,
        @Nullable SecondaryNavigation secondaryNavigation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.screenCollectionType = screenCollectionType;
      this.containerType = Utils.checkNotNull(containerType, "containerType == null");
      this.adUnit = adUnit;
      this.collections = Utils.checkNotNull(collections, "collections == null");
      this.secondaryNavigation = secondaryNavigation;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @NotNull
    public String id() {
      return this.id;
    }
    
    /**
     * The screen title.
     */
    @NotNull
    public String title() {
      return this.title;
    }
    
    @Nullable
    public ScreenCollectionType screenCollectionType() {
      return this.screenCollectionType;
    }
    
    @NotNull
    public String containerType() {
      return this.containerType;
    }
    
    @Nullable
    public AdUnit adUnit() {
      return this.adUnit;
    }
    
    @NotNull
    public List<Collection> collections() {
      return this.collections;
    }
    
    /**
     * Additional info to display navigation for the screen.
     */
    @Nullable
    public SecondaryNavigation secondaryNavigation() {
      return this.secondaryNavigation;
    }
    
    /**
     * Writes fields in the same order and through the same entries that Mapper.map reads them. It
     * turns screenCollectionType back into its raw string and delegates each nested object to that
     * object's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField. Entry 1 is built with
          // forCustomType, so the cast holds only while that entry stays a custom-type field.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], screenCollectionType != null ? screenCollectionType.rawValue() : null);
          writer.writeString($responseFields[4], containerType);
          writer.writeObject($responseFields[5], adUnit != null ? adUnit.marshaller() : null);
          // Each collection item writes itself through the Collection interface, so AsLinearVideo
          // and AsElement each emit their own field sets.
          writer.writeList($responseFields[6], collections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Items are dereferenced without a null check, so a list being marshalled must hold
              // no null entries.
              for (Collection $item : (List<Collection>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Same null handling as adUnit: a missing navigation is written as a null object.
          writer.writeObject($responseFields[7], secondaryNavigation != null ? secondaryNavigation.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Screen{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "screenCollectionType=" + screenCollectionType + ", "
          + "containerType=" + containerType + ", "
          + "adUnit=" + adUnit + ", "
          + "collections=" + collections + ", "
          + "secondaryNavigation=" + secondaryNavigation
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ScreenQuery.Screen) {
        ScreenQuery.Screen that = (ScreenQuery.Screen) o;
        // Compares every field, treating two nulls as equal for the nullable ones. collections
        // uses List.equals, so item order matters and each item is compared with its own equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && ((this.screenCollectionType == null) ? (that.screenCollectionType == null) : this.screenCollectionType.equals(that.screenCollectionType))
         && this.containerType.equals(that.containerType)
         && ((this.adUnit == null) ? (that.adUnit == null) : this.adUnit.equals(that.adUnit))
         && this.collections.equals(that.collections)
         && ((this.secondaryNavigation == null) ? (that.secondaryNavigation == null) : this.secondaryNavigation.equals(that.secondaryNavigation));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Mixes fields in the same order equals compares them. Each step multiplies by 1000003 and
      // XORs in the next field's hash, a null field contributes 0, and int overflow simply wraps
      // around.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (screenCollectionType == null) ? 0 : screenCollectionType.hashCode();
        h *= 1000003;
        h ^= containerType.hashCode();
        h *= 1000003;
        h ^= (adUnit == null) ? 0 : adUnit.hashCode();
        h *= 1000003;
        h ^= collections.hashCode();
        h *= 1000003;
        h ^= (secondaryNavigation == null) ? 0 : secondaryNavigation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Holds one child mapper per nested type. They are built together with this Mapper and reused
     * for every adUnit, collection item and navigation it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<ScreenQuery.Screen> {
      final ScreenQuery.AdUnit.Mapper adUnitFieldMapper = new ScreenQuery.AdUnit.Mapper();
      
      final ScreenQuery.Collection.Mapper collectionFieldMapper = new ScreenQuery.Collection.Mapper();
      
      final ScreenQuery.SecondaryNavigation.Mapper secondaryNavigationFieldMapper = new ScreenQuery.SecondaryNavigation.Mapper();
      
      @Override
      public ScreenQuery.Screen map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // ID is read as a custom type, so the scalar adapters given to parse decide how the JSON
        // value becomes this String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String screenCollectionTypeStr = reader.readString($responseFields[3]);
        // A null string stays null, and any other value goes through safeValueOf. The check
        // matters because the field is optional.
        final ScreenCollectionType screenCollectionType = screenCollectionTypeStr != null ? ScreenCollectionType.safeValueOf(screenCollectionTypeStr) : null;
        final String containerType = reader.readString($responseFields[4]);
        // Runs the ad unit mapper only when an adUnit object is present; otherwise adUnit stays
        // null.
        final AdUnit adUnit = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<AdUnit>() {
          @Override
          public AdUnit read(ResponseReader reader) {
            return adUnitFieldMapper.map(reader);
          }
        });
        // Each item gets an ObjectReader that defers to Collection.Mapper, which decides for that
        // item alone whether it is a LinearVideo or another element.
        final List<Collection> collections = reader.readList($responseFields[6], new ResponseReader.ListReader<Collection>() {
          @Override
          public Collection read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Collection>() {
              @Override
              public Collection read(ResponseReader reader) {
                return collectionFieldMapper.map(reader);
              }
            });
          }
        });
        final SecondaryNavigation secondaryNavigation = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<SecondaryNavigation>() {
          @Override
          public SecondaryNavigation read(ResponseReader reader) {
            return secondaryNavigationFieldMapper.map(reader);
          }
        });
        // If the reader returned null for any required field, the constructor's checks reject it
        // here and mapping of the whole response stops.
        return new ScreenQuery.Screen(__typename, id, title, screenCollectionType, containerType, adUnit, collections, secondaryNavigation);
      }
    }
  }
  
  /**
   * Wraps the ad unit object. Only __typename is its own field; all other data lives in the
   * AceBasicAdUnitFragment held by Fragments, read from the same JSON object.
   */
  public static class AdUnit {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    /**
     * Never null, because the constructor checks it, even though the getter carries no annotation.
     */
    private final AdUnit.Fragments fragments;
    
    private volatile String $toString;
    
    private volatile int $hashCode;
    
    private volatile boolean $hashCodeMemoized;
    
    public AdUnit(@NotNull String __typename, @NotNull AdUnit.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    public AdUnit.Fragments fragments() {
      return this.fragments;
    }
    
    /**
     * Writes __typename, then has Fragments write the fragment's fields into the same writer. The
     * fragment fields therefore appear flat inside the adUnit object, not nested under a separate
     * key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdUnit{"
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
      if (o instanceof ScreenQuery.AdUnit) {
        ScreenQuery.AdUnit that = (ScreenQuery.AdUnit) o;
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
        // Same mixing as elsewhere: h = ((1 * 1000003 ^ typenameHash) * 1000003) ^ fragmentsHash,
        // with int wrap-around.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Holds the fragment data taken from the enclosing ad unit object. Its Mapper reads the
     * fragment without a type condition, so the fragment is read for every ad unit, and the
     * constructor requires it.
     */
    public static class Fragments {
      @NotNull
      final AceBasicAdUnitFragment aceBasicAdUnitFragment;
      
      private volatile String $toString;
      
      private volatile int $hashCode;
      
      private volatile boolean $hashCodeMemoized;
      
      public Fragments(@NotNull AceBasicAdUnitFragment aceBasicAdUnitFragment) {
        this.aceBasicAdUnitFragment = Utils.checkNotNull(aceBasicAdUnitFragment, "aceBasicAdUnitFragment == null");
      }
      
      public AceBasicAdUnitFragment aceBasicAdUnitFragment() {
        return this.aceBasicAdUnitFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object rather than
            // opening a nested one.
            writer.writeFragment(aceBasicAdUnitFragment.marshaller());
          }
        };
      }
      
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "aceBasicAdUnitFragment=" + aceBasicAdUnitFragment
            + "}";
        }
        return $toString;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ScreenQuery.AdUnit.Fragments) {
          ScreenQuery.AdUnit.Fragments that = (ScreenQuery.AdUnit.Fragments) o;
          return this.aceBasicAdUnitFragment.equals(that.aceBasicAdUnitFragment);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= aceBasicAdUnitFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<AdUnit.Fragments> {
        /**
         * A fragment entry with an empty condition list, so readFragment applies it whatever the
         * object's __typename is.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
        
        final AceBasicAdUnitFragment.Mapper aceBasicAdUnitFragmentFieldMapper = new AceBasicAdUnitFragment.Mapper();
        
        @Override
        public AdUnit.Fragments map(ResponseReader reader) {
          // The reader handed to the ObjectReader reads from the same ad unit object, which is how
          // the fragment sees the fields selected in AceBasicAdUnitFragment.
          final AceBasicAdUnitFragment aceBasicAdUnitFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AceBasicAdUnitFragment>() {
            @Override
            public AceBasicAdUnitFragment read(ResponseReader reader) {
              return aceBasicAdUnitFragmentFieldMapper.map(reader);
            }
          });
          return new AdUnit.Fragments(aceBasicAdUnitFragment);
        }
      }
    }
    
    /**
     * Reads __typename, then passes the same reader to Fragments.Mapper, so the fragment's fields
     * come from the same ad unit object as __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<AdUnit> {
      final AdUnit.Fragments.Mapper fragmentsFieldMapper = new AdUnit.Fragments.Mapper();
      
      @Override
      public AdUnit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final AdUnit.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AdUnit(__typename, fragments);
      }
    }
  }
  
  /**
   * Common view of a collection item, which is either AsLinearVideo or AsElement. Both expose
   * __typename and id, the two fields the query selects on every collection. Callers check the
   * concrete type to reach anything else.
   */
  public interface Collection {
    @NotNull
    String __typename();
    
    @NotNull
    String id();
    
    ResponseFieldMarshaller marshaller();
    
    final class Mapper implements ResponseFieldMapper<ScreenQuery.Collection> {
      /**
       * The type condition limits this fragment to objects whose __typename is LinearVideo. For
       * any other typename readFragment returns null, which sends control to the fallback.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"LinearVideo"})))
      };
      
      /**
       * Both concrete mappers are created once per Collection.Mapper. One Screen.Mapper therefore
       * reuses them for every item of the collections list.
       */
      final ScreenQuery.AsLinearVideo.Mapper asLinearVideoFieldMapper = new ScreenQuery.AsLinearVideo.Mapper();
      
      final ScreenQuery.AsElement.Mapper asElementFieldMapper = new ScreenQuery.AsElement.Mapper();
      
      @Override
      public ScreenQuery.Collection map(ResponseReader reader) {
        ScreenQuery.AsLinearVideo asLinearVideo = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ScreenQuery.AsLinearVideo>() {
          @Override
          public ScreenQuery.AsLinearVideo read(ResponseReader reader) {
            return asLinearVideoFieldMapper.map(reader);
          }
        });
        // A LinearVideo item returns here and never reaches AsElement, so none of the seven
        // element fragments are read for it.
        if (asLinearVideo != null) {
          return asLinearVideo;
        }
        // Anything that is not a LinearVideo is read as a generic element.
        return asElementFieldMapper.map(reader);
      }
    }
  }
  
  /**
   * One item of a LinearVideo's videoStreams list. Like AdUnit, it keeps only __typename itself
   * and reads all stream data through VideoStreamInfoFragment from the same object.
   */
  public static class VideoStream {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    /**
     * Never null, because the constructor checks it. It holds the only stream data beyond
     * __typename.
     */
    private final VideoStream.Fragments fragments;
    
    private volatile String $toString;
    
    private volatile int $hashCode;
    
    private volatile boolean $hashCodeMemoized;
    
    public VideoStream(@NotNull String __typename, @NotNull VideoStream.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    public VideoStream.Fragments fragments() {
      return this.fragments;
    }
    
    /**
     * __typename is written first, then the fragment's fields are merged into the same stream
     * object by Fragments.marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VideoStream{"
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
      if (o instanceof ScreenQuery.VideoStream) {
        ScreenQuery.VideoStream that = (ScreenQuery.VideoStream) o;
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
    
    /**
     * The fragment is mandatory. The constructor rejects null, so a stream whose fragment mapped
     * to null fails during mapping.
     */
    public static class Fragments {
      @NotNull
      final VideoStreamInfoFragment videoStreamInfoFragment;
      
      private volatile String $toString;
      
      private volatile int $hashCode;
      
      private volatile boolean $hashCodeMemoized;
      
      public Fragments(@NotNull VideoStreamInfoFragment videoStreamInfoFragment) {
        this.videoStreamInfoFragment = Utils.checkNotNull(videoStreamInfoFragment, "videoStreamInfoFragment == null");
      }
      
      public VideoStreamInfoFragment videoStreamInfoFragment() {
        return this.videoStreamInfoFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the stream fields into the enclosing list item instead of nesting them.
            writer.writeFragment(videoStreamInfoFragment.marshaller());
          }
        };
      }
      
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "videoStreamInfoFragment=" + videoStreamInfoFragment
            + "}";
        }
        return $toString;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ScreenQuery.VideoStream.Fragments) {
          ScreenQuery.VideoStream.Fragments that = (ScreenQuery.VideoStream.Fragments) o;
          return this.videoStreamInfoFragment.equals(that.videoStreamInfoFragment);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= videoStreamInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<VideoStream.Fragments> {
        /**
         * Empty condition list, so VideoStreamInfoFragment is applied to each stream whatever its
         * typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
        
        final VideoStreamInfoFragment.Mapper videoStreamInfoFragmentFieldMapper = new VideoStreamInfoFragment.Mapper();
        
        @Override
        public VideoStream.Fragments map(ResponseReader reader) {
          final VideoStreamInfoFragment videoStreamInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VideoStreamInfoFragment>() {
            @Override
            public VideoStreamInfoFragment read(ResponseReader reader) {
              return videoStreamInfoFragmentFieldMapper.map(reader);
            }
          });
          return new VideoStream.Fragments(videoStreamInfoFragment);
        }
      }
    }
    
    /**
     * Each call builds a new VideoStream for one list item. AsLinearVideo.Mapper keeps a single
     * instance of this Mapper for all of its streams.
     */
    public static final class Mapper implements ResponseFieldMapper<VideoStream> {
      final VideoStream.Fragments.Mapper fragmentsFieldMapper = new VideoStream.Fragments.Mapper();
      
      @Override
      public VideoStream map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final VideoStream.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new VideoStream(__typename, fragments);
      }
    }
  }
  
  /**
   * Additional info to display navigation for the screen.
   */
  public static class SecondaryNavigation {
    /**
     * Every entry except __typename is optional, matching the nullable fields. Indexes are 1
     * links, 2 renderTitleAs as a string, 3 title and 4 titleImage, and the marshaller and Mapper
     * use the same indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("links", "links", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("renderTitleAs", "renderTitleAs", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("titleImage", "titleImage", null, true, Collections.<Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    /**
     * Null when the response has no links. When present, each item is a Link wrapping a
     * MobileLinkFragment.
     */
    @Nullable
    final List<Link> links;
    
    /**
     * Kept as the enum. The wire string is converted in the Mapper and restored with rawValue() in
     * the marshaller.
     */
    @Nullable
    final NavigationType renderTitleAs;
    
    @Nullable
    final String title;
    
    @Nullable
    final TitleImage titleImage;
    
    private volatile String $toString;
    
    private volatile int $hashCode;
    
    private volatile boolean $hashCodeMemoized;
    
    /**
     * Only __typename is checked. The four optional parts are stored as given, including null.
     */
    public SecondaryNavigation(@NotNull String __typename, @Nullable List<Link> links,
        @Nullable NavigationType renderTitleAs, @Nullable String title, @Nullable TitleImage titleImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.links = links;
      this.renderTitleAs = renderTitleAs;
      this.title = title;
      this.titleImage = titleImage;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @Nullable
    public List<Link> links() {
      return this.links;
    }
    
    /**
     * If set use to determine how to render the title and/or the image.
     */
    @Nullable
    public NavigationType renderTitleAs() {
      return this.renderTitleAs;
    }
    
    /**
     * Secondary navigation title.
     */
    @Nullable
    public String title() {
      return this.title;
    }
    
    /**
     * Secondary navigation image.
     */
    @Nullable
    public TitleImage titleImage() {
      return this.titleImage;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each Link writes its own __typename and fragment fields as one list item. Items are
          // dereferenced without a check, so the list must hold no null entries.
          writer.writeList($responseFields[1], links, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Link $item : (List<Link>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // The enum goes back out as its raw string, the reverse of safeValueOf in the Mapper. A
          // null enum stays null.
          writer.writeString($responseFields[2], renderTitleAs != null ? renderTitleAs.rawValue() : null);
          writer.writeString($responseFields[3], title);
          writer.writeObject($responseFields[4], titleImage != null ? titleImage.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SecondaryNavigation{"
          + "__typename=" + __typename + ", "
          + "links=" + links + ", "
          + "renderTitleAs=" + renderTitleAs + ", "
          + "title=" + title + ", "
          + "titleImage=" + titleImage
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ScreenQuery.SecondaryNavigation) {
        ScreenQuery.SecondaryNavigation that = (ScreenQuery.SecondaryNavigation) o;
        // Two navigations are equal only when every field matches, with two nulls counting as a
        // match. links is compared element by element and in order.
        return this.__typename.equals(that.__typename)
         && ((this.links == null) ? (that.links == null) : this.links.equals(that.links))
         && ((this.renderTitleAs == null) ? (that.renderTitleAs == null) : this.renderTitleAs.equals(that.renderTitleAs))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.titleImage == null) ? (that.titleImage == null) : this.titleImage.equals(that.titleImage));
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
        h ^= (links == null) ? 0 : links.hashCode();
        h *= 1000003;
        h ^= (renderTitleAs == null) ? 0 : renderTitleAs.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (titleImage == null) ? 0 : titleImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Reads the five entries in table order. Each links item goes through the shared Link.Mapper,
     * and titleImage goes through the shared TitleImage.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<SecondaryNavigation> {
      final ScreenQuery.Link.Mapper linkFieldMapper = new ScreenQuery.Link.Mapper();
      
      final TitleImage.Mapper titleImageFieldMapper = new TitleImage.Mapper();
      
      @Override
      public SecondaryNavigation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Link> links = reader.readList($responseFields[1], new ResponseReader.ListReader<Link>() {
          @Override
          public Link read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Link>() {
              @Override
              public Link read(ResponseReader reader) {
                return linkFieldMapper.map(reader);
              }
            });
          }
        });
        // Same handling as screenCollectionType: a null string stays null, and any other value is
        // converted by NavigationType.safeValueOf.
        final String renderTitleAsStr = reader.readString($responseFields[2]);
        final NavigationType renderTitleAs = renderTitleAsStr != null ? NavigationType.safeValueOf(renderTitleAsStr) : null;
        final String title = reader.readString($responseFields[3]);
        // The ObjectReader runs only when a titleImage object is present, so a navigation without
        // an image maps titleImage to null.
        final TitleImage titleImage = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<TitleImage>() {
          @Override
          public TitleImage read(ResponseReader reader) {
            return titleImageFieldMapper.map(reader);
          }
        });
        return new SecondaryNavigation(__typename, links, renderTitleAs, title, titleImage);
      }
    }
  }
  
  /**
   * Image of the secondary navigation title. Both fields are required, so a titleImage object
   * without a url fails in the constructor while mapping.
   */
  public static class TitleImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final String url;
    
    private volatile String $toString;
    
    private volatile int $hashCode;
    
    private volatile boolean $hashCodeMemoized;
    
    public TitleImage(@NotNull String __typename, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    /**
     * Corresponding url.
     */
    @NotNull
    public String url() {
      return this.url;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TitleImage{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ScreenQuery.TitleImage) {
        ScreenQuery.TitleImage that = (ScreenQuery.TitleImage) o;
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Worked shape: h = ((1 * 1000003 ^ __typename.hashCode()) * 1000003) ^ url.hashCode(), with
      // int multiplication wrapping on overflow. The flag is set only after the value is stored.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Reads both strings straight from the reader. There is no nested object, so this Mapper holds
     * no child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<TitleImage> {
      @Override
      public TitleImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new TitleImage(__typename, url);
      }
    }
  }
  
  /**
   * One secondary navigation link: __typename plus MobileLinkFragment data read from the same
   * object, the same pattern AdUnit follows with its fragment.
   */
  public static class Link {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    private final Link.Fragments fragments;
    
    private volatile String $toString;
    
    private volatile int $hashCode;
    
    private volatile boolean $hashCodeMemoized;
    
    public Link(@NotNull String __typename, @NotNull Link.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    public Link.Fragments fragments() {
      return this.fragments;
    }
    
    /**
     * Writes __typename, then merges the MobileLinkFragment fields into the same link object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Link{"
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
      if (o instanceof ScreenQuery.Link) {
        ScreenQuery.Link that = (ScreenQuery.Link) o;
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
    
    /**
     * MobileLinkFragment is required here, although AsElement.Fragments holds it as optional. A
     * navigation link always gets it because this Mapper reads it without a type condition.
     */
    public static class Fragments {
      @NotNull
      final MobileLinkFragment mobileLinkFragment;
      
      private volatile String $toString;
      
      private volatile int $hashCode;
      
      private volatile boolean $hashCodeMemoized;
      
      public Fragments(@NotNull MobileLinkFragment mobileLinkFragment) {
        this.mobileLinkFragment = Utils.checkNotNull(mobileLinkFragment, "mobileLinkFragment == null");
      }
      
      public MobileLinkFragment mobileLinkFragment() {
        return this.mobileLinkFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(mobileLinkFragment.marshaller());
          }
        };
      }
      
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "mobileLinkFragment=" + mobileLinkFragment
            + "}";
        }
        return $toString;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ScreenQuery.Link.Fragments) {
          ScreenQuery.Link.Fragments that = (ScreenQuery.Link.Fragments) o;
          return this.mobileLinkFragment.equals(that.mobileLinkFragment);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= mobileLinkFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<Link.Fragments> {
        /**
         * Empty condition list, so every navigation link is read through MobileLinkFragment
         * whatever its __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
        
        final MobileLinkFragment.Mapper mobileLinkFragmentFieldMapper = new MobileLinkFragment.Mapper();
        
        @Override
        public Link.Fragments map(ResponseReader reader) {
          final MobileLinkFragment mobileLinkFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MobileLinkFragment>() {
            @Override
            public MobileLinkFragment read(ResponseReader reader) {
              return mobileLinkFragmentFieldMapper.map(reader);
            }
          });
          return new Link.Fragments(mobileLinkFragment);
        }
      }
    }
    
    /**
     * Reads __typename and then the fragment from the same link object. Creating the Link applies
     * both non-null checks.
     */
    public static final class Mapper implements ResponseFieldMapper<Link> {
      final Link.Fragments.Mapper fragmentsFieldMapper = new Link.Fragments.Mapper();
      
      @Override
      public Link map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Link.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Link(__typename, fragments);
      }
    }
  }
  
  /**
   * Collection item whose __typename is LinearVideo. It carries id and title from the inline
   * fragment and an optional videoStreams list, each stream wrapping VideoStreamInfoFragment.
   */
  public static class AsLinearVideo implements Collection {
    /**
     * title at index 2 is required, so a LinearVideo without a title is rejected by the
     * constructor. videoStreams at index 3 is optional and may map to null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("videoStreams", "videoStreams", null, true, Collections.<Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final String id;
    
    @NotNull
    final String title;
    
    @Nullable
    final List<VideoStream> videoStreams;
    
    private volatile String $toString;
    
    private volatile int $hashCode;
    
    private volatile boolean $hashCodeMemoized;
    
    /**
     * Checks the three required fields. videoStreams is stored as given, whether null or empty.
     */
    public AsLinearVideo(@NotNull String __typename, @NotNull String id, @NotNull String title,
        @Nullable List<VideoStream> videoStreams) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.videoStreams = videoStreams;
    }
    
    @Override
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @Override
    @NotNull
    public String id() {
      return this.id;
    }
    
    @NotNull
    public String title() {
      return this.title;
    }
    
    @Nullable
    public List<VideoStream> videoStreams() {
      return this.videoStreams;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // Each VideoStream writes its own __typename and fragment fields as one list item. Null
          // items are not handled, so the list must not contain any.
          writer.writeList($responseFields[3], videoStreams, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (VideoStream $item : (List<VideoStream>) items) {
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
        $toString = "AsLinearVideo{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "videoStreams=" + videoStreams
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality is limited to AsLinearVideo instances. An AsElement with the same id and typename
      // is never equal to it.
      if (o instanceof AsLinearVideo) {
        AsLinearVideo that = (AsLinearVideo) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && ((this.videoStreams == null) ? (that.videoStreams == null) : this.videoStreams.equals(that.videoStreams));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // A null list contributes 0. An empty list contributes List.hashCode() of an empty list,
        // which is 1, so null and empty lists hash differently.
        h ^= (videoStreams == null) ? 0 : videoStreams.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Reads __typename, id, title and the stream list from the object that Collection.Mapper
     * matched as LinearVideo. One VideoStream.Mapper serves every stream.
     */
    public static final class Mapper implements ResponseFieldMapper<AsLinearVideo> {
      final VideoStream.Mapper videoStreamFieldMapper = new VideoStream.Mapper();
      
      @Override
      public AsLinearVideo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final List<VideoStream> videoStreams = reader.readList($responseFields[3], new ResponseReader.ListReader<VideoStream>() {
          @Override
          public VideoStream read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<VideoStream>() {
              @Override
              public VideoStream read(ResponseReader reader) {
                return videoStreamFieldMapper.map(reader);
              }
            });
          }
        });
        return new AsLinearVideo(__typename, id, title, videoStreams);
      }
    }
  }
  
  /**
   * Fallback collection item for every typename other than LinearVideo. It keeps __typename and id
   * plus a Fragments holder in which each of seven fragments is present only when the object's
   * typename matches that fragment's condition.
   */
  public static class AsElement implements Collection {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final String id;
    
    private final AsElement.Fragments fragments;
    
    private volatile String $toString;
    
    private volatile int $hashCode;
    
    private volatile boolean $hashCodeMemoized;
    
    /**
     * Fragments must be non-null even when every fragment inside it is null. That is how an
     * element matching no condition is represented.
     */
    public AsElement(@NotNull String __typename, @NotNull String id, @NotNull AsElement.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    @Override
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @Override
    @NotNull
    public String id() {
      return this.id;
    }
    
    public AsElement.Fragments fragments() {
      return this.fragments;
    }
    
    /**
     * Writes __typename and id, then hands the writer to Fragments, which adds the fields of each
     * fragment that is present into the same object.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsElement{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof AsElement) {
        AsElement that = (AsElement) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * All seven fields are nullable, and any subset may be set, because an object matching two
     * type conditions carries both fragments. For example, a Grid yields
     * collectionContainerInfoFragment and gridInfoFragment, and a Rotator yields
     * collectionContainerInfoFragment and rotatorInfoFragment, with the rest null.
     */
    public static class Fragments {
      @Nullable
      final CollectionContainerInfoFragment collectionContainerInfoFragment;
      
      @Nullable
      final RotatorInfoFragment rotatorInfoFragment;
      
      @Nullable
      final SponsorshipInfo sponsorshipInfo;
      
      @Nullable
      final AdElementInfoFragment adElementInfoFragment;
      
      @Nullable
      final GridInfoFragment gridInfoFragment;
      
      @Nullable
      final MobileLinkFragment mobileLinkFragment;
      
      @Nullable
      final PromoElement promoElement;
      
      private volatile String $toString;
      
      private volatile int $hashCode;
      
      private volatile boolean $hashCodeMemoized;
      
      /**
       * No null checks. A null simply means that fragment's type condition did not match the
       * element.
       */
      public Fragments(@Nullable CollectionContainerInfoFragment collectionContainerInfoFragment,
          @Nullable RotatorInfoFragment rotatorInfoFragment,
          @Nullable SponsorshipInfo sponsorshipInfo,
          @Nullable AdElementInfoFragment adElementInfoFragment,
          @Nullable GridInfoFragment gridInfoFragment,
          @Nullable MobileLinkFragment mobileLinkFragment,
          @Nullable PromoElement promoElement) {
        this.collectionContainerInfoFragment = collectionContainerInfoFragment;
        this.rotatorInfoFragment = rotatorInfoFragment;
        this.sponsorshipInfo = sponsorshipInfo;
        this.adElementInfoFragment = adElementInfoFragment;
        this.gridInfoFragment = gridInfoFragment;
        this.mobileLinkFragment = mobileLinkFragment;
        this.promoElement = promoElement;
      }
      
      public CollectionContainerInfoFragment collectionContainerInfoFragment() {
        return this.collectionContainerInfoFragment;
      }
      
      public RotatorInfoFragment rotatorInfoFragment() {
        return this.rotatorInfoFragment;
      }
      
      public SponsorshipInfo sponsorshipInfo() {
        return this.sponsorshipInfo;
      }
      
      public AdElementInfoFragment adElementInfoFragment() {
        return this.adElementInfoFragment;
      }
      
      public GridInfoFragment gridInfoFragment() {
        return this.gridInfoFragment;
      }
      
      public MobileLinkFragment mobileLinkFragment() {
        return this.mobileLinkFragment;
      }
      
      public PromoElement promoElement() {
        return this.promoElement;
      }
      
      /**
       * Writes the present fragments in field order and skips the null ones, so the output holds
       * only fields of fragments that matched.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (collectionContainerInfoFragment != null) {
              writer.writeFragment(collectionContainerInfoFragment.marshaller());
            }
            if (rotatorInfoFragment != null) {
              writer.writeFragment(rotatorInfoFragment.marshaller());
            }
            if (sponsorshipInfo != null) {
              writer.writeFragment(sponsorshipInfo.marshaller());
            }
            if (adElementInfoFragment != null) {
              writer.writeFragment(adElementInfoFragment.marshaller());
            }
            if (gridInfoFragment != null) {
              writer.writeFragment(gridInfoFragment.marshaller());
            }
            if (mobileLinkFragment != null) {
              writer.writeFragment(mobileLinkFragment.marshaller());
            }
            if (promoElement != null) {
              writer.writeFragment(promoElement.marshaller());
            }
          }
        };
      }
      
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "collectionContainerInfoFragment=" + collectionContainerInfoFragment + ", "
            + "rotatorInfoFragment=" + rotatorInfoFragment + ", "
            + "sponsorshipInfo=" + sponsorshipInfo + ", "
            + "adElementInfoFragment=" + adElementInfoFragment + ", "
            + "gridInfoFragment=" + gridInfoFragment + ", "
            + "mobileLinkFragment=" + mobileLinkFragment + ", "
            + "promoElement=" + promoElement
            + "}";
        }
        return $toString;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ScreenQuery.AsElement.Fragments) {
          ScreenQuery.AsElement.Fragments that = (ScreenQuery.AsElement.Fragments) o;
          // Two holders are equal only when the same fragments are present and each present pair
          // is equal. A Grid with its two fragments never equals a Rotator with its two.
          return ((this.collectionContainerInfoFragment == null) ? (that.collectionContainerInfoFragment == null) : this.collectionContainerInfoFragment.equals(that.collectionContainerInfoFragment))
           && ((this.rotatorInfoFragment == null) ? (that.rotatorInfoFragment == null) : this.rotatorInfoFragment.equals(that.rotatorInfoFragment))
           && ((this.sponsorshipInfo == null) ? (that.sponsorshipInfo == null) : this.sponsorshipInfo.equals(that.sponsorshipInfo))
           && ((this.adElementInfoFragment == null) ? (that.adElementInfoFragment == null) : this.adElementInfoFragment.equals(that.adElementInfoFragment))
           && ((this.gridInfoFragment == null) ? (that.gridInfoFragment == null) : this.gridInfoFragment.equals(that.gridInfoFragment))
           && ((this.mobileLinkFragment == null) ? (that.mobileLinkFragment == null) : this.mobileLinkFragment.equals(that.mobileLinkFragment))
           && ((this.promoElement == null) ? (that.promoElement == null) : this.promoElement.equals(that.promoElement));
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        // Absent fragments contribute 0 at their position. Presence and order both affect the
        // result, because each step multiplies by 1000003 before the XOR.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (collectionContainerInfoFragment == null) ? 0 : collectionContainerInfoFragment.hashCode();
          h *= 1000003;
          h ^= (rotatorInfoFragment == null) ? 0 : rotatorInfoFragment.hashCode();
          h *= 1000003;
          h ^= (sponsorshipInfo == null) ? 0 : sponsorshipInfo.hashCode();
          h *= 1000003;
          h ^= (adElementInfoFragment == null) ? 0 : adElementInfoFragment.hashCode();
          h *= 1000003;
          h ^= (gridInfoFragment == null) ? 0 : gridInfoFragment.hashCode();
          h *= 1000003;
          h ^= (mobileLinkFragment == null) ? 0 : mobileLinkFragment.hashCode();
          h *= 1000003;
          h ^= (promoElement == null) ? 0 : promoElement.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<AsElement.Fragments> {
        /**
         * One entry per fragment, in constructor order, where index i feeds the i-th field. Entry
         * 0 matches Grid, Rotator or WatchHistoryElement, so it overlaps entry 1 (Rotator) and
         * entry 4 (Grid). Entries 2, 3, 5 and 6 each match a single typename: Sponsorship,
         * AdElement, Link and PromotionalElement.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"Grid", "Rotator", "WatchHistoryElement"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"Rotator"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"Sponsorship"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"AdElement"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"Grid"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"Link"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"PromotionalElement"})))
        };
        
        final CollectionContainerInfoFragment.Mapper collectionContainerInfoFragmentFieldMapper = new CollectionContainerInfoFragment.Mapper();
        
        final RotatorInfoFragment.Mapper rotatorInfoFragmentFieldMapper = new RotatorInfoFragment.Mapper();
        
        final SponsorshipInfo.Mapper sponsorshipInfoFieldMapper = new SponsorshipInfo.Mapper();
        
        final AdElementInfoFragment.Mapper adElementInfoFragmentFieldMapper = new AdElementInfoFragment.Mapper();
        
        final GridInfoFragment.Mapper gridInfoFragmentFieldMapper = new GridInfoFragment.Mapper();
        
        final MobileLinkFragment.Mapper mobileLinkFragmentFieldMapper = new MobileLinkFragment.Mapper();
        
        final PromoElement.Mapper promoElementFieldMapper = new PromoElement.Mapper();
        
        @Override
        public AsElement.Fragments map(ResponseReader reader) {
          // Each readFragment call runs its Mapper only when the typename matches that entry's
          // condition and otherwise yields null. All seven calls run for every element, regardless
          // of earlier matches.
          final CollectionContainerInfoFragment collectionContainerInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CollectionContainerInfoFragment>() {
            @Override
            public CollectionContainerInfoFragment read(ResponseReader reader) {
              return collectionContainerInfoFragmentFieldMapper.map(reader);
            }
          });
          final RotatorInfoFragment rotatorInfoFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<RotatorInfoFragment>() {
            @Override
            public RotatorInfoFragment read(ResponseReader reader) {
              return rotatorInfoFragmentFieldMapper.map(reader);
            }
          });
          final SponsorshipInfo sponsorshipInfo = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<SponsorshipInfo>() {
            @Override
            public SponsorshipInfo read(ResponseReader reader) {
              return sponsorshipInfoFieldMapper.map(reader);
            }
          });
          final AdElementInfoFragment adElementInfoFragment = reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<AdElementInfoFragment>() {
            @Override
            public AdElementInfoFragment read(ResponseReader reader) {
              return adElementInfoFragmentFieldMapper.map(reader);
            }
          });
          final GridInfoFragment gridInfoFragment = reader.readFragment($responseFields[4], new ResponseReader.ObjectReader<GridInfoFragment>() {
            @Override
            public GridInfoFragment read(ResponseReader reader) {
              return gridInfoFragmentFieldMapper.map(reader);
            }
          });
          final MobileLinkFragment mobileLinkFragment = reader.readFragment($responseFields[5], new ResponseReader.ObjectReader<MobileLinkFragment>() {
            @Override
            public MobileLinkFragment read(ResponseReader reader) {
              return mobileLinkFragmentFieldMapper.map(reader);
            }
          });
          final PromoElement promoElement = reader.readFragment($responseFields[6], new ResponseReader.ObjectReader<PromoElement>() {
            @Override
            public PromoElement read(ResponseReader reader) {
              return promoElementFieldMapper.map(reader);
            }
          });
          // Argument order must follow the constructor's parameter order. The seven values share
          // types only loosely, so a swap between two of them would fail to compile only where
          // their types differ.
          return new AsElement.Fragments(collectionContainerInfoFragment, rotatorInfoFragment, sponsorshipInfo, adElementInfoFragment, gridInfoFragment, mobileLinkFragment, promoElement);
        }
      }
    }
    
    /**
     * Reads __typename and id, then gives the same reader to Fragments.Mapper so each fragment is
     * checked against this object's typename. An element whose typename matches none of the
     * conditions still maps, with all seven fragments null.
     */
    public static final class Mapper implements ResponseFieldMapper<AsElement> {
      final AsElement.Fragments.Mapper fragmentsFieldMapper = new AsElement.Fragments.Mapper();
      
      @Override
      public AsElement map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final AsElement.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsElement(__typename, id, fragments);
      }
    }
  }
  
  /**
   * A builder for {@link ScreenQuery}
   */
  public static final class Builder {
    /**
     * All fields start null, and build() rejects any still unset, so the Builder supplies no
     * defaults.
     */
    private String id;
    
    private List<Subscription> subscriptions;
    
    private Maturity maturity;
    
    private Language language;
    
    private AuthenticationState authenticationState;
    
    private PlaybackLanguage playbackLanguage;
    
    /**
     * Package-private. ScreenQuery.builder() is the public way to obtain one.
     */
    Builder() {
    }
    
    /**
     * Setters store the value without checking it. A null passed here is caught only in build(),
     * and calling a setter twice keeps the last value.
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }
    
    /**
     * The list is kept by reference and passed unchanged into Variables, so changing it after
     * build() changes the variables the query sends.
     */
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
     * Checks each field in declaration order and throws on the first null, naming it in the
     * message. The ScreenQuery constructor then repeats the same checks on the same values.
     */
    public ScreenQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      return new ScreenQuery(id, subscriptions, maturity, language, authenticationState, playbackLanguage);
    }
  }
}
