/*
 * Immutable model of a fragment on AxisObject that selects a list of images filtered by the
 * operation's imageFormat variable. Each image carries a type name, an optional ImageFormat and a
 * required URL. Mapper reads the type name, then the list, handing each element's object reader to
 * a shared Image.Mapper. marshaller walks the list the same way and asks each Image for its own
 * marshaller. Image converts format between its raw string and the ImageFormat enum in both
 * directions, and every class caches its toString and hashCode after the first call.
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

import evdanix.cms.graphql.type.ImageFormat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PromoAxisImage implements GraphqlFragment {
  /**
   * The formats argument of images is given as a map with kind Variable and variableName
   * imageFormat. Its value is therefore taken from the executing operation's imageFormat variable
   * rather than from a literal, and an operation including this fragment has to declare
   * $imageFormat.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", new UnmodifiableMapBuilder<String, Object>(1)
      .put("formats", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "imageFormat")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())
  };

  public static final String FRAGMENT_DEFINITION = "fragment PromoAxisImage on AxisObject {\n"
      + "  __typename\n"
      + "  images(formats: $imageFormat) {\n"
      + "    __typename\n"
      + "    format\n"
      + "    url\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  /**
   * Null when the response carries no images list.
   */
  final @Nullable List<Image> images;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public PromoAxisImage(@NotNull String __typename, @Nullable List<Image> images) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.images = images;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable List<Image> images() {
    return this.images;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], PromoAxisImage.this.__typename);
        writer.writeList($responseFields[1], PromoAxisImage.this.images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Null elements are written as null objects instead of being skipped, so positions in
            // the written list match the source list.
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
      $toString = "PromoAxisImage{"
        + "__typename=" + __typename + ", "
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
    if (o instanceof PromoAxisImage) {
      PromoAxisImage that = (PromoAxisImage) o;
      // List equality compares elements in order using Image.equals, so the same images in another
      // order are unequal.
      return this.__typename.equals(that.__typename)
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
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
      // Same fold as the other hashCode methods: multiply by 1000003, then XOR the field hash,
      // with null as 0. List.hashCode combines each Image.hashCode, which is itself cached.
      h ^= (images == null) ? 0 : images.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<PromoAxisImage> {
    /**
     * Created once per Mapper and reused for every list element; Image.Mapper has no fields, so
     * sharing one instance carries no state between elements.
     */
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    @Override
    public PromoAxisImage map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final List<Image> images = reader.readList($responseFields[1], new ResponseReader.ListReader<Image>() {
        @Override
        public Image read(ResponseReader.ListItemReader listItemReader) {
          // readObject hands the callback a reader scoped to the element's object, which
          // Image.Mapper then reads using its own descriptors.
          return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
            @Override
            public Image read(ResponseReader reader) {
              return imageFieldMapper.map(reader);
            }
          });
        }
      });
      return new PromoAxisImage(__typename, images);
    }
  }

  public static class Image {
    /**
     * Descriptors for one image: format is optional (true), while __typename and url are required,
     * matching the checks in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("format", "format", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable ImageFormat format;

    final @NotNull String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@NotNull String __typename, @Nullable ImageFormat format, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.format = format;
      // A response image without a url throws here, inside Image.Mapper.map, while the enclosing
      // list is being read.
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable ImageFormat format() {
      return this.format;
    }

    public @NotNull String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image.this.__typename);
          // The enum is written as its raw string so it matches what Mapper reads back with
          // readString; a null format is written as null.
          writer.writeString($responseFields[1], Image.this.format != null ? Image.this.format.rawValue() : null);
          writer.writeString($responseFields[2], Image.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "format=" + format + ", "
          + "url=" + url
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
         && ((this.format == null) ? (that.format == null) : this.format.equals(that.format))
         && this.url.equals(that.url);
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
        h ^= (format == null) ? 0 : format.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String formatStr = reader.readString($responseFields[1]);
        // Only a non-null string reaches safeValueOf; an absent format stays null.
        final ImageFormat format = formatStr != null ? ImageFormat.safeValueOf(formatStr) : null;
        final String url = reader.readString($responseFields[2]);
        return new Image(__typename, format, url);
      }
    }
  }
}
