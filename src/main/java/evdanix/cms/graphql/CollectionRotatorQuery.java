/*
 * Describes a GraphQL query that fetches one rotator by id, passes five user-context values
 * through the @uaContext directive, and turns the reply into an immutable tree: Data, Rotator,
 * Collection, Page, Item, Fragments, then AxisCollectionDetails. Callers build it with the
 * constructor or Builder, and both reject a null for any of the six inputs. The values are held in
 * Variables, which serves them as a name-keyed map and writes them into the request body through
 * its marshaller. Every parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper(); each nested Mapper reads the fields of its $responseFields array by index
 * and hands sub-objects to a child mapper. Each model class can also write itself back through a
 * ResponseWriter, and caches its toString and hashCode after the first call.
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

import evdanix.cms.graphql.fragment.AxisCollectionDetails;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectionRotatorQuery implements Query<CollectionRotatorQuery.Data, CollectionRotatorQuery.Data, CollectionRotatorQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); OperationRequestBodyComposer receives the whole
   * operation and can send this identifier when persisted-query sending is requested.
   */
  public static final String OPERATION_ID = "bf29c8321e37c2237817891cc958b82251b9c6270334453652ff0112bb381910";

  /**
   * Holds every fragment the query uses, including ImageFragment, which only AxisCollectionDetails
   * spreads, so the document is complete when sent. The variable names in the header must match
   * the keys written by Variables.valueMap() and Variables.marshaller().
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query collectionRotator($subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!, $id: ID!) @uaContext(maturity: $maturity\n"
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
    + "          ...AxisCollectionDetails\n"
    + "        }\n"
    + "      }\n"
    + "    }\n"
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
    + "}\n"
    + "fragment ImageFragment on AxisImage {\n"
    + "  __typename\n"
    + "  format\n"
    + "  url\n"
    + "}"
  );

  /**
   * The returned name equals the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "collectionRotator";
    }
  };

  /**
   * Created once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final CollectionRotatorQuery.Variables variables;

  /**
   * Each argument goes through Utils.checkNotNull, so a missing value fails here and the message
   * names the argument. Elements inside the subscriptions list are not checked; a null element is
   * later written as a null entry in the request list.
   */
  public CollectionRotatorQuery(@NotNull List<Subscription> subscriptions, @NotNull Maturity maturity, @NotNull Language language, @NotNull AuthenticationState authenticationState, @NotNull PlaybackLanguage playbackLanguage, @NotNull String id) {
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    Utils.checkNotNull(id, "id == null");
    variables = new CollectionRotatorQuery.Variables(subscriptions, maturity, language, authenticationState, playbackLanguage, id);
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
   * Identity, because this operation uses Data both as its raw data type and as its wrapped type.
   */
  @Override
  public CollectionRotatorQuery.Data wrapData(CollectionRotatorQuery.Data data) {
    return data;
  }

  @Override
  public CollectionRotatorQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CollectionRotatorQuery.Data> responseFieldMapper() {
    // A new mapper tree is built on each call; mappers keep only their child mappers, so each
    // parse starts from fresh objects.
    return new CollectionRotatorQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CollectionRotatorQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON reply and builds Data through responseFieldMapper(); it returns a
    // Response that also holds any errors the reply carries.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CollectionRotatorQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an Okio Buffer so this overload reuses the BufferedSource path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CollectionRotatorQuery.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller gives no adapters; the same
    // adapters handle the custom ID scalar.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CollectionRotatorQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The flags stand for autoPersistQueries=false and withQueryDocument=true, so the full
    // QUERY_DOCUMENT text goes into the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags; for example true and false asks for a body that leaves
    // out the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable helper whose fields start out null; the setters accept anything, including null, and
   * checks happen only in build(). Its constructor is package-private, so outside code gets one
   * from CollectionRotatorQuery.builder().
   */
  public static final class Builder {
    private @NotNull List<Subscription> subscriptions;

    private @NotNull Maturity maturity;

    private @NotNull Language language;

    private @NotNull AuthenticationState authenticationState;

    private @NotNull PlaybackLanguage playbackLanguage;

    private @NotNull String id;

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

    /**
     * If a setter was never called, the matching check throws here with the field's name. The
     * constructor then runs the same checks a second time.
     */
    public CollectionRotatorQuery build() {
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      Utils.checkNotNull(id, "id == null");
      return new CollectionRotatorQuery(subscriptions, maturity, language, authenticationState, playbackLanguage, id);
    }
  }

  /**
   * Keeps each value twice, as a typed field and as an entry in valueMap. Both copies are set only
   * in the constructor, so they never drift apart.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull List<Subscription> subscriptions;

    private final @NotNull Maturity maturity;

    private final @NotNull Language language;

    private final @NotNull AuthenticationState authenticationState;

    private final @NotNull PlaybackLanguage playbackLanguage;

    private final @NotNull String id;

    /**
     * LinkedHashMap keeps insertion order, so iteration follows the put order below:
     * subscriptions, maturity, language, authenticationState, playbackLanguage, id. The field is
     * transient, so it is not part of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so the only way in is through CollectionRotatorQuery, whose constructor has
     * already checked every argument for null.
     */
    Variables(List<Subscription> subscriptions, Maturity maturity, Language language, AuthenticationState authenticationState, PlaybackLanguage playbackLanguage, String id) {
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      this.id = id;
      this.valueMap.put("subscriptions", subscriptions);
      this.valueMap.put("maturity", maturity);
      this.valueMap.put("language", language);
      this.valueMap.put("authenticationState", authenticationState);
      this.valueMap.put("playbackLanguage", playbackLanguage);
      this.valueMap.put("id", id);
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

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; any attempt to change it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the six values in the same order as the query header. Each enum is sent as its
      // rawValue() string, and id goes through the custom-scalar path.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each Subscription becomes its rawValue() string in a list; for example, a list of two
          // values is sent as a two-string array, and a null element is sent as a null entry
          // instead of being dropped.
          writer.writeList("subscriptions", subscriptions != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final Subscription $item : subscriptions) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
          // These fields are dereferenced without a null check; the constructor's checks guarantee
          // they are non-null.
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
          // Written as CustomType.ID, so the ScalarTypeAdapters given to composeRequestBody decide
          // how the id string is encoded.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * Root of the response tree; rotator is nullable because its ResponseField below is marked
   * optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records that rotator's "id" argument is the operation variable "id" and not
     * a literal, so the library can resolve the argument from variables() when it handles this
     * field.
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
     * Cached results for toString and hashCode; the fields are volatile, and all model fields are
     * final, so if two threads race they compute the same value.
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
          // A null rotator is written as a null object; otherwise the Rotator's own marshaller
          // writes the nested fields.
          writer.writeObject($responseFields[0], Data.this.rotator != null ? Data.this.rotator.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and then reused; this is correct only because every field in the string
      // is final.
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
        // Null-safe comparison: two Data objects with null rotators are equal.
        return ((this.rotator == null) ? (that.rotator == null) : this.rotator.equals(that.rotator));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1 and is multiplied by 1000003 before the child hash is XORed in;
        // with a null rotator the result is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (rotator == null) ? 0 : rotator.hashCode();
        // $hashCode is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the stored hash. Swapping these two lines could let a reader return 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for every read of the rotator field.
       */
      final Rotator.Mapper rotatorFieldMapper = new Rotator.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback gets a reader scoped to the rotator object, so Rotator.Mapper reads its
        // field names relative to that object.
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
   * One element of Page.items. Only __typename is read directly; all other fields come from
   * fragments, which are read from the same JSON object.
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

    public Item(@NotNull String __typename, @NotNull Fragments fragments) {
      // Both checks throw NullPointerException, so a reply item without __typename fails while the
      // response is mapped.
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
          // The fragment writes into the same writer right after __typename, so its fields are
          // merged into this item's object and not nested under a key.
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
        // Neither field can be null after the constructor, so both are compared directly.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field adds one multiply-then-XOR step, so field order affects the result. int
        // overflow simply wraps, and the value stays consistent with equals.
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
        // __typename has to be read first because the Item constructor requires it.
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same reader as the item, since the fragment fields sit on the same JSON object
        // as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    /**
     * Holds the AxisCollectionDetails view of an item, or null when the item's __typename is not
     * AxisCollection.
     */
    public static class Fragments {
      final @Nullable AxisCollectionDetails axisCollectionDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable AxisCollectionDetails axisCollectionDetails) {
        this.axisCollectionDetails = axisCollectionDetails;
      }

      public @Nullable AxisCollectionDetails axisCollectionDetails() {
        return this.axisCollectionDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final AxisCollectionDetails $axisCollectionDetails = axisCollectionDetails;
            // When the fragment is null, nothing is written, so an item of another type writes
            // only its __typename.
            if ($axisCollectionDetails != null) {
              writer.writeFragment($axisCollectionDetails.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "axisCollectionDetails=" + axisCollectionDetails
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
          // Equal when both are null, or when both fragments are equal.
          return ((this.axisCollectionDetails == null) ? (that.axisCollectionDetails == null) : this.axisCollectionDetails.equals(that.axisCollectionDetails));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (axisCollectionDetails == null) ? 0 : axisCollectionDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition lists only "AxisCollection", so readFragment builds the fragment only
         * when the object's __typename matches that name; otherwise the result is null.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"AxisCollection"})
          ))
        };

        /**
         * Created once and reused for each item this mapper reads.
         */
        final AxisCollectionDetails.Mapper axisCollectionDetailsFieldMapper = new AxisCollectionDetails.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final AxisCollectionDetails axisCollectionDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AxisCollectionDetails>() {
            @Override
            public AxisCollectionDetails read(ResponseReader reader) {
              return axisCollectionDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(axisCollectionDetails);
        }
      }
    }
  }

  /**
   * One page of a collection. __typename is required, while items and each of its elements may be
   * null.
   */
  public static class Page {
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
      // Only __typename is checked; a null items list is kept as null, not turned into an empty
      // list.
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
          // Each element is cast to Item and writes its own object; a null element is written as a
          // null entry, which keeps the list positions.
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
        // items is compared with List.equals, which compares element by element in order, so the
        // same items in another order are not equal.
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
        // Each list element is read as an object through Item.Mapper; a null element in the JSON
        // stays null in the resulting list.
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
   * The collection under a rotator; only __typename is required, and page may be absent.
   */
  public static class Collection {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("page", "page", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Page page;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Collection(@NotNull String __typename, @Nullable Page page) {
      // A null __typename throws here; page is kept as given, null included.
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
          // A missing page is written as a null object, not skipped.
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
        // __typename is compared directly because the constructor rules out null; page uses a
        // null-safe check.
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
      /**
       * Built once per Collection.Mapper and reused for every page it reads.
       */
      final Page.Mapper pageFieldMapper = new Page.Mapper();

      @Override
      public Collection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback receives a reader scoped to the page object, and Page.Mapper reads
        // __typename and items from there.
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
   * The queried rotator. The first two fields are required and the last two are optional, matching
   * the booleans in $responseFields.
   */
  public static class Rotator {
    /**
     * The index of each entry is used by marshaller() and Mapper.map(), so reordering this array
     * means changing those indexes too.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("collection", "collection", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String title;

    final @Nullable Collection collection;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or id throws, so a reply lacking either fails in mapping; a null title or
     * collection is allowed.
     */
    public Rotator(@NotNull String __typename, @NotNull String id, @Nullable String title, @Nullable Collection collection) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          // The cast holds because index 1 was built with forCustomType, which gives a
          // CustomTypeField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Rotator.this.id);
          writer.writeString($responseFields[2], Rotator.this.title);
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
        // The two required fields are compared directly; the two optional ones use null-safe
        // checks.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.collection == null) ? (that.collection == null) : this.collection.equals(that.collection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four fields mean four multiply-then-XOR steps, starting from h = 1; a null title or
      // collection adds 0 at its step.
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
      final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

      @Override
      public Rotator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is read through the custom-scalar path with CustomType.ID, using the adapters passed
        // to parse, and the result is stored as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // A null or missing collection gives null, and collectionFieldMapper is called only for an
        // object that is present.
        final Collection collection = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Collection>() {
          @Override
          public Collection read(ResponseReader reader) {
            return collectionFieldMapper.map(reader);
          }
        });
        // Fields are read in array order and then passed to the constructor, which checks the
        // required ones.
        return new Rotator(__typename, id, title, collection);
      }
    }
  }
}
