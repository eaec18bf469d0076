/*
 * Holds an ad element's __typename and an optional nested AdUnitType as an immutable value. The
 * value can be read from an Apollo response and written back to one. Mapper reads the top-level
 * fields by index from $responseFields and passes the nested object's sub-reader to
 * AdUnitType.Mapper. marshaller() writes the same fields in the same index order, delegating to
 * AdUnitType's marshaller. toString and hashCode are cached on first use because all fields are
 * final.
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

public class AdElementInfoFragment implements GraphqlFragment {
  /**
   * GraphQL selection sent with queries that spread this fragment; its two top-level fields line
   * up with the two entries of $responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AdElementInfoFragment on AdElement {\n"
      + "  __typename\n"
      + "  adUnitType {\n"
      + "    __typename\n"
      + "    adType\n"
      + "  }\n"
      + "}";

  /**
   * Index 0 is the required __typename; index 1 is the optional adUnitType object.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
    ResponseField.forObject("adUnitType", "adUnitType", null, true, Collections.<Condition>emptyList())
  };

  final String __typename;

  /**
   * Null when the response carries no adUnitType; the marshaller, equals and hashCode all handle
   * that case.
   */
  final AdUnitType adUnitType;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public AdElementInfoFragment(String __typename, AdUnitType adUnitType) {
    // Only __typename is guarded against null; adUnitType may legitimately be absent.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.adUnitType = adUnitType;
  }

  public String __typename() {
    return this.__typename;
  }

  public AdUnitType adUnitType() {
    return this.adUnitType;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Writes null for an absent nested object, otherwise lets AdUnitType write its own two
        // fields.
        writer.writeObject($responseFields[1], adUnitType != null ? adUnitType.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AdElementInfoFragment{"
        + "__typename=" + __typename + ", "
        + "adUnitType=" + adUnitType
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdElementInfoFragment) {
      AdElementInfoFragment that = (AdElementInfoFragment) o;
      // Nested objects are compared through AdUnitType.equals, and two nulls count as equal.
      return this.__typename.equals(that.__typename)
       && (this.adUnitType == null ? that.adUnitType == null : this.adUnitType.equals(that.adUnitType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Two rounds of multiply-by-1000003 then XOR, with a null adUnitType adding 0, so the result
      // equals (1000003 ^ __typename.hashCode()) * 1000003 in that case.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (adUnitType == null) ? 0 : adUnitType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Nested ad-type selection with its own two-entry field table, following the same read, write,
   * equality and caching pattern as the outer class.
   */
  public static class AdUnitType {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("adType", "adType", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final String adType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdUnitType(String __typename, String adType) {
      // A null __typename is rejected, while adType may be null, matching the optional flag in the
      // table.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.adType = adType;
    }

    public String __typename() {
      return this.__typename;
    }

    public String adType() {
      return this.adType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes must follow the index order of this class's own $responseFields, not the outer
          // table.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], adType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdUnitType{"
          + "__typename=" + __typename + ", "
          + "adType=" + adType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdUnitType) {
        AdUnitType that = (AdUnitType) o;
        // The null-safe comparison is needed only for adType, since __typename is always set.
        return this.__typename.equals(that.__typename)
         && (this.adType == null ? that.adType == null : this.adType.equals(that.adType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same hash scheme as the outer class; a null adType leaves the result at
        // (1000003 ^ __typename.hashCode()) * 1000003.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (adType == null) ? 0 : adType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdUnitType> {
      @Override
      public AdUnitType map(ResponseReader reader) {
        // Reads by index into this class's table; a null __typename makes the constructor below
        // throw.
        final String __typename = reader.readString($responseFields[0]);
        final String adType = reader.readString($responseFields[1]);
        return new AdUnitType(__typename, adType);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<AdElementInfoFragment> {
    /**
     * One stateless nested mapper is kept per Mapper and reused on every map call.
     */
    final AdUnitType.Mapper adUnitTypeFieldMapper = new AdUnitType.Mapper();

    @Override
    public AdElementInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The nested object is read by delegating its sub-reader to adUnitTypeFieldMapper; because
      // the field is optional, the result can be null.
      final AdUnitType adUnitType = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<AdUnitType>() {
        @Override
        public AdUnitType read(ResponseReader reader) {
          return adUnitTypeFieldMapper.map(reader);
        }
      });
      // The constructor validates __typename, so a response without it fails here instead of
      // yielding a partial fragment.
      return new AdElementInfoFragment(__typename, adUnitType);
    }
  }
}
