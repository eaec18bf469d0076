/*
 * Turns the response for a Collection fragment into immutable value objects and writes them back
 * out. A CollectionPage holds a typename and an optional Page, a Page holds an optional list of
 * Item, and each Item holds a typename, an id and a Fragments holder with up to three nested
 * fragment objects. Reading goes top-down: CollectionPage.Mapper hands the page object to
 * Page.Mapper, which hands each list element to Item.Mapper, which reads its own fields and then
 * passes the same reader to Fragments.Mapper. Each marshaller walks the same tree in the same
 * order, and each class's mapper and marshaller share one static $responseFields array by index.
 * toString and hashCode are computed once and cached, which relies on every field being final.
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

import evdanix.cms.graphql.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CollectionPage implements GraphqlFragment {
  /**
   * Index 0 is the typename and index 1 is the nullable page object. The argument map binds the
   * field's page argument to the operation variable named page. The mapper and the marshaller both
   * look fields up by index, so reordering this array breaks both.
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

  /**
   * The page argument refers to $page, so under GraphQL rules any operation that includes this
   * fragment must declare a variable named page. Each item also spreads three other fragments,
   * which Item.Fragments reads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment CollectionPage on Collection {\n"
      + "  __typename\n"
      + "  page(page: $page) {\n"
      + "    __typename\n"
      + "    items {\n"
      + "      __typename\n"
      + "      id\n"
      + "      ...AxisMediaBasicInfo\n"
      + "      ...BasicAxisContentFragment\n"
      + "      ...AxisCollectionDetails\n"
      + "    }\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  final @Nullable Page page;

  /**
   * Filled on the first toString call. volatile lets other threads see the cached string. If two
   * threads race, both build an equal string, so either write is harmless.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash. If 0 were used to mean "not computed", an
   * object whose hash is 0 would be recomputed on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  public CollectionPage(@NotNull String __typename, @Nullable Page page) {
    // Only the typename is required; a null page is allowed because the page field is declared
    // nullable in $responseFields.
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
        writer.writeString($responseFields[0], CollectionPage.this.__typename);
        // An absent page is still written, as a null object, so the output keeps the page key.
        writer.writeObject($responseFields[1], CollectionPage.this.page != null ? CollectionPage.this.page.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "CollectionPage{"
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
    if (o instanceof CollectionPage) {
      CollectionPage that = (CollectionPage) o;
      // Only the two response fields are compared; the cached string and hash are left out, so two
      // equal objects may be at different caching stages.
      return this.__typename.equals(that.__typename)
       && ((this.page == null) ? (that.page == null) : this.page.equals(that.page));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
    // int overflow wrapping. For example, after the first step h is 1000003 ^ typename hash. A
    // null page adds 0, so it still shifts the result through the multiply.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (page == null) ? 0 : page.hashCode();
      $hashCode = h;
      // The hash is stored before the flag is set; because both fields are volatile, a thread that
      // sees the flag as true also sees the stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<CollectionPage> {
    /**
     * One Page.Mapper is created per Mapper and reused on every map call; it keeps no per-call
     * state.
     */
    final Page.Mapper pageFieldMapper = new Page.Mapper();

    @Override
    public CollectionPage map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final Page page = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Page>() {
        @Override
        public Page read(ResponseReader reader) {
          // The reader given here is scoped to the nested page object, so Page.Mapper's field
          // indices apply inside it.
          return pageFieldMapper.map(reader);
        }
      });
      return new CollectionPage(__typename, page);
    }
  }

  public static class Item {
    /**
     * id is read and written as a String through the ID custom scalar, not as a plain string
     * field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    /**
     * Has no entry in $responseFields: the fragment spreads are read from, and written to, the
     * item's own object rather than a nested key.
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Item(@NotNull String __typename, @NotNull String id, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Item.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Item.this.id);
          // Writes into the same writer with no nested object, so the fragment fields merge into
          // this item's JSON object beside __typename and id.
          Item.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
         && this.id.equals(that.id)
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
        h ^= id.hashCode();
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
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Receives the item's own reader, not a nested one, which matches how the marshaller
        // flattens the fragments into the item.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, id, fragments);
      }
    }

    public static class Fragments {
      /**
       * Each of the three fields is null when the item's typename does not match that fragment's
       * type condition in Fragments.Mapper.
       */
      final @Nullable AxisMediaBasicInfo axisMediaBasicInfo;

      final @Nullable BasicAxisContentFragment basicAxisContentFragment;

      final @Nullable AxisCollectionDetails axisCollectionDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable AxisMediaBasicInfo axisMediaBasicInfo, @Nullable BasicAxisContentFragment basicAxisContentFragment, @Nullable AxisCollectionDetails axisCollectionDetails) {
        this.axisMediaBasicInfo = axisMediaBasicInfo;
        this.basicAxisContentFragment = basicAxisContentFragment;
        this.axisCollectionDetails = axisCollectionDetails;
      }

      public @Nullable AxisMediaBasicInfo axisMediaBasicInfo() {
        return this.axisMediaBasicInfo;
      }

      public @Nullable BasicAxisContentFragment basicAxisContentFragment() {
        return this.basicAxisContentFragment;
      }

      public @Nullable AxisCollectionDetails axisCollectionDetails() {
        return this.axisCollectionDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Each fragment that is present writes its fields into the shared item object; an
            // absent one writes nothing, not even a null key.
            final AxisMediaBasicInfo $axisMediaBasicInfo = axisMediaBasicInfo;
            if ($axisMediaBasicInfo != null) {
              writer.writeFragment($axisMediaBasicInfo.marshaller());
            }
            final BasicAxisContentFragment $basicAxisContentFragment = basicAxisContentFragment;
            if ($basicAxisContentFragment != null) {
              writer.writeFragment($basicAxisContentFragment.marshaller());
            }
            final AxisCollectionDetails $axisCollectionDetails = axisCollectionDetails;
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
            + "axisMediaBasicInfo=" + axisMediaBasicInfo + ", "
            + "basicAxisContentFragment=" + basicAxisContentFragment + ", "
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
          return ((this.axisMediaBasicInfo == null) ? (that.axisMediaBasicInfo == null) : this.axisMediaBasicInfo.equals(that.axisMediaBasicInfo))
           && ((this.basicAxisContentFragment == null) ? (that.basicAxisContentFragment == null) : this.basicAxisContentFragment.equals(that.basicAxisContentFragment))
           && ((this.axisCollectionDetails == null) ? (that.axisCollectionDetails == null) : this.axisCollectionDetails.equals(that.axisCollectionDetails));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (axisMediaBasicInfo == null) ? 0 : axisMediaBasicInfo.hashCode();
          h *= 1000003;
          h ^= (basicAxisContentFragment == null) ? 0 : basicAxisContentFragment.hashCode();
          h *= 1000003;
          h ^= (axisCollectionDetails == null) ? 0 : axisCollectionDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * All three entries are keyed on __typename and differ only in their type condition:
         * AxisMedia, AxisContent and AxisCollection. The index order must match the three
         * readFragment calls in map.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"AxisMedia"})
          )),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"AxisContent"})
          )),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"AxisCollection"})
          ))
        };

        final AxisMediaBasicInfo.Mapper axisMediaBasicInfoFieldMapper = new AxisMediaBasicInfo.Mapper();

        final BasicAxisContentFragment.Mapper basicAxisContentFragmentFieldMapper = new BasicAxisContentFragment.Mapper();

        final AxisCollectionDetails.Mapper axisCollectionDetailsFieldMapper = new AxisCollectionDetails.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // readFragment checks the item's typename against the condition at index 0 and calls
          // this reader only on a match. For example, an item whose typename does not satisfy the
          // AxisMedia condition leaves axisMediaBasicInfo null.
          final AxisMediaBasicInfo axisMediaBasicInfo = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AxisMediaBasicInfo>() {
            @Override
            public AxisMediaBasicInfo read(ResponseReader reader) {
              return axisMediaBasicInfoFieldMapper.map(reader);
            }
          });
          final BasicAxisContentFragment basicAxisContentFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<BasicAxisContentFragment>() {
            @Override
            public BasicAxisContentFragment read(ResponseReader reader) {
              return basicAxisContentFragmentFieldMapper.map(reader);
            }
          });
          final AxisCollectionDetails axisCollectionDetails = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AxisCollectionDetails>() {
            @Override
            public AxisCollectionDetails read(ResponseReader reader) {
              return axisCollectionDetailsFieldMapper.map(reader);
            }
          });
          // Any combination of the three may be null, including all of them; the constructor does
          // not reject that.
          return new Fragments(axisMediaBasicInfo, basicAxisContentFragment, axisCollectionDetails);
        }
      }
    }
  }

  public static class Page {
    /**
     * items is declared nullable, so a page can have no list at all, which is distinct from an
     * empty list.
     */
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
      // The list reference is stored as given, so equality and the cached hash depend on it not
      // being changed afterwards.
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
          // The ListWriter receives the page's items and writes each one as an object in order.
          writer.writeList($responseFields[1], Page.this.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // The list arrives untyped, so each element is cast to Item. A null element is
                // written as a null entry rather than skipped, which keeps positions aligned with
                // the input.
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
        // List.hashCode depends on element order, so two pages with the same items in a different
        // order usually hash differently and are never equal.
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
        // The ListReader is called once per element. Each element is read as an object and mapped
        // through the one shared Item.Mapper.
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
        // items comes back from readList as a freshly built list; the Page stores it without
        // copying it again.
        return new Page(__typename, items);
      }
    }
  }
}
