/*
 * Holds an AceImage selection as an immutable value: a type name, an optional alt text and a
 * required URL. Mapper reads the three strings in $responseFields order, and the constructor
 * requires the type name and the URL to be present. marshaller() writes the same three fields back
 * in the same order. equals, hashCode and toString cover all three fields and cache the hash and
 * the string once computed.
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

public class ImageData implements GraphqlFragment {
  /**
   * Mapper and marshaller share the index order 0 to 2; only altText is marked optional by the
   * fourth argument.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("altText", "altText", null, true, Collections.emptyList()),
    ResponseField.forString("url", "url", null, false, Collections.emptyList())
  };

  /**
   * Must select the same fields as $responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ImageData on AceImage {\n"
      + "  __typename\n"
      + "  altText\n"
      + "  url\n"
      + "}";

  final String __typename;

  final String altText;

  final String url;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ImageData(String __typename, String altText, String url) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.altText = altText;
    // url is required, so a response without it is rejected here with a NullPointerException
    // carrying the message "url == null".
    this.url = Utils.checkNotNull(url, "url == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String altText() {
    return this.altText;
  }

  public String url() {
    return this.url;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // All three fields are plain strings, so no enum conversion is needed; a null altText is
        // written as null.
        writer.writeString($responseFields[1], altText);
        writer.writeString($responseFields[2], url);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ImageData{"
        + "__typename=" + __typename + ", "
        + "altText=" + altText + ", "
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
    if (o instanceof ImageData) {
      ImageData that = (ImageData) o;
      // __typename and url are compared directly because the constructor guarantees they are
      // non-null; only altText needs the null-safe check.
      return this.__typename.equals(that.__typename)
       && (this.altText == null ? that.altText == null : this.altText.equals(that.altText))
       && this.url.equals(that.url);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Three rounds of multiplying by 1000003 and XORing, in field order; a null altText XORs in
      // 0 while the multiply still runs.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (altText == null) ? 0 : altText.hashCode();
      h *= 1000003;
      h ^= url.hashCode();
      // The hash is stored before the volatile flag, so a thread that sees the flag as true reads
      // the finished value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ImageData> {
    @Override
    public ImageData map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String altText = reader.readString($responseFields[1]);
      final String url = reader.readString($responseFields[2]);
      // Null checks happen in the constructor rather than while reading, so a missing type name or
      // url fails at this call.
      return new ImageData(__typename, altText, url);
    }
  }
}
