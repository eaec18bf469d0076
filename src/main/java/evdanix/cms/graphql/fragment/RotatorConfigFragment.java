/*
 * Holds one immutable result of the RotatorConfigFragment GraphQL fragment: a type name plus four
 * boolean display flags for a rotator. Mapper reads the five values from a ResponseReader in
 * $responseFields order and passes them to the constructor, and marshaller writes them back in the
 * same order. toString and hashCode are computed once and cached in transient volatile fields.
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

public class RotatorConfigFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment RotatorConfigFragment on RotatorConfig {\n"
      + "  __typename\n"
      + "  displayTotalItemCount\n"
      + "  displayTitle\n"
      + "  hideMediaTitle\n"
      + "  disableBadges\n"
      + "}";

  /**
   * All five entries are marked non-nullable. The four flags are stored as primitive booleans, so
   * they have no null state.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forBoolean("displayTotalItemCount", "displayTotalItemCount", null, false, Collections.emptyList()),
    ResponseField.forBoolean("displayTitle", "displayTitle", null, false, Collections.emptyList()),
    ResponseField.forBoolean("hideMediaTitle", "hideMediaTitle", null, false, Collections.emptyList()),
    ResponseField.forBoolean("disableBadges", "disableBadges", null, false, Collections.emptyList())
  };

  final String __typename;

  final boolean displayTotalItemCount;

  final boolean displayTitle;

  final boolean hideMediaTitle;

  final boolean disableBadges;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RotatorConfigFragment(String __typename, boolean displayTotalItemCount,
      boolean displayTitle, boolean hideMediaTitle, boolean disableBadges) {
    // Only __typename needs a null check, because primitive booleans cannot be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.displayTotalItemCount = displayTotalItemCount;
    this.displayTitle = displayTitle;
    this.hideMediaTitle = hideMediaTitle;
    this.disableBadges = disableBadges;
  }

  public String __typename() {
    return this.__typename;
  }

  public boolean displayTotalItemCount() {
    return this.displayTotalItemCount;
  }

  public boolean displayTitle() {
    return this.displayTitle;
  }

  public boolean hideMediaTitle() {
    return this.hideMediaTitle;
  }

  public boolean disableBadges() {
    return this.disableBadges;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], RotatorConfigFragment.this.__typename);
        writer.writeBoolean($responseFields[1], RotatorConfigFragment.this.displayTotalItemCount);
        writer.writeBoolean($responseFields[2], RotatorConfigFragment.this.displayTitle);
        writer.writeBoolean($responseFields[3], RotatorConfigFragment.this.hideMediaTitle);
        writer.writeBoolean($responseFields[4], RotatorConfigFragment.this.disableBadges);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "RotatorConfigFragment{"
        + "__typename=" + __typename + ", "
        + "displayTotalItemCount=" + displayTotalItemCount + ", "
        + "displayTitle=" + displayTitle + ", "
        + "hideMediaTitle=" + hideMediaTitle + ", "
        + "disableBadges=" + disableBadges
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RotatorConfigFragment) {
      RotatorConfigFragment that = (RotatorConfigFragment) o;
      // The flags are primitives, so they are compared with == and need no null handling.
      return this.__typename.equals(that.__typename)
       && this.displayTotalItemCount == that.displayTotalItemCount
       && this.displayTitle == that.displayTitle
       && this.hideMediaTitle == that.hideMediaTitle
       && this.disableBadges == that.disableBadges;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each flag goes through Boolean.hashCode, which gives 1231 for true and 1237 for false. For
      // example, after __typename, a true displayTotalItemCount produces h = (h * 1000003) ^ 1231.
      // The multiplication wraps on int overflow.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(displayTotalItemCount).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(displayTitle).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(hideMediaTitle).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(disableBadges).hashCode();
      // The hash is stored before the flag is raised, so a thread that sees the flag set reads the
      // finished hash rather than 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds no fields, so one instance can map any number of responses.
   */
  public static final class Mapper implements ResponseFieldMapper<RotatorConfigFragment> {
    @Override
    public RotatorConfigFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The flags are read in the same index order that marshal writes them.
      final boolean displayTotalItemCount = reader.readBoolean($responseFields[1]);
      final boolean displayTitle = reader.readBoolean($responseFields[2]);
      final boolean hideMediaTitle = reader.readBoolean($responseFields[3]);
      final boolean disableBadges = reader.readBoolean($responseFields[4]);
      return new RotatorConfigFragment(__typename, displayTotalItemCount, displayTitle, hideMediaTitle, disableBadges);
    }
  }
}
