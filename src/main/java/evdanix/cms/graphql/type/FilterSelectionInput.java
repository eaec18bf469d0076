/*
 * Immutable GraphQL input object describing a filter selection: an optional MediaFilter, an
 * optional list of FilterCountInput objects and an optional list of selectedIds strings, each held
 * in an Input wrapper. Builder gathers the values and build() passes them to the constructor.
 * marshaller() then writes only the defined fields, in the order filter, selectedFilterValues,
 * selectedIds. Equality and the cached hash cover all three wrappers.
 */
package evdanix.cms.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class FilterSelectionInput implements InputType {
  private final Input<MediaFilter> filter;

  private final Input<List<FilterCountInput>> selectedFilterValues;

  private final Input<List<String>> selectedIds;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so elsewhere instances come from Builder, whose setters never store a null
   * wrapper; marshaller, equals and hashCode rely on that and dereference the wrappers unchecked.
   */
  FilterSelectionInput(Input<MediaFilter> filter,
      Input<List<FilterCountInput>> selectedFilterValues, Input<List<String>> selectedIds) {
    this.filter = filter;
    this.selectedFilterValues = selectedFilterValues;
    this.selectedIds = selectedIds;
  }

  public MediaFilter filter() {
    return this.filter.value;
  }

  public List<FilterCountInput> selectedFilterValues() {
    return this.selectedFilterValues.value;
  }

  public List<String> selectedIds() {
    return this.selectedIds.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (filter.defined) {
          // The enum travels as its rawValue() string; a defined filter holding null is written as
          // null.
          writer.writeString("filter", filter.value != null ? filter.value.rawValue() : null);
        }
        if (selectedFilterValues.defined) {
          // A defined but null list is written as null; otherwise the ListWriter emits the
          // elements in list order.
          writer.writeList("selectedFilterValues", selectedFilterValues.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (FilterCountInput $item : selectedFilterValues.value) {
                // Each element becomes a nested object written by its own marshaller, so its
                // absent id or name stays omitted inside the list; a null element is written as a
                // null object.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (selectedIds.defined) {
          writer.writeList("selectedIds", selectedIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : selectedIds.value) {
                // Every element, a null one included, is passed straight to writeString.
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Hashes the Input wrappers rather than their values, in step with equals, which also
      // compares the wrappers.
      h ^= filter.hashCode();
      h *= 1000003;
      h ^= selectedFilterValues.hashCode();
      h *= 1000003;
      h ^= selectedIds.hashCode();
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
    if (o instanceof FilterSelectionInput) {
      FilterSelectionInput that = (FilterSelectionInput) o;
      return this.filter.equals(that.filter)
       && this.selectedFilterValues.equals(that.selectedFilterValues)
       && this.selectedIds.equals(that.selectedIds);
    }
    return false;
  }

  public static final class Builder {
    /**
     * All three start absent, so build() on a fresh builder gives an input whose marshaller writes
     * no fields.
     */
    private Input<MediaFilter> filter = Input.absent();

    private Input<List<FilterCountInput>> selectedFilterValues = Input.absent();

    private Input<List<String>> selectedIds = Input.absent();

    Builder() {
    }

    public Builder filter(MediaFilter filter) {
      this.filter = Input.fromNullable(filter);
      return this;
    }

    public Builder selectedFilterValues(List<FilterCountInput> selectedFilterValues) {
      this.selectedFilterValues = Input.fromNullable(selectedFilterValues);
      return this;
    }

    public Builder selectedIds(List<String> selectedIds) {
      this.selectedIds = Input.fromNullable(selectedIds);
      return this;
    }

    /**
     * Unlike filter(...), this takes the Input as given, so a caller can reset the field to
     * Input.absent(); a null wrapper throws.
     */
    public Builder filterInput(Input<MediaFilter> filter) {
      this.filter = Utils.checkNotNull(filter, "filter == null");
      return this;
    }

    public Builder selectedFilterValuesInput(
        Input<List<FilterCountInput>> selectedFilterValues) {
      this.selectedFilterValues = Utils.checkNotNull(selectedFilterValues, "selectedFilterValues == null");
      return this;
    }

    public Builder selectedIdsInput(Input<List<String>> selectedIds) {
      this.selectedIds = Utils.checkNotNull(selectedIds, "selectedIds == null");
      return this;
    }

    /**
     * Each call makes a new instance from the current wrappers, so one builder can yield several
     * inputs.
     */
    public FilterSelectionInput build() {
      return new FilterSelectionInput(filter, selectedFilterValues, selectedIds);
    }
  }
}
