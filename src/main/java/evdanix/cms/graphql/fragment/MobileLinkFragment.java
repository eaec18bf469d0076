/*
 * Holds one CMS link as typed values and converts it both ways with an Apollo GraphQL response.
 * Mapper reads the response fields in a fixed order and builds an immutable MobileLinkFragment.
 * The image, bannerImages and internalContentApps subtrees are read by the Mapper of each nested
 * class. marshaller() writes the same fields back in the same order, turning enums back into raw
 * strings. Each class uses its static $responseFields array as the shared index between reading
 * and writing, so the order of that array, the mapper and the marshaller must stay aligned.
 */
package evdanix.cms.graphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import evdanix.cms.graphql.type.BreakPoint;
import evdanix.cms.graphql.type.CustomType;
import evdanix.cms.graphql.type.LinkButtonStyle;
import evdanix.cms.graphql.type.LinkRenderStyle;
import evdanix.cms.graphql.type.LinkType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value object for one link. Three of its values are checked non-null: __typename, id
 * and title. Every other value may be null and is compared, hashed and written with explicit null
 * branches.
 */
public class MobileLinkFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment, selecting the same twelve fields that $responseFields describes.
   * The spreads inside internalContentApps name four other fragments, so by GraphQL rules any
   * document that sends this definition must also include those four definitions.
   */
  public static final String FRAGMENT_DEFINITION = "fragment MobileLinkFragment on Link {\n"
      + "  __typename\n"
      + "  id\n"
      + "  linkLabel\n"
      + "  longLinkLabel\n"
      + "  buttonStyle\n"
      + "  title\n"
      + "  image {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  bannerImages {\n"
      + "    __typename\n"
      + "    breakPoint\n"
      + "    image {\n"
      + "      __typename\n"
      + "      url\n"
      + "      altText\n"
      + "    }\n"
      + "  }\n"
      + "  url\n"
      + "  renderAs\n"
      + "  linkType\n"
      + "  internalContentApps {\n"
      + "    __typename\n"
      + "    ...AppScreenFragment\n"
      + "    ...LinkMediaFragment\n"
      + "    ...BasicAxisContentFragment\n"
      + "    ...LinkCollection\n"
      + "  }\n"
      + "}";

  /**
   * Response field descriptors shared by Mapper and marshaller(). Index 0 is __typename and index
   * 11 is internalContentApps, matching the constructor's argument order. The boolean in each
   * entry marks whether the field may be null, and only __typename, id and title are false here.
   * Inserting or reordering an entry shifts every later index used below.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("linkLabel", "linkLabel", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("longLinkLabel", "longLinkLabel", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("buttonStyle", "buttonStyle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("bannerImages", "bannerImages", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("renderAs", "renderAs", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("linkType", "linkType", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("internalContentApps", "internalContentApps", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String linkLabel;

  final String longLinkLabel;

  final LinkButtonStyle buttonStyle;

  final String title;

  final Image image;

  final List<BannerImage> bannerImages;

  final String url;

  final LinkRenderStyle renderAs;

  final LinkType linkType;

  final InternalContentApps internalContentApps;

  /**
   * Cached toString result. It is computed on first use and is safe to cache only because every
   * field it reads is final.
   */
  private transient volatile String $toString;

  /**
   * Cached hash value. It stays meaningful only when $hashCodeMemoized is true, so a real hash of
   * 0 is still cached correctly.
   */
  private transient volatile int $hashCode;

  /**
   * Written after $hashCode. Because both fields are volatile, any thread that reads true here
   * also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Takes already-converted values: enums rather than raw strings, and nested objects rather than
   * readers. The list is stored as passed, so later changes made through the caller's reference
   * stay visible here.
   */
  public MobileLinkFragment(@NotNull String __typename, @NotNull String id,
      @Nullable String linkLabel, @Nullable String longLinkLabel,
      @Nullable LinkButtonStyle buttonStyle, @NotNull String title, @Nullable Image image,
      @Nullable List<BannerImage> bannerImages, @Nullable String url,
      @Nullable LinkRenderStyle renderAs, @Nullable LinkType linkType,
      @Nullable InternalContentApps internalContentApps) {
    // checkNotNull returns its argument or throws with the given message. A response missing
    // __typename, id or title therefore fails here, during mapping, instead of later in a caller.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.linkLabel = linkLabel;
    this.longLinkLabel = longLinkLabel;
    this.buttonStyle = buttonStyle;
    this.title = Utils.checkNotNull(title, "title == null");
    this.image = image;
    this.bannerImages = bannerImages;
    this.url = url;
    this.renderAs = renderAs;
    this.linkType = linkType;
    this.internalContentApps = internalContentApps;
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @Nullable
  public String linkLabel() {
    return this.linkLabel;
  }

  @Nullable
  public String longLinkLabel() {
    return this.longLinkLabel;
  }

  @Nullable
  public LinkButtonStyle buttonStyle() {
    return this.buttonStyle;
  }

  @NotNull
  public String title() {
    return this.title;
  }

  @Nullable
  public Image image() {
    return this.image;
  }

  @Nullable
  public List<BannerImage> bannerImages() {
    return this.bannerImages;
  }

  @Nullable
  public String url() {
    return this.url;
  }

  @Nullable
  public LinkRenderStyle renderAs() {
    return this.renderAs;
  }

  @Nullable
  public LinkType linkType() {
    return this.linkType;
  }

  @Nullable
  public InternalContentApps internalContentApps() {
    return this.internalContentApps;
  }

  /**
   * Returns a writer callback that emits the fields in $responseFields order. It reads the
   * enclosing instance each time marshal runs, so the same marshaller can be replayed.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], MobileLinkFragment.this.__typename);
        // Index 1 was built with forCustomType, so the cast to CustomTypeField holds. The id goes
        // through the custom-type path for CustomType.ID rather than being written as a plain
        // string.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], MobileLinkFragment.this.id);
        writer.writeString($responseFields[2], MobileLinkFragment.this.linkLabel);
        writer.writeString($responseFields[3], MobileLinkFragment.this.longLinkLabel);
        // Enums go back out as their rawValue strings, the inverse of safeValueOf in Mapper. A
        // null enum is written as null instead of being dereferenced.
        writer.writeString($responseFields[4], MobileLinkFragment.this.buttonStyle != null ? MobileLinkFragment.this.buttonStyle.rawValue() : null);
        writer.writeString($responseFields[5], MobileLinkFragment.this.title);
        // A nested object is written through its own marshaller, and a null image writes a null
        // object.
        writer.writeObject($responseFields[6], MobileLinkFragment.this.image != null ? MobileLinkFragment.this.image.marshaller() : null);
        // The raw List is walked with a cast to BannerImage. Each element must therefore be a
        // non-null BannerImage, because a null element would throw when its marshaller is fetched.
        writer.writeList($responseFields[7], MobileLinkFragment.this.bannerImages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object items$item : items) {
              listItemWriter.writeObject(((BannerImage) items$item).marshaller());
            }
          }
        });
        writer.writeString($responseFields[8], MobileLinkFragment.this.url);
        writer.writeString($responseFields[9], MobileLinkFragment.this.renderAs != null ? MobileLinkFragment.this.renderAs.rawValue() : null);
        writer.writeString($responseFields[10], MobileLinkFragment.this.linkType != null ? MobileLinkFragment.this.linkType.rawValue() : null);
        // internalContentApps writes its __typename and then lets Fragments add whichever fragment
        // fields it holds.
        writer.writeObject($responseFields[11], MobileLinkFragment.this.internalContentApps != null ? MobileLinkFragment.this.internalContentApps.marshaller() : null);
      }
    };
  }

  /**
   * Builds the string once and reuses it afterwards. Two threads racing on the first call may both
   * build it, but both get equal text.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "MobileLinkFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "linkLabel=" + linkLabel + ", "
        + "longLinkLabel=" + longLinkLabel + ", "
        + "buttonStyle=" + buttonStyle + ", "
        + "title=" + title + ", "
        + "image=" + image + ", "
        + "bannerImages=" + bannerImages + ", "
        + "url=" + url + ", "
        + "renderAs=" + renderAs + ", "
        + "linkType=" + linkType + ", "
        + "internalContentApps=" + internalContentApps
      + "}";
    }
    return $toString;
  }

  /**
   * Compares fields in constructor order. The three non-null fields use equals directly, and each
   * nullable field counts as equal when both sides are null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test also rejects null, so equals(null) returns false without any explicit
    // null check.
    if (o instanceof MobileLinkFragment) {
      MobileLinkFragment that = (MobileLinkFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.linkLabel == null ? that.linkLabel == null : this.linkLabel.equals(that.linkLabel))
       && (this.longLinkLabel == null ? that.longLinkLabel == null : this.longLinkLabel.equals(that.longLinkLabel))
       && (this.buttonStyle == null ? that.buttonStyle == null : this.buttonStyle.equals(that.buttonStyle))
       && this.title.equals(that.title)
       && (this.image == null ? that.image == null : this.image.equals(that.image))
       && (this.bannerImages == null ? that.bannerImages == null : this.bannerImages.equals(that.bannerImages))
       && (this.url == null ? that.url == null : this.url.equals(that.url))
       && (this.renderAs == null ? that.renderAs == null : this.renderAs.equals(that.renderAs))
       && (this.linkType == null ? that.linkType == null : this.linkType.equals(that.linkType))
       && (this.internalContentApps == null ? that.internalContentApps == null : this.internalContentApps.equals(that.internalContentApps));
    }
    return false;
  }

  /**
   * Folds each field into h with multiply-then-xor on 32-bit ints, and overflow simply wraps. A
   * null field xors 0, so it still moves h through the multiply. For example, an instance whose
   * first field hashes to a gives h = 1000003 ^ a after that step. The next field b then gives h =
   * ((1000003 ^ a) * 1000003) ^ b.
   */
  @Override
  public int hashCode() {
    // The hash is computed once, and a concurrent first call may compute it twice. Both threads
    // produce the same value because all inputs are final.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (linkLabel == null) ? 0 : linkLabel.hashCode();
      h *= 1000003;
      h ^= (longLinkLabel == null) ? 0 : longLinkLabel.hashCode();
      h *= 1000003;
      h ^= (buttonStyle == null) ? 0 : buttonStyle.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      h *= 1000003;
      h ^= (bannerImages == null) ? 0 : bannerImages.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      h *= 1000003;
      h ^= (renderAs == null) ? 0 : renderAs.hashCode();
      h *= 1000003;
      h ^= (linkType == null) ? 0 : linkType.hashCode();
      h *= 1000003;
      h ^= (internalContentApps == null) ? 0 : internalContentApps.hashCode();
      // Stores the hash before setting the flag. This order lets a reader that sees the flag rely
      // on the stored value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns one response object into a MobileLinkFragment. It holds one mapper per nested object
   * type and reuses them for every map call, including each element of bannerImages.
   */
  public static final class Mapper implements ResponseFieldMapper<MobileLinkFragment> {
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final BannerImage.Mapper bannerImageFieldMapper = new BannerImage.Mapper();

    final InternalContentApps.Mapper internalContentAppsFieldMapper = new InternalContentApps.Mapper();

    @Override
    public MobileLinkFragment map(ResponseReader reader) {
      // Reads in $responseFields order. Each read uses the descriptor at the same index that
      // marshaller() writes with, which keeps the two directions symmetric.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String linkLabel = reader.readString($responseFields[2]);
      final String longLinkLabel = reader.readString($responseFields[3]);
      final String buttonStyleStr = reader.readString($responseFields[4]);
      // A missing or null raw string stays null and is never passed to safeValueOf. Only a present
      // string is converted to LinkButtonStyle.
      final LinkButtonStyle buttonStyle = buttonStyleStr != null ? LinkButtonStyle.safeValueOf(buttonStyleStr) : null;
      final String title = reader.readString($responseFields[5]);
      // The reader callback is invoked for the image object, and the nested Image.Mapper builds it
      // from the sub-reader.
      final Image image = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return Mapper.this.imageFieldMapper.map(reader);
        }
      });
      // Each list element is read as an object through the shared BannerImage.Mapper, so the list
      // holds one BannerImage per element in the response.
      final List<BannerImage> bannerImages = reader.readList($responseFields[7], new ResponseReader.ListReader<BannerImage>() {
        @Override
        public BannerImage read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<BannerImage>() {
            @Override
            public BannerImage read(ResponseReader reader) {
              return Mapper.this.bannerImageFieldMapper.map(reader);
            }
          });
        }
      });
      final String url = reader.readString($responseFields[8]);
      final String renderAsStr = reader.readString($responseFields[9]);
      final LinkRenderStyle renderAs = renderAsStr != null ? LinkRenderStyle.safeValueOf(renderAsStr) : null;
      final String linkTypeStr = reader.readString($responseFields[10]);
      final LinkType linkType = linkTypeStr != null ? LinkType.safeValueOf(linkTypeStr) : null;
      // The internalContentApps sub-reader is handed to InternalContentApps.Mapper. That mapper
      // reads __typename and then the fragment spreads from the same reader.
      final InternalContentApps internalContentApps = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<InternalContentApps>() {
        @Override
        public InternalContentApps read(ResponseReader reader) {
          return Mapper.this.internalContentAppsFieldMapper.map(reader);
        }
      });
      // Nulls in __typename, id or title cause the constructor to throw, so a partial response
      // does not produce a half-filled object.
      return new MobileLinkFragment(__typename, id, linkLabel, longLinkLabel, buttonStyle, title, image, bannerImages, url, renderAs, linkType, internalContentApps);
    }
  }

  /**
   * The top-level image: __typename plus a url, with both required and checked non-null.
   */
  public static class Image {
    /**
     * Descriptors for Image. Index 0 is __typename and index 1 is url, shared by its Mapper and
     * marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@NotNull String __typename, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String url() {
      return this.url;
    }

    /**
     * Writes __typename then url at the same indexes the Mapper reads.
     */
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
         && this.url.equals(that.url);
      }
      return false;
    }

    /**
     * Uses the same multiply-then-xor fold as the outer class, over two always-present fields, so
     * no null branches are needed.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads both strings. Image's constructor rejects either one if it is null.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Image(__typename, url);
      }
    }
  }

  /**
   * One banner entry: an optional breakpoint and an optional Image1. Only __typename is required.
   */
  public static class BannerImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("breakPoint", "breakPoint", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final BreakPoint breakPoint;

    final Image1 image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * breakPoint and image may both be null. In that case the entry carries only its __typename.
     */
    public BannerImage(@NotNull String __typename, @Nullable BreakPoint breakPoint,
        @Nullable Image1 image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.breakPoint = breakPoint;
      this.image = image;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public BreakPoint breakPoint() {
      return this.breakPoint;
    }

    @Nullable
    public Image1 image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], BannerImage.this.__typename);
          // BreakPoint is written as its rawValue, or as null when absent, mirroring the
          // safeValueOf conversion in Mapper.
          writer.writeString($responseFields[1], BannerImage.this.breakPoint != null ? BannerImage.this.breakPoint.rawValue() : null);
          writer.writeObject($responseFields[2], BannerImage.this.image != null ? BannerImage.this.image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BannerImage{"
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
      if (o instanceof BannerImage) {
        BannerImage that = (BannerImage) o;
        // A null breakPoint or image equals only another null, so two entries differing only in
        // which field is absent are not equal.
        return this.__typename.equals(that.__typename)
         && (this.breakPoint == null ? that.breakPoint == null : this.breakPoint.equals(that.breakPoint))
         && (this.image == null ? that.image == null : this.image.equals(that.image));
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
        h ^= (breakPoint == null) ? 0 : breakPoint.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds a single Image1.Mapper that is reused for every banner entry this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<BannerImage> {
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();

      @Override
      public BannerImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String breakPointStr = reader.readString($responseFields[1]);
        // Same null-preserving enum conversion as the outer Mapper uses. A null raw string yields
        // a null BreakPoint.
        final BreakPoint breakPoint = breakPointStr != null ? BreakPoint.safeValueOf(breakPointStr) : null;
        final Image1 image = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Image1>() {
          @Override
          public Image1 read(ResponseReader reader) {
            return Mapper.this.image1FieldMapper.map(reader);
          }
        });
        return new BannerImage(__typename, breakPoint, image);
      }
    }
  }

  /**
   * The image inside a banner entry. It has a required url like Image and adds an optional
   * altText.
   */
  public static class Image1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("altText", "altText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final String altText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * url is required and altText is optional. This matches the true/false nullability flags at
     * indexes 1 and 2 of $responseFields.
     */
    public Image1(@NotNull String __typename, @NotNull String url, @Nullable String altText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.altText = altText;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String url() {
      return this.url;
    }

    @Nullable
    public String altText() {
      return this.altText;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image1.this.__typename);
          writer.writeString($responseFields[1], Image1.this.url);
          writer.writeString($responseFields[2], Image1.this.altText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image1{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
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
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        // The optional altText falls back to a null-to-null comparison, while __typename and url
        // compare directly.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && (this.altText == null ? that.altText == null : this.altText.equals(that.altText));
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
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (altText == null) ? 0 : altText.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three strings in descriptor order and lets the constructor enforce the non-null
     * ones.
     */
    public static final class Mapper implements ResponseFieldMapper<Image1> {
      @Override
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String altText = reader.readString($responseFields[2]);
        return new Image1(__typename, url, altText);
      }
    }
  }

  /**
   * Wraps the object that internalContentApps points to: its __typename plus whichever of the four
   * fragments its type matched. The fragment values live in Fragments, not in fields of their own
   * here.
   */
  public static class InternalContentApps {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null after construction, though every fragment inside it may be null.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public InternalContentApps(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then calls the Fragments marshaller with the same writer. The fragment
     * fields therefore land in this object's output rather than in a nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], InternalContentApps.this.__typename);
          InternalContentApps.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InternalContentApps{"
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
      if (o instanceof InternalContentApps) {
        InternalContentApps that = (InternalContentApps) o;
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

    /**
     * Reads __typename, then passes the same reader to Fragments.Mapper. Both values therefore
     * come from one response object.
     */
    public static final class Mapper implements ResponseFieldMapper<InternalContentApps> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public InternalContentApps map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // No readObject wrapper is used here because the fragments are spreads on this object, not
        // a child field.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new InternalContentApps(__typename, fragments);
      }
    }

    /**
     * Holds up to four fragment views of one object. Each is null unless that object's type
     * matched the fragment's type condition.
     */
    public static class Fragments {
      final AppScreenFragment appScreenFragment;

      final LinkMediaFragment linkMediaFragment;

      final BasicAxisContentFragment basicAxisContentFragment;

      final LinkCollection linkCollection;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * All four arguments may be null. For example, an object whose type matches none of the
       * conditions yields a Fragments with every field null.
       */
      public Fragments(@Nullable AppScreenFragment appScreenFragment,
          @Nullable LinkMediaFragment linkMediaFragment,
          @Nullable BasicAxisContentFragment basicAxisContentFragment,
          @Nullable LinkCollection linkCollection) {
        this.appScreenFragment = appScreenFragment;
        this.linkMediaFragment = linkMediaFragment;
        this.basicAxisContentFragment = basicAxisContentFragment;
        this.linkCollection = linkCollection;
      }

      @Nullable
      public AppScreenFragment appScreenFragment() {
        return this.appScreenFragment;
      }

      @Nullable
      public LinkMediaFragment linkMediaFragment() {
        return this.linkMediaFragment;
      }

      @Nullable
      public BasicAxisContentFragment basicAxisContentFragment() {
        return this.basicAxisContentFragment;
      }

      @Nullable
      public LinkCollection linkCollection() {
        return this.linkCollection;
      }

      /**
       * Writes only the fragments that are present, each through its own marshaller into the
       * shared writer.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (appScreenFragment != null) {
              writer.writeFragment(appScreenFragment.marshaller());
            }
            if (linkMediaFragment != null) {
              writer.writeFragment(linkMediaFragment.marshaller());
            }
            if (basicAxisContentFragment != null) {
              writer.writeFragment(basicAxisContentFragment.marshaller());
            }
            if (linkCollection != null) {
              writer.writeFragment(linkCollection.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "appScreenFragment=" + appScreenFragment + ", "
            + "linkMediaFragment=" + linkMediaFragment + ", "
            + "basicAxisContentFragment=" + basicAxisContentFragment + ", "
            + "linkCollection=" + linkCollection
          + "}";
        }
        return $toString;
      }

      /**
       * Two Fragments are equal only when each of the four slots is either null on both sides or
       * equal on both.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.appScreenFragment == null ? that.appScreenFragment == null : this.appScreenFragment.equals(that.appScreenFragment))
           && (this.linkMediaFragment == null ? that.linkMediaFragment == null : this.linkMediaFragment.equals(that.linkMediaFragment))
           && (this.basicAxisContentFragment == null ? that.basicAxisContentFragment == null : this.basicAxisContentFragment.equals(that.basicAxisContentFragment))
           && (this.linkCollection == null ? that.linkCollection == null : this.linkCollection.equals(that.linkCollection));
        }
        return false;
      }

      /**
       * With all four slots null, each step xors 0, so h is 1 multiplied by 1000003 four times
       * with wraparound. Every empty Fragments therefore hashes to the same constant.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (appScreenFragment == null) ? 0 : appScreenFragment.hashCode();
          h *= 1000003;
          h ^= (linkMediaFragment == null) ? 0 : linkMediaFragment.hashCode();
          h *= 1000003;
          h ^= (basicAxisContentFragment == null) ? 0 : basicAxisContentFragment.hashCode();
          h *= 1000003;
          h ^= (linkCollection == null) ? 0 : linkCollection.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads each of the four fragments through its own mapper, gated by a type condition.
       * Several may be filled at once if the object's type name appears in more than one
       * condition.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Each descriptor is keyed on __typename with one type condition. The reader compares the
         * object's __typename against the listed name ("Screen", "AxisMedia", "AxisContent" or
         * "AxisCollection") and reads the fragment only when it matches. Otherwise the result is
         * null.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"Screen"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"AxisMedia"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"AxisContent"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"AxisCollection"})))
        };

        /**
         * These mappers are created once per Fragments.Mapper and reused on every map call.
         */
        final AppScreenFragment.Mapper appScreenFragmentFieldMapper = new AppScreenFragment.Mapper();

        final LinkMediaFragment.Mapper linkMediaFragmentFieldMapper = new LinkMediaFragment.Mapper();

        final BasicAxisContentFragment.Mapper basicAxisContentFragmentFieldMapper = new BasicAxisContentFragment.Mapper();

        final LinkCollection.Mapper linkCollectionFieldMapper = new LinkCollection.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Each readFragment call uses the descriptor at the same index as its slot in the
          // constructor. Index 0 feeds appScreenFragment, and so on up to index 3 for
          // linkCollection.
          final AppScreenFragment appScreenFragment = reader.readFragment(Fragments.Mapper.$responseFields[0], new ResponseReader.ObjectReader<AppScreenFragment>() {
            @Override
            public AppScreenFragment read(ResponseReader reader) {
              return Fragments.Mapper.this.appScreenFragmentFieldMapper.map(reader);
            }
          });
          final LinkMediaFragment linkMediaFragment = reader.readFragment(Fragments.Mapper.$responseFields[1], new ResponseReader.ObjectReader<LinkMediaFragment>() {
            @Override
            public LinkMediaFragment read(ResponseReader reader) {
              return Fragments.Mapper.this.linkMediaFragmentFieldMapper.map(reader);
            }
          });
          final BasicAxisContentFragment basicAxisContentFragment = reader.readFragment(Fragments.Mapper.$responseFields[2], new ResponseReader.ObjectReader<BasicAxisContentFragment>() {
            @Override
            public BasicAxisContentFragment read(ResponseReader reader) {
              return Fragments.Mapper.this.basicAxisContentFragmentFieldMapper.map(reader);
            }
          });
          final LinkCollection linkCollection = reader.readFragment(Fragments.Mapper.$responseFields[3], new ResponseReader.ObjectReader<LinkCollection>() {
            @Override
            public LinkCollection read(ResponseReader reader) {
              return Fragments.Mapper.this.linkCollectionFieldMapper.map(reader);
            }
          });
          // Slots whose type condition failed are passed as null. That is the normal result for an
          // object matching just one fragment.
          return new Fragments(appScreenFragment, linkMediaFragment, basicAxisContentFragment, linkCollection);
        }
      }
    }
  }
}
