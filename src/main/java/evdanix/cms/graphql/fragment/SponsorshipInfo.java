/*
 * Holds one Sponsorship result as described by FRAGMENT_DEFINITION. It has a required __typename
 * and id, an optional SponsorshipType, an optional label, and an optional list of brand links,
 * each with a url and an optional Image carrying size and alt text. Mapper reads the fields in
 * $responseFields order, turns the type string into a SponsorshipType, and maps each list entry
 * through BrandLink.Mapper, which in turn uses Image.Mapper. marshaller() writes the same tree
 * back out and turns the enum into its raw string. Each class caches its toString and hashCode in
 * transient volatile fields.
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
import evdanix.cms.graphql.type.SponsorshipType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SponsorshipInfo implements GraphqlFragment {
  /**
   * type is declared as a string field because the enum travels as its raw text, and Mapper and
   * marshaller convert it at each end. Positions 0 to 4 are indexed directly by both, and index 1
   * must stay a forCustomType entry for the casts below.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("brandLinks", "brandLinks", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * brandLinks selects url plus a nested image with four fields, with no fragment spreads, so no
   * further definitions are needed.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SponsorshipInfo on Sponsorship {\n"
      + "  __typename\n"
      + "  id\n"
      + "  type\n"
      + "  label\n"
      + "  brandLinks {\n"
      + "    __typename\n"
      + "    url\n"
      + "    image {\n"
      + "      __typename\n"
      + "      url\n"
      + "      height\n"
      + "      width\n"
      + "      altText\n"
      + "    }\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  final @NotNull String id;

  /**
   * Null when the response carries no type string.
   */
  final @Nullable SponsorshipType type;

  final @Nullable String label;

  /**
   * Null when the response has no list. An empty list is kept distinct from null in both equals
   * and hashCode.
   */
  final @Nullable List<BrandLink> brandLinks;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and id are null-checked. The list is stored by reference, so it must not be
   * changed afterwards: the cached toString and hashCode depend on it.
   */
  public SponsorshipInfo(@NotNull String __typename, @NotNull String id, @Nullable SponsorshipType type, @Nullable String label, @Nullable List<BrandLink> brandLinks) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = type;
    this.label = label;
    this.brandLinks = brandLinks;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @Nullable SponsorshipType type() {
    return this.type;
  }

  public @Nullable String label() {
    return this.label;
  }

  public @Nullable List<BrandLink> brandLinks() {
    return this.brandLinks;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], SponsorshipInfo.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], SponsorshipInfo.this.id);
        // Writes the enum's raw text, or null when type is null, to match the string descriptor at
        // index 2.
        writer.writeString($responseFields[2], SponsorshipInfo.this.type != null ? SponsorshipInfo.this.type.rawValue() : null);
        writer.writeString($responseFields[3], SponsorshipInfo.this.label);
        writer.writeList($responseFields[4], SponsorshipInfo.this.brandLinks, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Null brand links are written as null objects, which keeps list positions; all other
            // entries are cast to BrandLink.
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((BrandLink) item).marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "SponsorshipInfo{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "label=" + label + ", "
        + "brandLinks=" + brandLinks
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SponsorshipInfo) {
      SponsorshipInfo that = (SponsorshipInfo) o;
      // type is compared with equals, which for an enum means the same constant.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
       && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
       && ((this.brandLinks == null) ? (that.brandLinks == null) : this.brandLinks.equals(that.brandLinks));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same h * 1000003 ^ fieldHash scheme. An enum's hashCode is identity-based in Java, so when
    // type is set this hash can differ between JVM runs even for equal data; it is only meaningful
    // within one process.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (label == null) ? 0 : label.hashCode();
      h *= 1000003;
      h ^= (brandLinks == null) ? 0 : brandLinks.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<SponsorshipInfo> {
    /**
     * Created once per Mapper and reused for every list entry.
     */
    final BrandLink.Mapper brandLinkFieldMapper = new BrandLink.Mapper();

    @Override
    public SponsorshipInfo map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // The enum is read as plain text first.
      final String typeStr = reader.readString($responseFields[2]);
      // A null string stays a null type without calling safeValueOf. Any other text is left to
      // SponsorshipType to resolve.
      final SponsorshipType type = typeStr != null ? SponsorshipType.safeValueOf(typeStr) : null;
      final String label = reader.readString($responseFields[3]);
      // Each entry is read as a nested object and mapped by the shared brandLinkFieldMapper.
      final List<BrandLink> brandLinks = reader.readList($responseFields[4], new ResponseReader.ListReader<BrandLink>() {
        @Override
        public BrandLink read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<BrandLink>() {
            @Override
            public BrandLink read(ResponseReader reader) {
              return brandLinkFieldMapper.map(reader);
            }
          });
        }
      });
      return new SponsorshipInfo(__typename, id, type, label, brandLinks);
    }
  }

  /**
   * The image attached to a brand link. height and width are boxed Integers, so an absent value
   * stays null rather than becoming 0.
   */
  public static class Image {
    /**
     * Shadows the outer array inside Image; the five entries match the constructor's order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("altText", "altText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String url;

    final @Nullable Integer height;

    final @Nullable Integer width;

    final @Nullable String altText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@NotNull String __typename, @Nullable String url, @Nullable Integer height, @Nullable Integer width, @Nullable String altText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.height = height;
      this.width = width;
      this.altText = altText;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String url() {
      return this.url;
    }

    public @Nullable Integer height() {
      return this.height;
    }

    public @Nullable Integer width() {
      return this.width;
    }

    public @Nullable String altText() {
      return this.altText;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image.this.__typename);
          writer.writeString($responseFields[1], Image.this.url);
          // The boxed height and width are passed to the writer as they are, null included.
          writer.writeInt($responseFields[2], Image.this.height);
          writer.writeInt($responseFields[3], Image.this.width);
          writer.writeString($responseFields[4], Image.this.altText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "height=" + height + ", "
          + "width=" + width + ", "
          + "altText=" + altText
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
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.altText == null) ? (that.altText == null) : this.altText.equals(that.altText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Integer.hashCode is the int value itself, so a height of 200 contributes 200 at its step,
      // while null contributes 0, the same as a height of 0. equals still tells those two cases
      // apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (altText == null) ? 0 : altText.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five fields in order; readInt gives back boxed values that go straight into the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        final String altText = reader.readString($responseFields[4]);
        return new Image(__typename, url, height, width, altText);
      }
    }
  }

  /**
   * One entry of brandLinks: __typename, an optional url and an optional Image.
   */
  public static class BrandLink {
    /**
     * Shadows the outer array inside BrandLink, so index 2 here is the image object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String url;

    final @Nullable Image image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BrandLink(@NotNull String __typename, @Nullable String url, @Nullable Image image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.image = image;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String url() {
      return this.url;
    }

    public @Nullable Image image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], BrandLink.this.__typename);
          writer.writeString($responseFields[1], BrandLink.this.url);
          // A missing image is written as a null object; otherwise Image's own marshaller fills it
          // in.
          writer.writeObject($responseFields[2], BrandLink.this.image != null ? BrandLink.this.image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BrandLink{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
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
      if (o instanceof BrandLink) {
        BrandLink that = (BrandLink) o;
        // Null-aware on url and image. For image, equality runs through Image.equals across all
        // five of its fields.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in __typename, url and image in order; a link with url and image both null gives
      // ((1000003 ^ t) * 1000003) * 1000003, where t is the hash of __typename.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The Image mapper is built once here and reused for every brand link this Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<BrandLink> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public BrandLink map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        // The callback maps the nested image object through the shared imageFieldMapper before the
        // BrandLink is built.
        final Image image = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        return new BrandLink(__typename, url, image);
      }
    }
  }
}
