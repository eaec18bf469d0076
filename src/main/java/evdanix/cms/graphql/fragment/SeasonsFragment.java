/*
 * Holds one GraphQL AxisSeason result as described by FRAGMENT_DEFINITION. It has a required
 * __typename, an optional list of episodes, and the SeasonInfoFragment spread kept in Fragments.
 * Mapper builds the object from a ResponseReader. It reads the fields in $responseFields order,
 * hands the same reader to Fragments.Mapper, and passes each list entry to Episode.Mapper, which
 * resolves EpisodeFragment the same way. marshaller() walks the same tree back out, and each
 * Fragments marshaller writes its spread into the writer it was given. Every value object is fixed
 * after construction and caches its toString and hashCode in transient volatile fields.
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

public class SeasonsFragment implements GraphqlFragment {
  /**
   * Field descriptors read and written by position: index 0 is __typename, which is non-null, and
   * index 1 is episodes, which is nullable. The marshaller and Mapper both index this array, so
   * reordering it changes which field each of them reads or writes. The SeasonInfoFragment spread
   * has no entry here; Fragments handles it.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("episodes", "episodes", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text for this fragment. It refers to SeasonInfoFragment and EpisodeFragment by spread,
   * so any GraphQL document that uses this text must also define those two fragments.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SeasonsFragment on AxisSeason {\n"
      + "  __typename\n"
      + "  ...SeasonInfoFragment\n"
      + "  episodes {\n"
      + "    __typename\n"
      + "    ...EpisodeFragment\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  /**
   * Null when the response carries no episodes. Because equals and hashCode compare the list as a
   * whole, an empty list and null are treated as different values.
   */
  final @Nullable List<Episode> episodes;

  /**
   * Holds the SeasonInfoFragment spread. Its fields belong to this same season object rather than
   * to a nested key.
   */
  private final @NotNull Fragments fragments;

  /**
   * Built on the first toString call and then reused, which works because every field it reads is
   * final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been written. Through volatile ordering, a thread that reads true
   * here also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and fragments are null-checked. The episodes list is stored by reference, so
   * callers must not change it afterwards: the cached toString and hashCode were computed from its
   * contents.
   */
  public SeasonsFragment(@NotNull String __typename, @Nullable List<Episode> episodes, @NotNull Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.episodes = episodes;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable List<Episode> episodes() {
    return this.episodes;
  }

  public @NotNull Fragments fragments() {
    return this.fragments;
  }

  /**
   * Writes __typename, then episodes, then the spread fragment's fields, all into one writer, so
   * the season is written out as a single object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], SeasonsFragment.this.__typename);
        writer.writeList($responseFields[1], SeasonsFragment.this.episodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Null entries are written as null objects rather than skipped, which keeps list
            // positions intact; non-null entries are cast to Episode and write themselves.
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Episode) item).marshaller() : null);
            }
          }
        });
        // Runs the Fragments marshaller against this same writer instead of a nested one, so
        // SeasonInfoFragment's fields merge into the season object.
        SeasonsFragment.this.fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may race to build this string, but both produce the same text because all inputs
    // are final.
    if ($toString == null) {
      $toString = "SeasonsFragment{"
        + "__typename=" + __typename + ", "
        + "episodes=" + episodes + ", "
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
    if (o instanceof SeasonsFragment) {
      SeasonsFragment that = (SeasonsFragment) o;
      // Compares field by field. A null episodes list matches only another null, and a non-null
      // list compares its Episode entries in order.
      return this.__typename.equals(that.__typename)
       && ((this.episodes == null) ? (that.episodes == null) : this.episodes.equals(that.episodes))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes fields in order as h = (h * 1000003) ^ fieldHash, using int arithmetic that wraps on
    // overflow. A null episodes adds 0 but still goes through the multiply, so field position
    // matters. With __typename hash t, episodes null and fragments hash f, the result is
    // ((((1000003 ^ t) * 1000003) ^ 0) * 1000003) ^ f.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (episodes == null) ? 0 : episodes.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<SeasonsFragment> {
    /**
     * Created once per Mapper and reused for every episode in every list this Mapper reads.
     */
    final Episode.Mapper episodeFieldMapper = new Episode.Mapper();

    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public SeasonsFragment map(ResponseReader reader) {
      // Reads in the same order as $responseFields. If __typename comes back null, the constructor
      // below rejects it.
      final String __typename = reader.readString($responseFields[0]);
      // Each list entry is read as a nested object and mapped by the shared episodeFieldMapper.
      final List<Episode> episodes = reader.readList($responseFields[1], new ResponseReader.ListReader<Episode>() {
        @Override
        public Episode read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Episode>() {
            @Override
            public Episode read(ResponseReader reader) {
              return episodeFieldMapper.map(reader);
            }
          });
        }
      });
      // Passes the same reader rather than a nested one, because the SeasonInfoFragment fields
      // live on the season object itself.
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      return new SeasonsFragment(__typename, episodes, fragments);
    }
  }

  /**
   * Wraps the SeasonInfoFragment spread. Equality, hashing and output all delegate to that one
   * member.
   */
  public static class Fragments {
    final @NotNull SeasonInfoFragment seasonInfoFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(@NotNull SeasonInfoFragment seasonInfoFragment) {
      this.seasonInfoFragment = Utils.checkNotNull(seasonInfoFragment, "seasonInfoFragment == null");
    }

    public @NotNull SeasonInfoFragment seasonInfoFragment() {
      return this.seasonInfoFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeFragment lets the fragment's own marshaller write its fields at the current
          // object level.
          writer.writeFragment(seasonInfoFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "seasonInfoFragment=" + seasonInfoFragment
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
        return this.seasonInfoFragment.equals(that.seasonInfoFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field the result is 1000003 ^ seasonInfoFragment.hashCode(). For a fragment hash
      // of 0, for example, the result is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= seasonInfoFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * This array shadows the outer $responseFields inside this Mapper. Its single forFragment
       * entry is named __typename and carries no conditions.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      final SeasonInfoFragment.Mapper seasonInfoFragmentFieldMapper = new SeasonInfoFragment.Mapper();

      @Override
      public @NotNull Fragments map(ResponseReader reader) {
        // The callback maps whatever reader readFragment supplies through the shared
        // SeasonInfoFragment.Mapper. A null result is rejected by the Fragments constructor.
        final SeasonInfoFragment seasonInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SeasonInfoFragment>() {
          @Override
          public SeasonInfoFragment read(ResponseReader reader) {
            return seasonInfoFragmentFieldMapper.map(reader);
          }
        });
        return new Fragments(seasonInfoFragment);
      }
    }
  }

  /**
   * One entry of the episodes list: its __typename plus the EpisodeFragment spread. Inside this
   * class, the name Fragments means Episode.Fragments, not SeasonsFragment.Fragments.
   */
  public static class Episode {
    /**
     * Shadows the outer array within Episode, so the marshaller and Mapper below index this
     * single-entry array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Episode(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first, then lets the EpisodeFragment fields join the same episode
          // object.
          writer.writeString($responseFields[0], Episode.this.__typename);
          Episode.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Episode{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Episode) {
        Episode that = (Episode) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing scheme as the season: ((1000003 ^ t) * 1000003) ^ f, where t is the hash of
      // __typename and f is the hash of fragments.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then hands the same reader to Episode.Fragments.Mapper. The Episode is
     * built only when both results are non-null.
     */
    public static final class Mapper implements ResponseFieldMapper<Episode> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Episode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Episode(__typename, fragments);
      }
    }

    /**
     * Holds the EpisodeFragment spread for one episode. Equality and hashing depend on that one
     * member.
     */
    public static class Fragments {
      final @NotNull EpisodeFragment episodeFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull EpisodeFragment episodeFragment) {
        this.episodeFragment = Utils.checkNotNull(episodeFragment, "episodeFragment == null");
      }

      public @NotNull EpisodeFragment episodeFragment() {
        return this.episodeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(episodeFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "episodeFragment=" + episodeFragment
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
          return this.episodeFragment.equals(that.episodeFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= episodeFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * This descriptor shadows every outer $responseFields inside this Mapper and is used only
         * for the readFragment call.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final EpisodeFragment.Mapper episodeFragmentFieldMapper = new EpisodeFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The shared EpisodeFragment.Mapper maps the reader that readFragment supplies. A null
          // result fails in the constructor.
          final EpisodeFragment episodeFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EpisodeFragment>() {
            @Override
            public EpisodeFragment read(ResponseReader reader) {
              return episodeFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(episodeFragment);
        }
      }
    }
  }
}
