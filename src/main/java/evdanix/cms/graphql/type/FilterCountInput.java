/*
 * Immutable GraphQL input object with an int count and optional id and name, assembled through
 * Builder and serialized by marshaller(). count is always written, while id and name sit in Input
 * wrappers so the marshaller can leave out the ones never defined.
 */
package evdanix.cms.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class FilterCountInput implements InputType {
  private final int count;

  private final Input<String> id;

  private final Input<String> name;

  /**
   * Cached hash, meaningful only once $hashCodeMemoized is true, since 0 can be a real hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  FilterCountInput(int count, Input<String> id, Input<String> name) {
    this.count = count;
    this.id = id;
    this.name = name;
  }

  public int count() {
    return this.count;
  }

  public String id() {
    return this.id.value;
  }

  public String name() {
    return this.name.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // count has no absent state, so an input whose builder never set it sends 0.
        writer.writeInt("count", count);
        // A wrapper still at Input.absent() skips the field entirely; a defined wrapper is written
        // even when its value is null.
        if (id.defined) {
          writer.writeString("id", id.value);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // The int is XORed in directly: for count 5, 1000003 XOR 5 gives 1000006 before the next
      // multiply.
      h ^= count;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FilterCountInput) {
      FilterCountInput that = (FilterCountInput) o;
      return this.count == that.count
       && this.id.equals(that.id)
       && this.name.equals(that.name);
    }
    return false;
  }

  public static final class Builder {
    private int count;

    /**
     * Starts absent, so an id the caller never sets is omitted from the request.
     */
    private Input<String> id = Input.absent();

    private Input<String> name = Input.absent();

    Builder() {
    }

    public Builder count(int count) {
      this.count = count;
      return this;
    }

    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder name(String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    /**
     * Accepts a prepared Input, such as Input.absent() to clear an earlier id(...) call; only a
     * null wrapper is rejected.
     */
    public Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder nameInput(Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public FilterCountInput build() {
      return new FilterCountInput(count, id, name);
    }
  }
}
