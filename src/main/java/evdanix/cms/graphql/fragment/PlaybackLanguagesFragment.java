/*
 * Immutable value holding what a GraphQL fragment on AxisPlayback selects: the type name plus an
 * optional language and destination code. The nested Mapper builds an instance from a
 * ResponseReader, and marshaller writes it back through a ResponseWriter. Both look up
 * $responseFields by position, so that array's order ties reading and writing together. toString
 * and hashCode are computed on first use and then cached, which holds because every data field is
 * a final String.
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

public class PlaybackLanguagesFragment implements GraphqlFragment {
  /**
   * Descriptors at indexes 0, 1 and 2 for __typename, language and destinationCode. Only
   * __typename is marked non-optional (false), so the reader may return null for the other two.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("language", "language", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("destinationCode", "destinationCode", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text for this fragment. Its selection set lists the same three fields as $responseFields
   * and has to stay in step with it.
   */
  public static final String FRAGMENT_DEFINITION = "fragment PlaybackLanguagesFragment on AxisPlayback {\n"
      + "  __typename\n"
      + "  language\n"
      + "  destinationCode\n"
      + "}";

  final @NotNull String __typename;

  final @Nullable String language;

  final @Nullable String destinationCode;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a possible hash, so $hashCode alone cannot tell a
   * computed zero from one never computed.
   */
  private transient volatile boolean $hashCodeMemoized;

  public PlaybackLanguagesFragment(@NotNull String __typename, @Nullable String language, @Nullable String destinationCode) {
    // Mapper passes reader output straight in, so a response lacking __typename fails here with
    // the given message.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.language = language;
    this.destinationCode = destinationCode;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String language() {
    return this.language;
  }

  public @Nullable String destinationCode() {
    return this.destinationCode;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], PlaybackLanguagesFragment.this.__typename);
        writer.writeString($responseFields[1], PlaybackLanguagesFragment.this.language);
        writer.writeString($responseFields[2], PlaybackLanguagesFragment.this.destinationCode);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both build the string at once; each builds an equal value, so whichever
    // write lands last gives the same result.
    if ($toString == null) {
      $toString = "PlaybackLanguagesFragment{"
        + "__typename=" + __typename + ", "
        + "language=" + language + ", "
        + "destinationCode=" + destinationCode
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaybackLanguagesFragment) {
      PlaybackLanguagesFragment that = (PlaybackLanguagesFragment) o;
      return this.__typename.equals(that.__typename)
       && ((this.language == null) ? (that.language == null) : this.language.equals(that.language))
       && ((this.destinationCode == null) ? (that.destinationCode == null) : this.destinationCode.equals(that.destinationCode));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field is folded in by multiplying by 1000003 and then XORing its hash, with null
      // counting as 0 and int overflow wrapping. With language and destinationCode both null, the
      // result is ((1000003 ^ t) * 1000003) * 1000003, where t is the hash of __typename.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (language == null) ? 0 : language.hashCode();
      h *= 1000003;
      h ^= (destinationCode == null) ? 0 : destinationCode.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<PlaybackLanguagesFragment> {
    @Override
    public PlaybackLanguagesFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String language = reader.readString($responseFields[1]);
      final String destinationCode = reader.readString($responseFields[2]);
      return new PlaybackLanguagesFragment(__typename, language, destinationCode);
    }
  }
}
