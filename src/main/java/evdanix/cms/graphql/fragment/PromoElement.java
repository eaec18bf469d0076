/*
 * Holds one immutable result of the PromoElement GraphQL fragment: a promotional element's type
 * name, one-liner, summary and two optional images, each with a URL. Mapper reads the fields from
 * a ResponseReader in $responseFields order and builds the nested MainImage and MobileImage
 * through their own mappers. marshaller writes the same fields back through a ResponseWriter in
 * that same order. All three classes follow one pattern: required fields are null-checked in the
 * constructor, and toString and hashCode are computed on first call and cached in transient
 * volatile fields.
 */
package evdanix.cms.graphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class PromoElement implements GraphqlFragment {
  /**
   * The selection names the same five fields that $responseFields describes, and also asks for
   * __typename and url inside each image object.
   */
  public static final String FRAGMENT_DEFINITION = "fragment PromoElement on PromotionalElement {\n"
      + "  __typename\n"
      + "  promotionalOneLiner\n"
      + "  summary\n"
      + "  mainImage {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  mobileImage {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "}";

  /**
   * marshal and Mapper both index this array: 0 is __typename, 1 and 2 are the two strings, 3 and
   * 4 are the image objects. The boolean in each call marks whether the field may be null, so here
   * only __typename is required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("promotionalOneLiner", "promotionalOneLiner", null, true, Collections.emptyList()),
    ResponseField.forString("summary", "summary", null, true, Collections.emptyList()),
    ResponseField.forObject("mainImage", "mainImage", null, true, Collections.emptyList()),
    ResponseField.forObject("mobileImage", "mobileImage", null, true, Collections.emptyList())
  };

  final String __typename;

  final String promotionalOneLiner;

  final String summary;

  final MainImage mainImage;

  final MobileImage mobileImage;

  /**
   * Cached toString result; transient keeps it out of serialization, and volatile lets other
   * threads see a value built by one thread. Two threads racing may both build it, and they
   * produce equal strings.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public PromoElement(String __typename, String promotionalOneLiner,
      String summary, MainImage mainImage, MobileImage mobileImage) {
    // Only __typename is rejected when null; the other four may be null, which matches the
    // nullable flags in $responseFields.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.promotionalOneLiner = promotionalOneLiner;
    this.summary = summary;
    this.mainImage = mainImage;
    this.mobileImage = mobileImage;
  }

  public String __typename() {
    return this.__typename;
  }

  public String promotionalOneLiner() {
    return this.promotionalOneLiner;
  }

  public String summary() {
    return this.summary;
  }

  public MainImage mainImage() {
    return this.mainImage;
  }

  public MobileImage mobileImage() {
    return this.mobileImage;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], PromoElement.this.__typename);
        writer.writeString($responseFields[1], PromoElement.this.promotionalOneLiner);
        writer.writeString($responseFields[2], PromoElement.this.summary);
        // A missing image is passed to the writer with a null marshaller rather than being
        // skipped.
        writer.writeObject($responseFields[3], PromoElement.this.mainImage != null ? PromoElement.this.mainImage.marshaller() : null);
        writer.writeObject($responseFields[4], PromoElement.this.mobileImage != null ? PromoElement.this.mobileImage.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // The string is built once, on first call; nested images add their own cached toString, and
    // null fields print as the text null.
    if ($toString == null) {
      $toString = "PromoElement{"
        + "__typename=" + __typename + ", "
        + "promotionalOneLiner=" + promotionalOneLiner + ", "
        + "summary=" + summary + ", "
        + "mainImage=" + mainImage + ", "
        + "mobileImage=" + mobileImage
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromoElement) {
      PromoElement that = (PromoElement) o;
      // __typename is compared directly because the constructor forbids null. Every other field is
      // compared null-safely, so two nulls count as equal, and images compare through their own
      // equals.
      return this.__typename.equals(that.__typename)
       && ((this.promotionalOneLiner == null) ? (that.promotionalOneLiner == null) : this.promotionalOneLiner.equals(that.promotionalOneLiner))
       && ((this.summary == null) ? (that.summary == null) : this.summary.equals(that.summary))
       && ((this.mainImage == null) ? (that.mainImage == null) : this.mainImage.equals(that.mainImage))
       && ((this.mobileImage == null) ? (that.mobileImage == null) : this.mobileImage.equals(that.mobileImage));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
      // null counting as 0 and int overflow wrapping. Example: the first step gives 1 * 1000003 =
      // 1000003, which is then XORed with __typename.hashCode(). The fields hashed are exactly
      // those compared in equals, so equal objects always get equal hashes.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (promotionalOneLiner == null) ? 0 : promotionalOneLiner.hashCode();
      h *= 1000003;
      h ^= (summary == null) ? 0 : summary.hashCode();
      h *= 1000003;
      h ^= (mainImage == null) ? 0 : mainImage.hashCode();
      h *= 1000003;
      h ^= (mobileImage == null) ? 0 : mobileImage.hashCode();
      // The hash is written before the flag, so a thread that sees $hashCodeMemoized set also sees
      // the finished hash and never returns the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<PromoElement> {
    /**
     * Each child mapper is created once per Mapper and reused for every image read through this
     * instance.
     */
    final MainImage.Mapper mainImageFieldMapper = new MainImage.Mapper();

    final MobileImage.Mapper mobileImageFieldMapper = new MobileImage.Mapper();

    @Override
    public PromoElement map(ResponseReader reader) {
      // Reads in the same index order that marshal writes.
      final String __typename = reader.readString($responseFields[0]);
      final String promotionalOneLiner = reader.readString($responseFields[1]);
      final String summary = reader.readString($responseFields[2]);
      // The anonymous ObjectReader hands the nested reader for the image object to the shared
      // MainImage mapper.
      final MainImage mainImage = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<MainImage>() {
        @Override
        public MainImage read(ResponseReader reader) {
          return mainImageFieldMapper.map(reader);
        }
      });
      final MobileImage mobileImage = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<MobileImage>() {
        @Override
        public MobileImage read(ResponseReader reader) {
          return mobileImageFieldMapper.map(reader);
        }
      });
      // If the reader yields a null __typename, construction fails here through the constructor's
      // null check.
      return new PromoElement(__typename, promotionalOneLiner, summary, mainImage, mobileImage);
    }
  }

  /**
   * Image object nested under mainImage. Unlike the parent, both of its fields are required, so
   * the constructor rejects a null url as well as a null __typename.
   */
  public static class MainImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MainImage(String __typename, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], MainImage.this.__typename);
          writer.writeString($responseFields[1], MainImage.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MainImage{"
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
      if (o instanceof MainImage) {
        MainImage that = (MainImage) o;
        // No null branches are needed, because the constructor guarantees that both fields are
        // non-null.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-by-1000003-then-XOR scheme as the parent, over two fields and
        // with no null cases.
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
     * Builds a MainImage from the nested reader; a null url read here makes the constructor fail.
     */
    public static final class Mapper implements ResponseFieldMapper<MainImage> {
      @Override
      public MainImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new MainImage(__typename, url);
      }
    }
  }

  /**
   * Same shape and rules as MainImage, but a separate class. Because equals tests instanceof
   * against its own class, a MobileImage is never equal to a MainImage holding the same values.
   */
  public static class MobileImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MobileImage(String __typename, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], MobileImage.this.__typename);
          writer.writeString($responseFields[1], MobileImage.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MobileImage{"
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
      if (o instanceof MobileImage) {
        MobileImage that = (MobileImage) o;
        return this.__typename.equals(that.__typename)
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
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and url in $responseFields order and passes them to the null-checking
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<MobileImage> {
      @Override
      public MobileImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new MobileImage(__typename, url);
      }
    }
  }
}
