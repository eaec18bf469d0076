/*
 * Models the BrandInfo selection on Brand as an immutable value with an optional nested Image
 * whose url is also optional. Mapper reads __typename, title and image by their positions in
 * $responseFields, passing the nested object to a shared Image.Mapper. marshaller() writes the
 * same positions back. toString and hashCode are cached after first use, relying on the final
 * fields.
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

public class BrandInfo implements GraphqlFragment {
  /**
   * marshaller() and Mapper.map use these indices directly. Only __typename is marked required
   * (fourth argument false).
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Must list the same fields as $responseFields and Image.$responseFields, because those tables
   * drive both reading and writing.
   */
  public static final String FRAGMENT_DEFINITION = "fragment BrandInfo on Brand {\n"
      + "  __typename\n"
      + "  title\n"
      + "  image {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  final @Nullable String title;

  final @Nullable Image image;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked for null; title and image may be absent.
   */
  public BrandInfo(@NotNull String __typename, @Nullable String title, @Nullable Image image) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.image = image;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String title() {
    return this.title;
  }

  public @Nullable Image image() {
    return this.image;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], BrandInfo.this.__typename);
        writer.writeString($responseFields[1], BrandInfo.this.title);
        // A null image is written as a null object; a non-null one is written through its own
        // marshaller.
        writer.writeObject($responseFields[2], BrandInfo.this.image != null ? BrandInfo.this.image.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "BrandInfo{"
        + "__typename=" + __typename + ", "
        + "title=" + title + ", "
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
    if (o instanceof BrandInfo) {
      BrandInfo that = (BrandInfo) o;
      // image is compared through Image.equals, so separately built images with equal fields still
      // make two BrandInfo values equal.
      return this.__typename.equals(that.__typename)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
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
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      // With __typename hash T and both title and image null, each null adds XOR 0, giving
      // ((1000003 ^ T) * 1000003) * 1000003 in wrapping int arithmetic.
      h ^= (image == null) ? 0 : image.hashCode();
      // The hash is written before the volatile flag is raised, so any thread that reads the flag
      // as true also reads this value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<BrandInfo> {
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    @Override
    public BrandInfo map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      // The nested object is built by the shared imageFieldMapper. image is optional in the table,
      // and the constructor accepts a null image.
      final Image image = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      return new BrandInfo(__typename, title, image);
    }
  }

  /**
   * Here url is optional, so the constructor checks only __typename. The Image nested in
   * BasicMediaPosterFragment requires url instead.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@NotNull String __typename, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image.this.__typename);
          writer.writeString($responseFields[1], Image.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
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
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Image(__typename, url);
      }
    }
  }
}
