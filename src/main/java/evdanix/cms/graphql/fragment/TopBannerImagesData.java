/*
 * Maps the GraphQL TopBannerImagesData fragment between Apollo's response reader and writer and
 * immutable Java objects. Mapper reads __typename, breakPoint and a nested image in field-table
 * order and builds the value, and marshaller writes the same fields back in the same order. The
 * image is an Image holding its own __typename plus a Fragments wrapper around ImageData, whose
 * fields are read from and written to the image object itself rather than a nested object. Each
 * class builds its toString and hashCode on the first call and reuses them after that.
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

import evdanix.cms.graphql.type.BreakPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TopBannerImagesData implements GraphqlFragment {
  /**
   * Mapper and marshaller address these fields by index (0 __typename, 1 breakPoint, 2 image), so
   * reordering this array changes which field each read or write hits; only __typename is declared
   * non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("breakPoint", "breakPoint", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The image selection spreads ImageData, which is what Image.Fragments reads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TopBannerImagesData on TopBannerImage {\n"
      + "  __typename\n"
      + "  breakPoint\n"
      + "  image {\n"
      + "    __typename\n"
      + "    ...ImageData\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  final @Nullable BreakPoint breakPoint;

  final @Nullable Image image;

  /**
   * Built on the first toString call; transient, so it is not serialized with the object.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash may itself be 0, so $hashCode being 0 cannot
   * mean it was never computed.
   */
  private transient volatile boolean $hashCodeMemoized;

  public TopBannerImagesData(@NotNull String __typename, @Nullable BreakPoint breakPoint, @Nullable Image image) {
    // Throws with this message when __typename is null; breakPoint and image are kept as given,
    // null included.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.breakPoint = breakPoint;
    this.image = image;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable BreakPoint breakPoint() {
    return this.breakPoint;
  }

  public @Nullable Image image() {
    return this.image;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], TopBannerImagesData.this.__typename);
        // The enum goes out as its rawValue() string, matching the string field that Mapper reads;
        // a null breakPoint writes null.
        writer.writeString($responseFields[1], TopBannerImagesData.this.breakPoint != null ? TopBannerImagesData.this.breakPoint.rawValue() : null);
        // Image writes through its own marshaller, or as a null object when absent.
        writer.writeObject($responseFields[2], TopBannerImagesData.this.image != null ? TopBannerImagesData.this.image.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built once; later calls return the same string, which stays accurate because every field is
    // final.
    if ($toString == null) {
      $toString = "TopBannerImagesData{"
        + "__typename=" + __typename + ", "
        + "breakPoint=" + breakPoint + ", "
        + "image=" + image
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TopBannerImagesData) {
      TopBannerImagesData that = (TopBannerImagesData) o;
      // The two optional fields are compared null-aware: two nulls are equal, and a null against a
      // value is not.
      return this.__typename.equals(that.__typename)
       && ((this.breakPoint == null) ? (that.breakPoint == null) : this.breakPoint.equals(that.breakPoint))
       && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in order with the multiplier 1000003: h = 1 * 1000003, XOR __typename's
    // hash, then multiply and XOR each optional field, a null one contributing 0. Equal objects
    // give equal hashes because equals compares the same three fields.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (breakPoint == null) ? 0 : breakPoint.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<TopBannerImagesData> {
    /**
     * Created once per Mapper and reused for every image it maps.
     */
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    @Override
    public TopBannerImagesData map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String breakPointStr = reader.readString($responseFields[1]);
      // A missing breakPoint stays null without calling safeValueOf; a present string goes through
      // BreakPoint.safeValueOf.
      final BreakPoint breakPoint = breakPointStr != null ? BreakPoint.safeValueOf(breakPointStr) : null;
      // The nested reader is scoped to the image object, so Image.Mapper's own field table applies
      // inside it.
      final Image image = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      // The constructor rejects a null __typename, so a response without one fails here.
      return new TopBannerImagesData(__typename, breakPoint, image);
    }
  }

  /**
   * An image holds its __typename plus the ImageData fragment read at the same object level.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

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
          // Fragment fields go into the same writer right after __typename, so ImageData lands in
          // the image object rather than in a nested one.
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
        // Given the same reader, not a nested one, because ImageData's fields sit directly on the
        // image object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Image(__typename, fragments);
      }
    }

    public static class Fragments {
      final @NotNull ImageData imageData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ImageData imageData) {
        this.imageData = Utils.checkNotNull(imageData, "imageData == null");
      }

      public @NotNull ImageData imageData() {
        return this.imageData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates to ImageData's own marshaller through writeFragment on the image's writer.
            writer.writeFragment(imageData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "imageData=" + imageData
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
          return this.imageData.equals(that.imageData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= imageData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Keyed on __typename; readFragment reads ImageData through this field from the current
         * object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageData.Mapper imageDataFieldMapper = new ImageData.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final ImageData imageData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageData>() {
            @Override
            public ImageData read(ResponseReader reader) {
              return imageDataFieldMapper.map(reader);
            }
          });
          // The constructor requires a non-null ImageData, so a null result from readFragment
          // throws here.
          return new Fragments(imageData);
        }
      }
    }
  }
}
