/*
 * Immutable model of a fragment on Rotator: type name, a custom-type ID, optional title and
 * collection id, an optional config object and an optional list of video streams. Config and
 * VideoStream each keep the fields selected directly on them, plus a Fragments holder wrapping a
 * named fragment (RotatorConfigFragment or VideoStreamInfoFragment) read from that same object.
 * Mapper reads the top-level fields in descriptor order, then passes the config object and each
 * stream element to nested mappers. Those in turn call their Fragments.Mapper on the same reader,
 * and marshaller mirrors this path when writing. Every class caches toString and hashCode on first
 * use.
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
import evdanix.cms.graphql.type.ElementStyle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RotatorInfoFragment implements GraphqlFragment {
  /**
   * Six descriptors, indexes 0 to 5, used by position in both map and marshal. Only __typename and
   * id are non-optional. id is a custom-type field bound to CustomType.ID, which is why both sides
   * cast it to CustomTypeField.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("axisCollectionId", "axisCollectionId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("config", "config", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("videoStreams", "videoStreams", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Spreads RotatorConfigFragment and VideoStreamInfoFragment by name, so any document sending
   * this definition must also carry those two fragment definitions, since GraphQL rejects spreads
   * of undefined fragments.
   */
  public static final String FRAGMENT_DEFINITION = "fragment RotatorInfoFragment on Rotator {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  axisCollectionId\n"
      + "  config {\n"
      + "    __typename\n"
      + "    style\n"
      + "    ...RotatorConfigFragment\n"
      + "  }\n"
      + "  videoStreams {\n"
      + "    __typename\n"
      + "    ...VideoStreamInfoFragment\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  final @NotNull String id;

  final @Nullable String title;

  /**
   * Boxed so an absent value is null rather than 0; equals and hashCode handle the null case
   * separately.
   */
  final @Nullable Integer axisCollectionId;

  final @Nullable Config config;

  /**
   * Null when the response omits the list; elements may themselves be null, as marshal allows.
   */
  final @Nullable List<VideoStream> videoStreams;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RotatorInfoFragment(@NotNull String __typename, @NotNull String id, @Nullable String title, @Nullable Integer axisCollectionId, @Nullable Config config, @Nullable List<VideoStream> videoStreams) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // Both __typename and id are required. The Mapper passes reader results straight in, so a
    // missing id makes mapping throw here.
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.axisCollectionId = axisCollectionId;
    this.config = config;
    this.videoStreams = videoStreams;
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

  public @Nullable Integer axisCollectionId() {
    return this.axisCollectionId;
  }

  public @Nullable Config config() {
    return this.config;
  }

  public @Nullable List<VideoStream> videoStreams() {
    return this.videoStreams;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], RotatorInfoFragment.this.__typename);
        // The cast is needed because writeCustom takes a CustomTypeField while the array's static
        // type is ResponseField; the entry at index 1 was built with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], RotatorInfoFragment.this.id);
        writer.writeString($responseFields[2], RotatorInfoFragment.this.title);
        writer.writeInt($responseFields[3], RotatorInfoFragment.this.axisCollectionId);
        // A null config is written as a null object rather than skipped.
        writer.writeObject($responseFields[4], RotatorInfoFragment.this.config != null ? RotatorInfoFragment.this.config.marshaller() : null);
        writer.writeList($responseFields[5], RotatorInfoFragment.this.videoStreams, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              // Null stream elements are written as null objects, keeping list positions.
              listItemWriter.writeObject(item != null ? ((VideoStream) item).marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // All six fields, including the nested Config and the list contents, are rendered once and
    // then reused; the nested classes cache their own strings too.
    if ($toString == null) {
      $toString = "RotatorInfoFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "axisCollectionId=" + axisCollectionId + ", "
        + "config=" + config + ", "
        + "videoStreams=" + videoStreams
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RotatorInfoFragment) {
      RotatorInfoFragment that = (RotatorInfoFragment) o;
      // Compares all six fields. config and videoStreams fall through to Config.equals and
      // List.equals, which in turn compare the nested Fragments holders.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.axisCollectionId == null) ? (that.axisCollectionId == null) : this.axisCollectionId.equals(that.axisCollectionId))
       && ((this.config == null) ? (that.config == null) : this.config.equals(that.config))
       && ((this.videoStreams == null) ? (that.videoStreams == null) : this.videoStreams.equals(that.videoStreams));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: h starts at 1, then for each field h is multiplied by
    // 1000003 and XORed with its hash (0 for null), with int overflow wrapping. Reordering these
    // steps changes every hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (axisCollectionId == null) ? 0 : axisCollectionId.hashCode();
      h *= 1000003;
      h ^= (config == null) ? 0 : config.hashCode();
      h *= 1000003;
      h ^= (videoStreams == null) ? 0 : videoStreams.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<RotatorInfoFragment> {
    /**
     * Nested mappers are created once with this Mapper and reused for the config and for every
     * stream element, instead of being built per call.
     */
    final Config.Mapper configFieldMapper = new Config.Mapper();

    final VideoStream.Mapper videoStreamFieldMapper = new VideoStream.Mapper();

    @Override
    public RotatorInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Cast to CustomTypeField for the same reason as in marshal, so the reader applies the
      // CustomType.ID mapping to this value.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final Integer axisCollectionId = reader.readInt($responseFields[3]);
      // readObject gives the callback a reader positioned on the config object. Config.Mapper
      // reads both its direct fields and its fragment from that same reader.
      final Config config = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Config>() {
        @Override
        public Config read(ResponseReader reader) {
          return configFieldMapper.map(reader);
        }
      });
      // Each list element goes through listItemReader.readObject, so every stream is mapped from
      // its own object reader by the shared videoStreamFieldMapper.
      final List<VideoStream> videoStreams = reader.readList($responseFields[5], new ResponseReader.ListReader<VideoStream>() {
        @Override
        public VideoStream read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<VideoStream>() {
            @Override
            public VideoStream read(ResponseReader reader) {
              return videoStreamFieldMapper.map(reader);
            }
          });
        }
      });
      return new RotatorInfoFragment(__typename, id, title, axisCollectionId, config, videoStreams);
    }
  }

  /**
   * Config object of a rotator: style is selected directly, while the rest of its data comes
   * through the RotatorConfigFragment held in fragments.
   */
  public static class Config {
    /**
     * Lists only the fields selected directly on config; fields of the spread
     * RotatorConfigFragment are read through Fragments.Mapper instead.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("style", "style", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable ElementStyle style;

    /**
     * Required: the constructor throws if it is null, so every Config carries a
     * RotatorConfigFragment.
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Config(@NotNull String __typename, @Nullable ElementStyle style, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.style = style;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable ElementStyle style() {
      return this.style;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Config.this.__typename);
          // style is written as the enum's raw string, mirroring the readString plus safeValueOf
          // path in Mapper.
          writer.writeString($responseFields[1], Config.this.style != null ? Config.this.style.rawValue() : null);
          // The fragment is marshalled into the same writer right after the direct fields, so its
          // fields land in the config object itself rather than in a nested one.
          Config.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Config{"
          + "__typename=" + __typename + ", "
          + "style=" + style + ", "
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
      if (o instanceof Config) {
        Config that = (Config) o;
        // style is compared by enum equality, with null matching only null; fragments needs no
        // null check because the constructor forbids null.
        return this.__typename.equals(that.__typename)
         && ((this.style == null) ? (that.style == null) : this.style.equals(that.style))
         && this.fragments.equals(that.fragments);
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
        h ^= (style == null) ? 0 : style.hashCode();
        h *= 1000003;
        // fragments is non-null by construction, so it is hashed without the null check that style
        // needs.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Config> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Config map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String styleStr = reader.readString($responseFields[1]);
        // A null style string skips safeValueOf and stays null.
        final ElementStyle style = styleStr != null ? ElementStyle.safeValueOf(styleStr) : null;
        // Reads from the same reader used for __typename and style, so RotatorConfigFragment is
        // mapped from the config object's own fields.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Config(__typename, style, fragments);
      }
    }

    /**
     * Wraps the one named fragment spread on config, keeping fragment data apart from Config's
     * direct fields.
     */
    public static class Fragments {
      final @NotNull RotatorConfigFragment rotatorConfigFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RotatorConfigFragment rotatorConfigFragment) {
        this.rotatorConfigFragment = Utils.checkNotNull(rotatorConfigFragment, "rotatorConfigFragment == null");
      }

      public @NotNull RotatorConfigFragment rotatorConfigFragment() {
        return this.rotatorConfigFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Passes the wrapped fragment's marshaller to the writer, mirroring readFragment on
            // the reading side.
            writer.writeFragment(rotatorConfigFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "rotatorConfigFragment=" + rotatorConfigFragment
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
          return this.rotatorConfigFragment.equals(that.rotatorConfigFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With one field, the hash is (1 * 1000003) ^ the fragment's hash, that is, 1000003 XOR
          // that value.
          h ^= rotatorConfigFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor consumed by readFragment; it carries no arguments and no conditions.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final RotatorConfigFragment.Mapper rotatorConfigFragmentFieldMapper = new RotatorConfigFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor throws, so a config whose
          // fragment cannot be read fails to map.
          final RotatorConfigFragment rotatorConfigFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RotatorConfigFragment>() {
            @Override
            public RotatorConfigFragment read(ResponseReader reader) {
              return rotatorConfigFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(rotatorConfigFragment);
        }
      }
    }
  }

  /**
   * Stream element: only __typename is selected directly, and all other data comes through the
   * VideoStreamInfoFragment held in fragments.
   */
  public static class VideoStream {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VideoStream(@NotNull String __typename, @NotNull Fragments fragments) {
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
          writer.writeString($responseFields[0], VideoStream.this.__typename);
          // Writes the spread fragment into the same writer after __typename, as Config does.
          VideoStream.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // fragments is rendered through Fragments.toString, so the text nests the wrapped fragment's
      // own string form.
      if ($toString == null) {
        $toString = "VideoStream{"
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
      if (o instanceof VideoStream) {
        VideoStream that = (VideoStream) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes __typename, then fragments: h = ((1000003 ^ t) * 1000003) ^ f, where t and f are
      // their hashes and overflow wraps.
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

    public static final class Mapper implements ResponseFieldMapper<VideoStream> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public VideoStream map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads from this stream's own object reader, after __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new VideoStream(__typename, fragments);
      }
    }

    /**
     * Same shape as Config.Fragments, wrapping a required VideoStreamInfoFragment instead.
     */
    public static class Fragments {
      final @NotNull VideoStreamInfoFragment videoStreamInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull VideoStreamInfoFragment videoStreamInfoFragment) {
        this.videoStreamInfoFragment = Utils.checkNotNull(videoStreamInfoFragment, "videoStreamInfoFragment == null");
      }

      public @NotNull VideoStreamInfoFragment videoStreamInfoFragment() {
        return this.videoStreamInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(videoStreamInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "videoStreamInfoFragment=" + videoStreamInfoFragment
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
          // Equality rests only on the wrapped fragment and its own equals.
          return this.videoStreamInfoFragment.equals(that.videoStreamInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= videoStreamInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Descriptor for the fragment read; as in Config.Fragments.Mapper, it has no arguments or
         * conditions.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final VideoStreamInfoFragment.Mapper videoStreamInfoFragmentFieldMapper = new VideoStreamInfoFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // A null result from readFragment makes the constructor below throw, so every
          // VideoStream built by this mapper carries its fragment.
          final VideoStreamInfoFragment videoStreamInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VideoStreamInfoFragment>() {
            @Override
            public VideoStreamInfoFragment read(ResponseReader reader) {
              return videoStreamInfoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(videoStreamInfoFragment);
        }
      }
    }
  }
}
