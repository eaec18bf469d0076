/*
 * Models one AxisCollection object selected by the AxisCollectionDetails fragment: scalar fields,
 * an optional gridConfig object and an optional list of images. Each image carries the fields of
 * the separate ImageFragment. Mapper.map reads the top-level fields in $responseFields order and
 * delegates nested objects to GridConfig.Mapper and Image.Mapper, which it creates once and reuses
 * for every list item. marshaller() mirrors this, asking each nested object for its own
 * marshaller. Every class here caches toString and hashCode after the first call, counting null
 * fields as 0 in the hash.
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
import evdanix.cms.graphql.type.ElementStyle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AxisCollectionDetails implements GraphqlFragment {
  /**
   * Read and written by position: 0 __typename, 1 id (CustomType.ID), 2 axisId, 3 title, 4
   * axisCollectionItemCount, 5 gridConfig, 6 images. Only indexes 0 to 2 are non-optional. The
   * argument map on images carries the same formats list that FRAGMENT_DEFINITION passes to
   * images, so the two have to change together.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("axisCollectionItemCount", "axisCollectionItemCount", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("gridConfig", "gridConfig", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", new UnmodifiableMapBuilder<String, Object>(1)
      .put("formats", "[POSTER, PROMO_TEASER, PROMO_TEASER_SMALL, SQUARE, THUMBNAIL, THUMBNAIL_WIDE]")
    .build(), true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * gridConfig selects plain fields, which become GridConfig's own fields. images selects only
   * __typename and spreads ImageFragment, which is why Image keeps its data in a Fragments wrapper
   * rather than in fields of its own.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AxisCollectionDetails on AxisCollection {\n"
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
      + "}";

  final @NotNull String __typename;

  final @NotNull String id;

  /**
   * Non-optional in $responseFields, so it is a primitive int with no null state, unlike
   * axisCollectionItemCount.
   */
  final int axisId;

  final @Nullable String title;

  final @Nullable Integer axisCollectionItemCount;

  final @Nullable GridConfig gridConfig;

  /**
   * Elements may themselves be null; the marshaller writes a null item for each such element.
   */
  final @Nullable List<Image> images;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and id are checked for null. gridConfig and the images list are stored by
   * reference exactly as passed, null included.
   */
  public AxisCollectionDetails(@NotNull String __typename, @NotNull String id, int axisId, @Nullable String title, @Nullable Integer axisCollectionItemCount, @Nullable GridConfig gridConfig, @Nullable List<Image> images) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.axisId = axisId;
    this.title = title;
    this.axisCollectionItemCount = axisCollectionItemCount;
    this.gridConfig = gridConfig;
    this.images = images;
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

  public @Nullable String title() {
    return this.title;
  }

  public @Nullable Integer axisCollectionItemCount() {
    return this.axisCollectionItemCount;
  }

  public @Nullable GridConfig gridConfig() {
    return this.gridConfig;
  }

  public @Nullable List<Image> images() {
    return this.images;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AxisCollectionDetails.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AxisCollectionDetails.this.id);
        writer.writeInt($responseFields[2], AxisCollectionDetails.this.axisId);
        writer.writeString($responseFields[3], AxisCollectionDetails.this.title);
        // axisCollectionItemCount is an Integer and may be null when it reaches writeInt.
        writer.writeInt($responseFields[4], AxisCollectionDetails.this.axisCollectionItemCount);
        // A null gridConfig is written as a null object; otherwise GridConfig supplies a
        // marshaller for its two nested fields.
        writer.writeObject($responseFields[5], AxisCollectionDetails.this.gridConfig != null ? AxisCollectionDetails.this.gridConfig.marshaller() : null);
        // The ListWriter walks the images list in order, writing each element through
        // Image.marshaller() or as null when the element is null.
        writer.writeList($responseFields[6], AxisCollectionDetails.this.images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Image) item).marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AxisCollectionDetails{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "axisId=" + axisId + ", "
        + "title=" + title + ", "
        + "axisCollectionItemCount=" + axisCollectionItemCount + ", "
        + "gridConfig=" + gridConfig + ", "
        + "images=" + images
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AxisCollectionDetails) {
      AxisCollectionDetails that = (AxisCollectionDetails) o;
      // images is compared with List.equals, which pairs elements by position and compares each
      // with Image.equals, so the same images in another order are not equal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.axisId == that.axisId
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.axisCollectionItemCount == null) ? (that.axisCollectionItemCount == null) : this.axisCollectionItemCount.equals(that.axisCollectionItemCount))
       && ((this.gridConfig == null) ? (that.gridConfig == null) : this.gridConfig.equals(that.gridConfig))
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-then-XOR scheme, seven rounds. axisId is XOR-ed in as the int itself;
    // Integer.hashCode of an int is that same value, so boxing it would give the same hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= axisId;
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (axisCollectionItemCount == null) ? 0 : axisCollectionItemCount.hashCode();
      h *= 1000003;
      h ^= (gridConfig == null) ? 0 : gridConfig.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AxisCollectionDetails> {
    /**
     * Both sub-mappers are built once with this Mapper and reused for every call, including each
     * element of the images list.
     */
    final GridConfig.Mapper gridConfigFieldMapper = new GridConfig.Mapper();

    final Image.Mapper imageFieldMapper = new Image.Mapper();

    @Override
    public AxisCollectionDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // Goes straight into a primitive, matching the non-optional declaration at index 2.
      final int axisId = reader.readInt($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final Integer axisCollectionItemCount = reader.readInt($responseFields[4]);
      // The nested gridConfig object gets its own reader, so GridConfig.Mapper's indexes refer to
      // GridConfig.$responseFields, not this class's array.
      final GridConfig gridConfig = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<GridConfig>() {
        @Override
        public GridConfig read(ResponseReader reader) {
          return gridConfigFieldMapper.map(reader);
        }
      });
      // Two levels: the ListReader runs once per element and asks the item reader for an object,
      // which Image.Mapper then parses from that element.
      final List<Image> images = reader.readList($responseFields[6], new ResponseReader.ListReader<Image>() {
        @Override
        public Image read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
            @Override
            public Image read(ResponseReader reader) {
              return imageFieldMapper.map(reader);
            }
          });
        }
      });
      return new AxisCollectionDetails(__typename, id, axisId, title, axisCollectionItemCount, gridConfig, images);
    }
  }

  /**
   * The gridConfig sub-selection: __typename plus an optional style, carried as a string and held
   * as an ElementStyle.
   */
  public static class GridConfig {
    /**
     * Index 0 is __typename and index 1 is style. The marshaller and Mapper below use these
     * numbers, and inside this class they refer to this array rather than the outer one.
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
          // A null style becomes a null string; otherwise rawValue() gives the string that
          // Mapper.map parses back.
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
        // __typename is never null after construction, so plain equals is used; style uses the
        // null-safe form.
        return this.__typename.equals(that.__typename)
         && ((this.style == null) ? (that.style == null) : this.style.equals(that.style));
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
        // With style null this XORs 0, so the hash reduces to (1000003 ^ __typename.hashCode()) *
        // 1000003.
        h ^= (style == null) ? 0 : style.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GridConfig> {
      @Override
      public GridConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String styleStr = reader.readString($responseFields[1]);
        // A null string stays null; any other string goes to ElementStyle.safeValueOf.
        final ElementStyle style = styleStr != null ? ElementStyle.safeValueOf(styleStr) : null;
        return new GridConfig(__typename, style);
      }
    }
  }

  /**
   * One element of images. Its own selection is only __typename; the rest of its data comes from
   * the ImageFragment spread and is kept in Fragments.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Not null after construction: the constructor checks it, and Fragments.Mapper returns a new
     * Fragments from every successful call.
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@NotNull String __typename, @NotNull Fragments fragments) {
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
          writer.writeString($responseFields[0], Image.this.__typename);
          // The fragment writes into the same writer right after __typename, so ImageFragment's
          // fields land in this image's object, not in a nested one.
          Image.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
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
      if (o instanceof Image) {
        Image that = (Image) o;
        // Two images are equal when their __typename and their embedded ImageFragment compare
        // equal through Fragments.equals.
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

    public static final class Mapper implements ResponseFieldMapper<Image> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same reader that just read __typename, so ImageFragment parses its fields from
        // this image object rather than from a child object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Image(__typename, fragments);
      }
    }

    /**
     * Wraps the named fragments spread into an image; here that is ImageFragment alone.
     */
    public static class Fragments {
      final @NotNull ImageFragment imageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ImageFragment imageFragment) {
        this.imageFragment = Utils.checkNotNull(imageFragment, "imageFragment == null");
      }

      public @NotNull ImageFragment imageFragment() {
        return this.imageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands ImageFragment's marshaller to the same writer, so its fields are
            // written alongside the enclosing image's __typename.
            writer.writeFragment(imageFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "imageFragment=" + imageFragment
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
          return this.imageFragment.equals(that.imageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= imageFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Inside this Mapper this array shadows Image.$responseFields, so index 0 here is the
         * fragment entry built with forFragment, not Image's string field.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageFragment.Mapper imageFragmentFieldMapper = new ImageFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // readFragment receives the fragment entry together with an ObjectReader that builds the
          // ImageFragment through the reused ImageFragment.Mapper.
          final ImageFragment imageFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageFragment>() {
            @Override
            public ImageFragment read(ResponseReader reader) {
              return imageFragmentFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null imageFragment, so a null result from readFragment
          // surfaces here as a NullPointerException.
          return new Fragments(imageFragment);
        }
      }
    }
  }
}
