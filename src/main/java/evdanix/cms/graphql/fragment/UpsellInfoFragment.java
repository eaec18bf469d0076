/*
 * Holds one Upsell fragment from a GraphQL response as an immutable value and converts it in both
 * directions with the Apollo runtime. Mapper reads a response into a new instance, and
 * marshaller() writes an instance back. Both walk $responseFields by index. The nested Logo class
 * does the same for the logo object with its own array, Mapper and marshaller, so each array and
 * the reads and writes that use it must stay in the same order. toString and hashCode are computed
 * once and cached in transient volatile fields.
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

public class UpsellInfoFragment implements GraphqlFragment {
  /**
   * This selection set names the same fields, the nested logo included, that $responseFields and
   * Logo.$responseFields describe, so a change to one needs the matching change in the other.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment UpsellInfoFragment on Upsell {\n"
          + "  __typename\n"
          + "  buttonCopy\n"
          + "  logo {\n"
          + "    __typename\n"
          + "    url\n"
          + "  }\n"
          + "  summary\n"
          + "  upsellPackage\n"
          + "}";

  /**
   * marshaller() and Mapper.map address these entries as [0] to [4], so reordering or inserting an
   * entry shifts every later field. Only __typename is marked non-optional; the other four may be
   * null throughout the class.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("buttonCopy", "buttonCopy", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("summary", "summary", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("upsellPackage", "upsellPackage", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String buttonCopy;

  final Logo logo;

  final String summary;

  final String upsellPackage;

  /**
   * Null until toString first runs; because every field is final, threads that race to fill it
   * build the same string.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Kept apart from $hashCode because 0 is a legitimate hash and could not mark the unset state.
   */
  private transient volatile boolean $hashCodeMemoized;

  public UpsellInfoFragment(String __typename, String buttonCopy,
      Logo logo, String summary, String upsellPackage) {
    // Only __typename is required; a null here fails at once with a NullPointerException carrying
    // this message.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.buttonCopy = buttonCopy;
    this.logo = logo;
    this.summary = summary;
    this.upsellPackage = upsellPackage;
  }

  public String __typename() {
    return this.__typename;
  }

  public String buttonCopy() {
    return this.buttonCopy;
  }

  public Logo logo() {
    return this.logo;
  }

  public String summary() {
    return this.summary;
  }

  public String upsellPackage() {
    return this.upsellPackage;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], buttonCopy);
        // A null logo is written as a null object; otherwise Logo's own marshaller writes its
        // nested fields.
        writer.writeObject($responseFields[2], logo != null ? logo.marshaller() : null);
        writer.writeString($responseFields[3], summary);
        writer.writeString($responseFields[4], upsellPackage);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "UpsellInfoFragment{"
        + "__typename=" + __typename + ", "
        + "buttonCopy=" + buttonCopy + ", "
        + "logo=" + logo + ", "
        + "summary=" + summary + ", "
        + "upsellPackage=" + upsellPackage
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpsellInfoFragment) {
      UpsellInfoFragment that = (UpsellInfoFragment) o;
      // __typename is compared directly since the constructor never lets it be null; the other
      // fields are null-safe and treat two nulls as equal, matching hashCode, where a null field
      // adds 0.
      return this.__typename.equals(that.__typename)
       && (this.buttonCopy == null ? that.buttonCopy == null : this.buttonCopy.equals(that.buttonCopy))
       && (this.logo == null ? that.logo == null : this.logo.equals(that.logo))
       && (this.summary == null ? that.summary == null : this.summary.equals(that.summary))
       && (this.upsellPackage == null ? that.upsellPackage == null : this.upsellPackage.equals(that.upsellPackage));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field step multiplies by 1000003 and XORs in that field's hash, with int overflow
      // wrapping. With all four optional fields null, h becomes 1000003 XOR the typename hash, and
      // each later step only multiplies, since XOR with 0 changes nothing.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (buttonCopy == null) ? 0 : buttonCopy.hashCode();
      h *= 1000003;
      h ^= (logo == null) ? 0 : logo.hashCode();
      h *= 1000003;
      h ^= (summary == null) ? 0 : summary.hashCode();
      h *= 1000003;
      h ^= (upsellPackage == null) ? 0 : upsellPackage.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<UpsellInfoFragment> {
    /**
     * Created once per Mapper and reused for every logo that Mapper reads.
     */
    final Logo.Mapper logoFieldMapper = new Logo.Mapper();

    @Override
    public UpsellInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String buttonCopy = reader.readString($responseFields[1]);
      // The ObjectReader hands the nested reader to logoFieldMapper, which builds the Logo from
      // the nested object's own fields.
      final Logo logo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Logo>() {
        @Override
        public Logo read(ResponseReader reader) {
          return logoFieldMapper.map(reader);
        }
      });
      final String summary = reader.readString($responseFields[3]);
      final String upsellPackage = reader.readString($responseFields[4]);
      // A null __typename read above is rejected by the constructor, so map throws rather than
      // returning an instance.
      return new UpsellInfoFragment(__typename, buttonCopy, logo, summary, upsellPackage);
    }
  }

  /**
   * Nested logo object. Both of its fields are required, so equals and hashCode use them without
   * null checks, and the hash follows the outer class's 1000003 scheme over two fields.
   */
  public static class Logo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Logo(String __typename, String url) {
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
          writer.writeString($responseFields[0], __typename);
          // Written after __typename, in the same order Logo.Mapper reads them back.
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Logo{"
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
      if (o instanceof Logo) {
        Logo that = (Logo) o;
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

    public static final class Mapper implements ResponseFieldMapper<Logo> {
      @Override
      public Logo map(ResponseReader reader) {
        // Must stay at positions 0 and 1 of Logo.$responseFields; a null from either read makes
        // the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Logo(__typename, url);
      }
    }
  }
}
