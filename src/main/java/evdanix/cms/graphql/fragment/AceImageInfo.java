/*
 * Holds an image's __typename and url from a GraphQL response as an immutable value, with Mapper
 * to read it and marshaller() to write it back through the shared $responseFields table. Both
 * fields are required, and toString and hashCode are cached after first use.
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

public class AceImageInfo implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment AceImageInfo on AceImage {\n"
      + "  __typename\n"
      + "  url\n"
      + "}";

  /**
   * Both entries are non-optional; index 0 is __typename and index 1 is url in both reading and
   * writing.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
    ResponseField.forString("url", "url", null, false, Collections.<Condition>emptyList())
  };

  final String __typename;

  final String url;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public AceImageInfo(String __typename, String url) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // url is required as well, so equals and hashCode below can dereference both fields without
    // null tests.
    this.url = Utils.checkNotNull(url, "url == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String url() {
    return this.url;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], url);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AceImageInfo{"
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
    if (o instanceof AceImageInfo) {
      AceImageInfo that = (AceImageInfo) o;
      // No null-safe comparisons are needed because the constructor rejects null for both fields.
      return this.__typename.equals(that.__typename)
       && this.url.equals(that.url);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // The hash is h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^ url.hashCode(), with
      // int overflow wrapping; it is then cached, and the flag is set after the hash is stored.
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

  public static final class Mapper implements ResponseFieldMapper<AceImageInfo> {
    @Override
    public AceImageInfo map(ResponseReader reader) {
      // A null from the reader for either field makes the constructor below throw rather than
      // build a partial object.
      final String __typename = reader.readString($responseFields[0]);
      final String url = reader.readString($responseFields[1]);
      return new AceImageInfo(__typename, url);
    }
  }
}
