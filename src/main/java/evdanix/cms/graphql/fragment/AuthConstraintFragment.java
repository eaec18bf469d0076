/*
 * Holds one AuthConstraint object as selected by the AuthConstraintFragment fragment: a required
 * authRequired flag and an optional packageName, alongside __typename. Mapper.map reads the three
 * fields in $responseFields order and builds the instance, and marshaller() writes them back by
 * the same indexes. AxisContentFragment.AuthConstraint.Fragments embeds it, reading it from the
 * same response object as that class's own __typename.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AuthConstraintFragment implements GraphqlFragment {
  /**
   * Index 1 is non-optional, so authRequired is a primitive boolean with no null state;
   * packageName at index 2 is optional and may be null. marshaller() and Mapper.map rely on these
   * positions.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("authRequired", "authRequired", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("packageName", "packageName", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Must list the same fields as $responseFields. AxisContentFragment's definition spreads this
   * fragment by name inside its authConstraints selection.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AuthConstraintFragment on AuthConstraint {\n"
      + "  __typename\n"
      + "  authRequired\n"
      + "  packageName\n"
      + "}";

  final @NotNull String __typename;

  final boolean authRequired;

  final @Nullable String packageName;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked for null; packageName is stored as passed, null included.
   */
  public AuthConstraintFragment(@NotNull String __typename, boolean authRequired, @Nullable String packageName) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.authRequired = authRequired;
    this.packageName = packageName;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public boolean authRequired() {
    return this.authRequired;
  }

  public @Nullable String packageName() {
    return this.packageName;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AuthConstraintFragment.this.__typename);
        writer.writeBoolean($responseFields[1], AuthConstraintFragment.this.authRequired);
        writer.writeString($responseFields[2], AuthConstraintFragment.this.packageName);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AuthConstraintFragment{"
        + "__typename=" + __typename + ", "
        + "authRequired=" + authRequired + ", "
        + "packageName=" + packageName
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthConstraintFragment) {
      AuthConstraintFragment that = (AuthConstraintFragment) o;
      // authRequired is compared with == as a primitive. packageName uses the null-safe form, so
      // two null package names count as equal.
      return this.__typename.equals(that.__typename)
       && this.authRequired == that.authRequired
       && ((this.packageName == null) ? (that.packageName == null) : this.packageName.equals(that.packageName));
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
      // Boolean.hashCode is 1231 for true and 1237 for false. Worked case with __typename hash T
      // and packageName null: h = ((1000003 ^ T) * 1000003 ^ 1231) * 1000003 when authRequired is
      // true, because XOR with 0 leaves it unchanged; with false, 1237 takes the place of 1231.
      h ^= Boolean.valueOf(authRequired).hashCode();
      h *= 1000003;
      h ^= (packageName == null) ? 0 : packageName.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AuthConstraintFragment> {
    @Override
    public AuthConstraintFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Goes straight into a primitive, matching the non-optional declaration at index 1.
      final boolean authRequired = reader.readBoolean($responseFields[1]);
      final String packageName = reader.readString($responseFields[2]);
      return new AuthConstraintFragment(__typename, authRequired, packageName);
    }
  }
}
