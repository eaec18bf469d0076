/*
 * Builds a GraphQL query that sends a path plus five viewer-context inputs and reads back the
 * resolved path, its last segment's position and the content found there. A
 * DeepLinkResolvedPathQuery, made directly or through Builder, holds one immutable Variables
 * object, whose marshaller writes the inputs into the body that composeRequestBody produces.
 * Responses go through parse into Data.Mapper, which walks down ResolvedPath, LastSegment and
 * Content. Content.Mapper then picks one concrete As* class by matching the object's __typename.
 * Every response class is immutable, reads and writes its fields by position in a static
 * $responseFields table, and caches its toString and hashCode on first use.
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

import evdanix.cms.graphql.fragment.AuthConstraintFragment;
import evdanix.cms.graphql.fragment.PlaybackLanguagesFragment;
import evdanix.cms.graphql.type.AuthenticationState;
import evdanix.cms.graphql.type.AxisCollectionType;
import evdanix.cms.graphql.type.AxisContentType;
import evdanix.cms.graphql.type.CustomType;
import evdanix.cms.graphql.type.ElementStyle;
import evdanix.cms.graphql.type.Language;
import evdanix.cms.graphql.type.Maturity;
import evdanix.cms.graphql.type.PlaybackLanguage;
import evdanix.cms.graphql.type.ScreenType;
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
 * Query resolving the content of a deep link path
 */
public final class DeepLinkResolvedPathQuery implements Query<DeepLinkResolvedPathQuery.Data, DeepLinkResolvedPathQuery.Data, DeepLinkResolvedPathQuery.Variables> {
  /**
   * Constant identifier handed out by operationId(); nothing in this class computes it or checks
   * it against QUERY_DOCUMENT, so the two are kept in step only by hand.
   */
  public static final String OPERATION_ID = "a73ef7cc84cf497e4996089e0c809331471a83e0ab89f3df97fe0773c9c91909";

  /**
   * Query text placed in the request body whenever withQueryDocument is true, as it is in both
   * short composeRequestBody overloads. The two fragment definitions at the end must stay, because
   * the body spreads ...AuthConstraintFragment and ...PlaybackLanguagesFragment. Every selected
   * field must also appear in the matching $responseFields table, since the mappers read only the
   * names listed there. The $-variables in the header must match the keys that Variables writes.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query deepLinkResolvedPath($path: String!, $subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!) @uaContext(\n"
      + "    subscriptions: $subscriptions\n"
      + "    maturity: $maturity\n"
      + "    language: $language\n"
      + "    authenticationState: $authenticationState\n"
      + "    playbackLanguage: $playbackLanguage\n"
      + ") {\n"
      + "  resolvedPath(path: $path) {\n"
      + "    __typename\n"
      + "    path\n"
      + "    lastSegment {\n"
      + "      __typename\n"
      + "      position\n"
      + "      content {\n"
      + "        id\n"
      + "        __typename\n"
      + "        ... on AxisMedia {\n"
      + "          axisId\n"
      + "        }\n"
      + "        ... on AxisContent {\n"
      + "          axisId\n"
      + "          axisMedia {\n"
      + "            __typename\n"
      + "            id\n"
      + "            axisId\n"
      + "          }\n"
      + "          agvotCode\n"
      + "          resourceCodes\n"
      + "          contentType\n"
      + "          originalSpokenLanguage\n"
      + "          authConstraints {\n"
      + "            __typename\n"
      + "            ...AuthConstraintFragment\n"
      + "          }\n"
      + "          axisPlaybackLanguages {\n"
      + "            __typename\n"
      + "            offlineDownload {\n"
      + "              __typename\n"
      + "              allowed\n"
      + "            }\n"
      + "            contentPackageId\n"
      + "            ...PlaybackLanguagesFragment\n"
      + "          }\n"
      + "        }\n"
      + "        ... on AxisCollection {\n"
      + "          axisId\n"
      + "          title\n"
      + "          collectionType\n"
      + "        }\n"
      + "        ... on Section {\n"
      + "          containerType\n"
      + "          relatedScreen {\n"
      + "            __typename\n"
      + "            ... on Screen {\n"
      + "              id\n"
      + "              title\n"
      + "              screenType\n"
      + "            }\n"
      + "          }\n"
      + "        }\n"
      + "        ... on Rotator {\n"
      + "          id\n"
      + "          title\n"
      + "          config {\n"
      + "            __typename\n"
      + "            style\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment AuthConstraintFragment on AuthConstraint {\n"
      + "  __typename\n"
      + "  authRequired\n"
      + "  packageName\n"
      + "}\n"
      + "fragment PlaybackLanguagesFragment on AxisPlayback {\n"
      + "  __typename\n"
      + "  language\n"
      + "  destinationCode\n"
      + "}"
  );

  /**
   * Single shared name object returned by name(); its string equals the operation name declared at
   * the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "deepLinkResolvedPath";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same instance on
   * every call, and the same values go into every request body this query composes.
   */
  private final DeepLinkResolvedPathQuery.Variables variables;

  /**
   * Rejects a null for any of the six inputs before building Variables. The subscriptions list
   * itself must be non-null but may hold null elements, which the Variables marshaller writes as
   * null list entries instead of failing.
   */
  public DeepLinkResolvedPathQuery(@NotNull String path, @NotNull List<Subscription> subscriptions, @NotNull Maturity maturity, @NotNull Language language, @NotNull AuthenticationState authenticationState, @NotNull PlaybackLanguage playbackLanguage) {
    Utils.checkNotNull(path, "path == null");
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    variables = new DeepLinkResolvedPathQuery.Variables(path, subscriptions, maturity, language, authenticationState, playbackLanguage);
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
   * Data is both the raw and the wrapped type of this operation, so wrapping returns its argument
   * unchanged and no conversion step happens after parsing.
   */
  @Override
  public DeepLinkResolvedPathQuery.Data wrapData(DeepLinkResolvedPathQuery.Data data) {
    return data;
  }

  @Override
  public DeepLinkResolvedPathQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. The mapper tree it roots creates one child mapper
   * per nested type when it is built, so a single parse reuses those children for every nested
   * object.
   */
  @Override
  public ResponseFieldMapper<DeepLinkResolvedPathQuery.Data> responseFieldMapper() {
    return new DeepLinkResolvedPathQuery.Data.Mapper();
  }

  /**
   * Starts a Builder with every field null; build() fails unless all six setters were called with
   * non-null values.
   */
  public static Builder builder() {
    return new Builder();
  }

  @NotNull
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands the whole response stream to SimpleOperationResponseParser, which uses
   * responseFieldMapper() to turn the data section into Data. The other three parse overloads all
   * end up here.
   */
  @Override
  @Nullable
  public Response<Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a new okio Buffer so the byte-string form can go through the same
   * stream-based parse path.
   */
  @Override
  @Nullable
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so the ID custom scalar fields are read with the default
   * adapters instead of caller-supplied ones.
   */
  @Override
  @Nullable
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @Nullable
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body always carries the
   * full QUERY_DOCUMENT text.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same flags as the adapter-taking overload, with ScalarTypeAdapters.DEFAULT filled in.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Only overload that lets the caller choose the two flags. Passing withQueryDocument false, for
   * example, leaves QUERY_DOCUMENT out of the body, so the request then depends on whatever
   * autoPersistQueries and the composer do with the operation id.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Immutable holder for the six query inputs. It keeps them both as typed fields, used by the
   * accessors and the marshaller, and as a name-keyed map for valueMap().
   */
  @SuppressWarnings("WeakerAccess")
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order set in the constructor, so valueMap() lists path
     * first and playbackLanguage last. transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String path;

    private final @NotNull List<Subscription> subscriptions;

    private final @NotNull Maturity maturity;

    private final @NotNull Language language;

    private final @NotNull AuthenticationState authenticationState;

    private final @NotNull PlaybackLanguage playbackLanguage;

    /**
     * Package-private, so only code in this package creates it. It performs no null checks of its
     * own and relies on the query constructor having rejected null inputs.
     */
    Variables(@NotNull String path, @NotNull List<Subscription> subscriptions,
        @NotNull Maturity maturity, @NotNull Language language,
        @NotNull AuthenticationState authenticationState,
        @NotNull PlaybackLanguage playbackLanguage) {
      this.path = path;
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      // Map keys must equal the $-variable names in QUERY_DOCUMENT. The map stores the enum
      // objects and the list themselves, not their raw strings; only the marshaller converts them.
      this.valueMap.put("path", path);
      this.valueMap.put("subscriptions", subscriptions);
      this.valueMap.put("maturity", maturity);
      this.valueMap.put("language", language);
      this.valueMap.put("authenticationState", authenticationState);
      this.valueMap.put("playbackLanguage", playbackLanguage);
    }

    public @NotNull String path() {
      return path;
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

    /**
     * Returns a read-only view over the internal map, so callers can read the variables but cannot
     * add, replace or remove them.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes each input under its variable name. Enum inputs go out as their rawValue() strings
     * rather than Java enum names, which is the form QUERY_DOCUMENT's variable types expect from
     * the body.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("path", path);
          // Subscriptions are written as a list of raw strings in list order. A null element
          // becomes a null entry rather than being skipped, so a list like [A, null] is written as
          // two items.
          writer.writeList("subscriptions", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Subscription $item : subscriptions) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
          // maturity and the three enum inputs after it are dereferenced without a null check. The
          // constructor's checks are what keep these rawValue() calls from failing.
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
        }
      };
    }
  }

  /**
   * Root of the response. It holds only the resolvedPath object, which is null when the response
   * carries null or nothing for that field.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry describing resolvedPath. Its argument map records that the path argument is
     * taken from the $path variable rather than from a literal, and the true flag marks the field
     * as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("resolvedPath", "resolvedPath", new UnmodifiableMapBuilder<String, Object>(1)
        .put("path", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "path")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * $hashCode and $hashCodeMemoized cache hashCode(). transient keeps them out of serialization,
     * and volatile makes a cached value written by one thread visible to others.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Cached result of toString(), built on first call. Reusing it is valid because every field it
     * reads is final and set in the constructor.
     */
    private transient volatile String $toString;

    final @Nullable ResolvedPath resolvedPath;

    public Data(@Nullable ResolvedPath resolvedPath) {
      this.resolvedPath = resolvedPath;
    }

    public @Nullable ResolvedPath resolvedPath() {
      return this.resolvedPath;
    }

    /**
     * Writes resolvedPath back through its own marshaller, or a null object when it is absent. The
     * marshallers of the nested types chain the same way down to the leaves, so one call
     * re-serialises the whole tree.
     */
    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], resolvedPath != null ? resolvedPath.marshaller() : null);
        }
      };
    }

    /**
     * Concurrent first calls may each build the string; the results are equal, so whichever write
     * lands last is the one kept.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "resolvedPath=" + resolvedPath
          + "}";
      }
      return $toString;
    }

    /**
     * Compares by value and treats two null resolvedPath values as equal, so two Data objects
     * mapped from identical responses are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeepLinkResolvedPathQuery.Data) {
        DeepLinkResolvedPathQuery.Data that = (DeepLinkResolvedPathQuery.Data) o;
        return ((this.resolvedPath == null) ? (that.resolvedPath == null) : this.resolvedPath.equals(that.resolvedPath));
      }
      return false;
    }

    /**
     * Starts at 1, multiplies by 1000003 and XORs in the field hash. With a null resolvedPath the
     * result is 1 * 1000003 ^ 0 = 1000003. The hash is stored before the flag is set, so a thread
     * that sees the flag as true also sees the stored hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (resolvedPath == null) ? 0 : resolvedPath.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point for mapping a response. It reads the resolvedPath object and hands its contents
     * to a single reusable ResolvedPath.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ResolvedPath.Mapper resolvedPathFieldMapper = new ResolvedPath.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader maps the nested object with the shared child mapper; Data accepts a
        // null result when resolvedPath is absent.
        final ResolvedPath resolvedPath = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ResolvedPath>() {
          @Override
          public ResolvedPath read(ResponseReader reader) {
            return resolvedPathFieldMapper.map(reader);
          }
        });
        return new Data(resolvedPath);
      }
    }
  }

  public static final class Builder {
    private @NotNull String path;

    private @NotNull List<Subscription> subscriptions;

    private @NotNull Maturity maturity;

    private @NotNull Language language;

    private @NotNull AuthenticationState authenticationState;

    private @NotNull PlaybackLanguage playbackLanguage;

    Builder() {
    }

    /**
     * Each setter stores its argument without checking it and returns this for chaining. A null
     * passed here is caught only when build() runs.
     */
    public Builder path(@NotNull String path) {
      this.path = path;
      return this;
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
     * Checks fields in declaration order, so with both path and maturity missing the error names
     * path. The query constructor then runs the same six checks again.
     */
    public DeepLinkResolvedPathQuery build() {
      Utils.checkNotNull(path, "path == null");
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      return new DeepLinkResolvedPathQuery(path, subscriptions, maturity, language, authenticationState, playbackLanguage);
    }
  }

  /**
   * Resolved form of the requested path: the server's type name, an optional path string and an
   * optional last segment.
   */
  public static class ResolvedPath {
    /**
     * Order in this table is fixed. The marshaller and Mapper both reach fields by index 0, 1 and
     * 2, so inserting or reordering entries has to be mirrored in both. __typename is marked
     * required; path and lastSegment are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("lastSegment", "lastSegment", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String __typename;

    final @Nullable String path;

    final @Nullable LastSegment lastSegment;

    /**
     * Only __typename is required; path and lastSegment accept null, matching the optional flags
     * in $responseFields.
     */
    public ResolvedPath(@NotNull String __typename, @Nullable String path, @Nullable LastSegment lastSegment) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.path = path;
      this.lastSegment = lastSegment;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String path() {
      return this.path;
    }

    /**
     * Represents the last segment for given path
     */
    public @Nullable LastSegment lastSegment() {
      return this.lastSegment;
    }

    /**
     * Writes fields in table order and hands lastSegment its own marshaller, or null when it is
     * absent.
     */
    @SuppressWarnings("WeakerAccess")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], path);
          writer.writeObject($responseFields[2], lastSegment != null ? lastSegment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ResolvedPath{"
          + "__typename=" + __typename + ", "
          + "path=" + path + ", "
          + "lastSegment=" + lastSegment
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared directly because the constructor guarantees it is non-null. The two
     * optional fields use a null-aware comparison, so both null counts as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ResolvedPath) {
        ResolvedPath that = (ResolvedPath) o;
        return this.__typename.equals(that.__typename)
         && ((this.path == null) ? (that.path == null) : this.path.equals(that.path))
         && ((this.lastSegment == null) ? (that.lastSegment == null) : this.lastSegment.equals(that.lastSegment));
      }
      return false;
    }

    /**
     * Folds three fields: starting from 1, each step multiplies by 1000003 and XORs in a field
     * hash, with 0 standing for a null path or lastSegment. int overflow simply wraps around and
     * is part of the result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (path == null) ? 0 : path.hashCode();
        h *= 1000003;
        h ^= (lastSegment == null) ? 0 : lastSegment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, path and lastSegment in table order. The LastSegment.Mapper is created
     * once per ResolvedPath.Mapper and reused for each read.
     */
    public static final class Mapper implements ResponseFieldMapper<ResolvedPath> {
      final LastSegment.Mapper lastSegmentFieldMapper = new LastSegment.Mapper();

      @Override
      public ResolvedPath map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        final LastSegment lastSegment = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<LastSegment>() {
          @Override
          public LastSegment read(ResponseReader reader) {
            return lastSegmentFieldMapper.map(reader);
          }
        });
        // A missing __typename in the response fails the constructor's non-null check here, rather
        // than yielding a partial object.
        return new ResolvedPath(__typename, path, lastSegment);
      }
    }
  }

  /**
   * Final segment of the resolved path: a required integer position and the optional content
   * object found there.
   */
  public static class LastSegment {
    /**
     * position is declared required with forInt, and content is optional. Indexes 0 to 2 are
     * shared by the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("position", "position", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("content", "content", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String __typename;

    final int position;

    /**
     * Represents the content of [position]
     */
    final @Nullable Content content;

    /**
     * position is a primitive, so zero and negative values pass through unchanged. Only __typename
     * is checked for null.
     */
    public LastSegment(@NotNull String __typename, int position, @Nullable Content content) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.position = position;
      this.content = content;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public int position() {
      return this.position;
    }

    public @Nullable Content content() {
      return this.content;
    }

    /**
     * content is written through whichever Content class it is, so the concrete As* marshaller
     * decides which fields appear in the output.
     */
    @SuppressWarnings("WeakerAccess")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], position);
          writer.writeObject($responseFields[2], content != null ? content.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LastSegment{"
          + "__typename=" + __typename + ", "
          + "position=" + position + ", "
          + "content=" + content
          + "}";
      }
      return $toString;
    }

    /**
     * position is compared with ==. Content equality depends on the concrete class, so an
     * AsSection never equals an AsRotator even when both share an id.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LastSegment) {
        LastSegment that = (LastSegment) o;
        return this.__typename.equals(that.__typename)
         && this.position == that.position
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content));
      }
      return false;
    }

    /**
     * position enters the hash as its plain int value. For example, position 3 is XORed in as 3
     * after the second multiply by 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= position;
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads position into a primitive int, so the response must carry a value for it. content is
     * delegated to Content.Mapper, which picks the concrete class.
     */
    public static final class Mapper implements ResponseFieldMapper<LastSegment> {
      final Content.Mapper contentFieldMapper = new Content.Mapper();

      @Override
      public LastSegment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int position = reader.readInt($responseFields[1]);
        final Content content = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Content>() {
          @Override
          public Content read(ResponseReader reader) {
            return contentFieldMapper.map(reader);
          }
        });
        return new LastSegment(__typename, position, content);
      }
    }
  }

  /**
   * Represents the content of [position]
   */
  public interface Content {
    /**
     * Common surface of the six content classes in this query. Fields specific to one type are
     * reached by casting to AsAxisMedia, AsAxisContent, AsAxisCollection, AsSection, AsRotator or
     * AsAceWebContent.
     */
    @NotNull String __typename();

    /**
     * Every implementing constructor rejects a null id, so id() never returns null on a mapped
     * object.
     */
    @NotNull String id();

    /**
     * Lets LastSegment write its content without knowing which concrete class it holds.
     */
    @SuppressWarnings("WeakerAccess")
    ResponseFieldMarshaller marshaller();

    /**
     * Chooses the concrete content class by trying fragments with type conditions in a fixed order
     * and returning the first match.
     */
    final class Mapper implements ResponseFieldMapper<Content> {
      /**
       * Each entry pairs the __typename pseudo-field with one type condition, in the order
       * AxisMedia, AxisContent, AxisCollection, Section, Rotator. map() uses indexes 0 to 4 in
       * that same order, so reordering here changes which class a type maps to.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"AxisMedia"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"AxisContent"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"AxisCollection"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"Section"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"Rotator"})))
      };

      /**
       * One child mapper per candidate type, created once and reused across calls. The
       * AsAceWebContent mapper has no fragment entry in the table and serves only as the fallback.
       */
      final AsAxisMedia.Mapper asAxisMediaFieldMapper = new AsAxisMedia.Mapper();

      final AsAxisContent.Mapper asAxisContentFieldMapper = new AsAxisContent.Mapper();

      final AsAxisCollection.Mapper asAxisCollectionFieldMapper = new AsAxisCollection.Mapper();

      final AsSection.Mapper asSectionFieldMapper = new AsSection.Mapper();

      final AsRotator.Mapper asRotatorFieldMapper = new AsRotator.Mapper();

      final AsAceWebContent.Mapper asAceWebContentFieldMapper = new AsAceWebContent.Mapper();

      /**
       * Each readFragment call runs its reader only when the object's __typename satisfies that
       * entry's condition, and yields null otherwise, so the first match wins. For __typename
       * "Rotator", the first four reads return null and the fifth builds an AsRotator.
       */
      @Override
      public Content map(ResponseReader reader) {
        AsAxisMedia asAxisMedia = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsAxisMedia>() {
          @Override
          public AsAxisMedia read(ResponseReader reader) {
            return asAxisMediaFieldMapper.map(reader);
          }
        });
        if (asAxisMedia != null) {
          return asAxisMedia;
        }
        AsAxisContent asAxisContent = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsAxisContent>() {
          @Override
          public AsAxisContent read(ResponseReader reader) {
            return asAxisContentFieldMapper.map(reader);
          }
        });
        if (asAxisContent != null) {
          return asAxisContent;
        }
        AsAxisCollection asAxisCollection = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AsAxisCollection>() {
          @Override
          public AsAxisCollection read(ResponseReader reader) {
            return asAxisCollectionFieldMapper.map(reader);
          }
        });
        if (asAxisCollection != null) {
          return asAxisCollection;
        }
        AsSection asSection = reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<AsSection>() {
          @Override
          public AsSection read(ResponseReader reader) {
            return asSectionFieldMapper.map(reader);
          }
        });
        if (asSection != null) {
          return asSection;
        }
        AsRotator asRotator = reader.readFragment($responseFields[4], new ResponseReader.ObjectReader<AsRotator>() {
          @Override
          public AsRotator read(ResponseReader reader) {
            return asRotatorFieldMapper.map(reader);
          }
        });
        if (asRotator != null) {
          return asRotator;
        }
        // A type name that matches none of the five conditions falls through to AsAceWebContent,
        // which reads only id and __typename. Such content still maps, as long as both of those
        // fields are present.
        return asAceWebContentFieldMapper.map(reader);
      }
    }
  }

  /**
   * Content variant for the Section type: a required containerType string plus an optional related
   * screen.
   */
  public static class AsSection implements Content {
    /**
     * Indexes 0 to 3 are shared with the marshaller and Mapper. id uses the ID custom scalar, so
     * it goes through writeCustom and readCustomType instead of the string methods.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("containerType", "containerType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("relatedScreen", "relatedScreen", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String id;

    final @NotNull String __typename;

    final @NotNull String containerType;

    final @Nullable RelatedScreen relatedScreen;

    /**
     * Rejects a null id, __typename or containerType; relatedScreen alone may be null.
     */
    public AsSection(@NotNull String id, @NotNull String __typename, @NotNull String containerType, @Nullable RelatedScreen relatedScreen) {
      this.id = Utils.checkNotNull(id, "id == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.containerType = Utils.checkNotNull(containerType, "containerType == null");
      this.relatedScreen = relatedScreen;
    }

    @Override
    public @NotNull String id() {
      return this.id;
    }

    /**
     * One can check the concrete type using this field __typename.
     */
    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Represents the layout type of the container
     */
    public @NotNull String containerType() {
      return this.containerType;
    }

    /**
     * Fields not common in &#39;Container&#39;
     */
    public @Nullable RelatedScreen relatedScreen() {
      return this.relatedScreen;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeString($responseFields[1], __typename);
          writer.writeString($responseFields[2], containerType);
          writer.writeObject($responseFields[3], relatedScreen != null ? relatedScreen.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSection{"
          + "id=" + id + ", "
          + "__typename=" + __typename + ", "
          + "containerType=" + containerType + ", "
          + "relatedScreen=" + relatedScreen
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all four fields. relatedScreen uses a null-aware comparison since it is the only
     * optional one.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSection) {
        AsSection that = (AsSection) o;
        return this.id.equals(that.id)
         && this.__typename.equals(that.__typename)
         && this.containerType.equals(that.containerType)
         && ((this.relatedScreen == null) ? (that.relatedScreen == null) : this.relatedScreen.equals(that.relatedScreen));
      }
      return false;
    }

    /**
     * Folds id, __typename, containerType and relatedScreen in that order, multiplying by 1000003
     * before each XOR. A null relatedScreen contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= containerType.hashCode();
        h *= 1000003;
        h ^= (relatedScreen == null) ? 0 : relatedScreen.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsSection> {
      final RelatedScreen.Mapper relatedScreenFieldMapper = new RelatedScreen.Mapper();

      /**
       * Reads the four fields in table order. A null containerType from the response fails the
       * constructor's check, so the whole content fails to map.
       */
      @Override
      public AsSection map(ResponseReader reader) {
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        final String containerType = reader.readString($responseFields[2]);
        final RelatedScreen relatedScreen = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<RelatedScreen>() {
          @Override
          public RelatedScreen read(ResponseReader reader) {
            return relatedScreenFieldMapper.map(reader);
          }
        });
        return new AsSection(id, __typename, containerType, relatedScreen);
      }
    }
  }

  /**
   * Fields not common in &#39;Container&#39;
   */
  public static class RelatedScreen {
    /**
     * Screen reached from a Section. screenType is declared with forString because it travels as a
     * plain string and is turned into a ScreenType only in the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("screenType", "screenType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String title;

    final @Nullable ScreenType screenType;

    /**
     * __typename, id and title must be present; screenType may be null.
     */
    public RelatedScreen(@NotNull String __typename, @NotNull String id, @NotNull String title,
        @Nullable ScreenType screenType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.screenType = screenType;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String title() {
      return this.title;
    }

    public @Nullable ScreenType screenType() {
      return this.screenType;
    }

    /**
     * Writes screenType as its rawValue() string, the reverse of the safeValueOf conversion in
     * Mapper, or null when it is absent.
     */
    @SuppressWarnings("WeakerAccess")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], screenType != null ? screenType.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RelatedScreen{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "screenType=" + screenType
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all four fields; screenType is the only one compared with a null check, since it
     * alone may be null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RelatedScreen) {
        RelatedScreen that = (RelatedScreen) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && ((this.screenType == null) ? (that.screenType == null) : this.screenType.equals(that.screenType));
      }
      return false;
    }

    /**
     * ScreenType contributes its enum hashCode, which comes from object identity, so the value can
     * differ between runs for equal objects; it stays consistent within one run.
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
        h ^= (screenType == null) ? 0 : screenType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three required strings first, then the optional screenType string, and builds the
     * object in one constructor call.
     */
    public static final class Mapper implements ResponseFieldMapper<RelatedScreen> {
      @Override
      public RelatedScreen map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final ScreenType screenType;
        String screenTypeStr = reader.readString($responseFields[3]);
        // safeValueOf is called only for a non-null string, so a missing screenType stays null
        // instead of being converted.
        screenType = screenTypeStr != null ? ScreenType.safeValueOf(screenTypeStr) : null;
        return new RelatedScreen(__typename, id, title, screenType);
      }
    }
  }

  /**
   * Content variant for the Rotator type: required id, __typename and title, plus an optional
   * config.
   */
  public static class AsRotator implements Content {
    /**
     * Indexes 0 to 3 are shared with the marshaller and Mapper; config is the only optional entry.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("config", "config", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String id;

    final @NotNull String __typename;

    final @NotNull String title;

    final @Nullable Config config;

    /**
     * Rejects a null id, __typename or title; config may be null.
     */
    public AsRotator(@NotNull String id, @NotNull String __typename, @NotNull String title,
        @Nullable Config config) {
      this.id = Utils.checkNotNull(id, "id == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.config = config;
    }

    @Override
    public @NotNull String id() {
      return this.id;
    }

    /**
     * One can check the concrete type using this field __typename.
     */
    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String title() {
      return this.title;
    }

    /**
     * Fields not common in &#39;Rotator&#39;
     */
    public @Nullable Config config() {
      return this.config;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeString($responseFields[1], __typename);
          writer.writeString($responseFields[2], title);
          writer.writeObject($responseFields[3], config != null ? config.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsRotator{"
          + "id=" + id + ", "
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "config=" + config
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all four fields, with a null-aware check only for config.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsRotator) {
        AsRotator that = (AsRotator) o;
        return this.id.equals(that.id)
         && this.__typename.equals(that.__typename)
         && this.title.equals(that.title)
         && ((this.config == null) ? (that.config == null) : this.config.equals(that.config));
      }
      return false;
    }

    /**
     * Folds id, __typename, title and config in that order, with 0 standing for a null config.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (config == null) ? 0 : config.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads id, __typename and title in table order, then maps config with the reusable
     * Config.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<AsRotator> {
      final Config.Mapper configFieldMapper = new Config.Mapper();

      @Override
      public AsRotator map(ResponseReader reader) {
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Config config = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Config>() {
          @Override
          public Config read(ResponseReader reader) {
            return configFieldMapper.map(reader);
          }
        });
        return new AsRotator(id, __typename, title, config);
      }
    }
  }

  /**
   * Fields not common in &#39;Rotator&#39;
   */
  public static class Config {
    /**
     * Style settings of a Rotator. style travels as a string and is mapped to ElementStyle by the
     * Mapper; __typename is required and style is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("style", "style", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String __typename;

    final @Nullable ElementStyle style;

    /**
     * Only __typename is checked; a null style is kept as null.
     */
    public Config(@NotNull String __typename, @Nullable ElementStyle style) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.style = style;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable ElementStyle style() {
      return this.style;
    }

    /**
     * style is written as rawValue(), and a null style is written as null.
     */
    @SuppressWarnings("WeakerAccess")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], style != null ? style.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Config{"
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
      if (o instanceof Config) {
        Config that = (Config) o;
        return this.__typename.equals(that.__typename)
         && ((this.style == null) ? (that.style == null) : this.style.equals(that.style));
      }
      return false;
    }

    /**
     * ElementStyle enters by its enum hashCode, which comes from object identity, so the result is
     * consistent only within one run.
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

    /**
     * Reads __typename, then the style string, converting it only when present.
     */
    public static final class Mapper implements ResponseFieldMapper<Config> {
      @Override
      public Config map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ElementStyle style;
        String styleStr = reader.readString($responseFields[1]);
        // safeValueOf is skipped for a null string, so an absent style stays null.
        style = styleStr != null ? ElementStyle.safeValueOf(styleStr) : null;
        return new Config(__typename, style);
      }
    }
  }

  /**
   * Content variant for the AxisMedia type, carrying the required integer axisId besides id and
   * __typename.
   */
  public static class AsAxisMedia implements Content {
    /**
     * Indexes 0 to 2 are shared with the marshaller and Mapper; all three fields are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String id;

    final @NotNull String __typename;

    final int axisId;

    /**
     * axisId is a primitive, so it is never null, and zero is kept as is.
     */
    public AsAxisMedia(@NotNull String id, @NotNull String __typename, int axisId) {
      this.id = Utils.checkNotNull(id, "id == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.axisId = axisId;
    }

    @Override
    public @NotNull String id() {
      return this.id;
    }

    /**
     * One can check the concrete type using this field __typename.
     */
    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    public int axisId() {
      return this.axisId;
    }

    /**
     * Writes id as a custom scalar, __typename as a string and axisId as an int, in table order.
     */
    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeString($responseFields[1], __typename);
          writer.writeInt($responseFields[2], axisId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAxisMedia{"
          + "id=" + id + ", "
          + "__typename=" + __typename + ", "
          + "axisId=" + axisId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAxisMedia) {
        AsAxisMedia that = (AsAxisMedia) o;
        return this.id.equals(that.id)
         && this.__typename.equals(that.__typename)
         && this.axisId == that.axisId;
      }
      return false;
    }

    /**
     * axisId is XORed in as its raw int; for example, axisId 42 changes the running value by h ^
     * 42 after the third multiply.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= axisId;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in table order and builds the object directly; there are no nested
     * objects to map.
     */
    public static final class Mapper implements ResponseFieldMapper<AsAxisMedia> {
      @Override
      public AsAxisMedia map(ResponseReader reader) {
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        final int axisId = reader.readInt($responseFields[2]);
        return new AsAxisMedia(id, __typename, axisId);
      }
    }
  }

  /**
   * Largest content variant, for the AxisContent type. Besides id, __typename and axisId it holds
   * an optional linked AxisMedia, agvotCode, resourceCodes, a required contentType,
   * originalSpokenLanguage, and two optional lists of auth constraints and playback languages.
   */
  public static class AsAxisContent implements Content {
    /**
     * Ten entries indexed 0 to 9. contentType at index 6 is the only required field besides id,
     * __typename and axisId. The three list fields use forList and are read element by element in
     * the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("axisMedia", "axisMedia", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("agvotCode", "agvotCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("resourceCodes", "resourceCodes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contentType", "contentType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("originalSpokenLanguage", "originalSpokenLanguage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("authConstraints", "authConstraints", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("axisPlaybackLanguages", "axisPlaybackLanguages", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String id;

    final @NotNull String __typename;

    final int axisId;

    final @Nullable AxisMedia axisMedia;

    final @Nullable String agvotCode;

    final @Nullable List<String> resourceCodes;

    /**
     * Stored as the AxisContentType enum; it arrives as a string in the response and is converted
     * by safeValueOf in the Mapper.
     */
    final @NotNull AxisContentType contentType;

    final @Nullable String originalSpokenLanguage;

    /**
     * Each element wraps the fields of AuthConstraintFragment; the list is kept with its order
     * exactly as read.
     */
    final @Nullable List<AuthConstraint> authConstraints;

    /**
     * Represents the playback of an AxisContent of specific language and destination code.
     * Its ID is the contentPackageId
     */
    final @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages;

    /**
     * id, __typename and contentType must be non-null. The three lists are stored by reference,
     * not copied, so a caller that passes a list must not change it afterwards.
     */
    public AsAxisContent(@NotNull String id, @NotNull String __typename, int axisId,
        @Nullable AxisMedia axisMedia, @Nullable String agvotCode,
        @Nullable List<String> resourceCodes, @NotNull AxisContentType contentType,
        @Nullable String originalSpokenLanguage, @Nullable List<AuthConstraint> authConstraints,
        @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages) {
      this.id = Utils.checkNotNull(id, "id == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.axisId = axisId;
      this.axisMedia = axisMedia;
      this.agvotCode = agvotCode;
      this.resourceCodes = resourceCodes;
      this.contentType = Utils.checkNotNull(contentType, "contentType == null");
      this.originalSpokenLanguage = originalSpokenLanguage;
      this.authConstraints = authConstraints;
      this.axisPlaybackLanguages = axisPlaybackLanguages;
    }

    @Override
    public @NotNull String id() {
      return this.id;
    }

    /**
     * One can check the concrete type using this field __typename.
     */
    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Reference to the axis entity
     */
    public int axisId() {
      return this.axisId;
    }

    /**
     * Represents an Axis Content consisting in media assets where the content delivery is compound by AxisContent and its corresponding AxisMedia.
     */
    public @Nullable AxisMedia axisMedia() {
      return this.axisMedia;
    }

    public @Nullable String agvotCode() {
      return this.agvotCode;
    }

    public @Nullable List<String> resourceCodes() {
      return this.resourceCodes;
    }

    public @NotNull AxisContentType contentType() {
      return this.contentType;
    }

    public @Nullable String originalSpokenLanguage() {
      return this.originalSpokenLanguage;
    }

    public @Nullable List<AuthConstraint> authConstraints() {
      return this.authConstraints;
    }

    /**
     * Represents the playback of an AxisContent of specific language and destination code.
     * Its ID is the contentPackageId
     */
    public @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages() {
      return this.axisPlaybackLanguages;
    }

    /**
     * Writes the ten fields in table order. For the two object lists, each element's marshaller()
     * is called directly, so those lists must not contain null elements.
     */
    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeString($responseFields[1], __typename);
          writer.writeInt($responseFields[2], axisId);
          writer.writeObject($responseFields[3], axisMedia != null ? axisMedia.marshaller() : null);
          writer.writeString($responseFields[4], agvotCode);
          // The raw List handed to the writer is cast back to List<String>, and each string is
          // written as is, including null entries.
          writer.writeList($responseFields[5], resourceCodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          // contentType is dereferenced unconditionally, relying on the constructor's non-null
          // check.
          writer.writeString($responseFields[6], contentType.rawValue());
          writer.writeString($responseFields[7], originalSpokenLanguage);
          writer.writeList($responseFields[8], authConstraints, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (AuthConstraint $item : (List<AuthConstraint>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[9], axisPlaybackLanguages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (AxisPlaybackLanguage $item : (List<AxisPlaybackLanguage>) items) {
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
        $toString = "AsAxisContent{"
          + "id=" + id + ", "
          + "__typename=" + __typename + ", "
          + "axisId=" + axisId + ", "
          + "axisMedia=" + axisMedia + ", "
          + "agvotCode=" + agvotCode + ", "
          + "resourceCodes=" + resourceCodes + ", "
          + "contentType=" + contentType + ", "
          + "originalSpokenLanguage=" + originalSpokenLanguage + ", "
          + "authConstraints=" + authConstraints + ", "
          + "axisPlaybackLanguages=" + axisPlaybackLanguages
          + "}";
      }
      return $toString;
    }

    /**
     * Lists compare with List.equals, so order matters: [a, b] and [b, a] make two objects
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAxisContent) {
        AsAxisContent that = (AsAxisContent) o;
        return this.id.equals(that.id)
         && this.__typename.equals(that.__typename)
         && this.axisId == that.axisId
         && ((this.axisMedia == null) ? (that.axisMedia == null) : this.axisMedia.equals(that.axisMedia))
         && ((this.agvotCode == null) ? (that.agvotCode == null) : this.agvotCode.equals(that.agvotCode))
         && ((this.resourceCodes == null) ? (that.resourceCodes == null) : this.resourceCodes.equals(that.resourceCodes))
         && this.contentType.equals(that.contentType)
         && ((this.originalSpokenLanguage == null) ? (that.originalSpokenLanguage == null) : this.originalSpokenLanguage.equals(that.originalSpokenLanguage))
         && ((this.authConstraints == null) ? (that.authConstraints == null) : this.authConstraints.equals(that.authConstraints))
         && ((this.axisPlaybackLanguages == null) ? (that.axisPlaybackLanguages == null) : this.axisPlaybackLanguages.equals(that.axisPlaybackLanguages));
      }
      return false;
    }

    /**
     * Folds all ten fields in declaration order, multiplying by 1000003 before each XOR. List
     * hashes come from List.hashCode, which also depends on element order.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= axisId;
        h *= 1000003;
        h ^= (axisMedia == null) ? 0 : axisMedia.hashCode();
        h *= 1000003;
        h ^= (agvotCode == null) ? 0 : agvotCode.hashCode();
        h *= 1000003;
        h ^= (resourceCodes == null) ? 0 : resourceCodes.hashCode();
        h *= 1000003;
        h ^= contentType.hashCode();
        h *= 1000003;
        h ^= (originalSpokenLanguage == null) ? 0 : originalSpokenLanguage.hashCode();
        h *= 1000003;
        h ^= (authConstraints == null) ? 0 : authConstraints.hashCode();
        h *= 1000003;
        h ^= (axisPlaybackLanguages == null) ? 0 : axisPlaybackLanguages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one reusable mapper for each nested object type and reads the ten fields in table
     * order.
     */
    public static final class Mapper implements ResponseFieldMapper<AsAxisContent> {
      final AxisMedia.Mapper axisMediaFieldMapper = new AxisMedia.Mapper();

      final AuthConstraint.Mapper authConstraintFieldMapper = new AuthConstraint.Mapper();

      final AxisPlaybackLanguage.Mapper axisPlaybackLanguageFieldMapper = new AxisPlaybackLanguage.Mapper();

      @Override
      public AsAxisContent map(ResponseReader reader) {
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        final int axisId = reader.readInt($responseFields[2]);
        final AxisMedia axisMedia = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<AxisMedia>() {
          @Override
          public AxisMedia read(ResponseReader reader) {
            return axisMediaFieldMapper.map(reader);
          }
        });
        final String agvotCode = reader.readString($responseFields[4]);
        // Each list item is read as a plain string, in the order the response lists them.
        final List<String> resourceCodes = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final AxisContentType contentType;
        // safeValueOf runs only for a present string. If contentType is missing, the null reaches
        // the constructor, whose check then fails the mapping of this content.
        String contentTypeStr = reader.readString($responseFields[6]);
        contentType = contentTypeStr != null ? AxisContentType.safeValueOf(contentTypeStr) : null;
        final String originalSpokenLanguage = reader.readString($responseFields[7]);
        // Each list element is an object mapped by AuthConstraint.Mapper, which reads the fragment
        // fields from that element itself.
        final List<AuthConstraint> authConstraints = reader.readList($responseFields[8], new ResponseReader.ListReader<AuthConstraint>() {
          @Override
          public AuthConstraint read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AuthConstraint>() {
              @Override
              public AuthConstraint read(ResponseReader reader) {
                return authConstraintFieldMapper.map(reader);
              }
            });
          }
        });
        // Each element is mapped by AxisPlaybackLanguage.Mapper; its fragment fields are read from
        // the same element object.
        final List<AxisPlaybackLanguage> axisPlaybackLanguages = reader.readList($responseFields[9], new ResponseReader.ListReader<AxisPlaybackLanguage>() {
          @Override
          public AxisPlaybackLanguage read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AxisPlaybackLanguage>() {
              @Override
              public AxisPlaybackLanguage read(ResponseReader reader) {
                return axisPlaybackLanguageFieldMapper.map(reader);
              }
            });
          }
        });
        return new AsAxisContent(id, __typename, axisId, axisMedia, agvotCode, resourceCodes, contentType, originalSpokenLanguage, authConstraints, axisPlaybackLanguages);
      }
    }
  }

  /**
   * Media object nested under AxisContent. It differs from AsAxisMedia: it does not implement
   * Content, and it lists __typename first, matching the selection order in QUERY_DOCUMENT.
   */
  public static class AxisMedia {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String __typename;

    final @NotNull String id;

    final int axisId;

    /**
     * __typename and id must be non-null; axisId is a primitive and is taken as given.
     */
    public AxisMedia(@NotNull String __typename, @NotNull String id, int axisId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.axisId = axisId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public int axisId() {
      return this.axisId;
    }

    /**
     * Writes __typename, id and axisId in table order, with id going through the custom-scalar
     * path.
     */
    @SuppressWarnings("WeakerAccess")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], axisId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AxisMedia{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "axisId=" + axisId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AxisMedia) {
        AxisMedia that = (AxisMedia) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.axisId == that.axisId;
      }
      return false;
    }

    /**
     * Folds __typename, id and axisId; axisId enters as its raw int.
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
        h ^= axisId;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in table order; this mapper holds no child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<AxisMedia> {
      @Override
      public AxisMedia map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int axisId = reader.readInt($responseFields[2]);
        return new AxisMedia(__typename, id, axisId);
      }
    }
  }

  /**
   * Represents the playback of an AxisContent of specific language and destination code.
   * Its ID is the contentPackageId
   */
  public static class AxisPlaybackLanguage {
    /**
     * Indexes 0 to 2 are read and written by the marshaller and Mapper. The fragment fields are
     * not taken from this table; Fragments reads them from the same object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("offlineDownload", "offlineDownload", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("contentPackageId", "contentPackageId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String __typename;

    final @Nullable OfflineDownload offlineDownload;

    /**
     * Represents an Axis content package id
     */
    final int contentPackageId;

    /**
     * Holds the PlaybackLanguagesFragment view of this same object, so language and
     * destinationCode are reached through fragments().playbackLanguagesFragment().
     */
    private final Fragments fragments;

    /**
     * __typename and fragments must be non-null; offlineDownload may be null.
     */
    public AxisPlaybackLanguage(@NotNull String __typename,
        @Nullable OfflineDownload offlineDownload, int contentPackageId,
        @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.offlineDownload = offlineDownload;
      this.contentPackageId = contentPackageId;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable OfflineDownload offlineDownload() {
      return this.offlineDownload;
    }

    /**
     * Represents an Axis content package id
     */
    public int contentPackageId() {
      return this.contentPackageId;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * The fragment's fields are written into the same object as the first three fields, not as a
     * nested object, mirroring how the fragment spread sits inline in the query.
     */
    @SuppressWarnings("WeakerAccess")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], offlineDownload != null ? offlineDownload.marshaller() : null);
          writer.writeInt($responseFields[2], contentPackageId);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AxisPlaybackLanguage{"
          + "__typename=" + __typename + ", "
          + "offlineDownload=" + offlineDownload + ", "
          + "contentPackageId=" + contentPackageId + ", "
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
      if (o instanceof AxisPlaybackLanguage) {
        AxisPlaybackLanguage that = (AxisPlaybackLanguage) o;
        return this.__typename.equals(that.__typename)
         && ((this.offlineDownload == null) ? (that.offlineDownload == null) : this.offlineDownload.equals(that.offlineDownload))
         && this.contentPackageId == that.contentPackageId
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Folds four values, and fragments adds its own memoized hash, so the fragment's fields take
     * part too.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (offlineDownload == null) ? 0 : offlineDownload.hashCode();
        h *= 1000003;
        h ^= contentPackageId;
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the plain fields first, then passes the same reader, not a child reader, to
     * Fragments.Mapper so the fragment sees this object's fields.
     */
    public static final class Mapper implements ResponseFieldMapper<AxisPlaybackLanguage> {
      final OfflineDownload.Mapper offlineDownloadFieldMapper = new OfflineDownload.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AxisPlaybackLanguage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final OfflineDownload offlineDownload = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<OfflineDownload>() {
          @Override
          public OfflineDownload read(ResponseReader reader) {
            return offlineDownloadFieldMapper.map(reader);
          }
        });
        final int contentPackageId = reader.readInt($responseFields[2]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AxisPlaybackLanguage(__typename, offlineDownload, contentPackageId, fragments);
      }
    }

    /**
     * Groups the named fragments spread into a playback language object; here there is only
     * PlaybackLanguagesFragment.
     */
    public static class Fragments {
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      final @NotNull PlaybackLanguagesFragment playbackLanguagesFragment;

      public Fragments(@NotNull PlaybackLanguagesFragment playbackLanguagesFragment) {
        this.playbackLanguagesFragment = Utils.checkNotNull(playbackLanguagesFragment, "playbackLanguagesFragment == null");
      }

      public @NotNull PlaybackLanguagesFragment playbackLanguagesFragment() {
        return this.playbackLanguagesFragment;
      }

      /**
       * writeFragment merges the fragment's fields into the enclosing object's output.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(playbackLanguagesFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "playbackLanguagesFragment=" + playbackLanguagesFragment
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
          return this.playbackLanguagesFragment.equals(that.playbackLanguagesFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= playbackLanguagesFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * The single __typename entry has no type condition, so the fragment is read for every
       * playback language object.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PlaybackLanguagesFragment.Mapper playbackLanguagesFragmentFieldMapper = new PlaybackLanguagesFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final PlaybackLanguagesFragment playbackLanguagesFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PlaybackLanguagesFragment>() {
            @Override
            public PlaybackLanguagesFragment read(ResponseReader reader) {
              return playbackLanguagesFragmentFieldMapper.map(reader);
            }
          });
          // Fragments rejects a null fragment, so if readFragment yields null the constructor
          // check fails the whole element.
          return new Fragments(playbackLanguagesFragment);
        }
      }
    }
  }

  /**
   * Nested object of a playback language with a required __typename and a required boolean
   * allowed.
   */
  public static class OfflineDownload {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("allowed", "allowed", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String __typename;

    final boolean allowed;

    /**
     * Only __typename needs a check; allowed is a primitive and cannot be null.
     */
    public OfflineDownload(@NotNull String __typename, boolean allowed) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.allowed = allowed;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean allowed() {
      return this.allowed;
    }

    /**
     * Writes __typename, then allowed as a boolean, in table order.
     */
    @SuppressWarnings("WeakerAccess")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], allowed);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OfflineDownload{"
          + "__typename=" + __typename + ", "
          + "allowed=" + allowed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfflineDownload) {
        OfflineDownload that = (OfflineDownload) o;
        return this.__typename.equals(that.__typename)
         && this.allowed == that.allowed;
      }
      return false;
    }

    /**
     * The boolean enters through Boolean.hashCode, 1231 for true and 1237 for false, so
     * allowed=true XORs 1231 into the value after the second multiply.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(allowed).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * allowed goes into a primitive boolean, so the response must carry a value for it.
     */
    public static final class Mapper implements ResponseFieldMapper<OfflineDownload> {
      @Override
      public OfflineDownload map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean allowed = reader.readBoolean($responseFields[1]);
        return new OfflineDownload(__typename, allowed);
      }
    }
  }

  /**
   * Content variant for the AxisCollection type: required axisId and title, plus an optional
   * collectionType enum.
   */
  public static class AsAxisCollection implements Content {
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("collectionType", "collectionType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String id;

    final @NotNull String __typename;

    final int axisId;

    final @NotNull String title;

    final @Nullable AxisCollectionType collectionType;

    /**
     * id, __typename and title must be non-null; collectionType may be null.
     */
    public AsAxisCollection(@NotNull String id, @NotNull String __typename, int axisId,
        @NotNull String title, @Nullable AxisCollectionType collectionType) {
      this.id = Utils.checkNotNull(id, "id == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.axisId = axisId;
      this.title = Utils.checkNotNull(title, "title == null");
      this.collectionType = collectionType;
    }

    @Override
    public @NotNull String id() {
      return this.id;
    }

    /**
     * One can check the concrete type using this field __typename.
     */
    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    public int axisId() {
      return this.axisId;
    }

    public @NotNull String title() {
      return this.title;
    }

    public @Nullable AxisCollectionType collectionType() {
      return this.collectionType;
    }

    /**
     * collectionType is written as its rawValue() string, or null when it is absent.
     */
    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeString($responseFields[1], __typename);
          writer.writeInt($responseFields[2], axisId);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], collectionType != null ? collectionType.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAxisCollection{"
          + "id=" + id + ", "
          + "__typename=" + __typename + ", "
          + "axisId=" + axisId + ", "
          + "title=" + title + ", "
          + "collectionType=" + collectionType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAxisCollection) {
        AsAxisCollection that = (AsAxisCollection) o;
        return this.id.equals(that.id)
         && this.__typename.equals(that.__typename)
         && this.axisId == that.axisId
         && this.title.equals(that.title)
         && ((this.collectionType == null) ? (that.collectionType == null) : this.collectionType.equals(that.collectionType));
      }
      return false;
    }

    /**
     * Folds five fields, with axisId as its raw int and 0 standing for a null collectionType.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= axisId;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (collectionType == null) ? 0 : collectionType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four required fields, then the optional collectionType string.
     */
    public static final class Mapper implements ResponseFieldMapper<AsAxisCollection> {
      @Override
      public AsAxisCollection map(ResponseReader reader) {
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        final int axisId = reader.readInt($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final AxisCollectionType collectionType;
        String collectionTypeStr = reader.readString($responseFields[4]);
        // safeValueOf runs only for a present string, so a missing collectionType stays null.
        collectionType = collectionTypeStr != null ? AxisCollectionType.safeValueOf(collectionTypeStr) : null;
        return new AsAxisCollection(id, __typename, axisId, title, collectionType);
      }
    }
  }

  /**
   * One entry of AsAxisContent.authConstraints. Apart from __typename, its data lives in
   * AuthConstraintFragment, reached through fragments().
   */
  public static class AuthConstraint {
    /**
     * Only index 0 is used by the marshaller and Mapper; the fragment fields come through
     * Fragments, not this table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String __typename;

    /**
     * Wraps the fragment view of this same object; the constructor requires it non-null.
     */
    private final Fragments fragments;

    public AuthConstraint(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets Fragments write the fragment's fields into the same object.
     */
    @SuppressWarnings("WeakerAccess")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AuthConstraint{"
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
      if (o instanceof AuthConstraint) {
        AuthConstraint that = (AuthConstraint) o;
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
     * Reads __typename, then hands the same reader to Fragments.Mapper, so the fragment sees this
     * element's fields.
     */
    public static final class Mapper implements ResponseFieldMapper<AuthConstraint> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AuthConstraint map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AuthConstraint(__typename, fragments);
      }
    }

    /**
     * Groups the named fragments spread into an auth constraint; here there is only
     * AuthConstraintFragment.
     */
    public static class Fragments {
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      final @NotNull AuthConstraintFragment authConstraintFragment;

      public Fragments(@NotNull AuthConstraintFragment authConstraintFragment) {
        this.authConstraintFragment = Utils.checkNotNull(authConstraintFragment, "authConstraintFragment == null");
      }

      public @NotNull AuthConstraintFragment authConstraintFragment() {
        return this.authConstraintFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(authConstraintFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "authConstraintFragment=" + authConstraintFragment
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
          return this.authConstraintFragment.equals(that.authConstraintFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= authConstraintFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * The fragment entry has no type condition, so AuthConstraintFragment is read for every
       * element whatever its __typename.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AuthConstraintFragment.Mapper authConstraintFragmentFieldMapper = new AuthConstraintFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final AuthConstraintFragment authConstraintFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AuthConstraintFragment>() {
            @Override
            public AuthConstraintFragment read(ResponseReader reader) {
              return authConstraintFragmentFieldMapper.map(reader);
            }
          });
          // A null fragment from readFragment fails the check in the Fragments constructor.
          return new Fragments(authConstraintFragment);
        }
      }
    }
  }

  /**
   * Content variant returned for any content whose __typename matches none of the five conditions
   * in Content.Mapper. It carries only id and __typename.
   */
  public static class AsAceWebContent implements Content {
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final @NotNull String id;

    final @NotNull String __typename;

    /**
     * Both fields are required, so fallback content without an id makes Content.Mapper fail.
     */
    public AsAceWebContent(@NotNull String id, @NotNull String __typename) {
      this.id = Utils.checkNotNull(id, "id == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public @NotNull String id() {
      return this.id;
    }

    /**
     * One can check the concrete type using this field __typename.
     */
    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Writes only the two common fields, so content that maps to this class cannot be
     * re-serialised with any type-specific data.
     */
    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAceWebContent{"
          + "id=" + id + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    /**
     * Compares id and __typename, so two fallback contents with the same id but different type
     * names are not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAceWebContent) {
        AsAceWebContent that = (AsAceWebContent) o;
        return this.id.equals(that.id)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Two-step fold: for id "a", whose String hash is 97, the first step gives 1000003 ^ 97 =
     * 999970. That value is multiplied by 1000003 before the __typename hash is XORed in.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads only the two common fields. Fields specific to unmatched types are not selected in the
     * query, so there is nothing more to read.
     */
    public static final class Mapper implements ResponseFieldMapper<AsAceWebContent> {
      @Override
      public AsAceWebContent map(ResponseReader reader) {
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new AsAceWebContent(id, __typename);
      }
    }
  }
}
