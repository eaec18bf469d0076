/*
 * Describes one GraphQL query that fetches a single in-app purchase element by id and converts its
 * JSON response into immutable Java objects and back. A caller builds the query through the
 * constructor or the Builder. composeRequestBody serialises the document together with Variables.
 * parse hands the response to the library parser, which starts at Data.Mapper. Each mapper reads
 * its fields through its class's $responseFields array in index order and calls the mappers of
 * nested types, so packages, features and offers are built before the tab items and tab that hold
 * them. Each marshaller writes the same fields back through the same indexes.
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

import evdanix.cms.graphql.type.AuthenticationState;
import evdanix.cms.graphql.type.CustomType;
import evdanix.cms.graphql.type.IAPSubscriptionPackagePriceTerm;
import evdanix.cms.graphql.type.IAPSubscriptionPackageType;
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
 * Data is used both as the parsed type and as the type handed back by wrapData, so no conversion
 * happens between the two.
 */
public final class IapInfoQuery implements Query<IapInfoQuery.Data, IapInfoQuery.Data, IapInfoQuery.Variables> {
  /**
   * Returned by operationId(). When the body composer is asked for automatic persisted queries, it
   * puts this identifier in the body. With withQueryDocument false, the identifier is then the
   * only reference to the query text, so it belongs together with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "8e8bf4cb562d58e68f7aa64579333a6b0d9ad80e8e9dffb7bc2994a6825e9802";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query iapInfo($subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!, $iapId: ID!) @uaContext(\n"
        + "    maturity: $maturity\n"
        + "    language: $language\n"
        + "    subscriptions: $subscriptions\n"
        + "    authenticationState: $authenticationState\n"
        + "    playbackLanguage: $playbackLanguage\n"
        + ") {\n"
        + "  IAPElement(id: $iapId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    screenTitleLine\n"
        + "    marketingTagLine\n"
        + "    planTitleTagLine\n"
        + "    planTagLine\n"
        + "    skus {\n"
        + "      __typename\n"
        + "      productCode\n"
        + "      resourceCodes\n"
        + "      term\n"
        + "    }\n"
        + "    packagesTab {\n"
        + "      __typename\n"
        + "      id\n"
        + "      tabItems {\n"
        + "        __typename\n"
        + "        promotionalOverlay\n"
        + "        id\n"
        + "        title\n"
        + "        legalDescription\n"
        + "        tabContents {\n"
        + "          __typename\n"
        + "          ... on IAPSubscriptionPackage {\n"
        + "            id\n"
        + "            name\n"
        + "            displayTitle\n"
        + "            promoted\n"
        + "            promotedTagLine\n"
        + "            isDeprecatedPackage\n"
        + "            description\n"
        + "            logo {\n"
        + "              __typename\n"
        + "              url\n"
        + "              altText\n"
        + "            }\n"
        + "            features {\n"
        + "              __typename\n"
        + "              icon {\n"
        + "                __typename\n"
        + "                url\n"
        + "                altText\n"
        + "              }\n"
        + "              featureTagLine\n"
        + "            }\n"
        + "            resourceCode\n"
        + "            price\n"
        + "            packagePriceTerm {\n"
        + "              __typename\n"
        + "              priceTerm\n"
        + "              priceTermSuffix\n"
        + "            }\n"
        + "            basePackage\n"
        + "            promotionalOffers {\n"
        + "              __typename\n"
        + "              promotionalPrice\n"
        + "              offerDescription\n"
        + "              availedDescription\n"
        + "              tags\n"
        + "              active\n"
        + "            }\n"
        + "            legalDescription\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    addOnTitleTagLine\n"
        + "    addOnTagLine\n"
        + "    orderSummary\n"
        + "    orderTagLine\n"
        + "    renewalTagLine\n"
        + "    legalText\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned name matches the operation name written in QUERY_DOCUMENT. The library reads it
   * through name(), for example to fill the operationName entry of the request body.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "iapInfo";
    }
  };

  /**
   * Set once in the constructor and returned unchanged by variables(). The composer and the parser
   * therefore work with exactly the values the query was created with.
   */
  private final IapInfoQuery.Variables variables;

  /**
   * Rejects a null for any of the six variables before Variables is built. Each is declared
   * non-null in the query, for example $iapId: ID!. A null throws NullPointerException with a
   * message such as "iapId == null".
   */
  public IapInfoQuery(List<Subscription> subscriptions, Maturity maturity, Language language,
      AuthenticationState authenticationState, PlaybackLanguage playbackLanguage, String iapId) {
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    Utils.checkNotNull(iapId, "iapId == null");
    // Variables keeps the arguments both as fields and in an ordered name-to-value map. The
    // subscriptions list is stored by reference, so later changes to it by the caller show up in
    // both.
    variables = new IapInfoQuery.Variables(subscriptions, maturity, language, authenticationState, playbackLanguage, iapId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public IapInfoQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on every call. Constructing it also constructs the whole chain of
   * nested mappers, which the parser then uses as its entry point for the response tree.
   */
  @Override
  public ResponseFieldMapper<IapInfoQuery.Data> responseFieldMapper() {
    return new IapInfoQuery.Data.Mapper();
  }

  /**
   * Alternative to the six-argument constructor: set each value on the Builder in any order, then
   * call build(), which checks every value for null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the JSON response from source and maps its data section through responseFieldMapper().
   * scalarTypeAdapters decides how custom scalars such as the ID fields are converted.
   */
  @Override public Response<IapInfoQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Override public Response<IapInfoQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses the library's default adapters, so ID values get the default custom-scalar conversion.
   */
  @Override public Response<IapInfoQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Two delegations: it goes through the ByteString overload with default adapters and then
   * through the BufferedSource overload.
   */
  @Override public Response<IapInfoQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * autoPersistQueries is false and withQueryDocument is true, so the body carries the full
   * QUERY_DOCUMENT text plus the marshalled variables.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    );
  }

  /**
   * Same body as the overload above but with ScalarTypeAdapters.DEFAULT, so iapId is written with
   * the default ID conversion.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  /**
   * Lets the caller choose the persisted-query mode. With autoPersistQueries true and
   * withQueryDocument false, the body refers to the query by OPERATION_ID alone.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Identity: the parsed Data is already the result type.
   */
  @Override
  public IapInfoQuery.Data wrapData(IapInfoQuery.Data data) {
    return data;
  }

  /**
   * Holds the six operation variables in two forms: typed fields that the marshaller reads, and
   * valueMap for lookups by variable name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists names in the order the constructor
     * puts them. Being transient, the map is skipped by Java serialisation.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<Subscription> subscriptions;

    private final Maturity maturity;

    private final Language language;

    private final AuthenticationState authenticationState;

    private final PlaybackLanguage playbackLanguage;

    private final String iapId;

    /**
     * Package-private, so callers get instances through IapInfoQuery. That class rejects nulls
     * before calling here; this constructor itself checks nothing.
     */
    Variables(List<Subscription> subscriptions, Maturity maturity, Language language,
        AuthenticationState authenticationState, PlaybackLanguage playbackLanguage, String iapId) {
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      this.iapId = iapId;
      // Keys must equal the variable names declared in QUERY_DOCUMENT, without the leading $, for
      // the library to find values such as $iapId by name.
      this.valueMap.put("subscriptions", subscriptions);
      this.valueMap.put("maturity", maturity);
      this.valueMap.put("language", language);
      this.valueMap.put("authenticationState", authenticationState);
      this.valueMap.put("playbackLanguage", playbackLanguage);
      this.valueMap.put("iapId", iapId);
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

    public String iapId() {
      return iapId;
    }

    /**
     * Wraps rather than copies the map: callers cannot modify it through this view, and it always
     * reflects the stored values.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables as JSON in the same order as valueMap. Enum values go out as their
     * rawValue strings, and iapId goes through the ID custom-type adapter.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ListWriter is called back with an item writer; each Subscription becomes its raw
          // string.
          writer.writeList("subscriptions", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Subscription $item : subscriptions) {
                // A null element inside subscriptions is written as a JSON null instead of
                // throwing. The list itself was checked for null when the query was built.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
          // maturity and the three fields after it are dereferenced without a null check. This
          // relies on the non-null checks made before Variables is created.
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
          // writeCustom uses the adapter that the ScalarTypeAdapters given to the composer holds
          // for CustomType.ID, so iapId is encoded the way that adapter decides.
          writer.writeCustom("iapId", CustomType.ID, iapId);
        }
      };
    }
  }

  /**
   * One entry of the packages tab. Its tabContents list holds TabContent values whose concrete
   * class depends on each element's __typename.
   */
  public static class TabItem {
    /**
     * Mapper and marshaller address fields by these indexes, so this order must agree with both;
     * changing it in one place alone puts values into the wrong fields. The fourth argument marks
     * whether a field is optional. __typename, id and title are marked false, and the constructor
     * requires them to be non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionalOverlay", "promotionalOverlay", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("legalDescription", "legalDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("tabContents", "tabContents", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type name reported by the server for this object, read from the response like any other
     * string.
     */
    final String __typename;

    final String promotionalOverlay;

    final String id;

    final String title;

    final String legalDescription;

    final List<TabContent> tabContents;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache derived values. transient keeps them out of
     * serialisation, and volatile makes a value written by one thread visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws NullPointerException, for example with "title == null", when a required value is
     * missing. Optional values, including the tabContents list, are stored as given without
     * copying.
     */
    public TabItem(@NotNull String __typename, @Nullable String promotionalOverlay,
        @NotNull String id, @NotNull String title, @Nullable String legalDescription,
        @Nullable List<TabContent> tabContents) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.promotionalOverlay = promotionalOverlay;
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.legalDescription = legalDescription;
      this.tabContents = tabContents;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String promotionalOverlay() {
      return this.promotionalOverlay;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String title() {
      return this.title;
    }

    public @Nullable String legalDescription() {
      return this.legalDescription;
    }

    public @Nullable List<TabContent> tabContents() {
      return this.tabContents;
    }

    /**
     * Returns a new marshaller on each call. It writes the item back through the same
     * $responseFields indexes the mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], promotionalOverlay);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], legalDescription);
          // Each TabContent element supplies its own marshaller. A package therefore writes its
          // full field set, while any other content writes only __typename.
          writer.writeList($responseFields[5], tabContents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item$ : items) {
                // Elements are cast to TabContent, so the list may hold only that type.
                listItemWriter.writeObject(((TabContent) item$).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Built on the first call and cached. All fields are final, so the same text would be produced
     * on each call.
     */
    @Override
    public String toString() {
      // Two threads may both see null and each build the string. The results are equal, so
      // whichever write lands last is kept.
      if ($toString == null) {
        $toString = "TabItem{"
          + "__typename=" + __typename + ", "
          + "promotionalOverlay=" + promotionalOverlay + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "legalDescription=" + legalDescription + ", "
          + "tabContents=" + tabContents
          + "}";
      }
      return $toString;
    }

    /**
     * Compares every field, treating two nulls as equal. tabContents elements compare with their
     * own equals: packages compare all their fields, and other content compares __typename only.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TabItem) {
        TabItem that = (TabItem) o;
        return this.__typename.equals(that.__typename)
         && ((this.promotionalOverlay == null) ? (that.promotionalOverlay == null) : this.promotionalOverlay.equals(that.promotionalOverlay))
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && ((this.legalDescription == null) ? (that.legalDescription == null) : this.legalDescription.equals(that.legalDescription))
         && ((this.tabContents == null) ? (that.tabContents == null) : this.tabContents.equals(that.tabContents));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. Each step multiplies by 1000003 and XORs in one field's hash,
      // using 0 for null, and int overflow simply wraps. $hashCode is written before the volatile
      // flag, so a thread that sees the flag set also sees the hash.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (promotionalOverlay == null) ? 0 : promotionalOverlay.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= (legalDescription == null) ? 0 : legalDescription.hashCode();
        h$ *= 1000003;
        h$ ^= (tabContents == null) ? 0 : tabContents.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fields in $responseFields order and builds the TabItem. Its single
     * TabContent.Mapper is reused for every element of every list this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<TabItem> {
      final TabContent.Mapper tabContentFieldMapper = new TabContent.Mapper();

      @Override
      public TabItem map(ResponseReader reader) {
        // Fields are read in index order, the same order as the selection in QUERY_DOCUMENT.
        final String __typename = reader.readString($responseFields[0]);
        final String promotionalOverlay = reader.readString($responseFields[1]);
        // id is declared as the ID custom type, so it goes through the scalar adapter for
        // CustomType.ID rather than readString.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String legalDescription = reader.readString($responseFields[4]);
        // readList calls the ListReader once per element. Each element is an object, so the nested
        // ObjectReader passes a reader for that element to tabContentFieldMapper.
        final List<TabContent> tabContents = reader.readList($responseFields[5], new ResponseReader.ListReader<TabContent>() {
          @Override
          public TabContent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TabContent>() {
              @Override
              public TabContent read(ResponseReader reader) {
                return tabContentFieldMapper.map(reader);
              }
            });
          }
        });
        // If __typename, id or title came back null, the constructor throws here and the exception
        // leaves this mapper.
        return new TabItem(__typename, promotionalOverlay, id, title, legalDescription, tabContents);
      }
    }
  }

  /**
   * Common view of one tab's content. Both variants in this file expose __typename and a
   * marshaller; callers check for AsIAPSubscriptionPackage to reach the package fields.
   */
  public interface TabContent {
    @NotNull String __typename();

    ResponseFieldMarshaller marshaller();

    /**
     * Chooses the variant for one content object, relying on the library's fragment handling.
     */
    final class Mapper implements ResponseFieldMapper<TabContent> {
      /**
       * Holds one fragment field with a type condition on IAPSubscriptionPackage. readFragment
       * runs its reader only when the object's __typename matches that type; otherwise it yields
       * null.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[]{"IAPSubscriptionPackage"})
          }))
      };

      /**
       * Both variant mappers are created once with this mapper and shared by all elements it maps.
       */
      final AsIAPSubscriptionPackage.Mapper asIAPSubscriptionPackageFieldMapper = new AsIAPSubscriptionPackage.Mapper();

      final AsAceContent.Mapper asAceContentFieldMapper = new AsAceContent.Mapper();

      @Override
      public TabContent map(ResponseReader reader) {
        // For example, __typename "IAPSubscriptionPackage" gives a fully mapped
        // AsIAPSubscriptionPackage here. Any other type name gives null.
        AsIAPSubscriptionPackage asIAPSubscriptionPackage = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsIAPSubscriptionPackage>() {
          @Override
          public AsIAPSubscriptionPackage read(ResponseReader reader) {
            return asIAPSubscriptionPackageFieldMapper.map(reader);
          }
        });
        // Matching the condition ends the choice; the fallback below never reads this object.
        if (asIAPSubscriptionPackage != null) {
          return asIAPSubscriptionPackage;
        }
        // Fallback for every other type name. Only __typename was selected for those types, so
        // AsAceContent keeps just that.
        return asAceContentFieldMapper.map(reader);
      }
    }
  }

  /**
   * Product entry of the element. Only __typename is required; productCode, resourceCodes and term
   * may each be null.
   */
  public static class Sku {
    /**
     * Index order must agree with the mapper's reads and the marshaller's writes. resourceCodes is
     * a list of plain strings, so it needs no nested mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productCode", "productCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("resourceCodes", "resourceCodes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("term", "term", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String productCode;

    final List<String> resourceCodes;

    final String term;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the other three values are stored as given, and the list is kept
     * by reference.
     */
    public Sku(@NotNull String __typename, @Nullable String productCode,
        @Nullable List<String> resourceCodes, @Nullable String term) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.productCode = productCode;
      this.resourceCodes = resourceCodes;
      this.term = term;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String productCode() {
      return this.productCode;
    }

    public @Nullable List<String> resourceCodes() {
      return this.resourceCodes;
    }

    public @Nullable String term() {
      return this.term;
    }

    /**
     * Writes the four fields back by index, turning the list into a JSON array of strings.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], productCode);
          // Elements are cast to String and passed one by one to writeString, so a null inside the
          // list is passed on as null.
          writer.writeList($responseFields[2], resourceCodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item$ : items) {
                listItemWriter.writeString((String) item$);
              }
            }
          });
          writer.writeString($responseFields[3], term);
        }
      };
    }

    /**
     * Cached after the first call, the same way as in TabItem.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Sku{"
          + "__typename=" + __typename + ", "
          + "productCode=" + productCode + ", "
          + "resourceCodes=" + resourceCodes + ", "
          + "term=" + term
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Sku instances compare field by field with null-aware checks; resourceCodes compares as
      // lists, so element order matters.
      if (o instanceof Sku) {
        Sku that = (Sku) o;
        return this.__typename.equals(that.__typename)
         && ((this.productCode == null) ? (that.productCode == null) : this.productCode.equals(that.productCode))
         && ((this.resourceCodes == null) ? (that.resourceCodes == null) : this.resourceCodes.equals(that.resourceCodes))
         && ((this.term == null) ? (that.term == null) : this.term.equals(that.term));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four multiply-and-XOR rounds with 1000003. Null fields contribute 0, so a Sku with only
      // __typename set hashes like one whose other fields are all null.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (productCode == null) ? 0 : productCode.hashCode();
        h$ *= 1000003;
        h$ ^= (resourceCodes == null) ? 0 : resourceCodes.hashCode();
        h$ *= 1000003;
        h$ ^= (term == null) ? 0 : term.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Needs no nested mappers: every field is a scalar or a list of strings.
     */
    public static final class Mapper implements ResponseFieldMapper<Sku> {
      @Override
      public Sku map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String productCode = reader.readString($responseFields[1]);
        // Each list element is read as a plain string; a null list in the response gives a null
        // resourceCodes.
        final List<String> resourceCodes = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String term = reader.readString($responseFields[3]);
        return new Sku(__typename, productCode, resourceCodes, term);
      }
    }
  }

  /**
   * One promotional offer of a package. active is required, while the price, both descriptions and
   * tags may be null.
   */
  public static class PromotionalOffer {
    /**
     * promotionalPrice is read as a double and active as a boolean. active is the only
     * non-optional field besides __typename, which is why it is a primitive below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("promotionalPrice", "promotionalPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("offerDescription", "offerDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("availedDescription", "availedDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("tags", "tags", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("active", "active", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed Double, so null means the response had no price, as opposed to a price of 0.0.
     */
    final Double promotionalPrice;

    final String offerDescription;

    final String availedDescription;

    final List<String> tags;

    /**
     * Primitive boolean, so this field is never null.
     */
    final boolean active;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * active is taken as a primitive, so a null Boolean from the mapper fails with
     * NullPointerException when it is unboxed, before this constructor body runs.
     */
    public PromotionalOffer(@NotNull String __typename, @Nullable Double promotionalPrice,
        @Nullable String offerDescription, @Nullable String availedDescription,
        @Nullable List<String> tags, boolean active) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.promotionalPrice = promotionalPrice;
      this.offerDescription = offerDescription;
      this.availedDescription = availedDescription;
      this.tags = tags;
      this.active = active;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Double promotionalPrice() {
      return this.promotionalPrice;
    }

    public @Nullable String offerDescription() {
      return this.offerDescription;
    }

    public @Nullable String availedDescription() {
      return this.availedDescription;
    }

    public @Nullable List<String> tags() {
      return this.tags;
    }

    public boolean active() {
      return this.active;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeDouble takes the boxed value, so a null promotionalPrice is written as null.
          writer.writeDouble($responseFields[1], promotionalPrice);
          writer.writeString($responseFields[2], offerDescription);
          writer.writeString($responseFields[3], availedDescription);
          // tags is written as a list of strings; elements must be String or the cast fails.
          writer.writeList($responseFields[4], tags, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item$ : items) {
                listItemWriter.writeString((String) item$);
              }
            }
          });
          // The primitive is boxed for writeBoolean and always written as true or false.
          writer.writeBoolean($responseFields[5], active);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on first use, like the other toString methods.
        $toString = "PromotionalOffer{"
          + "__typename=" + __typename + ", "
          + "promotionalPrice=" + promotionalPrice + ", "
          + "offerDescription=" + offerDescription + ", "
          + "availedDescription=" + availedDescription + ", "
          + "tags=" + tags + ", "
          + "active=" + active
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PromotionalOffer) {
        PromotionalOffer that = (PromotionalOffer) o;
        // active is compared with == and every other field with a null-aware equals.
        return this.__typename.equals(that.__typename)
         && ((this.promotionalPrice == null) ? (that.promotionalPrice == null) : this.promotionalPrice.equals(that.promotionalPrice))
         && ((this.offerDescription == null) ? (that.offerDescription == null) : this.offerDescription.equals(that.offerDescription))
         && ((this.availedDescription == null) ? (that.availedDescription == null) : this.availedDescription.equals(that.availedDescription))
         && ((this.tags == null) ? (that.tags == null) : this.tags.equals(that.tags))
         && this.active == that.active;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six rounds of multiply-and-XOR. The last round folds in
      // Boolean.valueOf(active).hashCode(), which is 1231 for true and 1237 for false, so two
      // offers that differ only in active get different hashes.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (promotionalPrice == null) ? 0 : promotionalPrice.hashCode();
        h$ *= 1000003;
        h$ ^= (offerDescription == null) ? 0 : offerDescription.hashCode();
        h$ *= 1000003;
        h$ ^= (availedDescription == null) ? 0 : availedDescription.hashCode();
        h$ *= 1000003;
        h$ ^= (tags == null) ? 0 : tags.hashCode();
        h$ *= 1000003;
        h$ ^= Boolean.valueOf(active).hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PromotionalOffer> {
      @Override
      public PromotionalOffer map(ResponseReader reader) {
        // Reads in $responseFields order; the list and the boolean come last, as in the selection.
        final String __typename = reader.readString($responseFields[0]);
        final Double promotionalPrice = reader.readDouble($responseFields[1]);
        final String offerDescription = reader.readString($responseFields[2]);
        final String availedDescription = reader.readString($responseFields[3]);
        // Each tag is read as a plain string.
        final List<String> tags = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // readBoolean returns a Boolean, and assigning it to a boolean unboxes it, so a null
        // active in the response throws NullPointerException here.
        final boolean active = reader.readBoolean($responseFields[5]);
        return new PromotionalOffer(__typename, promotionalPrice, offerDescription, availedDescription, tags, active);
      }
    }
  }

  /**
   * The element's single packages tab: a required id plus an optional list of TabItem. Each
   * TabItem is mapped by a nested TabItem.Mapper.
   */
  public static class PackagesTab {
    /**
     * Three entries: __typename, the ID-typed id, and the tabItems list, in the order both mapper
     * and marshaller use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("tabItems", "tabItems", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final List<TabItem> tabItems;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id must be non-null. tabItems may be null or empty, and it is stored by
     * reference.
     */
    public PackagesTab(@NotNull String __typename, @NotNull String id,
        @Nullable List<TabItem> tabItems) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.tabItems = tabItems;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable List<TabItem> tabItems() {
      return this.tabItems;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Each TabItem writes itself through its own marshaller, which in turn writes its
          // tabContents, so marshalling a tab walks its whole subtree.
          writer.writeList($responseFields[2], tabItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item$ : items) {
                listItemWriter.writeObject(((TabItem) item$).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PackagesTab{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "tabItems=" + tabItems
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PackagesTab) {
        PackagesTab that = (PackagesTab) o;
        // Compares the id and the full list of tab items; two tabs with the same id but different
        // items are not equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.tabItems == null) ? (that.tabItems == null) : this.tabItems.equals(that.tabItems));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The first call hashes every TabItem through List.hashCode. Later calls return the cached
      // value.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (tabItems == null) ? 0 : tabItems.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one TabItem.Mapper and reuses it for every element of the tabItems list.
     */
    public static final class Mapper implements ResponseFieldMapper<PackagesTab> {
      final TabItem.Mapper tabItemFieldMapper = new TabItem.Mapper();

      @Override
      public PackagesTab map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Each list element is an object, so the ObjectReader passes a reader for that element to
        // tabItemFieldMapper.
        final List<TabItem> tabItems = reader.readList($responseFields[2], new ResponseReader.ListReader<TabItem>() {
          @Override
          public TabItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TabItem>() {
              @Override
              public TabItem read(ResponseReader reader) {
                return tabItemFieldMapper.map(reader);
              }
            });
          }
        });
        return new PackagesTab(__typename, id, tabItems);
      }
    }
  }

  /**
   * Price term of a package: an enum value read from a string, plus a free-text suffix.
   */
  public static class PackagePriceTerm {
    /**
     * priceTerm is declared with forString because the response carries the enum as text; the
     * mapper converts it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceTerm", "priceTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("priceTermSuffix", "priceTermSuffix", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Typed as IAPSubscriptionPackagePriceTerm, although it travels as a string in both
     * directions.
     */
    final IAPSubscriptionPackagePriceTerm priceTerm;

    final String priceTermSuffix;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a missing term or suffix is stored as null.
     */
    public PackagePriceTerm(@NotNull String __typename,
        @Nullable IAPSubscriptionPackagePriceTerm priceTerm, @Nullable String priceTermSuffix) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.priceTerm = priceTerm;
      this.priceTermSuffix = priceTermSuffix;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable IAPSubscriptionPackagePriceTerm priceTerm() {
      return this.priceTerm;
    }

    public @Nullable String priceTermSuffix() {
      return this.priceTermSuffix;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Converts the enum back to its raw string; a null term is written as null.
          writer.writeString($responseFields[1], priceTerm != null ? priceTerm.rawValue() : null);
          writer.writeString($responseFields[2], priceTermSuffix);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PackagePriceTerm{"
          + "__typename=" + __typename + ", "
          + "priceTerm=" + priceTerm + ", "
          + "priceTermSuffix=" + priceTermSuffix
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PackagePriceTerm) {
        PackagePriceTerm that = (PackagePriceTerm) o;
        // Enum values compare with equals, and the suffix is compared null-aware.
        return this.__typename.equals(that.__typename)
         && ((this.priceTerm == null) ? (that.priceTerm == null) : this.priceTerm.equals(that.priceTerm))
         && ((this.priceTermSuffix == null) ? (that.priceTermSuffix == null) : this.priceTermSuffix.equals(that.priceTermSuffix));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (priceTerm == null) ? 0 : priceTerm.hashCode();
        h$ *= 1000003;
        h$ ^= (priceTermSuffix == null) ? 0 : priceTermSuffix.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the term as a string first, then turns it into the enum.
     */
    public static final class Mapper implements ResponseFieldMapper<PackagePriceTerm> {
      @Override
      public PackagePriceTerm map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final IAPSubscriptionPackagePriceTerm priceTerm;
        // Kept as a separate local so that null can be handled before any enum lookup.
        String priceTermStr = reader.readString($responseFields[1]);
        // A null string stays null. Otherwise IAPSubscriptionPackagePriceTerm.safeValueOf decides
        // which constant the text becomes.
        priceTerm = priceTermStr != null ? IAPSubscriptionPackagePriceTerm.safeValueOf(priceTermStr) : null;
        final String priceTermSuffix = reader.readString($responseFields[2]);
        return new PackagePriceTerm(__typename, priceTerm, priceTermSuffix);
      }
    }
  }

  /**
   * Image reference for a package. url is required and altText is optional. It has the same fields
   * and rules as Icon, but a Logo and an Icon with equal values are never equal to each other,
   * because equals checks instanceof Logo.
   */
  public static class Logo {
    /**
     * url is marked non-optional, so the response must provide it whenever a logo object is
     * present.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("altText", "altText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final String altText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both __typename and url are checked, so a logo whose url is null in the response fails
     * mapping with "url == null".
     */
    public Logo(@NotNull String __typename, @NotNull String url, @Nullable String altText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.altText = altText;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String url() {
      return this.url;
    }

    public @Nullable String altText() {
      return this.altText;
    }

    /**
     * Writes the three strings back by index; altText may be written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], altText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Logo{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "altText=" + altText
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Logo) {
        Logo that = (Logo) o;
        // url is compared without a null guard, which the constructor check makes valid.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && ((this.altText == null) ? (that.altText == null) : this.altText.equals(that.altText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiply-and-XOR; url always contributes its own hash because it cannot be
      // null.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= url.hashCode();
        h$ *= 1000003;
        h$ ^= (altText == null) ? 0 : altText.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads three strings in index order and builds the Logo, which enforces the non-null rules.
     */
    public static final class Mapper implements ResponseFieldMapper<Logo> {
      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String altText = reader.readString($responseFields[2]);
        return new Logo(__typename, url, altText);
      }
    }
  }

  /**
   * Icon of one feature line, with the same rules as Logo: required url, optional altText.
   */
  public static class Icon {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("altText", "altText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final String altText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or url; altText is stored as given.
     */
    public Icon(@NotNull String __typename, @NotNull String url, @Nullable String altText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.altText = altText;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String url() {
      return this.url;
    }

    public @Nullable String altText() {
      return this.altText;
    }

    /**
     * Mirrors the mapper: writes the three strings in the same index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], altText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Icon{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "altText=" + altText
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only other Icon instances can be equal; url and __typename are compared directly.
      if (o instanceof Icon) {
        Icon that = (Icon) o;
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && ((this.altText == null) ? (that.altText == null) : this.altText.equals(that.altText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same three-round scheme as Logo. With equal field values, a Logo and an Icon therefore
      // share a hash even though they are never equal.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= url.hashCode();
        h$ *= 1000003;
        h$ ^= (altText == null) ? 0 : altText.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, url and altText and hands them to the checking constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Icon> {
      @Override
      public Icon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String altText = reader.readString($responseFields[2]);
        return new Icon(__typename, url, altText);
      }
    }
  }

  /**
   * Root object of the response: texts for the purchase screen, a list of Sku and one PackagesTab.
   * Only __typename and id are required.
   */
  public static class IAPElement {
    /**
     * Fourteen entries. Index 6 is the skus list, index 7 the packagesTab object, and every other
     * index is a scalar. The mapper and the marshaller both rely on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("screenTitleLine", "screenTitleLine", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("marketingTagLine", "marketingTagLine", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("planTitleTagLine", "planTitleTagLine", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("planTagLine", "planTagLine", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("skus", "skus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("packagesTab", "packagesTab", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addOnTitleTagLine", "addOnTitleTagLine", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addOnTagLine", "addOnTagLine", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderSummary", "orderSummary", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderTagLine", "orderTagLine", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("renewalTagLine", "renewalTagLine", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("legalText", "legalText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String screenTitleLine;

    final String marketingTagLine;

    final String planTitleTagLine;

    final String planTagLine;

    final List<Sku> skus;

    final PackagesTab packagesTab;

    final String addOnTitleTagLine;

    final String addOnTagLine;

    final String orderSummary;

    final String orderTagLine;

    final String renewalTagLine;

    final String legalText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename and id only. The twelve optional values, including the skus list and the
     * packagesTab, are stored as given.
     */
    public IAPElement(@NotNull String __typename, @NotNull String id,
        @Nullable String screenTitleLine, @Nullable String marketingTagLine,
        @Nullable String planTitleTagLine, @Nullable String planTagLine, @Nullable List<Sku> skus,
        @Nullable PackagesTab packagesTab, @Nullable String addOnTitleTagLine,
        @Nullable String addOnTagLine, @Nullable String orderSummary,
        @Nullable String orderTagLine, @Nullable String renewalTagLine,
        @Nullable String legalText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.screenTitleLine = screenTitleLine;
      this.marketingTagLine = marketingTagLine;
      this.planTitleTagLine = planTitleTagLine;
      this.planTagLine = planTagLine;
      this.skus = skus;
      this.packagesTab = packagesTab;
      this.addOnTitleTagLine = addOnTitleTagLine;
      this.addOnTagLine = addOnTagLine;
      this.orderSummary = orderSummary;
      this.orderTagLine = orderTagLine;
      this.renewalTagLine = renewalTagLine;
      this.legalText = legalText;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String screenTitleLine() {
      return this.screenTitleLine;
    }

    public @Nullable String marketingTagLine() {
      return this.marketingTagLine;
    }

    public @Nullable String planTitleTagLine() {
      return this.planTitleTagLine;
    }

    public @Nullable String planTagLine() {
      return this.planTagLine;
    }

    public @Nullable List<Sku> skus() {
      return this.skus;
    }

    public @Nullable PackagesTab packagesTab() {
      return this.packagesTab;
    }

    public @Nullable String addOnTitleTagLine() {
      return this.addOnTitleTagLine;
    }

    public @Nullable String addOnTagLine() {
      return this.addOnTagLine;
    }

    public @Nullable String orderSummary() {
      return this.orderSummary;
    }

    public @Nullable String orderTagLine() {
      return this.orderTagLine;
    }

    public @Nullable String renewalTagLine() {
      return this.renewalTagLine;
    }

    public @Nullable String legalText() {
      return this.legalText;
    }

    /**
     * Writes the fourteen fields back in index order, delegating to the nested marshallers for
     * skus and packagesTab.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], screenTitleLine);
          writer.writeString($responseFields[3], marketingTagLine);
          writer.writeString($responseFields[4], planTitleTagLine);
          writer.writeString($responseFields[5], planTagLine);
          // Each Sku writes itself through its own marshaller; elements must be Sku or the cast
          // fails.
          writer.writeList($responseFields[6], skus, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item$ : items) {
                listItemWriter.writeObject(((Sku) item$).marshaller());
              }
            }
          });
          // writeObject receives null when there is no tab, so the field is written as a JSON
          // null.
          writer.writeObject($responseFields[7], packagesTab != null ? packagesTab.marshaller() : null);
          writer.writeString($responseFields[8], addOnTitleTagLine);
          writer.writeString($responseFields[9], addOnTagLine);
          writer.writeString($responseFields[10], orderSummary);
          writer.writeString($responseFields[11], orderTagLine);
          writer.writeString($responseFields[12], renewalTagLine);
          writer.writeString($responseFields[13], legalText);
        }
      };
    }

    @Override
    public String toString() {
      // The cached string includes the text of each nested Sku and the tab, so the first call
      // walks the whole subtree.
      if ($toString == null) {
        $toString = "IAPElement{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "screenTitleLine=" + screenTitleLine + ", "
          + "marketingTagLine=" + marketingTagLine + ", "
          + "planTitleTagLine=" + planTitleTagLine + ", "
          + "planTagLine=" + planTagLine + ", "
          + "skus=" + skus + ", "
          + "packagesTab=" + packagesTab + ", "
          + "addOnTitleTagLine=" + addOnTitleTagLine + ", "
          + "addOnTagLine=" + addOnTagLine + ", "
          + "orderSummary=" + orderSummary + ", "
          + "orderTagLine=" + orderTagLine + ", "
          + "renewalTagLine=" + renewalTagLine + ", "
          + "legalText=" + legalText
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IAPElement) {
        IAPElement that = (IAPElement) o;
        // Nested objects and lists compare by their own equals, so two elements are equal only
        // when every text and the whole nested subtree match.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.screenTitleLine == null) ? (that.screenTitleLine == null) : this.screenTitleLine.equals(that.screenTitleLine))
         && ((this.marketingTagLine == null) ? (that.marketingTagLine == null) : this.marketingTagLine.equals(that.marketingTagLine))
         && ((this.planTitleTagLine == null) ? (that.planTitleTagLine == null) : this.planTitleTagLine.equals(that.planTitleTagLine))
         && ((this.planTagLine == null) ? (that.planTagLine == null) : this.planTagLine.equals(that.planTagLine))
         && ((this.skus == null) ? (that.skus == null) : this.skus.equals(that.skus))
         && ((this.packagesTab == null) ? (that.packagesTab == null) : this.packagesTab.equals(that.packagesTab))
         && ((this.addOnTitleTagLine == null) ? (that.addOnTitleTagLine == null) : this.addOnTitleTagLine.equals(that.addOnTitleTagLine))
         && ((this.addOnTagLine == null) ? (that.addOnTagLine == null) : this.addOnTagLine.equals(that.addOnTagLine))
         && ((this.orderSummary == null) ? (that.orderSummary == null) : this.orderSummary.equals(that.orderSummary))
         && ((this.orderTagLine == null) ? (that.orderTagLine == null) : this.orderTagLine.equals(that.orderTagLine))
         && ((this.renewalTagLine == null) ? (that.renewalTagLine == null) : this.renewalTagLine.equals(that.renewalTagLine))
         && ((this.legalText == null) ? (that.legalText == null) : this.legalText.equals(that.legalText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Fourteen multiply-and-XOR rounds. skus and packagesTab contribute hashes computed by their
      // own classes, so the first call also fills those nested caches.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (screenTitleLine == null) ? 0 : screenTitleLine.hashCode();
        h$ *= 1000003;
        h$ ^= (marketingTagLine == null) ? 0 : marketingTagLine.hashCode();
        h$ *= 1000003;
        h$ ^= (planTitleTagLine == null) ? 0 : planTitleTagLine.hashCode();
        h$ *= 1000003;
        h$ ^= (planTagLine == null) ? 0 : planTagLine.hashCode();
        h$ *= 1000003;
        h$ ^= (skus == null) ? 0 : skus.hashCode();
        h$ *= 1000003;
        h$ ^= (packagesTab == null) ? 0 : packagesTab.hashCode();
        h$ *= 1000003;
        h$ ^= (addOnTitleTagLine == null) ? 0 : addOnTitleTagLine.hashCode();
        h$ *= 1000003;
        h$ ^= (addOnTagLine == null) ? 0 : addOnTagLine.hashCode();
        h$ *= 1000003;
        h$ ^= (orderSummary == null) ? 0 : orderSummary.hashCode();
        h$ *= 1000003;
        h$ ^= (orderTagLine == null) ? 0 : orderTagLine.hashCode();
        h$ *= 1000003;
        h$ ^= (renewalTagLine == null) ? 0 : renewalTagLine.hashCode();
        h$ *= 1000003;
        h$ ^= (legalText == null) ? 0 : legalText.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Sku.Mapper and one PackagesTab.Mapper, reused for every read made by this
     * instance.
     */
    public static final class Mapper implements ResponseFieldMapper<IAPElement> {
      final Sku.Mapper skuFieldMapper = new Sku.Mapper();

      final PackagesTab.Mapper packagesTabFieldMapper = new PackagesTab.Mapper();

      @Override
      public IAPElement map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID custom type goes through the scalar adapter, as in the other classes with an id.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String screenTitleLine = reader.readString($responseFields[2]);
        final String marketingTagLine = reader.readString($responseFields[3]);
        final String planTitleTagLine = reader.readString($responseFields[4]);
        final String planTagLine = reader.readString($responseFields[5]);
        // Each sku element is an object, mapped through the nested ObjectReader by skuFieldMapper.
        final List<Sku> skus = reader.readList($responseFields[6], new ResponseReader.ListReader<Sku>() {
          @Override
          public Sku read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Sku>() {
              @Override
              public Sku read(ResponseReader reader) {
                return skuFieldMapper.map(reader);
              }
            });
          }
        });
        // readObject calls the reader only when the field holds an object, so a null packagesTab
        // stays null without reaching packagesTabFieldMapper.
        final PackagesTab packagesTab = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<PackagesTab>() {
          @Override
          public PackagesTab read(ResponseReader reader) {
            return packagesTabFieldMapper.map(reader);
          }
        });
        // The remaining six strings are read in the same order as the tail of the selection in
        // QUERY_DOCUMENT.
        final String addOnTitleTagLine = reader.readString($responseFields[8]);
        final String addOnTagLine = reader.readString($responseFields[9]);
        final String orderSummary = reader.readString($responseFields[10]);
        final String orderTagLine = reader.readString($responseFields[11]);
        final String renewalTagLine = reader.readString($responseFields[12]);
        final String legalText = reader.readString($responseFields[13]);
        // A null __typename or id in the response makes this constructor throw, which ends the
        // mapping of the element.
        return new IAPElement(__typename, id, screenTitleLine, marketingTagLine, planTitleTagLine, planTagLine, skus, packagesTab, addOnTitleTagLine, addOnTagLine, orderSummary, orderTagLine, renewalTagLine, legalText);
      }
    }
  }

  /**
   * One feature line of a package: an optional Icon object plus an optional tag line.
   */
  public static class Feature {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("featureTagLine", "featureTagLine", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Icon icon;

    final String featureTagLine;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; a feature may have neither icon nor tag line.
     */
    public Feature(@NotNull String __typename, @Nullable Icon icon, @Nullable String featureTagLine) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.icon = icon;
      this.featureTagLine = featureTagLine;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Icon icon() {
      return this.icon;
    }

    public @Nullable String featureTagLine() {
      return this.featureTagLine;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null icon is written as a null object; otherwise the Icon writes its own fields.
          writer.writeObject($responseFields[1], icon != null ? icon.marshaller() : null);
          writer.writeString($responseFields[2], featureTagLine);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Feature{"
          + "__typename=" + __typename + ", "
          + "icon=" + icon + ", "
          + "featureTagLine=" + featureTagLine
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Feature) {
        Feature that = (Feature) o;
        // icon is compared with Icon.equals, so two features match only when their icons have
        // equal url, altText and __typename.
        return this.__typename.equals(that.__typename)
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.featureTagLine == null) ? (that.featureTagLine == null) : this.featureTagLine.equals(that.featureTagLine));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The icon's cached hash feeds the second round, or 0 when there is no icon.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (icon == null) ? 0 : icon.hashCode();
        h$ *= 1000003;
        h$ ^= (featureTagLine == null) ? 0 : featureTagLine.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one Icon.Mapper and reuses it for every feature read by this instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Feature> {
      final Icon.Mapper iconFieldMapper = new Icon.Mapper();

      @Override
      public Feature map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject skips the reader for a null icon, leaving icon null.
        final Icon icon = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Icon>() {
          @Override
          public Icon read(ResponseReader reader) {
            return iconFieldMapper.map(reader);
          }
        });
        final String featureTagLine = reader.readString($responseFields[2]);
        return new Feature(__typename, icon, featureTagLine);
      }
    }
  }

  /**
   * Top of the parsed result. It holds the IAPElement, which is null when the response gives null
   * for it.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map records that IAPElement's id argument is the variable iapId ({kind:
     * Variable, variableName: iapId}). When the library needs the field's arguments, for example
     * to name the field in a normalized cache, it resolves the actual id from Variables.valueMap.
     * The true optional flag allows a null element.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("IAPElement", "IAPElement", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "iapId")
        .build()).build()
      , true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Named like the GraphQL field, so the field and its accessor share the capitalised name.
     */
    final IAPElement IAPElement;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check, because the element is optional.
     */
    public Data(@Nullable IAPElement IAPElement) {
      this.IAPElement = IAPElement;
    }

    public @Nullable IAPElement IAPElement() {
      return this.IAPElement;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the one root field, delegating to the element's marshaller or writing null.
          writer.writeObject($responseFields[0], IAPElement != null ? IAPElement.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "IAPElement=" + IAPElement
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
        // Two results are equal when both have no element or their elements are equal.
        return ((this.IAPElement == null) ? (that.IAPElement == null) : this.IAPElement.equals(that.IAPElement));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        // With a null element the hash is 1 * 1000003 ^ 0 = 1000003. Otherwise the element's full
        // cached hash is mixed in.
        h$ ^= (IAPElement == null) ? 0 : IAPElement.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point used by parse. It maps the one root field and passes everything below it to
     * iAPElementFieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final IAPElement.Mapper iAPElementFieldMapper = new IAPElement.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A null IAPElement in the response never reaches the nested mapper, and Data is built
        // with null.
        final IAPElement IAPElement = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<IAPElement>() {
          @Override
          public IAPElement read(ResponseReader reader) {
            return iAPElementFieldMapper.map(reader);
          }
        });
        return new Data(IAPElement);
      }
    }
  }

  /**
   * Collects the six query variables. Setters store values without checks and can be called in any
   * order or more than once, with the last value kept; build() performs the checks.
   */
  public static final class Builder {
    private List<Subscription> subscriptions;

    private Maturity maturity;

    private Language language;

    private AuthenticationState authenticationState;

    private PlaybackLanguage playbackLanguage;

    private String iapId;

    /**
     * Package-private; callers obtain a Builder through IapInfoQuery.builder().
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

    public Builder iapId(@NotNull String iapId) {
      this.iapId = iapId;
      return this;
    }

    /**
     * Checks the six values in declaration order and throws NullPointerException for the first
     * missing one. For example, if only maturity was never set, the message is "maturity == null".
     * The constructor then repeats the same checks.
     */
    public IapInfoQuery build() {
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      Utils.checkNotNull(iapId, "iapId == null");
      // The Builder keeps its references, so building twice gives two queries that share the same
      // subscriptions list.
      return new IapInfoQuery(subscriptions, maturity, language, authenticationState, playbackLanguage, iapId);
    }
  }

  /**
   * Tab content whose __typename matched IAPSubscriptionPackage. It carries every package field
   * selected in the inline fragment, with nested Logo, Feature, PackagePriceTerm and
   * PromotionalOffer objects.
   */
  public static class AsIAPSubscriptionPackage implements TabContent {
    /**
     * Sixteen entries in the fragment's selection order. Indexes 8 and 12 are objects, 9 and 14
     * are lists, and 10 is read as a string and then turned into an enum. Only __typename and id
     * are non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayTitle", "displayTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("promoted", "promoted", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotedTagLine", "promotedTagLine", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDeprecatedPackage", "isDeprecatedPackage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("features", "features", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("resourceCode", "resourceCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("packagePriceTerm", "packagePriceTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("basePackage", "basePackage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("promotionalOffers", "promotionalOffers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("legalDescription", "legalDescription", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String displayTitle;

    /**
     * Boxed Boolean, so null means the response gave no value. Unlike PromotionalOffer.active,
     * these flags are optional.
     */
    final Boolean promoted;

    final String promotedTagLine;

    final Boolean isDeprecatedPackage;

    final String description;

    final Logo logo;

    final List<Feature> features;

    /**
     * Holds an IAPSubscriptionPackageType converted from the response string by the mapper; null
     * when the response gives none.
     */
    final IAPSubscriptionPackageType resourceCode;

    /**
     * Boxed Double: null means no price is given, as opposed to a price of 0.0.
     */
    final Double price;

    final PackagePriceTerm packagePriceTerm;

    final Boolean basePackage;

    final List<PromotionalOffer> promotionalOffers;

    final String legalDescription;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename and id; the fourteen optional values, including three nested lists and
     * objects, are stored as given.
     */
    public AsIAPSubscriptionPackage(@NotNull String __typename, @NotNull String id,
        @Nullable String name, @Nullable String displayTitle, @Nullable Boolean promoted,
        @Nullable String promotedTagLine, @Nullable Boolean isDeprecatedPackage,
        @Nullable String description, @Nullable Logo logo, @Nullable List<Feature> features,
        @Nullable IAPSubscriptionPackageType resourceCode, @Nullable Double price,
        @Nullable PackagePriceTerm packagePriceTerm, @Nullable Boolean basePackage,
        @Nullable List<PromotionalOffer> promotionalOffers, @Nullable String legalDescription) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.displayTitle = displayTitle;
      this.promoted = promoted;
      this.promotedTagLine = promotedTagLine;
      this.isDeprecatedPackage = isDeprecatedPackage;
      this.description = description;
      this.logo = logo;
      this.features = features;
      this.resourceCode = resourceCode;
      this.price = price;
      this.packagePriceTerm = packagePriceTerm;
      this.basePackage = basePackage;
      this.promotionalOffers = promotionalOffers;
      this.legalDescription = legalDescription;
    }

    /**
     * Implements TabContent, so callers holding a TabContent can read the type name without
     * casting.
     */
    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String displayTitle() {
      return this.displayTitle;
    }

    public @Nullable Boolean promoted() {
      return this.promoted;
    }

    public @Nullable String promotedTagLine() {
      return this.promotedTagLine;
    }

    public @Nullable Boolean isDeprecatedPackage() {
      return this.isDeprecatedPackage;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable Logo logo() {
      return this.logo;
    }

    public @Nullable List<Feature> features() {
      return this.features;
    }

    public @Nullable IAPSubscriptionPackageType resourceCode() {
      return this.resourceCode;
    }

    public @Nullable Double price() {
      return this.price;
    }

    public @Nullable PackagePriceTerm packagePriceTerm() {
      return this.packagePriceTerm;
    }

    public @Nullable Boolean basePackage() {
      return this.basePackage;
    }

    public @Nullable List<PromotionalOffer> promotionalOffers() {
      return this.promotionalOffers;
    }

    public @Nullable String legalDescription() {
      return this.legalDescription;
    }

    /**
     * Also implements TabContent, which is how a TabItem's marshaller reaches this full field set.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], displayTitle);
          writer.writeBoolean($responseFields[4], promoted);
          writer.writeString($responseFields[5], promotedTagLine);
          writer.writeBoolean($responseFields[6], isDeprecatedPackage);
          writer.writeString($responseFields[7], description);
          writer.writeObject($responseFields[8], logo != null ? logo.marshaller() : null);
          // Each Feature writes itself through its own marshaller, including any Icon.
          writer.writeList($responseFields[9], features, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item$ : items) {
                listItemWriter.writeObject(((Feature) item$).marshaller());
              }
            }
          });
          // Writes the enum's raw string; a null resourceCode is written as null.
          writer.writeString($responseFields[10], resourceCode != null ? resourceCode.rawValue() : null);
          writer.writeDouble($responseFields[11], price);
          writer.writeObject($responseFields[12], packagePriceTerm != null ? packagePriceTerm.marshaller() : null);
          writer.writeBoolean($responseFields[13], basePackage);
          // Each PromotionalOffer writes itself, including its always-present active flag.
          writer.writeList($responseFields[14], promotionalOffers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item$ : items) {
                listItemWriter.writeObject(((PromotionalOffer) item$).marshaller());
              }
            }
          });
          writer.writeString($responseFields[15], legalDescription);
        }
      };
    }

    @Override
    public String toString() {
      // Cached on first call; it includes the text of every nested logo, feature, term and offer.
      if ($toString == null) {
        $toString = "AsIAPSubscriptionPackage{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "displayTitle=" + displayTitle + ", "
          + "promoted=" + promoted + ", "
          + "promotedTagLine=" + promotedTagLine + ", "
          + "isDeprecatedPackage=" + isDeprecatedPackage + ", "
          + "description=" + description + ", "
          + "logo=" + logo + ", "
          + "features=" + features + ", "
          + "resourceCode=" + resourceCode + ", "
          + "price=" + price + ", "
          + "packagePriceTerm=" + packagePriceTerm + ", "
          + "basePackage=" + basePackage + ", "
          + "promotionalOffers=" + promotionalOffers + ", "
          + "legalDescription=" + legalDescription
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsIAPSubscriptionPackage) {
        AsIAPSubscriptionPackage that = (AsIAPSubscriptionPackage) o;
        // Compares all sixteen fields. Nested lists compare element by element in order, so
        // reordered features make two packages unequal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.displayTitle == null) ? (that.displayTitle == null) : this.displayTitle.equals(that.displayTitle))
         && ((this.promoted == null) ? (that.promoted == null) : this.promoted.equals(that.promoted))
         && ((this.promotedTagLine == null) ? (that.promotedTagLine == null) : this.promotedTagLine.equals(that.promotedTagLine))
         && ((this.isDeprecatedPackage == null) ? (that.isDeprecatedPackage == null) : this.isDeprecatedPackage.equals(that.isDeprecatedPackage))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo))
         && ((this.features == null) ? (that.features == null) : this.features.equals(that.features))
         && ((this.resourceCode == null) ? (that.resourceCode == null) : this.resourceCode.equals(that.resourceCode))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.packagePriceTerm == null) ? (that.packagePriceTerm == null) : this.packagePriceTerm.equals(that.packagePriceTerm))
         && ((this.basePackage == null) ? (that.basePackage == null) : this.basePackage.equals(that.basePackage))
         && ((this.promotionalOffers == null) ? (that.promotionalOffers == null) : this.promotionalOffers.equals(that.promotionalOffers))
         && ((this.legalDescription == null) ? (that.legalDescription == null) : this.legalDescription.equals(that.legalDescription));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Sixteen multiply-and-XOR rounds. Nested objects and list elements contribute their own
      // cached hashes, and null fields contribute 0.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (displayTitle == null) ? 0 : displayTitle.hashCode();
        h$ *= 1000003;
        h$ ^= (promoted == null) ? 0 : promoted.hashCode();
        h$ *= 1000003;
        h$ ^= (promotedTagLine == null) ? 0 : promotedTagLine.hashCode();
        h$ *= 1000003;
        h$ ^= (isDeprecatedPackage == null) ? 0 : isDeprecatedPackage.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : description.hashCode();
        h$ *= 1000003;
        h$ ^= (logo == null) ? 0 : logo.hashCode();
        h$ *= 1000003;
        h$ ^= (features == null) ? 0 : features.hashCode();
        h$ *= 1000003;
        h$ ^= (resourceCode == null) ? 0 : resourceCode.hashCode();
        h$ *= 1000003;
        h$ ^= (price == null) ? 0 : price.hashCode();
        h$ *= 1000003;
        h$ ^= (packagePriceTerm == null) ? 0 : packagePriceTerm.hashCode();
        h$ *= 1000003;
        h$ ^= (basePackage == null) ? 0 : basePackage.hashCode();
        h$ *= 1000003;
        h$ ^= (promotionalOffers == null) ? 0 : promotionalOffers.hashCode();
        h$ *= 1000003;
        h$ ^= (legalDescription == null) ? 0 : legalDescription.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds four nested mappers, each created once and reused for every package read by this
     * instance.
     */
    public static final class Mapper implements ResponseFieldMapper<AsIAPSubscriptionPackage> {
      final Logo.Mapper logoFieldMapper = new Logo.Mapper();

      final Feature.Mapper featureFieldMapper = new Feature.Mapper();

      final PackagePriceTerm.Mapper packagePriceTermFieldMapper = new PackagePriceTerm.Mapper();

      final PromotionalOffer.Mapper promotionalOfferFieldMapper = new PromotionalOffer.Mapper();

      @Override
      public AsIAPSubscriptionPackage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The package id goes through the ID adapter, like every other id in the response.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String displayTitle = reader.readString($responseFields[3]);
        // Boxed reads: a null in the response stays null because the fields are Boolean, not
        // boolean.
        final Boolean promoted = reader.readBoolean($responseFields[4]);
        final String promotedTagLine = reader.readString($responseFields[5]);
        final Boolean isDeprecatedPackage = reader.readBoolean($responseFields[6]);
        final String description = reader.readString($responseFields[7]);
        // A null logo skips logoFieldMapper and stays null.
        final Logo logo = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Logo>() {
          @Override
          public Logo read(ResponseReader reader) {
            return logoFieldMapper.map(reader);
          }
        });
        // Each feature element is an object, mapped by featureFieldMapper through the nested
        // ObjectReader.
        final List<Feature> features = reader.readList($responseFields[9], new ResponseReader.ListReader<Feature>() {
          @Override
          public Feature read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Feature>() {
              @Override
              public Feature read(ResponseReader reader) {
                return featureFieldMapper.map(reader);
              }
            });
          }
        });
        final IAPSubscriptionPackageType resourceCode;
        // Read as text first so that a null can be kept before any enum lookup.
        String resourceCodeStr = reader.readString($responseFields[10]);
        // A null string stays null. Otherwise IAPSubscriptionPackageType.safeValueOf decides which
        // constant the text becomes.
        resourceCode = resourceCodeStr != null ? IAPSubscriptionPackageType.safeValueOf(resourceCodeStr) : null;
        final Double price = reader.readDouble($responseFields[11]);
        // A null packagePriceTerm skips the nested mapper; otherwise that mapper also converts the
        // term string into its enum.
        final PackagePriceTerm packagePriceTerm = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<PackagePriceTerm>() {
          @Override
          public PackagePriceTerm read(ResponseReader reader) {
            return packagePriceTermFieldMapper.map(reader);
          }
        });
        final Boolean basePackage = reader.readBoolean($responseFields[13]);
        // Each offer element is mapped by promotionalOfferFieldMapper. An element with a null
        // active throws while being mapped, and that stops this list.
        final List<PromotionalOffer> promotionalOffers = reader.readList($responseFields[14], new ResponseReader.ListReader<PromotionalOffer>() {
          @Override
          public PromotionalOffer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PromotionalOffer>() {
              @Override
              public PromotionalOffer read(ResponseReader reader) {
                return promotionalOfferFieldMapper.map(reader);
              }
            });
          }
        });
        final String legalDescription = reader.readString($responseFields[15]);
        // A null __typename or id makes this constructor throw, ending the mapping of this tab
        // content.
        return new AsIAPSubscriptionPackage(__typename, id, name, displayTitle, promoted, promotedTagLine, isDeprecatedPackage, description, logo, features, resourceCode, price, packagePriceTerm, basePackage, promotionalOffers, legalDescription);
      }
    }
  }

  /**
   * Fallback TabContent for every __typename other than IAPSubscriptionPackage. Only the type name
   * was selected for those types, so it is the only field.
   */
  public static class AsAceContent implements TabContent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires a non-null type name, which readFragment and this mapper both read from the same
     * object.
     */
    public AsAceContent(@NotNull String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes only __typename, so marshalling loses nothing because nothing else was read.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAceContent{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAceContent) {
        AsAceContent that = (AsAceContent) o;
        // Two fallback contents are equal when their type names match.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One round: for __typename "A" (hash 65), 1000003 ^ 65 = 999938. The low bits of 1000003
      // are 1000011 in binary, and XOR with 1000001 leaves 0000010.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the single __typename field and builds the fallback object.
     */
    public static final class Mapper implements ResponseFieldMapper<AsAceContent> {
      @Override
      public AsAceContent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsAceContent(__typename);
      }
    }
  }
}
