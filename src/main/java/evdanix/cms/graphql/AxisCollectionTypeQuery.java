/*
 * Defines one GraphQL query that fetches a single collection by id, returning its id, collection
 * type and grid style under request-context variables that are passed to the @uaContext directive.
 * A client takes the fixed query text, operation id and name from the outer class, builds the
 * request body from Variables, and parses the reply through Data.Mapper. Data.Mapper hands the
 * axisCollection object to AxisCollection.Mapper, which hands gridConfig to GridConfig.Mapper.
 * Each response class can also be written back out through its marshaller, in the same field order
 * its mapper reads. Response objects are immutable and cache their toString and hashCode after
 * first use.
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
import evdanix.cms.graphql.type.AxisCollectionType;
import evdanix.cms.graphql.type.CustomType;
import evdanix.cms.graphql.type.ElementStyle;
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

public final class AxisCollectionTypeQuery implements Query<AxisCollectionTypeQuery.Data, AxisCollectionTypeQuery.Data, AxisCollectionTypeQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the query text leaves this value as it was.
   */
  public static final String OPERATION_ID = "4b099c3ad2b49000047469ce648fe6ed095dce8e916c3343592821d82f59641a";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query axisCollectionType($subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!, $id: ID!) @uaContext(maturity: $maturity\n"
    + "    language: $language\n"
    + "    subscriptions: $subscriptions\n"
    + "    authenticationState: $authenticationState\n"
    + "    playbackLanguage: $playbackLanguage\n"
    + ") {\n"
    + "  axisCollection(id: $id) {\n"
    + "    __typename\n"
    + "    id\n"
    + "    collectionType\n"
    + "    gridConfig {\n"
    + "      __typename\n"
    + "      style\n"
    + "    }\n"
    + "  }\n"
    + "}\n"
    + ""
  );

  /**
   * One shared anonymous OperationName, returned by name(); its string matches the operation name
   * declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "axisCollectionType";
    }
  };

  /**
   * Set once in the constructor and never replaced, so the variables stay fixed for the life of
   * the query object.
   */
  private final AxisCollectionTypeQuery.Variables variables;

  /**
   * Rejects a null for any of the six arguments before building Variables. An empty subscriptions
   * list passes, since only null is checked. On the Builder path the same checks run twice, once
   * in build() and again here.
   */
  public AxisCollectionTypeQuery(@NotNull List<Subscription> subscriptions, @NotNull Maturity maturity, @NotNull Language language, @NotNull AuthenticationState authenticationState, @NotNull PlaybackLanguage playbackLanguage, @NotNull String id) {
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    Utils.checkNotNull(id, "id == null");
    variables = new AxisCollectionTypeQuery.Variables(subscriptions, maturity, language, authenticationState, playbackLanguage, id);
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
   * The query has no separate wrapped type, so parsed Data is passed through unchanged.
   */
  @Override
  public AxisCollectionTypeQuery.Data wrapData(AxisCollectionTypeQuery.Data data) {
    return data;
  }

  @Override
  public AxisCollectionTypeQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; each Data.Mapper owns its own AxisCollection.Mapper, which
   * in turn owns a GridConfig.Mapper.
   */
  @Override
  public ResponseFieldMapper<AxisCollectionTypeQuery.Data> responseFieldMapper() {
    return new AxisCollectionTypeQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends here; the scalar adapters decide how the custom ID scalar in
   * the reply is decoded.
   */
  @Override
  public Response<AxisCollectionTypeQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can consume them.
   */
  @Override
  public Response<AxisCollectionTypeQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when no adapters are supplied.
   */
  @Override
  public Response<AxisCollectionTypeQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AxisCollectionTypeQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Uses autoPersistQueries false and withQueryDocument true, so the full query text goes into the
   * body; use the three-argument overload to choose both flags.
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
     * Checks each field and names the first one that is still null; the constructor it calls then
     * repeats these checks.
     */
    public AxisCollectionTypeQuery build() {
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      Utils.checkNotNull(id, "id == null");
      return new AxisCollectionTypeQuery(subscriptions, maturity, language, authenticationState, playbackLanguage, id);
    }
  }

  /**
   * Holds the variables twice: in typed fields, which the accessors and the marshaller use, and in
   * valueMap, which is keyed by the GraphQL variable names.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull List<Subscription> subscriptions;

    private final @NotNull Maturity maturity;

    private final @NotNull Language language;

    private final @NotNull AuthenticationState authenticationState;

    private final @NotNull PlaybackLanguage playbackLanguage;

    private final @NotNull String id;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists the variables in the order the
     * constructor puts them. Being transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and without null checks of its own; both callers in this class check first.
     * The keys put here must match the $-names declared in QUERY_DOCUMENT.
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

    /**
     * Returns a read-only view of the internal map, so callers can read it but can't add, remove
     * or replace entries.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes each variable under its GraphQL name. Enums go out as their rawValue strings and id
     * goes through the custom ID scalar. A null entry inside subscriptions becomes a null list
     * item, and an empty list is written as an empty list. The enum fields are dereferenced
     * without a null check and rely on the constructor checks made before this point.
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
        }
      };
    }
  }

  /**
   * Root of the reply. Its single field is null when the response carries no collection for the
   * requested id.
   */
  public static class Data implements Operation.Data {
    /**
     * A single descriptor for axisCollection. Its argument id is bound to the $id variable, and
     * the true flag marks the field optional, so a null value is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("axisCollection", "axisCollection", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable AxisCollection axisCollection;

    /**
     * These caches are volatile, so a value stored by one thread is visible to the others. They
     * are computed only from final fields, so two threads that race produce the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AxisCollection axisCollection) {
      this.axisCollection = axisCollection;
    }

    public @Nullable AxisCollection axisCollection() {
      return this.axisCollection;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], Data.this.axisCollection != null ? Data.this.axisCollection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "axisCollection=" + axisCollection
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
        return ((this.axisCollection == null) ? (that.axisCollection == null) : this.axisCollection.equals(that.axisCollection));
      }
      return false;
    }

    /**
     * Starts h at 1, multiplies it by 1000003, then XORs in the field's hash. With a null
     * axisCollection: 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003. The flag is written after
     * $hashCode, so a thread that sees the flag also sees the stored value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (axisCollection == null) ? 0 : axisCollection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AxisCollection.Mapper axisCollectionFieldMapper = new AxisCollection.Mapper();

      /**
       * Reads axisCollection with a nested reader, whose fields are mapped by this mapper's one
       * reused AxisCollection.Mapper.
       */
      @Override
      public Data map(ResponseReader reader) {
        final AxisCollection axisCollection = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AxisCollection>() {
          @Override
          public AxisCollection read(ResponseReader reader) {
            return axisCollectionFieldMapper.map(reader);
          }
        });
        return new Data(axisCollection);
      }
    }
  }

  /**
   * Grid settings nested in the collection: a required __typename and an optional style enum.
   */
  public static class GridConfig {
    /**
     * The marshaller writes by index 0 then 1 and Mapper reads by the same indexes, so reordering
     * this array changes both sides.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("style", "style", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable ElementStyle style;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GridConfig(@NotNull String __typename, @Nullable ElementStyle style) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.style = style;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable ElementStyle style() {
      return this.style;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GridConfig.this.__typename);
          writer.writeString($responseFields[1], GridConfig.this.style != null ? GridConfig.this.style.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GridConfig{"
          + "__typename=" + __typename + ", "
          + "style=" + style
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GridConfig) {
        GridConfig that = (GridConfig) o;
        return this.__typename.equals(that.__typename)
         && ((this.style == null) ? (that.style == null) : this.style.equals(that.style));
      }
      return false;
    }

    /**
     * Applies the Data scheme to two fields: h = ((1000003 ^ typenameHash) * 1000003) ^ styleHash.
     * The int multiplication wraps on overflow, and a null style counts as 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (style == null) ? 0 : style.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GridConfig> {
      @Override
      public GridConfig map(ResponseReader reader) {
        // __typename is required; if the reply carries a null here, the GridConfig constructor
        // rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final String styleStr = reader.readString($responseFields[1]);
        // A missing style stays null and is never passed to ElementStyle.safeValueOf; a present
        // string is converted by that call.
        final ElementStyle style = styleStr != null ? ElementStyle.safeValueOf(styleStr) : null;
        return new GridConfig(__typename, style);
      }
    }
  }

  /**
   * The collection object, with __typename and id always present and collectionType and gridConfig
   * allowed to be null.
   */
  public static class AxisCollection {
    /**
     * The marshaller and Mapper share indexes 0 to 3. Index 1 carries the custom ID scalar, so
     * both sides cast it to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("collectionType", "collectionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("gridConfig", "gridConfig", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable AxisCollectionType collectionType;

    final @Nullable GridConfig gridConfig;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AxisCollection(@NotNull String __typename, @NotNull String id, @Nullable AxisCollectionType collectionType, @Nullable GridConfig gridConfig) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.collectionType = collectionType;
      this.gridConfig = gridConfig;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable AxisCollectionType collectionType() {
      return this.collectionType;
    }

    public @Nullable GridConfig gridConfig() {
      return this.gridConfig;
    }

    /**
     * Writes the four fields in array order: enums as rawValue strings, and gridConfig through its
     * own marshaller, or null when it is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AxisCollection.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AxisCollection.this.id);
          writer.writeString($responseFields[2], AxisCollection.this.collectionType != null ? AxisCollection.this.collectionType.rawValue() : null);
          writer.writeObject($responseFields[3], AxisCollection.this.gridConfig != null ? AxisCollection.this.gridConfig.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AxisCollection{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "collectionType=" + collectionType + ", "
          + "gridConfig=" + gridConfig
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AxisCollection) {
        AxisCollection that = (AxisCollection) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.collectionType == null) ? (that.collectionType == null) : this.collectionType.equals(that.collectionType))
         && ((this.gridConfig == null) ? (that.gridConfig == null) : this.gridConfig.equals(that.gridConfig));
      }
      return false;
    }

    /**
     * Runs the same multiply-and-XOR over four fields in declaration order; a non-null gridConfig
     * contributes its own memoized hash, and null fields count as 0.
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
        h ^= (collectionType == null) ? 0 : collectionType.hashCode();
        h *= 1000003;
        h ^= (gridConfig == null) ? 0 : gridConfig.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields by index and builds AxisCollection; a null __typename or id in the
     * reply fails in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<AxisCollection> {
      final GridConfig.Mapper gridConfigFieldMapper = new GridConfig.Mapper();

      @Override
      public AxisCollection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String collectionTypeStr = reader.readString($responseFields[2]);
        // A null string stays null; a present one is converted with
        // AxisCollectionType.safeValueOf.
        final AxisCollectionType collectionType = collectionTypeStr != null ? AxisCollectionType.safeValueOf(collectionTypeStr) : null;
        final GridConfig gridConfig = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<GridConfig>() {
          @Override
          public GridConfig read(ResponseReader reader) {
            return gridConfigFieldMapper.map(reader);
          }
        });
        return new AxisCollection(__typename, id, collectionType, gridConfig);
      }
    }
  }
}
