/*
 * Holds and converts the AccountTypeData GraphQL fragment: a type name, an optional offer text and
 * two optional lists of nested objects. Mapper builds an instance by reading the four fields in
 * the order of $responseFields and hands each list entry to the nested TopBannerImage or Feature
 * mapper. marshaller() writes the same fields back in the same order. Each nested item keeps its
 * own type name plus a Fragments holder whose data is read from and written to that item's own
 * response object, matching the spreads in FRAGMENT_DEFINITION. Fields are final, and the string
 * form and hash are computed once and cached.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AccountTypeData implements GraphqlFragment {
  /**
   * Field descriptors shared by Mapper and marshaller(). Both address them by index (0 type name,
   * 1 offer text, 2 banner images, 3 features), so this order must stay in step with both. Only
   * __typename is declared non-optional through the false flag; the other three may be absent or
   * null in a response.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("offerText", "offerText", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("topBannerImages", "topBannerImages", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("features", "features", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text for this fragment. The nested selections spread TopBannerImagesData and
   * FeatureData, which is why each list item keeps that data in a Fragments holder rather than in
   * fields of its own.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AccountTypeData on AccountType {\n"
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
      + "}";

  final @NotNull String __typename;

  final @Nullable String offerText;

  /**
   * Stored as passed, not copied, so the cached toString and hashCode reflect the list contents as
   * they were at the first call to each.
   */
  final @Nullable List<TopBannerImage> topBannerImages;

  final @Nullable List<Feature> features;

  /**
   * Cache for toString, volatile so a value built by one thread is seen by others. Two threads may
   * both build it at once; this is harmless because the inputs are final fields and each build
   * gives the same text.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written. Because both are volatile, a thread that reads true here
   * also sees the stored hash. A separate flag is needed because 0 is a valid hash and cannot mean
   * "not computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public AccountTypeData(@NotNull String __typename, @Nullable String offerText, @Nullable List<TopBannerImage> topBannerImages, @Nullable List<Feature> features) {
    // Only __typename is required. A null here is rejected at construction, so a response missing
    // it fails inside Mapper rather than later.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.offerText = offerText;
    this.topBannerImages = topBannerImages;
    this.features = features;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String offerText() {
    return this.offerText;
  }

  public @Nullable List<TopBannerImage> topBannerImages() {
    return this.topBannerImages;
  }

  public @Nullable List<Feature> features() {
    return this.features;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes with the same descriptors and in the same order that Mapper reads them, so
        // mapping a response and marshalling the result gives back the same fields.
        writer.writeString($responseFields[0], AccountTypeData.this.__typename);
        writer.writeString($responseFields[1], AccountTypeData.this.offerText);
        writer.writeList($responseFields[2], AccountTypeData.this.topBannerImages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Each non-null item writes itself through its own marshaller. A null entry is written
            // as a null object, which keeps the list's length and positions.
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((TopBannerImage) item).marshaller() : null);
            }
          }
        });
        writer.writeList($responseFields[3], AccountTypeData.this.features, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Feature) item).marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AccountTypeData{"
        + "__typename=" + __typename + ", "
        + "offerText=" + offerText + ", "
        + "topBannerImages=" + topBannerImages + ", "
        + "features=" + features
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccountTypeData) {
      AccountTypeData that = (AccountTypeData) o;
      // The type name is compared directly because it is never null. Each nullable field is
      // compared null-safely: two nulls match, and null against non-null does not. The lists
      // compare element by element through TopBannerImage.equals and Feature.equals.
      return this.__typename.equals(that.__typename)
       && ((this.offerText == null) ? (that.offerText == null) : this.offerText.equals(that.offerText))
       && ((this.topBannerImages == null) ? (that.topBannerImages == null) : this.topBannerImages.equals(that.topBannerImages))
       && ((this.features == null) ? (that.features == null) : this.features.equals(that.features));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Combines the fields as h = (h * 1000003) ^ fieldHash in declaration order, using 0 for a
      // null field; int overflow simply wraps. Example with only __typename set: h starts at 1,
      // becomes 1000003, is XORed with the type name hash, then each later step multiplies and
      // XORs 0. The same four fields are used as in equals, so equal objects hash alike.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (offerText == null) ? 0 : offerText.hashCode();
      h *= 1000003;
      h ^= (topBannerImages == null) ? 0 : topBannerImages.hashCode();
      h *= 1000003;
      h ^= (features == null) ? 0 : features.hashCode();
      // The hash is stored before the flag is set. Swapping these two lines would let another
      // thread see the flag and read a stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AccountTypeData> {
    /**
     * The nested mappers are created once per Mapper and reused for every list item.
     */
    final TopBannerImage.Mapper topBannerImageFieldMapper = new TopBannerImage.Mapper();

    final Feature.Mapper featureFieldMapper = new Feature.Mapper();

    @Override
    public AccountTypeData map(ResponseReader reader) {
      // Reads fields in $responseFields order. A missing __typename reaches the constructor as
      // null and is rejected there.
      final String __typename = reader.readString($responseFields[0]);
      final String offerText = reader.readString($responseFields[1]);
      // Each list entry is read as an object and handed to TopBannerImage.Mapper, which reads both
      // its type name and its fragment data from that same entry.
      final List<TopBannerImage> topBannerImages = reader.readList($responseFields[2], new ResponseReader.ListReader<TopBannerImage>() {
        @Override
        public TopBannerImage read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<TopBannerImage>() {
            @Override
            public TopBannerImage read(ResponseReader reader) {
              return topBannerImageFieldMapper.map(reader);
            }
          });
        }
      });
      final List<Feature> features = reader.readList($responseFields[3], new ResponseReader.ListReader<Feature>() {
        @Override
        public Feature read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Feature>() {
            @Override
            public Feature read(ResponseReader reader) {
              return featureFieldMapper.map(reader);
            }
          });
        }
      });
      return new AccountTypeData(__typename, offerText, topBannerImages, features);
    }
  }

  /**
   * One element of topBannerImages: its own type name plus the TopBannerImagesData fragment, read
   * from the same response object.
   */
  public static class TopBannerImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so an item cannot exist without its fragment data.
     */
    public TopBannerImage(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // The type name goes first. The fragment then writes its fields into this same writer
          // rather than into a nested object, mirroring how Mapper reads them.
          writer.writeString($responseFields[0], TopBannerImage.this.__typename);
          TopBannerImage.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TopBannerImage{"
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
      if (o instanceof TopBannerImage) {
        TopBannerImage that = (TopBannerImage) o;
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

    public static final class Mapper implements ResponseFieldMapper<TopBannerImage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public TopBannerImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper gets this item's reader, not a child reader, because the spread
        // fields sit in this item's own object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TopBannerImage(__typename, fragments);
      }
    }

    /**
     * Holder for the fragment spreads in this selection. It has exactly one entry,
     * TopBannerImagesData.
     */
    public static class Fragments {
      final @NotNull TopBannerImagesData topBannerImagesData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull TopBannerImagesData topBannerImagesData) {
        this.topBannerImagesData = Utils.checkNotNull(topBannerImagesData, "topBannerImagesData == null");
      }

      public @NotNull TopBannerImagesData topBannerImagesData() {
        return this.topBannerImagesData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment adds the fragment's fields to the current object instead of placing
            // them under a field name.
            writer.writeFragment(topBannerImagesData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "topBannerImagesData=" + topBannerImagesData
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
          return this.topBannerImagesData.equals(that.topBannerImagesData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= topBannerImagesData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Descriptor passed to readFragment. It is keyed on __typename, the same field the
         * enclosing item reads, because the fragment has no field name of its own.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TopBannerImagesData.Mapper topBannerImagesDataFieldMapper = new TopBannerImagesData.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final TopBannerImagesData topBannerImagesData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TopBannerImagesData>() {
            @Override
            public TopBannerImagesData read(ResponseReader reader) {
              return topBannerImagesDataFieldMapper.map(reader);
            }
          });
          // A null from readFragment would be rejected here by the constructor's check.
          return new Fragments(topBannerImagesData);
        }
      }
    }
  }

  /**
   * Same layout as TopBannerImage, but for one element of features, with FeatureData as the single
   * fragment.
   */
  public static class Feature {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Feature(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // Type name first, then the fragment's fields into the same writer, in the order
          // Feature.Mapper reads them.
          writer.writeString($responseFields[0], Feature.this.__typename);
          Feature.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Feature{"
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
      if (o instanceof Feature) {
        Feature that = (Feature) o;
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

    public static final class Mapper implements ResponseFieldMapper<Feature> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Feature map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // As in TopBannerImage.Mapper, the fragment is read from this item's own reader after its
        // type name.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Feature(__typename, fragments);
      }
    }

    public static class Fragments {
      final @NotNull FeatureData featureData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull FeatureData featureData) {
        this.featureData = Utils.checkNotNull(featureData, "featureData == null");
      }

      public @NotNull FeatureData featureData() {
        return this.featureData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes FeatureData's fields into the enclosing item's object rather than under a
            // field name.
            writer.writeFragment(featureData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "featureData=" + featureData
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
          return this.featureData.equals(that.featureData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= featureData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FeatureData.Mapper featureDataFieldMapper = new FeatureData.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // A null result here would be rejected by the Fragments constructor.
          final FeatureData featureData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FeatureData>() {
            @Override
            public FeatureData read(ResponseReader reader) {
              return featureDataFieldMapper.map(reader);
            }
          });
          return new Fragments(featureData);
        }
      }
    }
  }
}
