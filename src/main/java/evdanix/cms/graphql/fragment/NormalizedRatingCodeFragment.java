/*
 * Holds one NormalizedRatingCode result as an immutable value: a required __typename, an optional
 * language and an optional list of rating-code strings. Mapper reads the list item by item as
 * strings, and marshaller() writes it back the same way; both index $responseFields in the same
 * order. toString and hashCode are built on first use and then cached.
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
import java.util.List;

public class NormalizedRatingCodeFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment NormalizedRatingCodeFragment on NormalizedRatingCode {\n"
      + "  __typename\n"
      + "  language\n"
      + "  ratingCodes\n"
      + "}";

  /**
   * Only __typename is non-optional, matching the single checkNotNull in the constructor.
   * ratingCodes is a list field, so it is read and written through ListReader and ListWriter
   * callbacks.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("language", "language", null, true, Collections.<Condition>emptyList()),
      ResponseField.forList("ratingCodes", "ratingCodes", null, true, Collections.<Condition>emptyList())
  };

  final String __typename;

  final String language;

  final List<String> ratingCodes;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public NormalizedRatingCodeFragment(String __typename, String language,
      List<String> ratingCodes) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.language = language;
    // The list is stored as given. toString and hashCode are cached on first call, so changes made
    // to that list afterwards do not show in them, while equals compares the contents current at
    // the time of the call.
    this.ratingCodes = ratingCodes;
  }

  public String __typename() {
    return this.__typename;
  }

  public String language() {
    return this.language;
  }

  public List<String> ratingCodes() {
    return this.ratingCodes;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], language);
        // The ListWriter receives the list as a raw List and casts it back to List<String>,
        // writing each code as a string in list order.
        writer.writeList($responseFields[2], ratingCodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String ratingCode : (List<String>) items) {
                listItemWriter.writeString(ratingCode);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "NormalizedRatingCodeFragment{"
        + "__typename=" + __typename + ", "
        + "language=" + language + ", "
        + "ratingCodes=" + ratingCodes
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NormalizedRatingCodeFragment) {
      NormalizedRatingCodeFragment that = (NormalizedRatingCodeFragment) o;
      // List equality is element by element and in order, so ["A", "B"] does not equal ["B", "A"].
      // An empty list does not equal a null one, and a null list equals only another null list.
      return this.__typename.equals(that.__typename)
       && (this.language == null ? that.language == null : this.language.equals(that.language))
       && (this.ratingCodes == null ? that.ratingCodes == null : this.ratingCodes.equals(that.ratingCodes));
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
      h ^= (language == null) ? 0 : language.hashCode();
      h *= 1000003;
      // List.hashCode also depends on element order, which keeps this hash consistent with equals.
      h ^= (ratingCodes == null) ? 0 : ratingCodes.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<NormalizedRatingCodeFragment> {
    @Override
    public NormalizedRatingCodeFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String language = reader.readString($responseFields[1]);
      // Each list item is read back as a plain string, in the order the response gives them.
      final List<String> ratingCodes = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      return new NormalizedRatingCodeFragment(__typename, language, ratingCodes);
    }
  }
}
