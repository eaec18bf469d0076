/*
 * Builds the "axisContent" GraphQL query for the Apollo Android runtime and maps its JSON response
 * into immutable value objects. A caller constructs AxisContentQuery directly or through Builder,
 * and either path rejects any null variable. Variables then holds the values both as typed fields
 * and as an ordered name-to-value map, and its marshaller writes them into the request body
 * composed by OperationRequestBodyComposer. On the way back, parse hands the response to
 * SimpleOperationResponseParser, which drives Data.Mapper, then AxisContent.Mapper, then
 * Fragments.Mapper, ending in AxisContentFragment.Mapper. Each response object can write itself
 * back out through the same ResponseField descriptors, and caches its toString and hashCode after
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

import evdanix.cms.graphql.fragment.AxisContentFragment;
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

public final class AxisContentQuery implements Query<AxisContentQuery.Data, AxisContentQuery.Data, AxisContentQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). It is the key OperationRequestBodyComposer can
   * send for persisted queries in place of, or alongside, the full document.
   */
  public static final String OPERATION_ID = "281991ed783809a6b514d1dde6c12ae3bb73efa36b52366ebe7b59940f7cc52a";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query axisContent($id: ID!, $subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!, $imageFormat: [ImageFormat]!) @uaContext(\n"
          + "\u00a0 subscriptions: $subscriptions\n"
          + "\u00a0 maturity: $maturity\n"
          + "\u00a0 language: $language\n"
          + "\u00a0 authenticationState: $authenticationState\n"
          + "\u00a0 playbackLanguage: $playbackLanguage\n"
          + ") {\n"
          + "  axisContent(id: $id) {\n"
          + "    __typename\n"
          + "    ... AxisContentFragment\n"
          + "  }\n"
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
   * Name reported by name(); it matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "axisContent";
    }
  };

  /**
   * Set once in the constructor and returned unchanged by variables(), so a query instance does
   * not change after construction.
   */
  private final AxisContentQuery.Variables variables;

  /**
   * Each of the seven arguments backs a non-null variable in the document, so a null value fails
   * here with a matching message rather than producing a request the server would reject. Lists
   * may be empty, and their items are not checked; null items are written as null by the Variables
   * marshaller.
   */
  public AxisContentQuery(String id, List<Subscription> subscriptions,
      Maturity maturity, Language language,
      AuthenticationState authenticationState, PlaybackLanguage playbackLanguage,
      List<ImageFormat> imageFormat) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    Utils.checkNotNull(imageFormat, "imageFormat == null");
    // The checks above run before this line, which is why Variables itself can skip them.
    variables = new AxisContentQuery.Variables(id, subscriptions, maturity, language, authenticationState, playbackLanguage, imageFormat);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AxisContentQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AxisContentQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; it keeps no state beyond its own child mapper instances.
    return new AxisContentQuery.Data.Mapper();
  }

  /**
   * Alternative to the seven-argument constructor; build() repeats the same null checks.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AxisContentQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The shared parser reads the JSON envelope and uses
    // responseFieldMapper() to turn the "data" object into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AxisContentQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an Okio Buffer so the ByteString overloads reuse the streaming path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AxisContentQuery.Data> parse(final BufferedSource source) throws IOException {
    // Without explicit adapters, custom scalars such as the ID variable go through
    // ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AxisContentQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The defaults are no automatic persisted-query handling (false) and the full document
    // included (true); the three-argument overload lets callers change both.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // For example, (true, false, adapters) asks the composer to send the operation by its
    // persisted id without the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public AxisContentQuery.Data wrapData(AxisContentQuery.Data data) {
    // Data is both the raw type and the wrapped type of this operation, so it is returned as is.
    return data;
  }

  /**
   * Holds the query variables in two forms: typed fields for the accessors and the marshaller, and
   * valueMap for the Apollo runtime. Both are filled in the same constructor and are never
   * reassigned. The constructor is package-private, so outside code gets an instance only through
   * AxisContentQuery.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order used below, so valueMap() lists variables in
     * declaration order. Being transient, the map is excluded from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    private final List<Subscription> subscriptions;

    private final Maturity maturity;

    private final Language language;

    private final AuthenticationState authenticationState;

    private final PlaybackLanguage playbackLanguage;

    private final List<ImageFormat> imageFormat;

    /**
     * Performs no null checks; AxisContentQuery's constructor does them before calling this. The
     * lists are stored as passed, so later changes a caller makes to them show in both the fields
     * and valueMap.
     */
    Variables(String id, List<Subscription> subscriptions,
        Maturity maturity, Language language,
        AuthenticationState authenticationState,
        PlaybackLanguage playbackLanguage, List<ImageFormat> imageFormat) {
      this.id = id;
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      this.imageFormat = imageFormat;
      // Keys must match the $-names in QUERY_DOCUMENT exactly, because the server binds variable
      // values by name.
      this.valueMap.put("id", id);
      this.valueMap.put("subscriptions", subscriptions);
      this.valueMap.put("maturity", maturity);
      this.valueMap.put("language", language);
      this.valueMap.put("authenticationState", authenticationState);
      this.valueMap.put("playbackLanguage", playbackLanguage);
      this.valueMap.put("imageFormat", imageFormat);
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

    public List<ImageFormat> imageFormat() {
      return imageFormat;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, not a copy; callers cannot add or remove
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the JSON "variables" object. Enum values go out as their rawValue strings.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id goes through the ID custom scalar, so its encoding follows whatever
          // ScalarTypeAdapters were passed to composeRequestBody.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeList("subscriptions", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Subscription $item : subscriptions) {
                // Null list items are kept as JSON nulls rather than skipped, so the list length
                // is preserved; for example, [A, null] is written as two entries.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
          // These four values were checked non-null at construction, so rawValue() is called
          // without a guard.
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
          // Items are handled as for subscriptions: a null ImageFormat is written as null, and an
          // empty list is written as [].
          writer.writeList("imageFormat", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ImageFormat $item : imageFormat) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
        }
      };
    }
  }

  /**
   * Root of the response: the "data" object holding the single axisContent field. axisContent may
   * be null, since its field descriptor is marked nullable and the constructor does not check it.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes axisContent(id: $id). The argument map records that "id" comes from the variable
     * named id rather than a literal, and the true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("axisContent", "axisContent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final AxisContentQuery.AxisContent axisContent;

    public Data(AxisContentQuery.AxisContent axisContent) {
      this.axisContent = axisContent;
    }

    public AxisContentQuery.AxisContent axisContent() {
      return this.axisContent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null axisContent is written as an explicit null rather than left out.
          writer.writeObject($responseFields[0], axisContent != null ? axisContent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached in $toString for later calls.
      if ($toString == null) {
        $toString = "Data{"
          + "axisContent=" + axisContent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AxisContentQuery.Data) {
        AxisContentQuery.Data that = (AxisContentQuery.Data) o;
        // Two Data objects whose axisContent are both null compare equal.
        return ((this.axisContent == null) ? (that.axisContent == null) : this.axisContent.equals(that.axisContent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and memoized. The flag is written after $hashCode, and both are volatile, so
      // a thread that sees the flag set also sees the stored value. For example, with a null
      // axisContent, h = (1 * 1000003) ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (axisContent == null) ? 0 : axisContent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches for toString and hashCode. They are volatile so writes are visible across threads,
     * and transient so they stay out of Java serialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Converts the "data" object. The child mapper is created once per Data.Mapper and reused on
     * each map call.
     */
    public static final class Mapper implements ResponseFieldMapper<AxisContentQuery.Data> {
      final AxisContentQuery.AxisContent.Mapper axisContentFieldMapper = new AxisContentQuery.AxisContent.Mapper();

      @Override
      public AxisContentQuery.Data map(ResponseReader reader) {
        final AxisContentQuery.AxisContent axisContent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AxisContent>() {
          @Override
          public AxisContentQuery.AxisContent read(ResponseReader reader) {
            return axisContentFieldMapper.map(reader);
          }
        });
        // Whatever the reader returned for axisContent, including null, is passed straight into
        // Data.
        return new AxisContentQuery.Data(axisContent);
      }
    }
  }

  /**
   * Mutable builder. Setters overwrite earlier values silently and may be called in any order, and
   * build() can be called again to produce a separate query from the same values.
   */
  public static final class Builder {
    private String id;

    private List<Subscription> subscriptions;

    private Maturity maturity;

    private Language language;

    private AuthenticationState authenticationState;

    private PlaybackLanguage playbackLanguage;

    private List<ImageFormat> imageFormat;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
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

    public Builder imageFormat(List<ImageFormat> imageFormat) {
      this.imageFormat = imageFormat;
      return this;
    }

    /**
     * Checks every field before construction, so a skipped setter fails here with that field's
     * name; the constructor then checks again.
     */
    public AxisContentQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      Utils.checkNotNull(imageFormat, "imageFormat == null");
      return new AxisContentQuery(id, subscriptions, maturity, language, authenticationState, playbackLanguage, imageFormat);
    }
  }

  /**
   * The axisContent object: its __typename plus the AxisContentFragment fields, grouped in
   * Fragments. Both parts are required, and a null in either fails in the constructor.
   */
  public static class AxisContent {
    /**
     * The first entry drives reading and writing __typename below; its false flag marks the field
     * non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final AxisContentQuery.AxisContent.Fragments fragments;

    public AxisContent(String __typename, AxisContentQuery.AxisContent.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public AxisContentQuery.AxisContent.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes its fields into this same object, so the output is one flat JSON
          // object rather than one with a nested "fragments" key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AxisContent{"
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
      if (o instanceof AxisContentQuery.AxisContent) {
        AxisContentQuery.AxisContent that = (AxisContentQuery.AxisContent) o;
        // No null guards are needed because the constructor rejected null fields.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds both fields with int overflow: for a __typename hash t and a fragments hash f, h =
      // ((1000003 ^ t) * 1000003) ^ f.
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads one axisContent object. The fragments mapper is created once and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<AxisContentQuery.AxisContent> {
      final AxisContentQuery.AxisContent.Fragments.Mapper fragmentsFieldMapper = new AxisContentQuery.AxisContent.Fragments.Mapper();

      @Override
      public AxisContentQuery.AxisContent map(ResponseReader reader) {
        // __typename is read first and passed to the constructor, which throws if the response
        // left it null.
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads from the same reader, because the fragment's fields sit at
        // this object's level rather than under a nested key.
        final AxisContentQuery.AxisContent.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AxisContentQuery.AxisContent(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spread on this object. AxisContentFragment carries all the selected
     * content fields, and this wrapper adds none of its own.
     */
    public static class Fragments {
      final AxisContentFragment axisContentFragment;

      public Fragments(AxisContentFragment axisContentFragment) {
        // A null fragment is rejected here, so equals, hashCode and marshaller can use the field
        // without guards.
        this.axisContentFragment = Utils.checkNotNull(axisContentFragment, "axisContentFragment == null");
      }

      public AxisContentFragment axisContentFragment() {
        return this.axisContentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object rather than
            // nesting them.
            writer.writeFragment(axisContentFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "axisContentFragment=" + axisContentFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AxisContentQuery.AxisContent.Fragments) {
          AxisContentQuery.AxisContent.Fragments that = (AxisContentQuery.AxisContent.Fragments) o;
          // Equality rests entirely on the fragment's own equals.
          return this.axisContentFragment.equals(that.axisContentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Uses the same memoization as Data.hashCode; with a fragment hash f, the result is
        // 1000003 ^ f.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= axisContentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Reads the fragment spread from the current object. The AxisContentFragment.Mapper instance
       * is created once and reused.
       */
      public static final class Mapper implements ResponseFieldMapper<AxisContentQuery.AxisContent.Fragments> {
        /**
         * A fragment descriptor keyed on __typename with an empty condition list. The fragment in
         * the document is declared on AxisContent, the type of the field being read.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AxisContentFragment.Mapper axisContentFragmentFieldMapper = new AxisContentFragment.Mapper();

        @Override
        public AxisContentQuery.AxisContent.Fragments map(ResponseReader reader) {
          // The ObjectReader receives a reader on the same object, so the fragment mapper sees
          // fields such as id and title directly. The Fragments constructor rejects a null result.
          final AxisContentFragment axisContentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AxisContentFragment>() {
            @Override
            public AxisContentFragment read(ResponseReader reader) {
              return axisContentFragmentFieldMapper.map(reader);
            }
          });
          return new AxisContentQuery.AxisContent.Fragments(axisContentFragment);
        }
      }
    }
  }
}
