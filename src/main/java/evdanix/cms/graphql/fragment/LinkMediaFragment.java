/*
 * Holds one AxisMedia result as an immutable value with four required fields, and converts it to
 * and from a GraphQL response. Mapper reads the fields by index from $responseFields and builds
 * the object, and marshaller() writes them back in the same order. toString and hashCode are
 * computed once and cached.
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

import evdanix.cms.graphql.type.CustomType;

import java.util.Collections;

public class LinkMediaFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment LinkMediaFragment on AxisMedia {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  axisId\n"
      + "}";

  /**
   * Every entry is non-optional, and the constructor rejects null for the three object fields;
   * axisId is a primitive int, so it has no null state. id is a custom scalar, hence the
   * CustomTypeField cast when reading and writing it.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
      ResponseField.forInt("axisId", "axisId", null, false, Collections.<Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String title;

  final int axisId;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public LinkMediaFragment(String __typename, String id, String title, int axisId) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    // Stored as read; no range is enforced, so zero or a negative number is kept unchanged.
    this.axisId = axisId;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String title() {
    return this.title;
  }

  public int axisId() {
    return this.axisId;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeInt($responseFields[3], axisId);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "LinkMediaFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "axisId=" + axisId
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LinkMediaFragment) {
      LinkMediaFragment that = (LinkMediaFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && this.axisId == that.axisId;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-and-XOR scheme as the other fragments. The flag is written after
    // $hashCode, so a thread that sees it true reads the finished value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      // The int itself serves as its hash, so for axisId 5 the XOR flips bits 0 and 2 of the
      // running value.
      h ^= axisId;
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<LinkMediaFragment> {
    @Override
    public LinkMediaFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The custom-scalar read returns an Object, which is cast to String to match the id field.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final int axisId = reader.readInt($responseFields[3]);
      return new LinkMediaFragment(__typename, id, title, axisId);
    }
  }
}
