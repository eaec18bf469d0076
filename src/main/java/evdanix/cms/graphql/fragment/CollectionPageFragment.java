/*
 * Holds one page of a paged collection result and converts it in both directions between Apollo's
 * response reader/writer and Java objects. Mapper reads the seven top-level fields in
 * $responseFields order. It then reads each element of items through Item.Mapper, which passes the
 * same reader on to Fragments.Mapper to fill in up to four spread fragments. marshaller follows
 * the same path in reverse: it writes each field against the same $responseFields entry and hands
 * each item and its fragments to their own marshallers. Every field is final, so toString and
 * hashCode cache their first result.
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

public class CollectionPageFragment implements GraphqlFragment {
  /**
   * Field descriptors shared by Mapper and marshaller. Both refer to entries by index, so
   * reordering or inserting an entry means updating every [n] use in both. Every entry except
   * items passes false as the optional flag, so those fields are required in the response.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("totalItemCount", "totalItemCount", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("totalPageCount", "totalPageCount", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("totalPageItemCount", "totalPageItemCount", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("hasPreviousPage", "hasPreviousPage", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text for this fragment. The items selection spreads four other fragments, and these are
   * exactly what Item.Fragments.Mapper reads back, one readFragment call per spread.
   */
  public static final String FRAGMENT_DEFINITION = "fragment CollectionPageFragment on Page {\n"
      + "  __typename\n"
      + "  totalItemCount\n"
      + "  totalPageCount\n"
      + "  totalPageItemCount\n"
      + "  hasNextPage\n"
      + "  hasPreviousPage\n"
      + "  items {\n"
      + "    __typename\n"
      + "    id\n"
      + "    ...AxisMediaBasicInfo\n"
      + "    ...BasicAxisContentFragment\n"
      + "    ...AxisCollectionDetails\n"
      + "    ...MobileLinkFragment\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  final int totalItemCount;

  final int totalPageCount;

  final int totalPageItemCount;

  final boolean hasNextPage;

  final boolean hasPreviousPage;

  /**
   * Null when the response carries no items list. The elements themselves may also be null, and
   * marshal passes them through as null objects.
   */
  final @Nullable List<Item> items;

  /**
   * Caches the toString result. It can be reused because every field it prints is final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Kept as a separate flag because a computed hash can itself be 0, so $hashCode == 0 cannot
   * signal "not computed yet". Threads racing here may each compute the hash, but they all store
   * the same value.
   */
  private transient volatile boolean $hashCodeMemoized;

  public CollectionPageFragment(@NotNull String __typename, int totalItemCount, int totalPageCount, int totalPageItemCount, boolean hasNextPage, boolean hasPreviousPage, @Nullable List<Item> items) {
    // Utils.checkNotNull throws with the given message on null. A missing __typename therefore
    // fails here, at construction, rather than later when equals or hashCode dereference it.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.totalItemCount = totalItemCount;
    this.totalPageCount = totalPageCount;
    this.totalPageItemCount = totalPageItemCount;
    this.hasNextPage = hasNextPage;
    this.hasPreviousPage = hasPreviousPage;
    // The list reference is stored as passed, without a copy. Later changes to the caller's list
    // show through items() and equals, while the cached hash and string keep their first values.
    this.items = items;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public int totalItemCount() {
    return this.totalItemCount;
  }

  public int totalPageCount() {
    return this.totalPageCount;
  }

  public int totalPageItemCount() {
    return this.totalPageItemCount;
  }

  public boolean hasNextPage() {
    return this.hasNextPage;
  }

  public boolean hasPreviousPage() {
    return this.hasPreviousPage;
  }

  public @Nullable List<Item> items() {
    return this.items;
  }

  /**
   * Returns a new marshaller that reads this object's fields when marshal runs. Writes follow
   * $responseFields order, which is also the field order in FRAGMENT_DEFINITION.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], CollectionPageFragment.this.__typename);
        writer.writeInt($responseFields[1], CollectionPageFragment.this.totalItemCount);
        writer.writeInt($responseFields[2], CollectionPageFragment.this.totalPageCount);
        writer.writeInt($responseFields[3], CollectionPageFragment.this.totalPageItemCount);
        writer.writeBoolean($responseFields[4], CollectionPageFragment.this.hasNextPage);
        writer.writeBoolean($responseFields[5], CollectionPageFragment.this.hasPreviousPage);
        // Each element is written as a nested object through its own Item marshaller. A null
        // element is written as a null object rather than skipped, so list positions are kept.
        writer.writeList($responseFields[6], CollectionPageFragment.this.items, new ResponseWriter.ListWriter() {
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
    // Built on the first call only. Two threads calling at once may both build it, but the strings
    // they produce are equal.
    if ($toString == null) {
      $toString = "CollectionPageFragment{"
        + "__typename=" + __typename + ", "
        + "totalItemCount=" + totalItemCount + ", "
        + "totalPageCount=" + totalPageCount + ", "
        + "totalPageItemCount=" + totalPageItemCount + ", "
        + "hasNextPage=" + hasNextPage + ", "
        + "hasPreviousPage=" + hasPreviousPage + ", "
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
    if (o instanceof CollectionPageFragment) {
      CollectionPageFragment that = (CollectionPageFragment) o;
      // Compares every field, and two null items lists count as equal. __typename is dereferenced
      // without a check because the constructor rejects null.
      return this.__typename.equals(that.__typename)
       && this.totalItemCount == that.totalItemCount
       && this.totalPageCount == that.totalPageCount
       && this.totalPageItemCount == that.totalPageItemCount
       && this.hasNextPage == that.hasNextPage
       && this.hasPreviousPage == that.hasPreviousPage
       && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 and, for each field in turn, multiplies by 1000003 and then XORs in that
    // field's hash; int overflow simply wraps. The first step gives 1 * 1000003 = 1000003, which
    // is then XORed with __typename's hash. Int fields are XORed in as their raw value, and
    // booleans through Boolean.hashCode, which is 1231 for true and 1237 for false.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= totalItemCount;
      h *= 1000003;
      h ^= totalPageCount;
      h *= 1000003;
      h ^= totalPageItemCount;
      h *= 1000003;
      h ^= Boolean.valueOf(hasNextPage).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(hasPreviousPage).hashCode();
      h *= 1000003;
      // A null list contributes 0, which agrees with equals treating two null lists as equal.
      h ^= (items == null) ? 0 : items.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns a reader positioned on a page object into a CollectionPageFragment. Its reads must
   * follow $responseFields order.
   */
  public static final class Mapper implements ResponseFieldMapper<CollectionPageFragment> {
    /**
     * One Item mapper, reused for every element of every page this Mapper reads.
     */
    final Item.Mapper itemFieldMapper = new Item.Mapper();

    @Override
    public CollectionPageFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The reader's result is unboxed into an int here, so the three count fields must be present
      // in the response.
      final int totalItemCount = reader.readInt($responseFields[1]);
      final int totalPageCount = reader.readInt($responseFields[2]);
      final int totalPageItemCount = reader.readInt($responseFields[3]);
      final boolean hasNextPage = reader.readBoolean($responseFields[4]);
      final boolean hasPreviousPage = reader.readBoolean($responseFields[5]);
      // readList calls this ListReader once per element. Each element is read as an object, and
      // its nested reader is handed to Item.Mapper.
      final List<Item> items = reader.readList($responseFields[6], new ResponseReader.ListReader<Item>() {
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
      return new CollectionPageFragment(__typename, totalItemCount, totalPageCount, totalPageItemCount, hasNextPage, hasPreviousPage, items);
    }
  }

  /**
   * One element of items: its typename and id, plus whichever of the four spread fragments apply
   * to its concrete type.
   */
  public static class Item {
    /**
     * Describes only the two fields selected directly under items. The spread fragments' fields
     * are not listed here; Fragments.Mapper reads them from the same reader.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Read and written through the ID custom type, but held as a String.
     */
    final @NotNull String id;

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
          // The cast is needed because writeCustom takes a CustomTypeField. It holds because entry
          // 1 is built with forCustomType, and it will fail if that entry is ever changed to
          // another kind of field.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Item.this.id);
          // Fragment fields go into the same writer as this item's own fields, not under a nested
          // key, because a fragment spread merges its fields into the enclosing object.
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
        // Equal only when typename, id and all four fragment slots match. id is compared as a
        // plain String.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The same multiply-by-1000003-then-XOR fold as the outer class, applied over __typename,
        // id and fragments.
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
        // The same cast as in marshal. The reader converts the raw ID value through the ID custom
        // type before it is stored.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Passed the same reader, not a nested one, because fragment fields sit at the same level
        // as __typename and id.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, id, fragments);
      }
    }

    /**
     * Holds the four spread fragments of one item. Each slot is null when its spread does not
     * apply, so an item can carry any subset of the four.
     */
    public static class Fragments {
      final @Nullable AxisMediaBasicInfo axisMediaBasicInfo;

      final @Nullable BasicAxisContentFragment basicAxisContentFragment;

      final @Nullable AxisCollectionDetails axisCollectionDetails;

      final @Nullable MobileLinkFragment mobileLinkFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable AxisMediaBasicInfo axisMediaBasicInfo, @Nullable BasicAxisContentFragment basicAxisContentFragment, @Nullable AxisCollectionDetails axisCollectionDetails, @Nullable MobileLinkFragment mobileLinkFragment) {
        this.axisMediaBasicInfo = axisMediaBasicInfo;
        this.basicAxisContentFragment = basicAxisContentFragment;
        this.axisCollectionDetails = axisCollectionDetails;
        this.mobileLinkFragment = mobileLinkFragment;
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

      public @Nullable MobileLinkFragment mobileLinkFragment() {
        return this.mobileLinkFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Each field is copied to a local before the null check, and only non-null fragments
            // are written, in declaration order. An absent fragment leaves nothing in the output.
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
            final MobileLinkFragment $mobileLinkFragment = mobileLinkFragment;
            if ($mobileLinkFragment != null) {
              writer.writeFragment($mobileLinkFragment.marshaller());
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
            + "axisCollectionDetails=" + axisCollectionDetails + ", "
            + "mobileLinkFragment=" + mobileLinkFragment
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
          // Compares field by field, with two nulls counting as equal. The four terms mirror the
          // four constructor arguments.
          return ((this.axisMediaBasicInfo == null) ? (that.axisMediaBasicInfo == null) : this.axisMediaBasicInfo.equals(that.axisMediaBasicInfo))
           && ((this.basicAxisContentFragment == null) ? (that.basicAxisContentFragment == null) : this.basicAxisContentFragment.equals(that.basicAxisContentFragment))
           && ((this.axisCollectionDetails == null) ? (that.axisCollectionDetails == null) : this.axisCollectionDetails.equals(that.axisCollectionDetails))
           && ((this.mobileLinkFragment == null) ? (that.mobileLinkFragment == null) : this.mobileLinkFragment.equals(that.mobileLinkFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With all four slots null, each XOR adds 0 and the result is just 1000003 multiplied by
        // itself four times, wrapping on overflow. Any present fragment changes the result through
        // its own hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (axisMediaBasicInfo == null) ? 0 : axisMediaBasicInfo.hashCode();
          h *= 1000003;
          h ^= (basicAxisContentFragment == null) ? 0 : basicAxisContentFragment.hashCode();
          h *= 1000003;
          h ^= (axisCollectionDetails == null) ? 0 : axisCollectionDetails.hashCode();
          h *= 1000003;
          h ^= (mobileLinkFragment == null) ? 0 : mobileLinkFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * One entry per spread, all keyed on __typename. The type condition on each entry limits
         * that fragment to objects whose typename is listed, and the slots whose condition does
         * not match come back null. Index order must match the four readFragment calls in map.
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
          )),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"Link"})
          ))
        };

        /**
         * Four fragment mappers, one per spread. They are created once per Fragments.Mapper and
         * reused for every item it reads.
         */
        final AxisMediaBasicInfo.Mapper axisMediaBasicInfoFieldMapper = new AxisMediaBasicInfo.Mapper();

        final BasicAxisContentFragment.Mapper basicAxisContentFragmentFieldMapper = new BasicAxisContentFragment.Mapper();

        final AxisCollectionDetails.Mapper axisCollectionDetailsFieldMapper = new AxisCollectionDetails.Mapper();

        final MobileLinkFragment.Mapper mobileLinkFragmentFieldMapper = new MobileLinkFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // Each readFragment call hands the whole item reader to the matching fragment mapper,
          // which reads its own fields from the item's level.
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
          final MobileLinkFragment mobileLinkFragment = reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<MobileLinkFragment>() {
            @Override
            public MobileLinkFragment read(ResponseReader reader) {
              return mobileLinkFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(axisMediaBasicInfo, basicAxisContentFragment, axisCollectionDetails, mobileLinkFragment);
        }
      }
    }
  }
}
