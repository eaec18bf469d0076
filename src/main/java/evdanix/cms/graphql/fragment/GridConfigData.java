/*
 * Holds one GridConfig selection from a GraphQL response as an immutable value: a type name, an
 * optional style, a filter flag, an optional media filter list and a title-hiding flag. Mapper
 * reads the five fields from a ResponseReader in the order of $responseFields and builds the
 * object. marshaller() writes them back in that same order, turning enum values into their raw
 * strings. equals, hashCode and toString cover all five fields, and hashCode and toString cache
 * their results because every field is final.
 */
package evdanix.cms.graphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import evdanix.cms.graphql.type.ElementStyle;
import evdanix.cms.graphql.type.MediaFilter;

import java.util.Collections;
import java.util.List;

public class GridConfigData implements GraphqlFragment {
  /**
   * Mapper and marshaller address these entries by index 0 to 4, so adding or reordering an entry
   * must be mirrored in both. The fourth argument marks a field optional; style and mediaFilters
   * are the nullable ones. Both are declared as a string and a list even though they hold enums,
   * because they travel as raw strings.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("style", "style", null, true, Collections.emptyList()),
    ResponseField.forBoolean("filterEnabled", "filterEnabled", null, false, Collections.emptyList()),
    ResponseField.forList("mediaFilters", "mediaFilters", null, true, Collections.emptyList()),
    ResponseField.forBoolean("hideMediaTitle", "hideMediaTitle", null, false, Collections.emptyList())
  };

  /**
   * Query text for this fragment; its selections must stay in step with $responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GridConfigData on GridConfig {\n"
      + "  __typename\n"
      + "  style\n"
      + "  filterEnabled\n"
      + "  mediaFilters\n"
      + "  hideMediaTitle\n"
      + "}";

  final String __typename;

  final ElementStyle style;

  final boolean filterEnabled;

  final List<MediaFilter> mediaFilters;

  final boolean hideMediaTitle;

  /**
   * The cache fields are transient, so they are left out of serialization, and volatile, so a
   * value one thread writes is visible to others; a race at worst repeats the same computation.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public GridConfigData(String __typename, ElementStyle style, boolean filterEnabled,
      List<MediaFilter> mediaFilters, boolean hideMediaTitle) {
    // __typename is the only field checked here; style and mediaFilters may be null, and the
    // booleans cannot be.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.style = style;
    this.filterEnabled = filterEnabled;
    this.mediaFilters = mediaFilters;
    this.hideMediaTitle = hideMediaTitle;
  }

  public String __typename() {
    return this.__typename;
  }

  public ElementStyle style() {
    return this.style;
  }

  public boolean filterEnabled() {
    return this.filterEnabled;
  }

  public List<MediaFilter> mediaFilters() {
    return this.mediaFilters;
  }

  public boolean hideMediaTitle() {
    return this.hideMediaTitle;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // A null style is written as a null string instead of calling rawValue on it.
        writer.writeString($responseFields[1], style != null ? style.rawValue() : null);
        writer.writeBoolean($responseFields[2], filterEnabled);
        // Each list element is written as its raw string; the cast is needed because the
        // ListWriter receives an untyped List.
        writer.writeList($responseFields[3], mediaFilters, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeString(((MediaFilter) item).rawValue());
            }
          }
        });
        writer.writeBoolean($responseFields[4], hideMediaTitle);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "GridConfigData{"
        + "__typename=" + __typename + ", "
        + "style=" + style + ", "
        + "filterEnabled=" + filterEnabled + ", "
        + "mediaFilters=" + mediaFilters + ", "
        + "hideMediaTitle=" + hideMediaTitle
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GridConfigData) {
      GridConfigData that = (GridConfigData) o;
      // __typename is compared directly because the constructor guarantees it is non-null; the
      // nullable fields count as equal when both are null.
      return this.__typename.equals(that.__typename)
       && (this.style == null ? that.style == null : this.style.equals(that.style))
       && this.filterEnabled == that.filterEnabled
       && (this.mediaFilters == null ? that.mediaFilters == null : this.mediaFilters.equals(that.mediaFilters))
       && this.hideMediaTitle == that.hideMediaTitle;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is mixed in declaration order by multiplying by 1000003 and then XORing, and
      // int overflow wraps; a null field contributes 0. With type-name hash t, h is 1000003 ^ t
      // after the first field.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (style == null) ? 0 : style.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(filterEnabled).hashCode();
      h *= 1000003;
      h ^= (mediaFilters == null) ? 0 : mediaFilters.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(hideMediaTitle).hashCode();
      // $hashCode is stored before the flag is set, so a thread that sees the volatile flag as
      // true also sees the finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<GridConfigData> {
    @Override
    public GridConfigData map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String styleStr = reader.readString($responseFields[1]);
      // A missing style stays null; only a present string is converted to an ElementStyle.
      final ElementStyle style = styleStr != null ? ElementStyle.safeValueOf(styleStr) : null;
      final boolean filterEnabled = reader.readBoolean($responseFields[2]);
      final List<MediaFilter> mediaFilters = reader.readList($responseFields[3], new ResponseReader.ListReader<MediaFilter>() {
        @Override
        public MediaFilter read(ResponseReader.ListItemReader listItemReader) {
          // Each list item string is converted to a MediaFilter on its own.
          return MediaFilter.safeValueOf(listItemReader.readString());
        }
      });
      final boolean hideMediaTitle = reader.readBoolean($responseFields[4]);
      return new GridConfigData(__typename, style, filterEnabled, mediaFilters, hideMediaTitle);
    }
  }
}
