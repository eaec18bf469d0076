/*
 * Defines a GraphQL query that searches media by title and reads back one page of matching items,
 * each carrying poster fields through BasicMediaPosterFragment. Callers build it with Builder or
 * the constructor, and both paths end in Variables, which holds the inputs both as a name-to-value
 * map and as a marshaller that writes them into the request body. The parse methods hand this
 * operation to SimpleOperationResponseParser, whose result is built by the mapper from
 * responseFieldMapper(). That mapper descends through SearchMedia, Page, Item and Fragments
 * mappers, each reading its own $responseFields in order. Each response class also has a
 * marshaller that writes the same fields back, plus toString and hashCode values cached after
 * first use.
 */
package evdanix.cms.graphql;

import com.apollographql.apollo.api.Input;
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

import evdanix.cms.graphql.fragment.BasicMediaPosterFragment;
import evdanix.cms.graphql.type.AuthenticationState;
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

public final class SearchMediaQuery implements Query<SearchMediaQuery.Data, SearchMediaQuery.Data, SearchMediaQuery.Variables> {
  /**
   * Returned unchanged by operationId().
   */
  public static final String OPERATION_ID = "cf325bd556827286fbd43028f568fc4862ff899a07b3fce488e553305b14662f";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query searchMedia($titleMatches: String!, $page: Int, $subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!) @uaContext(maturity: $maturity\n"
    + "    language: $language\n"
    + "    subscriptions: $subscriptions\n"
    + "    authenticationState: $authenticationState\n"
    + "    playbackLanguage: $playbackLanguage\n"
    + ") {\n"
    + "  searchMedia(titleMatches: $titleMatches) {\n"
    + "    __typename\n"
    + "    page(page: $page) {\n"
    + "      __typename\n"
    + "      items {\n"
    + "        __typename\n"
    + "        ...BasicMediaPosterFragment\n"
    + "      }\n"
    + "    }\n"
    + "  }\n"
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
   * A single shared instance, returned by name(); its name matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "searchMedia";
    }
  };

  private final SearchMediaQuery.Variables variables;

  /**
   * Every argument is checked before any Variables object is built, including page, which must be
   * an Input rather than a raw Integer. Pass Input.absent() to leave page out of the request
   * altogether; null here throws with the message "page == null".
   */
  public SearchMediaQuery(@NotNull String titleMatches, @NotNull Input<Integer> page, @NotNull List<Subscription> subscriptions, @NotNull Maturity maturity, @NotNull Language language, @NotNull AuthenticationState authenticationState, @NotNull PlaybackLanguage playbackLanguage) {
    Utils.checkNotNull(titleMatches, "titleMatches == null");
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(subscriptions, "subscriptions == null");
    Utils.checkNotNull(maturity, "maturity == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(authenticationState, "authenticationState == null");
    Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
    variables = new SearchMediaQuery.Variables(titleMatches, page, subscriptions, maturity, language, authenticationState, playbackLanguage);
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
   * Data is both the parsed type and the wrapped type, so the value passes through unchanged.
   */
  @Override
  public SearchMediaQuery.Data wrapData(SearchMediaQuery.Data data) {
    return data;
  }

  @Override
  public SearchMediaQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call creates a new mapper, and each mapper creates its own child mappers, so no mapper
   * objects are shared between parses.
   */
  @Override
  public ResponseFieldMapper<SearchMediaQuery.Data> responseFieldMapper() {
    return new SearchMediaQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads all end here, either by filling in ScalarTypeAdapters.DEFAULT
   * or by wrapping a ByteString in a Buffer first.
   */
  @Override
  public Response<SearchMediaQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SearchMediaQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SearchMediaQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SearchMediaQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The two shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so by
   * default the full query text is sent. Only the three-argument overload lets a caller change
   * either flag.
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

  /**
   * Collects the variables one call at a time. Every field starts null except page, which starts
   * absent, so a builder that never calls page sends no page variable at all. The setters accept
   * null, and build() is where the checks happen.
   */
  public static final class Builder {
    private @NotNull String titleMatches;

    private Input<Integer> page = Input.absent();

    private @NotNull List<Subscription> subscriptions;

    private @NotNull Maturity maturity;

    private @NotNull Language language;

    private @NotNull AuthenticationState authenticationState;

    private @NotNull PlaybackLanguage playbackLanguage;

    Builder() {
    }

    public Builder titleMatches(@NotNull String titleMatches) {
      this.titleMatches = titleMatches;
      return this;
    }

    /**
     * A null argument becomes Input.fromNullable(null), which counts as defined with a null value.
     * The page key is then still sent, mapped to null, which differs from never calling page at
     * all.
     */
    public Builder page(@Nullable Integer page) {
      this.page = Input.fromNullable(page);
      return this;
    }

    /**
     * Passing Input.absent() resets page to omitted. Unlike the other setters, this one rejects
     * null immediately.
     */
    public Builder pageInput(@NotNull Input<Integer> page) {
      this.page = Utils.checkNotNull(page, "page == null");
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
     * Page is not checked here because it always holds an Input, either from its initializer or
     * from pageInput. The constructor called below repeats all the checks, including the one for
     * page.
     */
    public SearchMediaQuery build() {
      Utils.checkNotNull(titleMatches, "titleMatches == null");
      Utils.checkNotNull(subscriptions, "subscriptions == null");
      Utils.checkNotNull(maturity, "maturity == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(authenticationState, "authenticationState == null");
      Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
      return new SearchMediaQuery(titleMatches, page, subscriptions, maturity, language, authenticationState, playbackLanguage);
    }
  }

  /**
   * Holds the inputs in two forms, set once in the constructor: typed fields used by the accessors
   * and the marshaller, and valueMap used by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String titleMatches;

    private final @NotNull Input<Integer> page;

    private final @NotNull List<Subscription> subscriptions;

    private final @NotNull Maturity maturity;

    private final @NotNull Language language;

    private final @NotNull AuthenticationState authenticationState;

    private final @NotNull PlaybackLanguage playbackLanguage;

    /**
     * LinkedHashMap keeps the keys in insertion order, so valueMap() lists the variables in the
     * order the constructor puts them. The field is transient and so is skipped by Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String titleMatches, Input<Integer> page, List<Subscription> subscriptions, Maturity maturity, Language language, AuthenticationState authenticationState, PlaybackLanguage playbackLanguage) {
      this.titleMatches = titleMatches;
      this.page = page;
      this.subscriptions = subscriptions;
      this.maturity = maturity;
      this.language = language;
      this.authenticationState = authenticationState;
      this.playbackLanguage = playbackLanguage;
      this.valueMap.put("titleMatches", titleMatches);
      // Only a defined page enters the map. For example, page(2) adds page=2; page(null) adds page
      // mapped to null; and a builder that never sets page leaves the map with six keys.
      if (page.defined) {
        this.valueMap.put("page", page.value);
      }
      this.valueMap.put("subscriptions", subscriptions);
      this.valueMap.put("maturity", maturity);
      this.valueMap.put("language", language);
      this.valueMap.put("authenticationState", authenticationState);
      this.valueMap.put("playbackLanguage", playbackLanguage);
    }

    public @NotNull String titleMatches() {
      return titleMatches;
    }

    public @NotNull Input<Integer> page() {
      return page;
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
     * Callers get a read-only view, so the backing map cannot be changed through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same variables in the same order as valueMap. The enums are written as their
     * rawValue strings rather than as enum constants.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("titleMatches", titleMatches);
          // Follows the same rule as valueMap: an absent page writes nothing, and a defined page
          // holding null is written as a null int.
          if (page.defined) {
            writer.writeInt("page", page.value);
          }
          writer.writeList("subscriptions", subscriptions != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each subscription is written as its raw string. A null element in the list is
              // written as a null item rather than skipped, so the list keeps its length.
              for (final Subscription $item : subscriptions) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
          // These four are dereferenced directly because both the constructor and build() have
          // already rejected null for them.
          writer.writeString("maturity", maturity.rawValue());
          writer.writeString("language", language.rawValue());
          writer.writeString("authenticationState", authenticationState.rawValue());
          writer.writeString("playbackLanguage", playbackLanguage.rawValue());
        }
      };
    }
  }

  /**
   * Root of the response. It holds the single searchMedia object, which is null when the response
   * gives none. The three transient volatile fields cache toString and hashCode; since searchMedia
   * never changes after construction, the cached values stay correct.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records titleMatches as a reference to the titleMatches variable, not a
     * literal value. The true flag marks the field as optional, matching the nullable searchMedia.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("searchMedia", "searchMedia", new UnmodifiableMapBuilder<String, Object>(1)
        .put("titleMatches", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "titleMatches")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable SearchMedia searchMedia;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable SearchMedia searchMedia) {
      this.searchMedia = searchMedia;
    }

    public @Nullable SearchMedia searchMedia() {
      return this.searchMedia;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null searchMedia is written as a null object instead of a nested marshaller.
          writer.writeObject($responseFields[0], Data.this.searchMedia != null ? Data.this.searchMedia.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at the same time, but they produce equal results, so
      // either write can stand.
      if ($toString == null) {
        $toString = "Data{"
          + "searchMedia=" + searchMedia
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
        return ((this.searchMedia == null) ? (that.searchMedia == null) : this.searchMedia.equals(that.searchMedia));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h starts at 1 and is multiplied to 1000003, then XORed with the child
      // hash, or with 0 when searchMedia is null, giving 1000003. $hashCode is written before the
      // volatile flag, so a thread that sees the flag set also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (searchMedia == null) ? 0 : searchMedia.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the single field through readObject. The nested ObjectReader delegates to the
     * SearchMedia mapper held by this Data mapper instance. When readObject yields null, Data
     * holds null.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SearchMedia.Mapper searchMediaFieldMapper = new SearchMedia.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final SearchMedia searchMedia = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchMedia>() {
          @Override
          public SearchMedia read(ResponseReader reader) {
            return searchMediaFieldMapper.map(reader);
          }
        });
        return new Data(searchMedia);
      }
    }
  }

  /**
   * One search result: its __typename plus the fragment data. $responseFields lists only
   * __typename because Fragments.Mapper reads the fragment fields from the same reader.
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
          // Fragment fields are written into the same writer as Item's own fields, not as a nested
          // object, mirroring how the mapper reads them from the same reader.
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
        // __typename is read first, and then Fragments.Mapper reads from the same reader, so both
        // come from one response object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    /**
     * Wraps the optional BasicMediaPosterFragment for one item. The fragment is null when the item
     * does not satisfy the fragment's type condition.
     */
    public static class Fragments {
      final @Nullable BasicMediaPosterFragment basicMediaPosterFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable BasicMediaPosterFragment basicMediaPosterFragment) {
        this.basicMediaPosterFragment = basicMediaPosterFragment;
      }

      public @Nullable BasicMediaPosterFragment basicMediaPosterFragment() {
        return this.basicMediaPosterFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final BasicMediaPosterFragment $basicMediaPosterFragment = basicMediaPosterFragment;
            // A null fragment writes nothing at all, not even a null placeholder.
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
          return ((this.basicMediaPosterFragment == null) ? (that.basicMediaPosterFragment == null) : this.basicMediaPosterFragment.equals(that.basicMediaPosterFragment));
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
        /**
         * The type condition limits the fragment to objects whose __typename is AxisMedia. For any
         * other type, readFragment yields null, so Fragments ends up holding null.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"AxisMedia"})
          ))
        };

        final BasicMediaPosterFragment.Mapper basicMediaPosterFragmentFieldMapper = new BasicMediaPosterFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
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
   * One page of search results. Items is null when the response gives no list, and individual
   * elements may also be null.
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
          // The list writer receives a raw List, so each element is cast back to Item. A null
          // element is written as a null object, which keeps the positions intact.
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
        // Each element is read as an object through itemFieldMapper, which is reused for every
        // item in the list. If the response gives no list, readList yields null and Page stores it
        // as is.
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
   * Result of the title search. Its page field is the one that receives the page variable.
   */
  public static class SearchMedia {
    /**
     * The page field's argument is recorded as a reference to the page variable, mirroring
     * page(page: $page) in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("page", "page", new UnmodifiableMapBuilder<String, Object>(1)
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Page page;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SearchMedia(@NotNull String __typename, @Nullable Page page) {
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
          writer.writeString($responseFields[0], SearchMedia.this.__typename);
          // A null page is written as a null object rather than through Page's marshaller.
          writer.writeObject($responseFields[1], SearchMedia.this.page != null ? SearchMedia.this.page.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SearchMedia{"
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
      if (o instanceof SearchMedia) {
        SearchMedia that = (SearchMedia) o;
        return this.__typename.equals(that.__typename)
         && ((this.page == null) ? (that.page == null) : this.page.equals(that.page));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data.hashCode: for __typename "X" and a null page, h is 1000003, XORed with
      // "X".hashCode(), multiplied by 1000003, then XORed with 0.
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

    public static final class Mapper implements ResponseFieldMapper<SearchMedia> {
      final Page.Mapper pageFieldMapper = new Page.Mapper();

      @Override
      public SearchMedia map(ResponseReader reader) {
        // __typename is read before page, following the order of $responseFields. If the response
        // has no page object, readObject yields null and SearchMedia keeps null.
        final String __typename = reader.readString($responseFields[0]);
        final Page page = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Page>() {
          @Override
          public Page read(ResponseReader reader) {
            return pageFieldMapper.map(reader);
          }
        });
        return new SearchMedia(__typename, page);
      }
    }
  }
}
