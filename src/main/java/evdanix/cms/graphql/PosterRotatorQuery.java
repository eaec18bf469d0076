/*
 * Defines a GraphQL query that fetches one rotator by id under a user context, and maps the JSON
 * reply into immutable value objects. A caller builds the query through Builder or the
 * constructor, which wraps the six inputs in Variables. The Apollo runtime serializes those inputs
 * with Variables.marshaller and sends QUERY_DOCUMENT, OPERATION_ID or both, as composeRequestBody
 * chooses. On reply, parse hands the stream to SimpleOperationResponseParser, which drives
 * Data.Mapper, and that mapper descends through Rotator, AdUnit, KeyValue, Collection, Page, Item
 * and Config in the order of their field tables. Each value class can write itself back through
 * its marshaller and caches its toString and hashCode.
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

import evdanix.cms.graphql.fragment.BasicMediaPosterFragment;
import evdanix.cms.graphql.fragment.RotatorConfigFragment;
import evdanix.cms.graphql.type.AuthenticationState;
import evdanix.cms.graphql.type.CustomType;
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

/**
 * Data is both the raw and the wrapped result type in this signature, which is why wrapData
 * returns its argument unchanged. An instance is fixed once constructed, because its only state is
 * the final variables field.
 */
public final class PosterRotatorQuery implements Query<PosterRotatorQuery.Data, PosterRotatorQuery.Data, PosterRotatorQuery.Variables> {
  /**
   * Fixed identifier returned by operationId() and handed to the request composer when persisted
   * queries are requested. It is a literal, so editing QUERY_DOCUMENT does not change it.
   */
  public static final String OPERATION_ID = "4702d66906b9cb6db563ec68d740157afb0722fe484fee3e5630c8bba2326ba2";

  /**
   * Minified once, when the class loads. The operation-level directive receives maturity,
   * language, subscriptions, authenticationState and playbackLanguage, while only id is passed to
   * the rotator field. The two fragment definitions at the end are spread inside items and config.
   * The field names selected here must stay in step with the $responseFields tables and mappers,
   * because the response reader looks each value up in the JSON by that name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query posterRotator($subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!, $id: ID!) @uaContext(maturity: $maturity\n"
        + "    language: $language\n"
        + "    subscriptions: $subscriptions\n"
        + "    authenticationState: $authenticationState\n"
        + "    playbackLanguage: $playbackLanguage\n"
        + ") {\n"
        + "  rotator(id: $id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    brandedRow\n"
        + "    adUnit {\n"
        + "      __typename\n"
        + "      adultAudience\n"
        + "      analyticsTitle\n"
        + "      heroBrand\n"
        + "      pageType\n"
        + "      product\n"
        + "      title\n"
        + "      revShare\n"
        + "      keyValue {\n"
        + "        __typename\n"
        + "        mediaType\n"
        + "        adTarget\n"
        + "        contentType\n"
        + "        pageTitle\n"
        + "        revShare\n"
        + "        subType\n"
        + "      }\n"
        + "    }\n"
        + "    collection {\n"
        + "      __typename\n"
        + "      page {\n"
        + "        __typename\n"
        + "        totalItemCount\n"
        + "        items {\n"
        + "          __typename\n"
        + "          ...BasicMediaPosterFragment\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    config {\n"
        + "      __typename\n"
        + "      ...RotatorConfigFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment RotatorConfigFragment on RotatorConfig {\n"
        + "  __typename\n"
        + "  displayTotalItemCount\n"
        + "  displayTitle\n"
        + "  hideMediaTitle\n"
        + "  disableBadges\n"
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
   * Anonymous constant returned by name(). Its string must match the operation name written in
   * QUERY_DOCUMENT for the request to name the right operation.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "posterRotator";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(). Because it is final, a query
   * instance always sends the same inputs.
   */
  private final PosterRotatorQuery.Variables variables;

  /**
   * Rejects a null for any of the six inputs before Variables is built, so Variables.marshaller
   * can call rawValue() on each enum without its own null checks. An empty subscriptions list
   * passes, and null elements inside the list are not checked here.
   */
  public PosterRotatorQuery(
      List<Subscription> subscriptions,
      Maturity maturity,
      Language language,
      AuthenticationState authenticationState,
      PlaybackLanguage playbackLanguage,
      String id) {
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    Utils.checkNotNull(id, "id == null");
    // Variables stores the caller's list reference rather than a copy. If the caller mutates
    // subscriptions afterwards, the change shows in valueMap and in any request marshalled later.
    variables = new PosterRotatorQuery.Variables(subscriptions, maturity, language, authenticationState, playbackLanguage, id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public PosterRotatorQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. That mapper creates its chain of child mappers once
   * and reuses them for every nested object in this reply.
   */
  @Override
  public ResponseFieldMapper<PosterRotatorQuery.Data> responseFieldMapper() {
    return new PosterRotatorQuery.Data.Mapper();
  }

  /**
   * Alternative to the six-argument constructor for callers who prefer named setters. Its build()
   * applies the same null checks before calling that constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands this operation to the shared parser, which uses responseFieldMapper() to turn the data
   * part of the reply into Data and collects any errors into the Response. An IOException here
   * comes from reading the source.
   */
  @Override
  public Response<PosterRotatorQuery.Data> parse(
      BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PosterRotatorQuery.Data> parse(
      ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<PosterRotatorQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT. Those adapters then decide how the CustomType.ID
    // values in the reply, such as the rotator id, are decoded.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<PosterRotatorQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Uses the defaults autoPersistQueries false and withQueryDocument true, so the body carries
    // the full minified document together with the marshalled variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }


  /**
   * Lets the caller choose whether to request a persisted-query exchange and whether to include
   * QUERY_DOCUMENT. All three composeRequestBody overloads end in the same composer call with this
   * operation.
   */
  @Override public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Identity, because the Query signature uses Data for both the parsed result and the one exposed
   * to callers.
   */
  @Override
  public PosterRotatorQuery.Data wrapData(PosterRotatorQuery.Data data) {
    return data;
  }

  /**
   * Holds the six request inputs in two forms. Typed fields serve the accessors and the
   * marshaller, and valueMap serves generic consumers of Operation.Variables; both are filled in
   * the same constructor, so they cannot drift apart.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps keys in the order the constructor inserts them, so iteration yields
     * subscriptions first and id last. Being transient, it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<Subscription> subscriptions;

    private final Maturity maturity;

    private final Language language;

    private final AuthenticationState authenticationState;

    private final PlaybackLanguage playbackLanguage;

    private final String id;

    /**
     * Package-private, so outside this package a Variables instance only comes through the outer
     * constructor, which has already rejected nulls.
     */
    Variables(List<Subscription> subscriptions, Maturity maturity, Language language,
        AuthenticationState authenticationState, PlaybackLanguage playbackLanguage, String id) {
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      this.id = id;
      // Keys must equal the variable names declared in QUERY_DOCUMENT. For example, the
      // rotator(id: $id) argument only resolves because the value is stored under "id".
      this.valueMap.put("subscriptions", subscriptions);
      this.valueMap.put("maturity", maturity);
      this.valueMap.put("language", language);
      this.valueMap.put("authenticationState", authenticationState);
      this.valueMap.put("playbackLanguage", playbackLanguage);
      this.valueMap.put("id", id);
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

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map rather than a copy: callers cannot put into it,
      // but it still reflects the stored list reference.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables in the same order as valueMap. Enums are sent by rawValue(), their wire
     * string, rather than by name(). The id goes through the ID custom type, so the configured
     * scalar adapter decides how it is encoded.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeList("subscriptions", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // A null element of subscriptions is written as JSON null rather than skipped, which
              // keeps the list length and positions intact. With three entries where the second is
              // null, the request list has three slots and a null in the middle.
              for (Subscription $item : subscriptions) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * Top-level object under rotator in the reply. Fields declared false (not optional) in
   * $responseFields, namely __typename, id, title and brandedRow, are required. The constructor
   * checks the three reference fields for null, while adUnit, collection and config may be null.
   */
  public static class Rotator {
    /**
     * Both the mapper and the marshaller address these entries by position. Reordering or
     * inserting a field means updating both; for example, index 1 is cast to CustomTypeField
     * because id uses the ID scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("brandedRow", "brandedRow", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("adUnit", "adUnit", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("collection", "collection", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("config", "config", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final boolean brandedRow;

    final AdUnit adUnit;

    final Collection collection;

    final Config config;

    /**
     * Cached on first use; since every field is final, the text never changes. volatile makes a
     * finished value visible to other threads, and a race only makes two threads build equal
     * strings.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * This separate flag is needed because 0 is a valid hash. Testing $hashCode == 0 instead would
     * recompute an object whose hash happens to be 0 on every call.
     */
    private volatile boolean $hashCodeMemoized;

    public Rotator(String __typename, String id, String title, boolean brandedRow,
        AdUnit adUnit, Collection collection, Config config) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.brandedRow = brandedRow;
      this.adUnit = adUnit;
      this.collection = collection;
      this.config = config;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public boolean brandedRow() {
      return this.brandedRow;
    }

    public AdUnit adUnit() {
      return this.adUnit;
    }

    public Collection collection() {
      return this.collection;
    }

    public Config config() {
      return this.config;
    }

    /**
     * Writes fields in table order. Each optional child writes its own marshaller when present, or
     * an explicit null when absent, so the key still appears in the output.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeBoolean($responseFields[3], brandedRow);
          writer.writeObject($responseFields[4], adUnit != null ? adUnit.marshaller() : null);
          writer.writeObject($responseFields[5], collection != null ? collection.marshaller() : null);
          writer.writeObject($responseFields[6], config != null ? config.marshaller() : null);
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
          + "brandedRow=" + brandedRow + ", "
          + "adUnit=" + adUnit + ", "
          + "collection=" + collection + ", "
          + "config=" + config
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
        // __typename, id and title are compared with equals directly, because the constructor
        // guarantees they are non-null. Optional children use the null-safe form, where two nulls
        // count as equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.brandedRow == that.brandedRow
         && (this.adUnit == null ? that.adUnit == null : this.adUnit.equals(that.adUnit))
         && (this.collection == null ? that.collection == null : this.collection.equals(that.collection))
         && (this.config == null ? that.config == null : this.config.equals(that.config));
      }
      return false;
    }

    /**
     * Combines fields by multiply-then-xor with 1000003, starting from 1, and lets int overflow
     * wrap. As a worked start, if the first field hashed to 5: h=1, then h*=1000003 gives 1000003,
     * then h^=5 gives 1000006, and later fields continue from there.
     */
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
        h ^= Boolean.valueOf(brandedRow).hashCode();
        h *= 1000003;
        h ^= (adUnit == null) ? 0 : adUnit.hashCode();
        h *= 1000003;
        h ^= (collection == null) ? 0 : collection.hashCode();
        h *= 1000003;
        h ^= (config == null) ? 0 : config.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Each child mapper is created once per Rotator.Mapper and reused for every nested object it
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Rotator> {
      final AdUnit.Mapper adUnitFieldMapper = new AdUnit.Mapper();

      final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

      final Config.Mapper configFieldMapper = new Config.Mapper();

      /**
       * Reads fields in table order. readObject returns null without calling the ObjectReader when
       * the JSON value is null, which is how absent adUnit, collection and config become null
       * here.
       */
      @Override
      public Rotator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast is needed because readCustomType takes a CustomTypeField. The scalar adapter
        // for CustomType.ID turns the raw JSON value into a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final boolean brandedRow = reader.readBoolean($responseFields[3]);
        final AdUnit adUnit = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<AdUnit>() {
          @Override
          public AdUnit read(ResponseReader reader) {
            return adUnitFieldMapper.map(reader);
          }
        });
        final Collection collection = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Collection>() {
          @Override
          public Collection read(ResponseReader reader) {
            return collectionFieldMapper.map(reader);
          }
        });
        final Config config = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Config>() {
          @Override
          public Config read(ResponseReader reader) {
            return configFieldMapper.map(reader);
          }
        });
        return new Rotator(__typename, id, title, brandedRow, adUnit, collection, config);
      }
    }
  }

  /**
   * One page of a collection. totalItemCount comes from the server and is never compared with
   * items.size(), so a page may report more items than it holds. items is optional and may be
   * null.
   */
  public static class Page {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forInt("totalItemCount", "totalItemCount", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final int totalItemCount;

    final List<Item> items;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Page(String __typename, int totalItemCount, List<Item> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalItemCount = totalItemCount;
      this.items = items;
    }

    public String __typename() {
      return this.__typename;
    }

    public int totalItemCount() {
      return this.totalItemCount;
    }

    public List<Item> items() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalItemCount);
          // The writer hands the list back as a raw List, hence the unchecked cast. Each element
          // writes itself as an object through Item.marshaller, in list order.
          writer.writeList($responseFields[2], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Item $item : (List<Item>) items) {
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
        $toString = "Page{"
          + "__typename=" + __typename + ", "
          + "totalItemCount=" + totalItemCount + ", "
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
         && this.totalItemCount == that.totalItemCount
         && (this.items == null ? that.items == null : this.items.equals(that.items));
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
        // The int is xored in directly. This equals Integer.hashCode for the same value, so no
        // boxing is needed.
        h ^= totalItemCount;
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
        final int totalItemCount = reader.readInt($responseFields[1]);
        // Each list element is read as an object and mapped by the single shared itemFieldMapper.
        // A JSON null for items gives a null list rather than an empty one.
        final List<Item> items = reader.readList($responseFields[2], new ResponseReader.ListReader<Item>() {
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
        return new Page(__typename, totalItemCount, items);
      }
    }
  }

  /**
   * Leaf object under AdUnit. Every field except __typename is an optional string, so the
   * constructor checks only __typename and the other fields may hold null.
   */
  public static class KeyValue {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("mediaType", "mediaType", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("adTarget", "adTarget", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("contentType", "contentType", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("pageTitle", "pageTitle", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("revShare", "revShare", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("subType", "subType", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final String mediaType;

    final String adTarget;

    final String contentType;

    final String pageTitle;

    final String revShare;

    final String subType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public KeyValue(String __typename, String mediaType, String adTarget, String contentType,
        String pageTitle, String revShare, String subType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mediaType = mediaType;
      this.adTarget = adTarget;
      this.contentType = contentType;
      this.pageTitle = pageTitle;
      this.revShare = revShare;
      this.subType = subType;
    }

    public String __typename() {
      return this.__typename;
    }

    public String mediaType() {
      return this.mediaType;
    }

    public String adTarget() {
      return this.adTarget;
    }

    public String contentType() {
      return this.contentType;
    }

    public String pageTitle() {
      return this.pageTitle;
    }

    public String revShare() {
      return this.revShare;
    }

    public String subType() {
      return this.subType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], mediaType);
          writer.writeString($responseFields[2], adTarget);
          writer.writeString($responseFields[3], contentType);
          writer.writeString($responseFields[4], pageTitle);
          writer.writeString($responseFields[5], revShare);
          writer.writeString($responseFields[6], subType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "KeyValue{"
          + "__typename=" + __typename + ", "
          + "mediaType=" + mediaType + ", "
          + "adTarget=" + adTarget + ", "
          + "contentType=" + contentType + ", "
          + "pageTitle=" + pageTitle + ", "
          + "revShare=" + revShare + ", "
          + "subType=" + subType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof KeyValue) {
        KeyValue that = (KeyValue) o;
        return this.__typename.equals(that.__typename)
         && (this.mediaType == null ? that.mediaType == null : this.mediaType.equals(that.mediaType))
         && (this.adTarget == null ? that.adTarget == null : this.adTarget.equals(that.adTarget))
         && (this.contentType == null ? that.contentType == null : this.contentType.equals(that.contentType))
         && (this.pageTitle == null ? that.pageTitle == null : this.pageTitle.equals(that.pageTitle))
         && (this.revShare == null ? that.revShare == null : this.revShare.equals(that.revShare))
         && (this.subType == null ? that.subType == null : this.subType.equals(that.subType));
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
        h ^= (mediaType == null) ? 0 : mediaType.hashCode();
        h *= 1000003;
        h ^= (adTarget == null) ? 0 : adTarget.hashCode();
        h *= 1000003;
        h ^= (contentType == null) ? 0 : contentType.hashCode();
        h *= 1000003;
        h ^= (pageTitle == null) ? 0 : pageTitle.hashCode();
        h *= 1000003;
        h ^= (revShare == null) ? 0 : revShare.hashCode();
        h *= 1000003;
        h ^= (subType == null) ? 0 : subType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Needs no child mappers, because every field is a scalar string read straight from the reader
     * in table order.
     */
    public static final class Mapper implements ResponseFieldMapper<KeyValue> {
      @Override
      public KeyValue map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String mediaType = reader.readString($responseFields[1]);
        final String adTarget = reader.readString($responseFields[2]);
        final String contentType = reader.readString($responseFields[3]);
        final String pageTitle = reader.readString($responseFields[4]);
        final String revShare = reader.readString($responseFields[5]);
        final String subType = reader.readString($responseFields[6]);
        return new KeyValue(__typename, mediaType, adTarget, contentType, pageTitle, revShare, subType);
      }
    }
  }

  /**
   * One entry of Page.items. Apart from __typename it has no fields of its own; its content lives
   * in fragments, which are read from the same JSON object.
   */
  public static class Item {
    /**
     * Only index 0 is read or written in this class. The fragment's own fields are addressed
     * through the table in Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    /**
     * Required and checked non-null in the constructor, even though the fragment inside it may be
     * null.
     */
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Item(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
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
          // Fragment fields are written into the same writer right after __typename, so they land
          // flat in this item's object rather than nested under a key.
          fragments.marshaller().marshal(writer);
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
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, still positioned on this item's object, to Fragments.Mapper. The
        // fragment then reads its own fields, such as id, title, badges and images, from that
        // object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spreads of Item. Only BasicMediaPosterFragment is spread, and it is
     * present only when the item's __typename satisfies the type condition in Mapper.
     */
    public static class Fragments {
      final BasicMediaPosterFragment basicMediaPosterFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(BasicMediaPosterFragment basicMediaPosterFragment) {
        this.basicMediaPosterFragment = basicMediaPosterFragment;
      }

      public BasicMediaPosterFragment basicMediaPosterFragment() {
        return this.basicMediaPosterFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final BasicMediaPosterFragment $basicMediaPosterFragment = basicMediaPosterFragment;
            // Skipped when null, so an item that did not match the fragment is written with only
            // its __typename.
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
          return (this.basicMediaPosterFragment == null ? that.basicMediaPosterFragment == null : this.basicMediaPosterFragment.equals(that.basicMediaPosterFragment));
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
        final BasicMediaPosterFragment.Mapper basicMediaPosterFragmentFieldMapper = new BasicMediaPosterFragment.Mapper();

        /**
         * The type condition lists AxisMedia. readFragment checks the object's __typename against
         * it and returns null for any other type without calling the ObjectReader.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
              ResponseField.Condition.typeCondition(new String[] {"AxisMedia"})
          }))
        };

        @Override
        public Fragments map(ResponseReader reader) {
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
   * Root of the reply. It holds the single rotator, which is null when the reply's rotator value
   * is null.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map describes rotator's id argument as a variable reference (kind Variable,
     * variableName id) rather than a literal. Anything that resolves this field's arguments
     * therefore takes the value from the operation's Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("rotator", "rotator", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<Condition>emptyList())
    };

    final Rotator rotator;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(Rotator rotator) {
      this.rotator = rotator;
    }

    public Rotator rotator() {
      return this.rotator;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], rotator != null ? rotator.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
        return (this.rotator == null ? that.rotator == null : this.rotator.equals(that.rotator));
      }
      return false;
    }

    /**
     * With rotator null, h=1, then h*=1000003 gives 1000003, and h^=0 leaves 1000003. That value
     * is cached and returned on every later call.
     */
    @Override
    public int hashCode() {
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
      final Rotator.Mapper rotatorFieldMapper = new Rotator.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A null rotator in the reply skips Rotator.Mapper entirely and gives Data(null).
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
   * Display settings of a rotator. Its content is read entirely through RotatorConfigFragment,
   * whose spread has no type condition, so a non-null Config always carries a fragment.
   */
  public static class Config {
    /**
     * As in Item, only index 0 is used here. The fragment's fields come through Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Config(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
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
          // Writes the fragment's fields flat into this object after __typename, matching how
          // Config.Mapper reads them from the same object.
          fragments.marshaller().marshal(writer);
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
        // Shares the reader of the config object with Fragments.Mapper. This must follow the
        // __typename read, since the constructor rejects a null __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Config(__typename, fragments);
      }
    }

    /**
     * Unlike Item.Fragments, the fragment here is required: the constructor rejects null and the
     * marshaller writes it with no null check.
     */
    public static class Fragments {
      final RotatorConfigFragment rotatorConfigFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(RotatorConfigFragment rotatorConfigFragment) {
        this.rotatorConfigFragment = Utils.checkNotNull(rotatorConfigFragment, "rotatorConfigFragment == null");
      }

      public RotatorConfigFragment rotatorConfigFragment() {
        return this.rotatorConfigFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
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
        final RotatorConfigFragment.Mapper rotatorConfigFragmentFieldMapper = new RotatorConfigFragment.Mapper();

        /**
         * With an empty condition list, readFragment maps the fragment whatever the object's
         * __typename is, which keeps the non-null check in the constructor satisfiable.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<Condition>emptyList())
        };

        @Override
        public Fragments map(ResponseReader reader) {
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
   * Wraps one optional Page. A null page passes through the mapper, equals, hashCode and
   * marshaller as null.
   */
  public static class Collection {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("page", "page", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final Page page;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Collection(String __typename, Page page) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.page = page;
    }

    public String __typename() {
      return this.__typename;
    }

    public Page page() {
      return this.page;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], page != null ? page.marshaller() : null);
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
         && (this.page == null ? that.page == null : this.page.equals(that.page));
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

    /**
     * Reads __typename first, then the page object. The page's own items and their fragments are
     * handled further down by Page.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Collection> {
      final Page.Mapper pageFieldMapper = new Page.Mapper();

      @Override
      public Collection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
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
   * Mutable collector for the six inputs, with no locking. Setters accept nulls and return this
   * for chaining, and nothing is checked until build().
   */
  public static final class Builder {
    private List<Subscription> subscriptions;

    private Maturity maturity;

    private Language language;

    private AuthenticationState authenticationState;

    private PlaybackLanguage playbackLanguage;

    private String id;

    /**
     * Package-private, so callers outside the package obtain an instance through
     * PosterRotatorQuery.builder().
     */
    Builder() {
    }

    public Builder subscriptions(List<Subscription> subscriptions) {
      this.subscriptions = subscriptions;
      return this;
    }

    public Builder maturity(Maturity maturity) {
      this.maturity = maturity;
      return this;
    }

    public Builder language(Language language) {
      this.language = language;
      return this;
    }

    public Builder authenticationState(AuthenticationState authenticationState) {
      this.authenticationState = authenticationState;
      return this;
    }

    public Builder playbackLanguage(PlaybackLanguage playbackLanguage) {
      this.playbackLanguage = playbackLanguage;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Fails on the first missing input, in the order subscriptions, maturity, language,
     * authenticationState, playbackLanguage, id; the query constructor then repeats the same
     * checks. A Builder can build again after this, and later setter calls do not change queries
     * already built, except through a subscriptions list they share.
     */
    public PosterRotatorQuery build() {
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      Utils.checkNotNull(id, "id == null");
      return new PosterRotatorQuery(subscriptions, maturity, language, authenticationState, playbackLanguage, id);
    }
  }

  /**
   * Ad block of a rotator. adultAudience is a required boolean held as a primitive, while every
   * other string and keyValue is optional and may be null.
   */
  public static class AdUnit {
    /**
     * Nine entries, addressed by index 0 to 8 in both the mapper and the marshaller. keyValue is
     * the only nested object, so it is the only entry read through a child mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("adultAudience", "adultAudience", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("analyticsTitle", "analyticsTitle", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("heroBrand", "heroBrand", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("pageType", "pageType", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("product", "product", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("revShare", "revShare", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("keyValue", "keyValue", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final boolean adultAudience;

    final String analyticsTitle;

    final String heroBrand;

    final String pageType;

    final String product;

    final String title;

    final String revShare;

    final KeyValue keyValue;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AdUnit(String __typename, boolean adultAudience, String analyticsTitle, String heroBrand,
        String pageType, String product, String title, String revShare, KeyValue keyValue) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.adultAudience = adultAudience;
      this.analyticsTitle = analyticsTitle;
      this.heroBrand = heroBrand;
      this.pageType = pageType;
      this.product = product;
      this.title = title;
      this.revShare = revShare;
      this.keyValue = keyValue;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean adultAudience() {
      return this.adultAudience;
    }

    public String analyticsTitle() {
      return this.analyticsTitle;
    }

    public String heroBrand() {
      return this.heroBrand;
    }

    public String pageType() {
      return this.pageType;
    }

    public String product() {
      return this.product;
    }

    public String title() {
      return this.title;
    }

    public String revShare() {
      return this.revShare;
    }

    public KeyValue keyValue() {
      return this.keyValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], adultAudience);
          writer.writeString($responseFields[2], analyticsTitle);
          writer.writeString($responseFields[3], heroBrand);
          writer.writeString($responseFields[4], pageType);
          writer.writeString($responseFields[5], product);
          writer.writeString($responseFields[6], title);
          writer.writeString($responseFields[7], revShare);
          // keyValue writes its own fields through KeyValue.marshaller when present, or a null
          // value when absent.
          writer.writeObject($responseFields[8], keyValue != null ? keyValue.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdUnit{"
          + "__typename=" + __typename + ", "
          + "adultAudience=" + adultAudience + ", "
          + "analyticsTitle=" + analyticsTitle + ", "
          + "heroBrand=" + heroBrand + ", "
          + "pageType=" + pageType + ", "
          + "product=" + product + ", "
          + "title=" + title + ", "
          + "revShare=" + revShare + ", "
          + "keyValue=" + keyValue
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdUnit) {
        AdUnit that = (AdUnit) o;
        // adultAudience is compared with ==, because it is a primitive. Every nullable string and
        // keyValue uses the null-safe form, so two nulls match.
        return this.__typename.equals(that.__typename)
         && this.adultAudience == that.adultAudience
         && (this.analyticsTitle == null ? that.analyticsTitle == null : this.analyticsTitle.equals(that.analyticsTitle))
         && (this.heroBrand == null ? that.heroBrand == null : this.heroBrand.equals(that.heroBrand))
         && (this.pageType == null ? that.pageType == null : this.pageType.equals(that.pageType))
         && (this.product == null ? that.product == null : this.product.equals(that.product))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.revShare == null ? that.revShare == null : this.revShare.equals(that.revShare))
         && (this.keyValue == null ? that.keyValue == null : this.keyValue.equals(that.keyValue));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so adultAudience adds one of
        // those two constants after the multiply.
        h ^= Boolean.valueOf(adultAudience).hashCode();
        h *= 1000003;
        h ^= (analyticsTitle == null) ? 0 : analyticsTitle.hashCode();
        h *= 1000003;
        h ^= (heroBrand == null) ? 0 : heroBrand.hashCode();
        h *= 1000003;
        h ^= (pageType == null) ? 0 : pageType.hashCode();
        h *= 1000003;
        h ^= (product == null) ? 0 : product.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (revShare == null) ? 0 : revShare.hashCode();
        h *= 1000003;
        h ^= (keyValue == null) ? 0 : keyValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdUnit> {
      final KeyValue.Mapper keyValueFieldMapper = new KeyValue.Mapper();

      @Override
      public AdUnit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean adultAudience = reader.readBoolean($responseFields[1]);
        final String analyticsTitle = reader.readString($responseFields[2]);
        final String heroBrand = reader.readString($responseFields[3]);
        final String pageType = reader.readString($responseFields[4]);
        final String product = reader.readString($responseFields[5]);
        final String title = reader.readString($responseFields[6]);
        final String revShare = reader.readString($responseFields[7]);
        // A JSON null for keyValue yields null here without calling KeyValue.Mapper, and AdUnit
        // accepts that.
        final KeyValue keyValue = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<KeyValue>() {
          @Override
          public KeyValue read(ResponseReader reader) {
            return keyValueFieldMapper.map(reader);
          }
        });
        return new AdUnit(__typename, adultAudience, analyticsTitle, heroBrand, pageType, product, title, revShare, keyValue);
      }
    }
  }
}
