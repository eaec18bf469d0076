/*
 * Reads and writes an episode's broadcast date and its season and episode numbers, together with
 * one required AxisContentFragment spread on the same object. Mapper reads the four listed fields
 * in $responseFields order. It then passes the same reader to Fragments.Mapper, which fills in
 * AxisContentFragment. marshaller writes the fields back in that order and then writes the
 * fragment into the same writer. All fields are final, so toString and hashCode are computed once
 * and cached.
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

public class EpisodeFragment implements GraphqlFragment {
  /**
   * Indexed by position from both Mapper and marshaller. The three episode fields are marked
   * optional (true), so they may be absent and are held as nullable String and Integer.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("broadcastDate", "broadcastDate", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("seasonNumber", "seasonNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("episodeNumber", "episodeNumber", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  public static final String FRAGMENT_DEFINITION = "fragment EpisodeFragment on AxisContent {\n"
      + "  __typename\n"
      + "  broadcastDate\n"
      + "  seasonNumber\n"
      + "  episodeNumber\n"
      + "  ...AxisContentFragment\n"
      + "}";

  final @NotNull String __typename;

  final @Nullable String broadcastDate;

  /**
   * A boxed Integer rather than int, so an absent seasonNumber stays null instead of turning into
   * 0.
   */
  final @Nullable Integer seasonNumber;

  final @Nullable Integer episodeNumber;

  private final @NotNull Fragments fragments;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public EpisodeFragment(@NotNull String __typename, @Nullable String broadcastDate, @Nullable Integer seasonNumber, @Nullable Integer episodeNumber, @NotNull Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.broadcastDate = broadcastDate;
    this.seasonNumber = seasonNumber;
    this.episodeNumber = episodeNumber;
    // The fragment holder is required. Passing null throws here, at construction, rather than
    // later in marshal, equals or hashCode.
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String broadcastDate() {
    return this.broadcastDate;
  }

  public @Nullable Integer seasonNumber() {
    return this.seasonNumber;
  }

  public @Nullable Integer episodeNumber() {
    return this.episodeNumber;
  }

  public @NotNull Fragments fragments() {
    return this.fragments;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], EpisodeFragment.this.__typename);
        writer.writeString($responseFields[1], EpisodeFragment.this.broadcastDate);
        writer.writeInt($responseFields[2], EpisodeFragment.this.seasonNumber);
        writer.writeInt($responseFields[3], EpisodeFragment.this.episodeNumber);
        // AxisContentFragment's fields are written into this same writer after the four fields
        // above, because the spread merges its fields into this object.
        EpisodeFragment.this.fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "EpisodeFragment{"
        + "__typename=" + __typename + ", "
        + "broadcastDate=" + broadcastDate + ", "
        + "seasonNumber=" + seasonNumber + ", "
        + "episodeNumber=" + episodeNumber + ", "
        + "fragments=" + fragments
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EpisodeFragment) {
      EpisodeFragment that = (EpisodeFragment) o;
      // The optional fields compare with two nulls counting as equal. __typename and fragments are
      // compared directly because the constructor rejects null for both.
      return this.__typename.equals(that.__typename)
       && ((this.broadcastDate == null) ? (that.broadcastDate == null) : this.broadcastDate.equals(that.broadcastDate))
       && ((this.seasonNumber == null) ? (that.seasonNumber == null) : this.seasonNumber.equals(that.seasonNumber))
       && ((this.episodeNumber == null) ? (that.episodeNumber == null) : this.episodeNumber.equals(that.episodeNumber))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with a
    // null optional field contributing 0. An EpisodeFragment whose three optional fields are all
    // null therefore hashes only on __typename and fragments.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (broadcastDate == null) ? 0 : broadcastDate.hashCode();
      h *= 1000003;
      h ^= (seasonNumber == null) ? 0 : seasonNumber.hashCode();
      h *= 1000003;
      h ^= (episodeNumber == null) ? 0 : episodeNumber.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<EpisodeFragment> {
    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public EpisodeFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String broadcastDate = reader.readString($responseFields[1]);
      // readInt returns a boxed Integer here, so a season or episode number absent from the
      // response stays null.
      final Integer seasonNumber = reader.readInt($responseFields[2]);
      final Integer episodeNumber = reader.readInt($responseFields[3]);
      // Uses the same reader because the spread's fields sit beside the four fields read above.
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      return new EpisodeFragment(__typename, broadcastDate, seasonNumber, episodeNumber, fragments);
    }
  }

  /**
   * Holds the single AxisContentFragment spread. Unlike the conditional spreads in other
   * fragments, this slot must be non-null.
   */
  public static class Fragments {
    final @NotNull AxisContentFragment axisContentFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(@NotNull AxisContentFragment axisContentFragment) {
      this.axisContentFragment = Utils.checkNotNull(axisContentFragment, "axisContentFragment == null");
    }

    public @NotNull AxisContentFragment axisContentFragment() {
      return this.axisContentFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeFragment(axisContentFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "axisContentFragment=" + axisContentFragment
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.axisContentFragment.equals(that.axisContentFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= axisContentFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * An empty condition list makes the fragment unconditional, so it is read for every object
       * that reaches this mapper. The constructor then rejects a null result.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      final AxisContentFragment.Mapper axisContentFragmentFieldMapper = new AxisContentFragment.Mapper();

      @Override
      public @NotNull Fragments map(ResponseReader reader) {
        final AxisContentFragment axisContentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AxisContentFragment>() {
          @Override
          public AxisContentFragment read(ResponseReader reader) {
            return axisContentFragmentFieldMapper.map(reader);
          }
        });
        return new Fragments(axisContentFragment);
      }
    }
  }
}
