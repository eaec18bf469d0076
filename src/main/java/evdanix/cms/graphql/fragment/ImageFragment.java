/*
 * Holds an AxisImage selection as an immutable value: a type name, an optional image format and a
 * required URL. Mapper reads three strings in $responseFields order and turns a present format
 * string into an ImageFormat. It then passes everything to the constructor, which rejects a
 * missing type name or URL. marshaller() reverses the steps and writes the format back as its raw
 * string. equals, hashCode and toString cover all three fields and cache the hash and the string.
 */
package evdanix.cms.graphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import evdanix.cms.graphql.type.ImageFormat;

import java.util.Collections;

public class ImageFragment implements GraphqlFragment {
  /**
   * format is read and written as a string because it travels as raw text; Mapper and marshaller
   * index this array 0 to 2.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("format", "format", null, true, Collections.emptyList()),
    ResponseField.forString("url", "url", null, false, Collections.emptyList())
  };

  /**
   * Must select the same fields, in the same order, as $responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ImageFragment on AxisImage {\n"
      + "  __typename\n"
      + "  format\n"
      + "  url\n"
      + "}";

  final String __typename;

  final ImageFormat format;

  final String url;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ImageFragment(String __typename, ImageFormat format, String url) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.format = format;
    // url is required, so a null value fails here with the message "url == null"; format may stay
    // null.
    this.url = Utils.checkNotNull(url, "url == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public ImageFormat format() {
    return this.format;
  }

  public String url() {
    return this.url;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // A null format is written as a null string instead of calling rawValue on it.
        writer.writeString($responseFields[1], format != null ? format.rawValue() : null);
        writer.writeString($responseFields[2], url);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ImageFragment{"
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
    if (o instanceof ImageFragment) {
      ImageFragment that = (ImageFragment) o;
      // __typename and url are non-null by construction and compared directly; format counts as
      // equal when both sides are null.
      return this.__typename.equals(that.__typename)
       && (this.format == null ? that.format == null : this.format.equals(that.format))
       && this.url.equals(that.url);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Multiply by 1000003 and XOR for each field in order, wrapping on overflow; a null format
      // contributes 0.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (format == null) ? 0 : format.hashCode();
      h *= 1000003;
      h ^= url.hashCode();
      // The flag is set only after $hashCode holds the result, so readers that see it as true
      // never get the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ImageFragment> {
    @Override
    public ImageFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String formatStr = reader.readString($responseFields[1]);
      // A missing format stays null; only a present string is converted to an ImageFormat.
      final ImageFormat format = formatStr != null ? ImageFormat.safeValueOf(formatStr) : null;
      final String url = reader.readString($responseFields[2]);
      return new ImageFragment(__typename, format, url);
    }
  }
}
