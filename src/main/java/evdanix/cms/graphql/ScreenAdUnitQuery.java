/*
 * Defines one GraphQL query that looks up a screen by its ID and reads back that screen's ad unit,
 * a set of optional strings, one required flag and a nested block of key-value strings, together
 * with the immutable model the response is parsed into. A caller builds the query through the
 * constructor or Builder with a non-null id. Variables then writes that id out as the request's
 * only variable. composeRequestBody hands the query to the library to serialize, and parse hands
 * the response to SimpleOperationResponseParser, which descends through Data.Mapper,
 * Screen.Mapper, AdUnit.Mapper and KeyValue.Mapper. Each model class's marshaller writes the same
 * fields back from the same $responseFields array its mapper reads.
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

import evdanix.cms.graphql.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ScreenAdUnitQuery implements Query<ScreenAdUnitQuery.Data, ScreenAdUnitQuery.Data, ScreenAdUnitQuery.Variables> {
  /**
   * Opaque identifier returned unchanged by operationId(). It is handed to the library together
   * with this query and is never inspected here.
   */
  public static final String OPERATION_ID = "c9b9f00c407431475706a6de697c4de02153b0335c2fcdcbfa6e1299b113d256";

  /**
   * Minified once, when the class loads. Each field selected here has a matching ResponseField
   * entry in Data, Screen, AdUnit or KeyValue, so adding or removing a field means changing the
   * document, that array, the constructor, the accessors and the mapper together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query screenAdUnit($id: ID!) {\n"
      + "  screen(id: $id) {\n"
      + "    __typename\n"
      + "    adUnit {\n"
      + "      __typename\n"
      + "      product\n"
      + "      heroBrand\n"
      + "      pageType\n"
      + "      revShare\n"
      + "      title\n"
      + "      adultAudience\n"
      + "      analyticsTitle\n"
      + "      keyValue {\n"
      + "        __typename\n"
      + "        adTarget\n"
      + "        revShare\n"
      + "        pageTitle\n"
      + "        mediaType\n"
      + "        contentType\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Returns the same name the document declares after the query keyword, so the operation name and
   * the document text agree.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "screenAdUnit";
    }
  };

  /**
   * Holds the single id variable; it is fixed at construction and has no setter.
   */
  private final ScreenAdUnitQuery.Variables variables;

  /**
   * Rejects a null id before Variables is built, so the package-private Variables constructor
   * never receives null through this path; an empty string passes the check.
   */
  public ScreenAdUnitQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new ScreenAdUnitQuery.Variables(id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ScreenAdUnitQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ScreenAdUnitQuery.Data> responseFieldMapper() {
    // A fresh Data.Mapper is built on each call, and it creates its own Screen, AdUnit and
    // KeyValue mappers, so no mapper state is shared between parses.
    return new ScreenAdUnitQuery.Data.Mapper();
  }

  /**
   * Alternative to the constructor for callers that set the id in a separate step; the null check
   * then happens in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ScreenAdUnitQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here. The query itself is passed so the parser works with
    // this operation's mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ScreenAdUnitQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the ByteString in an okio Buffer so that it can reuse the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ScreenAdUnitQuery.Data> parse(BufferedSource source)
      throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ScreenAdUnitQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags map to autoPersistQueries=false and withQueryDocument=true in the overload
    // below, so this body always carries the full document text and is never sent as a persisted
    // query.
    return OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT);
  }

  @Override public ByteString composeRequestBody(
      final boolean autoPersistQueries,
      final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags; for example, (true, false, adapters) asks for a
    // persisted-query request without the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public ScreenAdUnitQuery.Data wrapData(ScreenAdUnitQuery.Data data) {
    // Data is both the raw and the wrapped type in this query's type parameters, so the parsed
    // data is returned as it is.
    return data;
  }

  /**
   * Keeps the id twice: in the id field, which the marshaller writes, and in valueMap, which
   * valueMap() exposes. Both copies are set once in the constructor and never change.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    Variables(String id) {
      this.id = id;
      // The map holds only the key "id". Its value may be null only if this constructor is reached
      // without passing through the outer class's null check.
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id as the custom scalar CustomType.ID, which matches the declared type of
          // $id in the document, rather than as a plain string.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * Immutable holder for the screen object. Its type name is required, and its ad unit may be
   * null.
   */
  public static class Screen {
    /**
     * The fourth argument of each ResponseField is the optional flag: false for __typename, so it
     * must be present, and true for adUnit, so null is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("adUnit", "adUnit", null, true, Collections.emptyList())
    };

    final String __typename;

    final AdUnit adUnit;

    /**
     * Caches the toString result on first call. Because every field is final, a cached string
     * never goes stale; two threads racing here just build equal strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode so that a computed hash of 0 is still recognised as cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Screen(String __typename, AdUnit adUnit) {
      // Throws through checkNotNull on a null type name. adUnit is stored as given, so null
      // reaches the marshaller, equals and hashCode, which each handle it.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.adUnit = adUnit;
    }

    public String __typename() {
      return this.__typename;
    }

    public AdUnit adUnit() {
      return this.adUnit;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null ad unit is written as a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[1], adUnit != null ? adUnit.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Screen{"
          + "__typename=" + __typename + ", "
          + "adUnit=" + adUnit
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Screen) {
        Screen that = (Screen) o;
        // __typename is compared without a null check because the constructor guarantees it is
        // non-null; adUnit is compared null-safely.
        return (this.__typename.equals(that.__typename))
         && (this.adUnit == null ? that.adUnit == null : this.adUnit.equals(that.adUnit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // with a null field adding 0. Overflow simply wraps, as int arithmetic does.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (adUnit == null) ? 0 : adUnit.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode. Both are volatile, so a thread that sees the flag
        // as true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Screen> {
      /**
       * Built once per Screen.Mapper and reused for each nested adUnit read.
       */
      final AdUnit.Mapper adUnitFieldMapper = new AdUnit.Mapper();

      @Override
      public Screen map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback receives a reader scoped to the adUnit object and hands it to the AdUnit
        // mapper.
        final AdUnit adUnit = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<AdUnit>() {
          @Override
          public AdUnit read(ResponseReader reader) {
            return adUnitFieldMapper.map(reader);
          }
        });
        return new Screen(__typename, adUnit);
      }
    }
  }

  /**
   * Immutable holder for the key-value block. Only __typename is required; the other five strings
   * may each be null.
   */
  public static class KeyValue {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("adTarget", "adTarget", null, true, Collections.emptyList()),
      ResponseField.forString("revShare", "revShare", null, true, Collections.emptyList()),
      ResponseField.forString("pageTitle", "pageTitle", null, true, Collections.emptyList()),
      ResponseField.forString("mediaType", "mediaType", null, true, Collections.emptyList()),
      ResponseField.forString("contentType", "contentType", null, true, Collections.emptyList())
    };

    final String __typename;

    final String adTarget;

    final String revShare;

    final String pageTitle;

    final String mediaType;

    final String contentType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public KeyValue(String __typename, String adTarget,
        String revShare, String pageTitle, String mediaType,
        String contentType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.adTarget = adTarget;
      this.revShare = revShare;
      this.pageTitle = pageTitle;
      this.mediaType = mediaType;
      this.contentType = contentType;
    }

    public String __typename() {
      return this.__typename;
    }

    public String adTarget() {
      return this.adTarget;
    }

    public String revShare() {
      return this.revShare;
    }

    public String pageTitle() {
      return this.pageTitle;
    }

    public String mediaType() {
      return this.mediaType;
    }

    public String contentType() {
      return this.contentType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same index order the mapper reads them, from the same array, so a
          // field added to the array must be added to both.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], adTarget);
          writer.writeString($responseFields[2], revShare);
          writer.writeString($responseFields[3], pageTitle);
          writer.writeString($responseFields[4], mediaType);
          writer.writeString($responseFields[5], contentType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The string is built once and cached; null fields appear as the text "null".
        $toString = "KeyValue{"
          + "__typename=" + __typename + ", "
          + "adTarget=" + adTarget + ", "
          + "revShare=" + revShare + ", "
          + "pageTitle=" + pageTitle + ", "
          + "mediaType=" + mediaType + ", "
          + "contentType=" + contentType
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
        // Matches only when the type name and all five optional strings are equal, with two nulls
        // counting as equal.
        return (this.__typename.equals(that.__typename))
         && (this.adTarget == null ? that.adTarget == null : this.adTarget.equals(that.adTarget))
         && (this.revShare == null ? that.revShare == null : this.revShare.equals(that.revShare))
         && (this.pageTitle == null ? that.pageTitle == null : this.pageTitle.equals(that.pageTitle))
         && (this.mediaType == null ? that.mediaType == null : this.mediaType.equals(that.mediaType))
         && (this.contentType == null ? that.contentType == null : this.contentType.equals(that.contentType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-and-XOR scheme as Screen, repeated over six fields, so the result depends
        // on field order.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (adTarget == null) ? 0 : adTarget.hashCode();
        h *= 1000003;
        h ^= (revShare == null) ? 0 : revShare.hashCode();
        h *= 1000003;
        h ^= (pageTitle == null) ? 0 : pageTitle.hashCode();
        h *= 1000003;
        h ^= (mediaType == null) ? 0 : mediaType.hashCode();
        h *= 1000003;
        h ^= (contentType == null) ? 0 : contentType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six string fields in array order and passes them to the constructor. A missing
     * type name would make the constructor's checkNotNull throw.
     */
    public static final class Mapper implements ResponseFieldMapper<KeyValue> {
      @Override
      public KeyValue map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String adTarget = reader.readString($responseFields[1]);
        final String revShare = reader.readString($responseFields[2]);
        final String pageTitle = reader.readString($responseFields[3]);
        final String mediaType = reader.readString($responseFields[4]);
        final String contentType = reader.readString($responseFields[5]);
        return new KeyValue(__typename, adTarget, revShare, pageTitle, mediaType, contentType);
      }
    }
  }

  /**
   * Root of the response. It holds the screen returned for the id variable, or null.
   */
  public static class Data implements Operation.Data {
    /**
     * The screen field carries one argument: "id" maps to a variable reference with variableName
     * "id". This mirrors screen(id: $id) in the document and ties the field to the id held in
     * Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("screen", "screen", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.emptyList())
    };

    final Screen screen;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Screen screen) {
      // Accepts a null screen; the marshaller, equals and hashCode all check for it.
      this.screen = screen;
    }

    public Screen screen() {
      return this.screen;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null screen is written as a null object rather than calling a marshaller on it.
          writer.writeObject($responseFields[0], screen != null ? screen.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both screens are null or the screens are equal.
        return (this.screen == null ? that.screen == null : this.screen.equals(that.screen));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with a null screen, h becomes 1 × 1000003 = 1000003, then 1000003 XOR 0
        // = 1000003, and that value is cached.
        int h = 1;
        h *= 1000003;
        h ^= (screen == null) ? 0 : screen.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper, which in turn builds the AdUnit and KeyValue mappers it needs.
       */
      final Screen.Mapper screenFieldMapper = new Screen.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader passed to the callback is scoped to the screen object, so the Screen
        // mapper reads that object's own fields.
        final Screen screen = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Screen>() {
          @Override
          public Screen read(ResponseReader reader) {
            return screenFieldMapper.map(reader);
          }
        });
        return new Data(screen);
      }
    }
  }

  /**
   * Collects the id before the query is built. id() may be called repeatedly, and the last value
   * wins.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    /**
     * Returns this builder so calls can be chained; a null argument is accepted here and rejected
     * only in build().
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public ScreenAdUnitQuery build() {
      // A builder whose id was never set, or was set to null, fails here rather than creating a
      // query.
      Utils.checkNotNull(id, "id == null");
      return new ScreenAdUnitQuery(id);
    }
  }

  /**
   * Immutable holder for the ad unit. Its type name and the adultAudience flag are required, and
   * the remaining six strings and the keyValue block may be null.
   */
  public static class AdUnit {
    /**
     * Index 6, adultAudience, is the only non-optional entry besides __typename. Index 8 is the
     * nested keyValue object, read by KeyValue.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("product", "product", null, true, Collections.emptyList()),
      ResponseField.forString("heroBrand", "heroBrand", null, true, Collections.emptyList()),
      ResponseField.forString("pageType", "pageType", null, true, Collections.emptyList()),
      ResponseField.forString("revShare", "revShare", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forBoolean("adultAudience", "adultAudience", null, false, Collections.emptyList()),
      ResponseField.forString("analyticsTitle", "analyticsTitle", null, true, Collections.emptyList()),
      ResponseField.forObject("keyValue", "keyValue", null, true, Collections.emptyList())
    };

    final String __typename;

    final String product;

    final String heroBrand;

    final String pageType;

    final String revShare;

    final String title;

    /**
     * A primitive, so it can never be null, unlike the other fields.
     */
    final boolean adultAudience;

    final String analyticsTitle;

    final KeyValue keyValue;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdUnit(String __typename, String product,
        String heroBrand, String pageType, String revShare,
        String title, boolean adultAudience, String analyticsTitle,
        KeyValue keyValue) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.product = product;
      this.heroBrand = heroBrand;
      this.pageType = pageType;
      this.revShare = revShare;
      this.title = title;
      this.adultAudience = adultAudience;
      this.analyticsTitle = analyticsTitle;
      this.keyValue = keyValue;
    }

    public String __typename() {
      return this.__typename;
    }

    public String product() {
      return this.product;
    }

    public String heroBrand() {
      return this.heroBrand;
    }

    public String pageType() {
      return this.pageType;
    }

    public String revShare() {
      return this.revShare;
    }

    public String title() {
      return this.title;
    }

    public boolean adultAudience() {
      return this.adultAudience;
    }

    public String analyticsTitle() {
      return this.analyticsTitle;
    }

    public KeyValue keyValue() {
      return this.keyValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], product);
          writer.writeString($responseFields[2], heroBrand);
          writer.writeString($responseFields[3], pageType);
          writer.writeString($responseFields[4], revShare);
          writer.writeString($responseFields[5], title);
          // The primitive is boxed to pass to writeBoolean, and it is always written as true or
          // false, never null.
          writer.writeBoolean($responseFields[6], adultAudience);
          writer.writeString($responseFields[7], analyticsTitle);
          writer.writeObject($responseFields[8], keyValue != null ? keyValue.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes the nested keyValue through its own cached toString, or the text "null".
        $toString = "AdUnit{"
          + "__typename=" + __typename + ", "
          + "product=" + product + ", "
          + "heroBrand=" + heroBrand + ", "
          + "pageType=" + pageType + ", "
          + "revShare=" + revShare + ", "
          + "title=" + title + ", "
          + "adultAudience=" + adultAudience + ", "
          + "analyticsTitle=" + analyticsTitle + ", "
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
        // The boolean is compared with ==; every object field except __typename is compared
        // null-safely.
        return (this.__typename.equals(that.__typename))
         && (this.product == null ? that.product == null : this.product.equals(that.product))
         && (this.heroBrand == null ? that.heroBrand == null : this.heroBrand.equals(that.heroBrand))
         && (this.pageType == null ? that.pageType == null : this.pageType.equals(that.pageType))
         && (this.revShare == null ? that.revShare == null : this.revShare.equals(that.revShare))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.adultAudience == that.adultAudience)
         && (this.analyticsTitle == null ? that.analyticsTitle == null : this.analyticsTitle.equals(that.analyticsTitle))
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
        h ^= (product == null) ? 0 : product.hashCode();
        h *= 1000003;
        h ^= (heroBrand == null) ? 0 : heroBrand.hashCode();
        h *= 1000003;
        h ^= (pageType == null) ? 0 : pageType.hashCode();
        h *= 1000003;
        h ^= (revShare == null) ? 0 : revShare.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes the
        // hash, unlike a null string field, which adds 0.
        h ^= Boolean.valueOf(adultAudience).hashCode();
        h *= 1000003;
        h ^= (analyticsTitle == null) ? 0 : analyticsTitle.hashCode();
        h *= 1000003;
        h ^= (keyValue == null) ? 0 : keyValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdUnit> {
      /**
       * Built once per AdUnit.Mapper and reused for each keyValue read.
       */
      final KeyValue.Mapper keyValueFieldMapper = new KeyValue.Mapper();

      @Override
      public AdUnit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String product = reader.readString($responseFields[1]);
        final String heroBrand = reader.readString($responseFields[2]);
        final String pageType = reader.readString($responseFields[3]);
        final String revShare = reader.readString($responseFields[4]);
        final String title = reader.readString($responseFields[5]);
        // readBoolean's result is unboxed into a primitive. A null value from the reader would
        // throw at this line, which matches the field being declared non-optional.
        final boolean adultAudience = reader.readBoolean($responseFields[6]);
        final String analyticsTitle = reader.readString($responseFields[7]);
        // The callback receives a reader scoped to the keyValue object and passes it to the
        // KeyValue mapper.
        final KeyValue keyValue = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<KeyValue>() {
          @Override
          public KeyValue read(ResponseReader reader) {
            return keyValueFieldMapper.map(reader);
          }
        });
        // Constructor arguments follow the same order as $responseFields, so a change to one must
        // be mirrored in the other.
        return new AdUnit(__typename, product, heroBrand, pageType, revShare, title, adultAudience, analyticsTitle, keyValue);
      }
    }
  }
}
