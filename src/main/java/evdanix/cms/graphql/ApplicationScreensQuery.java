/*
 * Apollo client operation for the applicationScreens GraphQL query: it holds the six required
 * variables, the minified query text and an immutable tree of response classes. Callers build it
 * through the constructor or Builder, and Variables.marshaller() writes the variables into the
 * request body. On a response, SimpleOperationResponseParser drives Data.Mapper, which hands the
 * app object to App.Mapper, which in turn calls one mapper per nested type through the shared
 * ResponseReader. Every response class can be written back through its marshaller() and computes
 * toString and hashCode once, caching them in volatile fields.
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

import evdanix.cms.graphql.fragment.AccountTypeData;
import evdanix.cms.graphql.fragment.AppScreen;
import evdanix.cms.graphql.fragment.LinkData;
import evdanix.cms.graphql.fragment.SplashOnboarding;
import evdanix.cms.graphql.type.AuthenticationState;
import evdanix.cms.graphql.type.CustomType;
import evdanix.cms.graphql.type.IAPElementPlatform;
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
 * Data serves as both the raw and the wrapped result type, which is why wrapData returns its
 * argument unchanged.
 */
public final class ApplicationScreensQuery implements Query<ApplicationScreensQuery.Data, ApplicationScreensQuery.Data, ApplicationScreensQuery.Variables> {
  /**
   * Returned by operationId(); when composeRequestBody is asked to auto-persist queries, Apollo
   * sends this value as the persisted-query hash that identifies the document on the server.
   */
  public static final String OPERATION_ID = "b3e257dc9549e3881cd405be3c34fc7baf385e36494f89a747e536a1e998026c";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query applicationScreens($id: ID!, $subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!) @uaContext(maturity: $maturity\n"
    + "    language: $language\n"
    + "    subscriptions: $subscriptions\n"
    + "    authenticationState: $authenticationState\n"
    + "    playbackLanguage: $playbackLanguage\n"
    + ") {\n"
    + "  app(id: $id) {\n"
    + "    __typename\n"
    + "    id\n"
    + "    screens {\n"
    + "      __typename\n"
    + "      ...AppScreen\n"
    + "    }\n"
    + "    navigationLinks {\n"
    + "      __typename\n"
    + "      ...LinkData\n"
    + "    }\n"
    + "    corporateLinks {\n"
    + "      __typename\n"
    + "      ...LinkData\n"
    + "    }\n"
    + "    splashScreen {\n"
    + "      __typename\n"
    + "      ...SplashOnboarding\n"
    + "    }\n"
    + "    iapElements {\n"
    + "      __typename\n"
    + "      id\n"
    + "      platform\n"
    + "    }\n"
    + "    productDetails {\n"
    + "      __typename\n"
    + "      ...AccountTypeData\n"
    + "    }\n"
    + "  }\n"
    + "}\n"
    + "fragment AppScreen on Screen {\n"
    + "  __typename\n"
    + "  id\n"
    + "  title\n"
    + "  screenCollectionType\n"
    + "}\n"
    + "fragment LinkData on Link {\n"
    + "  __typename\n"
    + "  title\n"
    + "  renderAs\n"
    + "  linkType\n"
    + "  url\n"
    + "  linkLabel\n"
    + "  internalContentApps {\n"
    + "    __typename\n"
    + "    title\n"
    + "    ... on Screen {\n"
    + "      id\n"
    + "      containerType\n"
    + "      screenCollectionType\n"
    + "    }\n"
    + "  }\n"
    + "}\n"
    + "fragment SplashOnboarding on SplashScreen {\n"
    + "  __typename\n"
    + "  id\n"
    + "  title\n"
    + "  summary\n"
    + "  dismissButtonText\n"
    + "  image {\n"
    + "    __typename\n"
    + "    url\n"
    + "  }\n"
    + "  link {\n"
    + "    __typename\n"
    + "    ...LinkData\n"
    + "  }\n"
    + "}\n"
    + "fragment AccountTypeData on AccountType {\n"
    + "  __typename\n"
    + "  offerText\n"
    + "  topBannerImages {\n"
    + "    __typename\n"
    + "    ...TopBannerImagesData\n"
    + "  }\n"
    + "  features {\n"
    + "    __typename\n"
    + "    ...FeatureData\n"
    + "  }\n"
    + "}\n"
    + "fragment TopBannerImagesData on TopBannerImage {\n"
    + "  __typename\n"
    + "  breakPoint\n"
    + "  image {\n"
    + "    __typename\n"
    + "    ...ImageData\n"
    + "  }\n"
    + "}\n"
    + "fragment ImageData on AceImage {\n"
    + "  __typename\n"
    + "  altText\n"
    + "  url\n"
    + "}\n"
    + "fragment FeatureData on AccountFeature {\n"
    + "  __typename\n"
    + "  featureTagLine\n"
    + "  icon {\n"
    + "    __typename\n"
    + "    ...ImageData\n"
    + "  }\n"
    + "  secondaryIcon {\n"
    + "    __typename\n"
    + "    ...ImageData\n"
    + "  }\n"
    + "}"
  );

  /**
   * The name must match the one after the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "applicationScreens";
    }
  };

  /**
   * Set once by the constructor and never null afterward, so variables() and the request composer
   * can use it directly.
   */
  private final ApplicationScreensQuery.Variables variables;

  /**
   * Each argument is required; Utils.checkNotNull throws a NullPointerException carrying the given
   * message, so a missing value fails here rather than when the request body is written. Only the
   * subscriptions list itself is checked, not its elements.
   */
  public ApplicationScreensQuery(@NotNull String id, @NotNull List<Subscription> subscriptions, @NotNull Maturity maturity, @NotNull Language language, @NotNull AuthenticationState authenticationState, @NotNull PlaybackLanguage playbackLanguage) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    // The subscriptions list is stored by reference in both the field and valueMap, so a caller
    // that changes the list later changes what this query sends.
    variables = new ApplicationScreensQuery.Variables(id, subscriptions, maturity, language, authenticationState, playbackLanguage);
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
   * No conversion is needed because the query's data and wrapped types are the same class.
   */
  @Override
  public ApplicationScreensQuery.Data wrapData(ApplicationScreensQuery.Data data) {
    return data;
  }

  @Override
  public ApplicationScreensQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is made on each call; it builds its own App.Mapper and the whole sub-mapper tree
   * in turn.
   */
  @Override
  public ResponseFieldMapper<ApplicationScreensQuery.Data> responseFieldMapper() {
    return new ApplicationScreensQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the JSON response from source and maps its data through responseFieldMapper(), returning
   * a Response that carries the mapped Data.
   */
  @Override
  public Response<ApplicationScreensQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ApplicationScreensQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wrapping the bytes in an okio Buffer lets this overload share the BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ApplicationScreensQuery.Data> parse(final BufferedSource source) throws IOException {
    // With the default adapters, the ID custom scalar is handled as a plain string.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ApplicationScreensQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed defaults: no auto-persisting and the full query document included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Turning withQueryDocument off while autoPersistQueries is on sends only the identifying
    // hash, so the server must already know the document for OPERATION_ID.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Fluent alternative to the constructor. Fields stay null until their setter runs, and setters
   * do not check for null, so a missing or null value is reported only by build().
   */
  public static final class Builder {
    private @NotNull String id;

    private @NotNull List<Subscription> subscriptions;

    private @NotNull Maturity maturity;

    private @NotNull Language language;

    private @NotNull AuthenticationState authenticationState;

    private @NotNull PlaybackLanguage playbackLanguage;

    /**
     * Package-private, so callers start from ApplicationScreensQuery.builder().
     */
    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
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
     * Repeats the constructor's checks so the error names the unset field; the constructor then
     * checks the same values again.
     */
    public ApplicationScreensQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      return new ApplicationScreensQuery(id, subscriptions, maturity, language, authenticationState, playbackLanguage);
    }
  }

  /**
   * Holds the six variables both as typed fields and as an insertion-ordered map. valueMap()
   * exposes the map, and marshaller() writes the values for the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String id;

    private final @NotNull List<Subscription> subscriptions;

    private final @NotNull Maturity maturity;

    private final @NotNull Language language;

    private final @NotNull AuthenticationState authenticationState;

    private final @NotNull PlaybackLanguage playbackLanguage;

    /**
     * A LinkedHashMap keeps the variables in the order they are put below. Being transient, it is
     * left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, List<Subscription> subscriptions, Maturity maturity, Language language, AuthenticationState authenticationState, PlaybackLanguage playbackLanguage) {
      this.id = id;
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      // The put order matches the order the variables are declared in QUERY_DOCUMENT.
      this.valueMap.put("id", id);
      this.valueMap.put("subscriptions", subscriptions);
      this.valueMap.put("maturity", maturity);
      this.valueMap.put("language", language);
      this.valueMap.put("authenticationState", authenticationState);
      this.valueMap.put("playbackLanguage", playbackLanguage);
    }

    public @NotNull String id() {
      return id;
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

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each enum is sent as its rawValue() string. id goes through the ID custom-scalar path, so
      // the scalar adapters in use decide how it is encoded.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeList("subscriptions", subscriptions != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final Subscription $item : subscriptions) {
                // Each list element is written as its raw string, and a null element becomes a
                // JSON null inside the array.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
          // These four values are dereferenced without a null check; they depend on the
          // constructor having rejected nulls.
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
        }
      };
    }
  }

  /**
   * Root of the response tree. Its single field, app, is nullable because its ResponseField is
   * marked optional (the true flag).
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map records that app's id argument comes from the id variable. Apollo resolves
     * it against the current variables, for example when keying the field in its normalized cache,
     * so results for different ids stay apart.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("app", "app", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no app for the requested id.
     */
    final @Nullable App app;

    /**
     * The three memo fields are volatile, so a value written by one thread is visible to others.
     * Because the object is immutable, a race at worst computes the same value twice.
     */
    private transient volatile String $toString;

    /**
     * Written before $hashCodeMemoized, and both fields are volatile, so a thread that sees the
     * flag as true also sees the finished hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable App app) {
      this.app = app;
    }

    public @Nullable App app() {
      return this.app;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null app is written as a null object rather than being skipped, so the field stays
          // in the output.
          writer.writeObject($responseFields[0], Data.this.app != null ? Data.this.app.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on first call. Later calls return the cached string even though building it
      // calls app.toString() and everything nested below it.
      if ($toString == null) {
        $toString = "Data{"
          + "app=" + app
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
        // Two Data objects are equal when both apps are null or the apps compare equal, so
        // equality reaches down the whole response tree.
        return ((this.app == null) ? (that.app == null) : this.app.equals(that.app));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and, for each field, multiplies by 1000003 and XORs in that field's hash. For
      // a null app, h = 1 × 1000003 = 1000003, XOR 0, which gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (app == null) ? 0 : app.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Created per parse by responseFieldMapper(); it keeps one App.Mapper and reuses it for the
     * single app object.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final App.Mapper appFieldMapper = new App.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands App.Mapper a reader scoped to the app JSON object; a null app in the
        // response gives a null here.
        final App app = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<App>() {
          @Override
          public App read(ResponseReader reader) {
            return appFieldMapper.map(reader);
          }
        });
        return new Data(app);
      }
    }
  }

  /**
   * Wraps one element of screens. Only __typename is read directly; every other selected field
   * arrives through the AppScreen fragment kept in Fragments.
   */
  public static class Screen {
    /**
     * The false flag marks __typename as non-nullable, and the constructor enforces this with
     * checkNotNull.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Never null; it holds the fragment view of the same JSON object.
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Screen(@NotNull String __typename, @NotNull Fragments fragments) {
      // A response element without __typename fails here with a NullPointerException, which aborts
      // mapping of the whole response.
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
          writer.writeString($responseFields[0], Screen.this.__typename);
          // The fragment is written into the same writer right after __typename, so its fields
          // land flat beside it, matching the JSON shape of a fragment spread.
          Screen.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Screen{"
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
      if (o instanceof Screen) {
        Screen that = (Screen) o;
        // Neither field can be null after construction, so plain equals calls are enough here.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field case of the same scheme: h = ((1 × 1000003) XOR typenameHash) × 1000003 XOR
      // fragmentsHash.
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

    public static final class Mapper implements ResponseFieldMapper<Screen> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Screen map(ResponseReader reader) {
        // __typename is read before the fragments mapper runs, and both read from the same reader,
        // so they see the same JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Screen(__typename, fragments);
      }
    }

    /**
     * Holds the AppScreen fragment parsed from the same object as its parent Screen, and writes it
     * back through writeFragment.
     */
    public static class Fragments {
      final @NotNull AppScreen appScreen;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AppScreen appScreen) {
        this.appScreen = Utils.checkNotNull(appScreen, "appScreen == null");
      }

      public @NotNull AppScreen appScreen() {
        return this.appScreen;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object rather than
            // nesting a new one.
            writer.writeFragment(appScreen.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "appScreen=" + appScreen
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
          return this.appScreen.equals(that.appScreen);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= appScreen.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field with no type conditions, so the reader maps the fragment for every
         * object, whatever its __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AppScreen.Mapper appScreenFieldMapper = new AppScreen.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // readFragment gives AppScreen.Mapper the same object the parent is reading. A null
          // result would be rejected by the Fragments constructor below.
          final AppScreen appScreen = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppScreen>() {
            @Override
            public AppScreen read(ResponseReader reader) {
              return appScreenFieldMapper.map(reader);
            }
          });
          return new Fragments(appScreen);
        }
      }
    }
  }

  /**
   * Wraps one element of navigationLinks. It is mapped through the LinkData fragment just as
   * CorporateLink is, but the two stay separate types, so changing one leaves the other's mapping
   * unchanged.
   */
  public static class NavigationLink {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A typename and fragments are required, as for every fragment wrapper in this query.
     */
    public NavigationLink(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // __typename comes first, then the LinkData fields flattened into the same object.
          writer.writeString($responseFields[0], NavigationLink.this.__typename);
          NavigationLink.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NavigationLink{"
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
      // The instanceof check keeps a CorporateLink holding the same data from ever equaling a
      // NavigationLink.
      if (o instanceof NavigationLink) {
        NavigationLink that = (NavigationLink) o;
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

    public static final class Mapper implements ResponseFieldMapper<NavigationLink> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public NavigationLink map(ResponseReader reader) {
        // Both reads use the same reader: the typename first, then the LinkData selections through
        // the fragment mapper.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NavigationLink(__typename, fragments);
      }
    }

    /**
     * Holds the LinkData fragment for this navigation link; LinkData also carries nested
     * internalContentApps, selected under an inline Screen condition in the query text.
     */
    public static class Fragments {
      final @NotNull LinkData linkData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull LinkData linkData) {
        this.linkData = Utils.checkNotNull(linkData, "linkData == null");
      }

      public @NotNull LinkData linkData() {
        return this.linkData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates entirely to LinkData's own marshaller, so this class adds no fields of its
            // own to the output.
            writer.writeFragment(linkData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "linkData=" + linkData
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
          return this.linkData.equals(that.linkData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= linkData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional, like every fragment field in this query: the LinkData fragment is read
         * for every navigation link.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final LinkData.Mapper linkDataFieldMapper = new LinkData.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The parsed LinkData must not be null, or the Fragments constructor throws.
          final LinkData linkData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<LinkData>() {
            @Override
            public LinkData read(ResponseReader reader) {
              return linkDataFieldMapper.map(reader);
            }
          });
          return new Fragments(linkData);
        }
      }
    }
  }

  /**
   * Wraps one element of corporateLinks. It has the same shape and mapping as NavigationLink, and
   * the two are told apart only by the App field that holds them.
   */
  public static class CorporateLink {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CorporateLink(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // Writes the typename and then the flattened LinkData fields into the same writer, so
          // the output mirrors the response JSON.
          writer.writeString($responseFields[0], CorporateLink.this.__typename);
          CorporateLink.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CorporateLink{"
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
      if (o instanceof CorporateLink) {
        CorporateLink that = (CorporateLink) o;
        // Compares the typename first, then the LinkData fragment through Fragments.equals.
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

    public static final class Mapper implements ResponseFieldMapper<CorporateLink> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CorporateLink map(ResponseReader reader) {
        // The same reader serves both reads, so the fragment mapper sees the link's full JSON
        // object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CorporateLink(__typename, fragments);
      }
    }

    /**
     * Holds the LinkData fragment for one corporate link.
     */
    public static class Fragments {
      final @NotNull LinkData linkData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull LinkData linkData) {
        this.linkData = Utils.checkNotNull(linkData, "linkData == null");
      }

      public @NotNull LinkData linkData() {
        return this.linkData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(linkData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "linkData=" + linkData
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
          return this.linkData.equals(that.linkData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= linkData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final LinkData.Mapper linkDataFieldMapper = new LinkData.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The parsed LinkData must not be null, or the Fragments constructor throws.
          final LinkData linkData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<LinkData>() {
            @Override
            public LinkData read(ResponseReader reader) {
              return linkDataFieldMapper.map(reader);
            }
          });
          return new Fragments(linkData);
        }
      }
    }
  }

  /**
   * Wraps the single splashScreen object, which App reads with readObject rather than as a list.
   * Its fields come from the SplashOnboarding fragment, which itself spreads LinkData for its
   * link.
   */
  public static class SplashScreen {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked; the splash screen as a whole is still optional, since App stores
     * null when it is absent.
     */
    public SplashScreen(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // Writes __typename followed by the flattened SplashOnboarding fields.
          writer.writeString($responseFields[0], SplashScreen.this.__typename);
          SplashScreen.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SplashScreen{"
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
      if (o instanceof SplashScreen) {
        SplashScreen that = (SplashScreen) o;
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

    public static final class Mapper implements ResponseFieldMapper<SplashScreen> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SplashScreen map(ResponseReader reader) {
        // The typename and the SplashOnboarding fragment are both read from the same splash-screen
        // object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SplashScreen(__typename, fragments);
      }
    }

    /**
     * Holds the SplashOnboarding fragment for this splash screen.
     */
    public static class Fragments {
      final @NotNull SplashOnboarding splashOnboarding;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull SplashOnboarding splashOnboarding) {
        this.splashOnboarding = Utils.checkNotNull(splashOnboarding, "splashOnboarding == null");
      }

      public @NotNull SplashOnboarding splashOnboarding() {
        return this.splashOnboarding;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates to SplashOnboarding's marshaller, which also writes its nested image and
            // link objects.
            writer.writeFragment(splashOnboarding.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "splashOnboarding=" + splashOnboarding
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
          return this.splashOnboarding.equals(that.splashOnboarding);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= splashOnboarding.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SplashOnboarding.Mapper splashOnboardingFieldMapper = new SplashOnboarding.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // A null result from readFragment would be rejected by the Fragments constructor.
          final SplashOnboarding splashOnboarding = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SplashOnboarding>() {
            @Override
            public SplashOnboarding read(ResponseReader reader) {
              return splashOnboardingFieldMapper.map(reader);
            }
          });
          return new Fragments(splashOnboarding);
        }
      }
    }
  }

  /**
   * One element of iapElements. Unlike the other nested types it spreads no fragment: all three
   * selected fields are declared and read directly here.
   */
  public static class IapElement {
    /**
     * Array order is fixed: index 0 is __typename, 1 is id as an ID custom scalar, and 2 is the
     * optional platform string. The marshaller and mapper use these indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("platform", "platform", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    /**
     * Null when the server sends no platform; otherwise the enum value matching the raw string.
     */
    final @Nullable IAPElementPlatform platform;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public IapElement(@NotNull String __typename, @NotNull String id, @Nullable IAPElementPlatform platform) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is non-null in the query selection, so a missing id aborts mapping with a
      // NullPointerException.
      this.id = Utils.checkNotNull(id, "id == null");
      this.platform = platform;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable IAPElementPlatform platform() {
      return this.platform;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], IapElement.this.__typename);
          // The cast works because index 1 was built with forCustomType; moving another field into
          // that slot would throw ClassCastException here and in the mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], IapElement.this.id);
          // The enum is written back as its raw string, and a missing platform as null.
          writer.writeString($responseFields[2], IapElement.this.platform != null ? IapElement.this.platform.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "IapElement{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "platform=" + platform
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IapElement) {
        IapElement that = (IapElement) o;
        // platform is the only field that can be null, so it is the only one compared with a
        // null-aware check.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.platform == null) ? (that.platform == null) : this.platform.equals(that.platform));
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
        // Three-field case: h = (((1000003 XOR typenameHash) × 1000003 XOR idHash) × 1000003) XOR
        // platformHash, with 0 used when platform is null.
        h ^= (platform == null) ? 0 : platform.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<IapElement> {
      @Override
      public IapElement map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID value comes through the scalar adapters that were given to parse, which the
        // default adapters treat as a string.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String platformStr = reader.readString($responseFields[2]);
        // A null string stays null without calling safeValueOf; any non-null string is converted
        // through safeValueOf.
        final IAPElementPlatform platform = platformStr != null ? IAPElementPlatform.safeValueOf(platformStr) : null;
        return new IapElement(__typename, id, platform);
      }
    }
  }

  /**
   * Wraps the optional productDetails object. Its fields come from the AccountTypeData fragment,
   * which pulls in the nested banner, image and feature fragments defined in QUERY_DOCUMENT.
   */
  public static class ProductDetails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ProductDetails(@NotNull String __typename, @NotNull Fragments fragments) {
      // Both arguments are required, while the productDetails object as a whole may be absent from
      // App.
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
          // Writes __typename and then the flattened AccountTypeData fields.
          writer.writeString($responseFields[0], ProductDetails.this.__typename);
          ProductDetails.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProductDetails{"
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
      if (o instanceof ProductDetails) {
        ProductDetails that = (ProductDetails) o;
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

    public static final class Mapper implements ResponseFieldMapper<ProductDetails> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ProductDetails map(ResponseReader reader) {
        // Typename first, then the AccountTypeData fragment, both read from the same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ProductDetails(__typename, fragments);
      }
    }

    /**
     * Holds the AccountTypeData fragment for the product details.
     */
    public static class Fragments {
      final @NotNull AccountTypeData accountTypeData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AccountTypeData accountTypeData) {
        this.accountTypeData = Utils.checkNotNull(accountTypeData, "accountTypeData == null");
      }

      public @NotNull AccountTypeData accountTypeData() {
        return this.accountTypeData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates to AccountTypeData's marshaller for the offer text, banners and features.
            writer.writeFragment(accountTypeData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "accountTypeData=" + accountTypeData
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
          return this.accountTypeData.equals(that.accountTypeData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= accountTypeData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AccountTypeData.Mapper accountTypeDataFieldMapper = new AccountTypeData.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // A null result from readFragment would be rejected by the Fragments constructor.
          final AccountTypeData accountTypeData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AccountTypeData>() {
            @Override
            public AccountTypeData read(ResponseReader reader) {
              return accountTypeDataFieldMapper.map(reader);
            }
          });
          return new Fragments(accountTypeData);
        }
      }
    }
  }

  /**
   * The app object for the requested id. Only __typename and id are required; the four lists and
   * two single objects are each optional and are stored as given.
   */
  public static class App {
    /**
     * Index order 0 to 7 is fixed: __typename, id, screens, navigationLinks, corporateLinks,
     * splashScreen, iapElements, productDetails. The marshaller and the mapper both address fields
     * by these positions, so reordering the array means updating every index below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("screens", "screens", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("navigationLinks", "navigationLinks", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("corporateLinks", "corporateLinks", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("splashScreen", "splashScreen", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("iapElements", "iapElements", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("productDetails", "productDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    /**
     * Null when the server omits the list; the mapper's list readers may also leave individual
     * elements null.
     */
    final @Nullable List<Screen> screens;

    final @Nullable List<NavigationLink> navigationLinks;

    final @Nullable List<CorporateLink> corporateLinks;

    final @Nullable SplashScreen splashScreen;

    final @Nullable List<IapElement> iapElements;

    final @Nullable ProductDetails productDetails;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked. The lists are kept as passed in, so their contents
     * belong to whoever built them.
     */
    public App(@NotNull String __typename, @NotNull String id, @Nullable List<Screen> screens, @Nullable List<NavigationLink> navigationLinks, @Nullable List<CorporateLink> corporateLinks, @Nullable SplashScreen splashScreen, @Nullable List<IapElement> iapElements, @Nullable ProductDetails productDetails) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.screens = screens;
      this.navigationLinks = navigationLinks;
      this.corporateLinks = corporateLinks;
      this.splashScreen = splashScreen;
      this.iapElements = iapElements;
      this.productDetails = productDetails;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable List<Screen> screens() {
      return this.screens;
    }

    public @Nullable List<NavigationLink> navigationLinks() {
      return this.navigationLinks;
    }

    public @Nullable List<CorporateLink> corporateLinks() {
      return this.corporateLinks;
    }

    public @Nullable SplashScreen splashScreen() {
      return this.splashScreen;
    }

    public @Nullable List<IapElement> iapElements() {
      return this.iapElements;
    }

    public @Nullable ProductDetails productDetails() {
      return this.productDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], App.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], App.this.id);
          // A null element is written as a null object, and every other element is cast to Screen
          // and written through its own marshaller.
          writer.writeList($responseFields[2], App.this.screens, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Screen) item).marshaller() : null);
              }
            }
          });
          writer.writeList($responseFields[3], App.this.navigationLinks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((NavigationLink) item).marshaller() : null);
              }
            }
          });
          writer.writeList($responseFields[4], App.this.corporateLinks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((CorporateLink) item).marshaller() : null);
              }
            }
          });
          // A null splash screen is written as a null object.
          writer.writeObject($responseFields[5], App.this.splashScreen != null ? App.this.splashScreen.marshaller() : null);
          // IapElement items have no fragments, so each one writes its three fields directly.
          writer.writeList($responseFields[6], App.this.iapElements, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((IapElement) item).marshaller() : null);
              }
            }
          });
          // Last of the eight fields, using index 7 to match the mapper.
          writer.writeObject($responseFields[7], App.this.productDetails != null ? App.this.productDetails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached; it embeds the full text of every nested list and object.
        $toString = "App{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "screens=" + screens + ", "
          + "navigationLinks=" + navigationLinks + ", "
          + "corporateLinks=" + corporateLinks + ", "
          + "splashScreen=" + splashScreen + ", "
          + "iapElements=" + iapElements + ", "
          + "productDetails=" + productDetails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof App) {
        App that = (App) o;
        // Lists compare with List.equals, element by element through each wrapper's equals, so two
        // apps are equal only when their lists match in both order and content.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.screens == null) ? (that.screens == null) : this.screens.equals(that.screens))
         && ((this.navigationLinks == null) ? (that.navigationLinks == null) : this.navigationLinks.equals(that.navigationLinks))
         && ((this.corporateLinks == null) ? (that.corporateLinks == null) : this.corporateLinks.equals(that.corporateLinks))
         && ((this.splashScreen == null) ? (that.splashScreen == null) : this.splashScreen.equals(that.splashScreen))
         && ((this.iapElements == null) ? (that.iapElements == null) : this.iapElements.equals(that.iapElements))
         && ((this.productDetails == null) ? (that.productDetails == null) : this.productDetails.equals(that.productDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-then-XOR scheme over all eight fields, with 0 standing in for each null
      // field. Because List.hashCode depends on order, reordered lists hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (screens == null) ? 0 : screens.hashCode();
        h *= 1000003;
        h ^= (navigationLinks == null) ? 0 : navigationLinks.hashCode();
        h *= 1000003;
        h ^= (corporateLinks == null) ? 0 : corporateLinks.hashCode();
        h *= 1000003;
        h ^= (splashScreen == null) ? 0 : splashScreen.hashCode();
        h *= 1000003;
        h ^= (iapElements == null) ? 0 : iapElements.hashCode();
        h *= 1000003;
        h ^= (productDetails == null) ? 0 : productDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one sub-mapper per nested type, created with this mapper and reused for every list
     * element it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<App> {
      final Screen.Mapper screenFieldMapper = new Screen.Mapper();

      final NavigationLink.Mapper navigationLinkFieldMapper = new NavigationLink.Mapper();

      final CorporateLink.Mapper corporateLinkFieldMapper = new CorporateLink.Mapper();

      final SplashScreen.Mapper splashScreenFieldMapper = new SplashScreen.Mapper();

      final IapElement.Mapper iapElementFieldMapper = new IapElement.Mapper();

      final ProductDetails.Mapper productDetailsFieldMapper = new ProductDetails.Mapper();

      @Override
      public App map(ResponseReader reader) {
        // __typename and id are read before the nested fields; the mapper reads the fields in the
        // same index order as the array.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // readList calls this ListReader once per element, and each element is read as an object
        // through the shared Screen.Mapper.
        final List<Screen> screens = reader.readList($responseFields[2], new ResponseReader.ListReader<Screen>() {
          @Override
          public Screen read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Screen>() {
              @Override
              public Screen read(ResponseReader reader) {
                return screenFieldMapper.map(reader);
              }
            });
          }
        });
        // Same per-element path as screens, using the navigation-link mapper.
        final List<NavigationLink> navigationLinks = reader.readList($responseFields[3], new ResponseReader.ListReader<NavigationLink>() {
          @Override
          public NavigationLink read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NavigationLink>() {
              @Override
              public NavigationLink read(ResponseReader reader) {
                return navigationLinkFieldMapper.map(reader);
              }
            });
          }
        });
        // Corporate links are read the same way, each through CorporateLink.Mapper.
        final List<CorporateLink> corporateLinks = reader.readList($responseFields[4], new ResponseReader.ListReader<CorporateLink>() {
          @Override
          public CorporateLink read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CorporateLink>() {
              @Override
              public CorporateLink read(ResponseReader reader) {
                return corporateLinkFieldMapper.map(reader);
              }
            });
          }
        });
        // A single object rather than a list, so readObject is used and a missing splash screen
        // yields null.
        final SplashScreen splashScreen = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<SplashScreen>() {
          @Override
          public SplashScreen read(ResponseReader reader) {
            return splashScreenFieldMapper.map(reader);
          }
        });
        // Each in-app-purchase element is read through IapElement.Mapper, which converts the
        // platform string to its enum.
        final List<IapElement> iapElements = reader.readList($responseFields[6], new ResponseReader.ListReader<IapElement>() {
          @Override
          public IapElement read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<IapElement>() {
              @Override
              public IapElement read(ResponseReader reader) {
                return iapElementFieldMapper.map(reader);
              }
            });
          }
        });
        // Last field, index 7; a missing product-details object yields null.
        final ProductDetails productDetails = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<ProductDetails>() {
          @Override
          public ProductDetails read(ResponseReader reader) {
            return productDetailsFieldMapper.map(reader);
          }
        });
        // The App constructor rejects a null __typename or id; every other value passes through
        // unchecked.
        return new App(__typename, id, screens, navigationLinks, corporateLinks, splashScreen, iapElements, productDetails);
      }
    }
  }
}
