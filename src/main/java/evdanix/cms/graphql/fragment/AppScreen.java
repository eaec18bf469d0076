/*
 * Holds the AppScreen GraphQL fragment for a Screen: a type name, a required id, an optional title
 * and an optional screen collection type. Mapper reads the four fields by index from
 * $responseFields, reads the id through the ID custom type and turns the collection type from its
 * string form into the ScreenCollectionType enum. marshaller() writes the fields back in the same
 * order, turning the enum back into its raw string. Fields are final, the string form and hash are
 * cached, and equality is by value.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AppScreen implements GraphqlFragment {
  /**
   * Indexed by both Mapper and marshaller(): 0 type name, 1 id, 2 title, 3 collection type. The id
   * descriptor is a custom-type field, which is why both sides cast entry 1 to CustomTypeField.
   * The collection type is declared as a plain string and is converted to and from the enum by
   * hand.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("screenCollectionType", "screenCollectionType", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  public static final String FRAGMENT_DEFINITION = "fragment AppScreen on Screen {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  screenCollectionType\n"
      + "}";

  final @NotNull String __typename;

  final @NotNull String id;

  final @Nullable String title;

  final @Nullable ScreenCollectionType screenCollectionType;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public AppScreen(@NotNull String __typename, @NotNull String id, @Nullable String title, @Nullable ScreenCollectionType screenCollectionType) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // Both __typename and id are required and rejected if null, so Mapper fails on a response that
    // lacks either one.
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.screenCollectionType = screenCollectionType;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @Nullable String title() {
    return this.title;
  }

  public @Nullable ScreenCollectionType screenCollectionType() {
    return this.screenCollectionType;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AppScreen.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AppScreen.this.id);
        writer.writeString($responseFields[2], AppScreen.this.title);
        // The enum is written as its rawValue string; a null collection type is written as null.
        writer.writeString($responseFields[3], AppScreen.this.screenCollectionType != null ? AppScreen.this.screenCollectionType.rawValue() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AppScreen{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "screenCollectionType=" + screenCollectionType
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppScreen) {
      AppScreen that = (AppScreen) o;
      // The two required fields are compared directly; title and the enum are compared
      // null-safely, so two nulls count as equal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.screenCollectionType == null) ? (that.screenCollectionType == null) : this.screenCollectionType.equals(that.screenCollectionType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the fragment classes: h = (h * 1000003) ^ fieldHash over the four
    // fields in order, 0 for null, with int overflow wrapping. The hash is stored before the flag,
    // so another thread never sees the flag without the hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (screenCollectionType == null) ? 0 : screenCollectionType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AppScreen> {
    @Override
    public AppScreen map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String screenCollectionTypeStr = reader.readString($responseFields[3]);
      // A null string stays null and safeValueOf is not called. Any non-null string is converted
      // by safeValueOf.
      final ScreenCollectionType screenCollectionType = screenCollectionTypeStr != null ? ScreenCollectionType.safeValueOf(screenCollectionTypeStr) : null;
      return new AppScreen(__typename, id, title, screenCollectionType);
    }
  }
}
