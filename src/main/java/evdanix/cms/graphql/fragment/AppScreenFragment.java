/*
 * Holds the six fields of one Screen object selected by the AppScreenFragment GraphQL fragment,
 * and converts it to and from an Apollo response. Mapper.map reads the fields in the order of
 * $responseFields. It turns the two enum-typed strings into ScreenCollectionType and ScreenType
 * values, then passes everything to the constructor, which rejects a null __typename or id.
 * marshaller() walks the same array to write the values back, turning the enums into their raw
 * strings. toString and hashCode are built once and cached in volatile fields, and equals compares
 * all six fields with two nulls counted as equal.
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
import evdanix.cms.graphql.type.ScreenCollectionType;
import evdanix.cms.graphql.type.ScreenType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AppScreenFragment implements GraphqlFragment {
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("screenCollectionType", "screenCollectionType", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("containerType", "containerType", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("screenType", "screenType", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The selection list here names the same six fields as $responseFields. A field added to the
   * query text also needs an array entry, a Java field, a read in Mapper.map and a write in
   * marshaller().
   */
  public static final String FRAGMENT_DEFINITION = "fragment AppScreenFragment on Screen {\n"
      + "  __typename\n"
      + "  title\n"
      + "  screenCollectionType\n"
      + "  containerType\n"
      + "  id\n"
      + "  screenType\n"
      + "}";

  final @NotNull String __typename;

  final @Nullable String title;

  /**
   * Kept as an enum in memory but carried as a string in the response. Mapper.map converts it on
   * the way in and marshaller() writes rawValue() on the way out; screenType follows the same
   * path.
   */
  final @Nullable ScreenCollectionType screenCollectionType;

  final @Nullable String containerType;

  final @NotNull String id;

  final @Nullable ScreenType screenType;

  /**
   * Cached toString result, null until the first call. transient keeps it out of Java
   * serialization, and volatile makes a string built by one thread visible to others.
   */
  private transient volatile String $toString;

  /**
   * Holds the cached hash only once $hashCodeMemoized is true. Because 0 is a possible hash, a
   * separate flag marks it as computed instead of testing for 0.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Utils.checkNotNull throws a NullPointerException with the given message when __typename or id
   * is null, so a response lacking either fails here rather than later. The other four arguments
   * are stored as passed, null included.
   */
  public AppScreenFragment(@NotNull String __typename, @Nullable String title, @Nullable ScreenCollectionType screenCollectionType, @Nullable String containerType, @NotNull String id, @Nullable ScreenType screenType) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.screenCollectionType = screenCollectionType;
    this.containerType = containerType;
    this.id = Utils.checkNotNull(id, "id == null");
    this.screenType = screenType;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String title() {
    return this.title;
  }

  public @Nullable ScreenCollectionType screenCollectionType() {
    return this.screenCollectionType;
  }

  public @Nullable String containerType() {
    return this.containerType;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @Nullable ScreenType screenType() {
    return this.screenType;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AppScreenFragment.this.__typename);
        writer.writeString($responseFields[1], AppScreenFragment.this.title);
        // A null enum becomes a null string. Any other value is written through rawValue(), the
        // form that Mapper.map later hands to safeValueOf.
        writer.writeString($responseFields[2], AppScreenFragment.this.screenCollectionType != null ? AppScreenFragment.this.screenCollectionType.rawValue() : null);
        writer.writeString($responseFields[3], AppScreenFragment.this.containerType);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], AppScreenFragment.this.id);
        writer.writeString($responseFields[5], AppScreenFragment.this.screenType != null ? AppScreenFragment.this.screenType.rawValue() : null);
      }
    };
  }

  @Override
  public String toString() {
    // The fields are final, so if two threads both see null here they build equal strings and
    // either assignment gives the same result.
    if ($toString == null) {
      $toString = "AppScreenFragment{"
        + "__typename=" + __typename + ", "
        + "title=" + title + ", "
        + "screenCollectionType=" + screenCollectionType + ", "
        + "containerType=" + containerType + ", "
        + "id=" + id + ", "
        + "screenType=" + screenType
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppScreenFragment) {
      AppScreenFragment that = (AppScreenFragment) o;
      // __typename and id use plain equals because the constructor guarantees they are not null;
      // the four optional fields use the null-safe form.
      return this.__typename.equals(that.__typename)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.screenCollectionType == null) ? (that.screenCollectionType == null) : this.screenCollectionType.equals(that.screenCollectionType))
       && ((this.containerType == null) ? (that.containerType == null) : this.containerType.equals(that.containerType))
       && this.id.equals(that.id)
       && ((this.screenType == null) ? (that.screenType == null) : this.screenType.equals(that.screenType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply by 1000003, then XOR the field's hash, with
    // 0 standing for null. Worked start: h = 1, then 1 * 1000003 = 1000003, then 1000003 ^
    // __typename.hashCode(), then that times 1000003 XOR the title hash or 0; int overflow simply
    // wraps. Counting null as 0 keeps the hash consistent with equals, which treats two nulls as
    // equal.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (screenCollectionType == null) ? 0 : screenCollectionType.hashCode();
      h *= 1000003;
      h ^= (containerType == null) ? 0 : containerType.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (screenType == null) ? 0 : screenType.hashCode();
      // The value is stored before the flag, and both are volatile, so a thread that reads the
      // flag as true also sees the finished hash. With the two writes swapped, a concurrent caller
      // could return 0 before the hash is stored.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AppScreenFragment> {
    @Override
    public AppScreenFragment map(ResponseReader reader) {
      // Each read uses the same $responseFields entry that marshaller() writes, so the two stay
      // symmetric. A missing __typename or id is not caught here but in the constructor.
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String screenCollectionTypeStr = reader.readString($responseFields[2]);
      // A null string stays null without calling safeValueOf; any other string goes to
      // ScreenCollectionType.safeValueOf. screenType below is handled the same way.
      final ScreenCollectionType screenCollectionType = screenCollectionTypeStr != null ? ScreenCollectionType.safeValueOf(screenCollectionTypeStr) : null;
      final String containerType = reader.readString($responseFields[3]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
      final String screenTypeStr = reader.readString($responseFields[5]);
      final ScreenType screenType = screenTypeStr != null ? ScreenType.safeValueOf(screenTypeStr) : null;
      return new AppScreenFragment(__typename, title, screenCollectionType, containerType, id, screenType);
    }
  }
}
