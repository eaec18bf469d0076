/*
 * Models the CollectionContainerInfoFragment selection on CollectionContainer as a tree of
 * immutable values. An optional Collection holds an optional Page with totalItemCount, and an
 * optional CollectionAttributes holds an optional SubType and optional Options of string lists and
 * a collection id. Each level owns a $responseFields table, and its Mapper reads fields by table
 * position and builds children through nested mappers kept as fields. marshaller() writes the same
 * positions back, recursing into children only when they are non-null. toString and hashCode are
 * computed once per instance and cached, relying on every data field being final.
 */
package evdanix.cms.graphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import evdanix.cms.graphql.type.SubType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CollectionContainerInfoFragment implements GraphqlFragment {
  /**
   * marshaller() and Mapper.map address these entries by index, so their order is part of the
   * contract. Both nested objects are optional; only __typename is required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("collection", "collection", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("collectionAttributes", "collectionAttributes", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The nesting must mirror the nested classes: collection.page maps to Collection and Page, and
   * collectionAttributes.options maps to CollectionAttributes and Options. A selection added here
   * is not read until it also appears in the matching $responseFields table and Mapper.
   */
  public static final String FRAGMENT_DEFINITION = "fragment CollectionContainerInfoFragment on CollectionContainer {\n"
      + "  __typename\n"
      + "  collection {\n"
      + "    __typename\n"
      + "    page {\n"
      + "      __typename\n"
      + "      totalItemCount\n"
      + "    }\n"
      + "  }\n"
      + "  collectionAttributes {\n"
      + "    __typename\n"
      + "    subType\n"
      + "    options {\n"
      + "      __typename\n"
      + "      mediaTypes\n"
      + "      genres\n"
      + "      keywords\n"
      + "      collectionId\n"
      + "    }\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  final @Nullable Collection collection;

  final @Nullable CollectionAttributes collectionAttributes;

  /**
   * Cache for toString(); it stays null until the first call fills it.
   */
  private transient volatile String $toString;

  /**
   * Holds a real hash only after $hashCodeMemoized is set, because 0 can be a real hash value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is enforced as non-null; either child may be absent.
   */
  public CollectionContainerInfoFragment(@NotNull String __typename, @Nullable Collection collection, @Nullable CollectionAttributes collectionAttributes) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.collection = collection;
    this.collectionAttributes = collectionAttributes;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable Collection collection() {
    return this.collection;
  }

  public @Nullable CollectionAttributes collectionAttributes() {
    return this.collectionAttributes;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], CollectionContainerInfoFragment.this.__typename);
        // Each child is written through its own marshaller, which writes that child's __typename
        // and nested fields. A null child is written as a null object.
        writer.writeObject($responseFields[1], CollectionContainerInfoFragment.this.collection != null ? CollectionContainerInfoFragment.this.collection.marshaller() : null);
        writer.writeObject($responseFields[2], CollectionContainerInfoFragment.this.collectionAttributes != null ? CollectionContainerInfoFragment.this.collectionAttributes.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "CollectionContainerInfoFragment{"
        + "__typename=" + __typename + ", "
        + "collection=" + collection + ", "
        + "collectionAttributes=" + collectionAttributes
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CollectionContainerInfoFragment) {
      CollectionContainerInfoFragment that = (CollectionContainerInfoFragment) o;
      // Equality recurses through the equals methods of Collection, Page, CollectionAttributes and
      // Options, so two fragments are equal only when the whole tree matches field by field.
      return this.__typename.equals(that.__typename)
       && ((this.collection == null) ? (that.collection == null) : this.collection.equals(that.collection))
       && ((this.collectionAttributes == null) ? (that.collectionAttributes == null) : this.collectionAttributes.equals(that.collectionAttributes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Child hashes are themselves cached folds, so repeated calls reuse each node's stored value
    // instead of walking the tree again. A first-call race only recomputes the same number.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (collection == null) ? 0 : collection.hashCode();
      h *= 1000003;
      h ^= (collectionAttributes == null) ? 0 : collectionAttributes.hashCode();
      // The hash is stored before the volatile flag is set, so a reader that sees the flag as true
      // also sees the value. Setting the flag first could expose the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds one mapper per child type, reused across calls. Those mappers hold their own nested
   * mappers, so a single Mapper instance covers the whole tree.
   */
  public static final class Mapper implements ResponseFieldMapper<CollectionContainerInfoFragment> {
    final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

    final CollectionAttributes.Mapper collectionAttributesFieldMapper = new CollectionAttributes.Mapper();

    @Override
    public CollectionContainerInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The children are read in table order, collection first and then collectionAttributes. Each
      // ObjectReader passes the nested reader to the matching field mapper.
      final Collection collection = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Collection>() {
        @Override
        public Collection read(ResponseReader reader) {
          return collectionFieldMapper.map(reader);
        }
      });
      final CollectionAttributes collectionAttributes = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<CollectionAttributes>() {
        @Override
        public CollectionAttributes read(ResponseReader reader) {
          return collectionAttributesFieldMapper.map(reader);
        }
      });
      return new CollectionContainerInfoFragment(__typename, collection, collectionAttributes);
    }
  }

  /**
   * The page summary carried by Collection. totalItemCount is required in the table and is held as
   * a primitive int.
   */
  public static class Page {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalItemCount", "totalItemCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final int totalItemCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Page(@NotNull String __typename, int totalItemCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalItemCount = totalItemCount;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public int totalItemCount() {
      return this.totalItemCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Page.this.__typename);
          // Written with writeInt, matching the forInt entry at index 1.
          writer.writeInt($responseFields[1], Page.this.totalItemCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Page{"
          + "__typename=" + __typename + ", "
          + "totalItemCount=" + totalItemCount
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
         && this.totalItemCount == that.totalItemCount;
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
        // The int is folded in directly. For example, typename hash T with totalItemCount 5 gives
        // ((1000003 ^ T) * 1000003) ^ 5.
        h ^= totalItemCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Page> {
      @Override
      public Page map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Stored as a primitive int, so the response must carry a value for this required field.
        final int totalItemCount = reader.readInt($responseFields[1]);
        return new Page(__typename, totalItemCount);
      }
    }
  }

  /**
   * Wraps the optional page. Its Mapper delegates the nested object to a Page.Mapper that it keeps
   * and reuses.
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
          // A null page is written as a null object; a non-null page is written through its own
          // marshaller.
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
        // A null page adds 0. Otherwise this uses Page's cached hash, so equal pages give equal
        // Collection hashes in line with equals.
        h ^= (page == null) ? 0 : page.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Collection> {
      /**
       * Shared for every call; Page.Mapper has no state.
       */
      final Page.Mapper pageFieldMapper = new Page.Mapper();

      @Override
      public Collection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // page is optional in the table, and the Collection constructor accepts a null page.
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
   * Filter settings under collectionAttributes: three optional string lists and an optional
   * collectionId.
   */
  public static class Options {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mediaTypes", "mediaTypes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("genres", "genres", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("keywords", "keywords", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("collectionId", "collectionId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<String> mediaTypes;

    final @Nullable List<String> genres;

    final @Nullable List<String> keywords;

    final @Nullable String collectionId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Options(@NotNull String __typename, @Nullable List<String> mediaTypes, @Nullable List<String> genres, @Nullable List<String> keywords, @Nullable String collectionId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mediaTypes = mediaTypes;
      this.genres = genres;
      this.keywords = keywords;
      this.collectionId = collectionId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<String> mediaTypes() {
      return this.mediaTypes;
    }

    public @Nullable List<String> genres() {
      return this.genres;
    }

    public @Nullable List<String> keywords() {
      return this.keywords;
    }

    public @Nullable String collectionId() {
      return this.collectionId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Options.this.__typename);
          // mediaTypes, genres and keywords are written the same way: every element is cast to
          // String and written in list order. The lists must therefore hold only strings or nulls.
          writer.writeList($responseFields[1], Options.this.mediaTypes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeList($responseFields[2], Options.this.genres, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeList($responseFields[3], Options.this.keywords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[4], Options.this.collectionId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Options{"
          + "__typename=" + __typename + ", "
          + "mediaTypes=" + mediaTypes + ", "
          + "genres=" + genres + ", "
          + "keywords=" + keywords + ", "
          + "collectionId=" + collectionId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Options) {
        Options that = (Options) o;
        // The lists compare through List.equals, so order matters: ["a","b"] and ["b","a"] make
        // two Options unequal.
        return this.__typename.equals(that.__typename)
         && ((this.mediaTypes == null) ? (that.mediaTypes == null) : this.mediaTypes.equals(that.mediaTypes))
         && ((this.genres == null) ? (that.genres == null) : this.genres.equals(that.genres))
         && ((this.keywords == null) ? (that.keywords == null) : this.keywords.equals(that.keywords))
         && ((this.collectionId == null) ? (that.collectionId == null) : this.collectionId.equals(that.collectionId));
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
        // List.hashCode is also order-sensitive, so each list's contribution agrees with the
        // order-sensitive equals above.
        h ^= (mediaTypes == null) ? 0 : mediaTypes.hashCode();
        h *= 1000003;
        h ^= (genres == null) ? 0 : genres.hashCode();
        h *= 1000003;
        h ^= (keywords == null) ? 0 : keywords.hashCode();
        h *= 1000003;
        h ^= (collectionId == null) ? 0 : collectionId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Options> {
      @Override
      public Options map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list is read element by element as strings through its own ListReader. The three
        // readers differ only in their table index.
        final List<String> mediaTypes = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> genres = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> keywords = reader.readList($responseFields[3], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // collectionId comes last, at index 4, after the three lists.
        final String collectionId = reader.readString($responseFields[4]);
        return new Options(__typename, mediaTypes, genres, keywords, collectionId);
      }
    }
  }

  /**
   * Holds subType as a SubType value rather than a raw string, alongside the optional options
   * object.
   */
  public static class CollectionAttributes {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subType", "subType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("options", "options", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable SubType subType;

    final @Nullable Options options;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CollectionAttributes(@NotNull String __typename, @Nullable SubType subType, @Nullable Options options) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subType = subType;
      this.options = options;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable SubType subType() {
      return this.subType;
    }

    public @Nullable Options options() {
      return this.options;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CollectionAttributes.this.__typename);
          // The SubType goes out as its rawValue() string, the same string form that Mapper later
          // converts back with SubType.safeValueOf; a null subType is written as null.
          writer.writeString($responseFields[1], CollectionAttributes.this.subType != null ? CollectionAttributes.this.subType.rawValue() : null);
          writer.writeObject($responseFields[2], CollectionAttributes.this.options != null ? CollectionAttributes.this.options.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CollectionAttributes{"
          + "__typename=" + __typename + ", "
          + "subType=" + subType + ", "
          + "options=" + options
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionAttributes) {
        CollectionAttributes that = (CollectionAttributes) o;
        // subType and options are compared null-safely, with options recursing into
        // Options.equals.
        return this.__typename.equals(that.__typename)
         && ((this.subType == null) ? (that.subType == null) : this.subType.equals(that.subType))
         && ((this.options == null) ? (that.options == null) : this.options.equals(that.options));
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
        h ^= (subType == null) ? 0 : subType.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CollectionAttributes> {
      /**
       * Shared across calls; Options.Mapper has no state.
       */
      final Options.Mapper optionsFieldMapper = new Options.Mapper();

      @Override
      public CollectionAttributes map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // subType is first read as a plain string. Only a non-null string is converted with
        // SubType.safeValueOf, so an absent subType stays null and the conversion is never called.
        final String subTypeStr = reader.readString($responseFields[1]);
        final SubType subType = subTypeStr != null ? SubType.safeValueOf(subTypeStr) : null;
        final Options options = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Options>() {
          @Override
          public Options read(ResponseReader reader) {
            return optionsFieldMapper.map(reader);
          }
        });
        // The constructor enforces only __typename; subType and options may be null.
        return new CollectionAttributes(__typename, subType, options);
      }
    }
  }
}
