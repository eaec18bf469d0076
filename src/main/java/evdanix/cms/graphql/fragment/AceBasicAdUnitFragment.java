/*
 * Holds one ad unit selected by a GraphQL query, with a nested KeyValue object, as an immutable
 * value that can be read from and written back to an Apollo response. Mapper reads each field
 * through the shared $responseFields table and builds the object. It hands the nested keyValue
 * object to KeyValue.Mapper. marshaller() walks the same table in the same order to write the
 * values out. Both sides look up metadata by array index, so the table order, the read order and
 * the write order must stay in step. toString and hashCode are computed once and cached, which
 * relies on every field being final.
 */
package evdanix.cms.graphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class AceBasicAdUnitFragment implements GraphqlFragment {
  /**
   * GraphQL text for this selection, sent with any query that spreads the fragment; each field
   * named here needs a matching entry in $responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AceBasicAdUnitFragment on AceAdUnit {\n"
      + "  __typename\n"
      + "  product\n"
      + "  heroBrand\n"
      + "  pageType\n"
      + "  revShare\n"
      + "  title\n"
      + "  adultAudience\n"
      + "  analyticsTitle\n"
      + "  keyValue {\n"
      + "    __typename\n"
      + "    adTarget\n"
      + "    revShare\n"
      + "    pageTitle\n"
      + "    mediaType\n"
      + "    contentType\n"
      + "  }\n"
      + "}";

  /**
   * Field metadata shared by the marshaller and Mapper, addressed by index 0 to 8; the fourth
   * argument marks a field optional, so only __typename and adultAudience are required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
    ResponseField.forString("product", "product", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("heroBrand", "heroBrand", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("pageType", "pageType", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("revShare", "revShare", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<Condition>emptyList()),
    ResponseField.forBoolean("adultAudience", "adultAudience", null, false, Collections.<Condition>emptyList()),
    ResponseField.forString("analyticsTitle", "analyticsTitle", null, true, Collections.<Condition>emptyList()),
    ResponseField.forObject("keyValue", "keyValue", null, true, Collections.<Condition>emptyList())
  };

  final String __typename;

  final String product;

  final String heroBrand;

  final String pageType;

  final String revShare;

  final String title;

  /**
   * Primitive because the response field is declared non-optional, so there is no null state to
   * hold.
   */
  final boolean adultAudience;

  final String analyticsTitle;

  /**
   * Null when the response has no keyValue object; every method below checks for that.
   */
  final KeyValue keyValue;

  /**
   * Cached result of toString, built on first call; safe to reuse because no field can change
   * after construction.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written; since both are volatile, a thread that sees true also
   * sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public AceBasicAdUnitFragment(String __typename, String product, String heroBrand, String pageType,
      String revShare, String title, boolean adultAudience, String analyticsTitle,
      KeyValue keyValue) {
    // __typename is the only reference field checked here, which lets equals and hashCode
    // dereference it without a null test; the remaining fields may be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.product = product;
    this.heroBrand = heroBrand;
    this.pageType = pageType;
    this.revShare = revShare;
    this.title = title;
    this.adultAudience = adultAudience;
    this.analyticsTitle = analyticsTitle;
    this.keyValue = keyValue;
  }

  public String __typename() {
    return this.__typename;
  }

  public String product() {
    return this.product;
  }

  public String heroBrand() {
    return this.heroBrand;
  }

  public String pageType() {
    return this.pageType;
  }

  public String revShare() {
    return this.revShare;
  }

  public String title() {
    return this.title;
  }

  public boolean adultAudience() {
    return this.adultAudience;
  }

  public String analyticsTitle() {
    return this.analyticsTitle;
  }

  public KeyValue keyValue() {
    return this.keyValue;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Index i here must match entry i of $responseFields, the same index Mapper reads from.
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], product);
        writer.writeString($responseFields[2], heroBrand);
        writer.writeString($responseFields[3], pageType);
        writer.writeString($responseFields[4], revShare);
        writer.writeString($responseFields[5], title);
        writer.writeBoolean($responseFields[6], adultAudience);
        writer.writeString($responseFields[7], analyticsTitle);
        // A null nested object is written as null; otherwise KeyValue supplies its own marshaller
        // for the sub-fields.
        writer.writeObject($responseFields[8], keyValue != null ? keyValue.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both build the string on first use; they produce equal text, so the race is
    // harmless.
    if ($toString == null) {
      $toString = "AceBasicAdUnitFragment{"
        + "__typename=" + __typename + ", "
        + "product=" + product + ", "
        + "heroBrand=" + heroBrand + ", "
        + "pageType=" + pageType + ", "
        + "revShare=" + revShare + ", "
        + "title=" + title + ", "
        + "adultAudience=" + adultAudience + ", "
        + "analyticsTitle=" + analyticsTitle + ", "
        + "keyValue=" + keyValue
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AceBasicAdUnitFragment) {
      AceBasicAdUnitFragment that = (AceBasicAdUnitFragment) o;
      // __typename is compared directly because the constructor rejects null for it; the optional
      // fields use a null-safe comparison in which two nulls count as equal.
      return this.__typename.equals(that.__typename)
       && (this.product == null ? that.product == null : this.product.equals(that.product))
       && (this.heroBrand == null ? that.heroBrand == null : this.heroBrand.equals(that.heroBrand))
       && (this.pageType == null ? that.pageType == null : this.pageType.equals(that.pageType))
       && (this.revShare == null ? that.revShare == null : this.revShare.equals(that.revShare))
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && this.adultAudience == that.adultAudience
       && (this.analyticsTitle == null ? that.analyticsTitle == null : this.analyticsTitle.equals(that.analyticsTitle))
       && (this.keyValue == null ? that.keyValue == null : this.keyValue.equals(that.keyValue));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
      // adding 0 and int overflow wrapping. With only __typename and every other field null, h =
      // 1000003 ^ __typename.hashCode(), and that value is then multiplied by 1000003 eight more
      // times.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (product == null) ? 0 : product.hashCode();
      h *= 1000003;
      h ^= (heroBrand == null) ? 0 : heroBrand.hashCode();
      h *= 1000003;
      h ^= (pageType == null) ? 0 : pageType.hashCode();
      h *= 1000003;
      h ^= (revShare == null) ? 0 : revShare.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(adultAudience).hashCode();
      h *= 1000003;
      h ^= (analyticsTitle == null) ? 0 : analyticsTitle.hashCode();
      h *= 1000003;
      h ^= (keyValue == null) ? 0 : keyValue.hashCode();
      // The hash is stored before the flag is set, so a reader never sees the flag set with a
      // stale hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Nested targeting values for the ad unit. It follows the same read, write, equality and caching
   * pattern as the outer class, over its own field table.
   */
  public static class KeyValue {
    /**
     * Indexes 0 to 5 here are separate from the outer table; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("adTarget", "adTarget", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("revShare", "revShare", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("pageTitle", "pageTitle", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("mediaType", "mediaType", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("contentType", "contentType", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final String adTarget;

    final String revShare;

    final String pageTitle;

    final String mediaType;

    final String contentType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public KeyValue(String __typename, String adTarget, String revShare, String pageTitle,
        String mediaType, String contentType) {
      // Rejects a null __typename so equals and hashCode can call methods on it; the other five
      // values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.adTarget = adTarget;
      this.revShare = revShare;
      this.pageTitle = pageTitle;
      this.mediaType = mediaType;
      this.contentType = contentType;
    }

    public String __typename() {
      return this.__typename;
    }

    public String adTarget() {
      return this.adTarget;
    }

    public String revShare() {
      return this.revShare;
    }

    public String pageTitle() {
      return this.pageTitle;
    }

    public String mediaType() {
      return this.mediaType;
    }

    public String contentType() {
      return this.contentType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in table order; reordering these lines or the table without the other would
          // pair values with the wrong field names.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], adTarget);
          writer.writeString($responseFields[2], revShare);
          writer.writeString($responseFields[3], pageTitle);
          writer.writeString($responseFields[4], mediaType);
          writer.writeString($responseFields[5], contentType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "KeyValue{"
          + "__typename=" + __typename + ", "
          + "adTarget=" + adTarget + ", "
          + "revShare=" + revShare + ", "
          + "pageTitle=" + pageTitle + ", "
          + "mediaType=" + mediaType + ", "
          + "contentType=" + contentType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof KeyValue) {
        KeyValue that = (KeyValue) o;
        // __typename is never null, so only the optional fields need the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && (this.adTarget == null ? that.adTarget == null : this.adTarget.equals(that.adTarget))
         && (this.revShare == null ? that.revShare == null : this.revShare.equals(that.revShare))
         && (this.pageTitle == null ? that.pageTitle == null : this.pageTitle.equals(that.pageTitle))
         && (this.mediaType == null ? that.mediaType == null : this.mediaType.equals(that.mediaType))
         && (this.contentType == null ? that.contentType == null : this.contentType.equals(that.contentType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The same multiply-by-1000003 then XOR scheme as the outer hash, with each null field
        // contributing 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (adTarget == null) ? 0 : adTarget.hashCode();
        h *= 1000003;
        h ^= (revShare == null) ? 0 : revShare.hashCode();
        h *= 1000003;
        h ^= (pageTitle == null) ? 0 : pageTitle.hashCode();
        h *= 1000003;
        h ^= (mediaType == null) ? 0 : mediaType.hashCode();
        h *= 1000003;
        h ^= (contentType == null) ? 0 : contentType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds a KeyValue by reading the six string fields through their table entries and passing
     * them to the constructor, which fails on a missing __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<KeyValue> {
      @Override
      public KeyValue map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String adTarget = reader.readString($responseFields[1]);
        final String revShare = reader.readString($responseFields[2]);
        final String pageTitle = reader.readString($responseFields[3]);
        final String mediaType = reader.readString($responseFields[4]);
        final String contentType = reader.readString($responseFields[5]);
        return new KeyValue(__typename, adTarget, revShare, pageTitle, mediaType, contentType);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<AceBasicAdUnitFragment> {
    /**
     * Created once per Mapper and reused on every map call; it holds no state, so one instance can
     * serve every read.
     */
    final KeyValue.Mapper keyValueFieldMapper = new KeyValue.Mapper();

    @Override
    public AceBasicAdUnitFragment map(ResponseReader reader) {
      // Reads follow the indexes of $responseFields; a null __typename here makes the constructor
      // call at the end fail.
      final String __typename = reader.readString($responseFields[0]);
      final String product = reader.readString($responseFields[1]);
      final String heroBrand = reader.readString($responseFields[2]);
      final String pageType = reader.readString($responseFields[3]);
      final String revShare = reader.readString($responseFields[4]);
      final String title = reader.readString($responseFields[5]);
      // adultAudience is the one non-string scalar and is read as a boolean to match its
      // forBoolean entry.
      final boolean adultAudience = reader.readBoolean($responseFields[6]);
      final String analyticsTitle = reader.readString($responseFields[7]);
      // The nested object is parsed by handing its sub-reader to keyValueFieldMapper; the result
      // may be null since the field is optional.
      final KeyValue keyValue = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<KeyValue>() {
        @Override
        public KeyValue read(ResponseReader reader) {
          return keyValueFieldMapper.map(reader);
        }
      });
      // Argument order must match the constructor's parameter order; several neighbours are
      // Strings, so a swap would still compile.
      return new AceBasicAdUnitFragment(__typename, product, heroBrand, pageType, revShare, title, adultAudience, analyticsTitle, keyValue);
    }
  }
}
