/*
 * Turns one season object from a GraphQL response into an immutable Java value, and turns that
 * value back into response fields. The nested Mapper builds an instance from a ResponseReader, and
 * marshaller() writes the same fields through a ResponseWriter. Both directions look up the shared
 * $responseFields table by position, so the table's order, the selection order in
 * FRAGMENT_DEFINITION and the order of reads and writes must stay in step. The three nested
 * classes model the object-valued list fields, and the outer mapper and marshaller hand each list
 * element to them. Each class caches its toString and hashCode results after the first call.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances are built only through the constructor, and every field is final. The list references
 * cannot be swapped after construction, but the lists' contents are whatever the caller passed in.
 */
public class SeasonInfoFragment implements GraphqlFragment {
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("seasonNumber", "seasonNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("resourceCodes", "resourceCodes", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("axisPlaybackLanguages", "axisPlaybackLanguages", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("metadataUpgrade", "metadataUpgrade", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", new UnmodifiableMapBuilder<String, Object>(1)
      .put("formats", "[THUMBNAIL]")
    .build(), true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * This is the query text for the fragment. Each selection here needs a matching entry in
   * $responseFields, including the images argument. The axisPlaybackLanguages selection depends on
   * PlaybackLanguagesFragment, so that fragment's definition has to be sent along with this one.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SeasonInfoFragment on AxisSeason {\n"
      + "  __typename\n"
      + "  id\n"
      + "  axisId\n"
      + "  title\n"
      + "  seasonNumber\n"
      + "  resourceCodes\n"
      + "  axisPlaybackLanguages {\n"
      + "    __typename\n"
      + "    ...PlaybackLanguagesFragment\n"
      + "  }\n"
      + "  metadataUpgrade {\n"
      + "    __typename\n"
      + "    displayPackageName\n"
      + "    languages\n"
      + "    packageName\n"
      + "    userIsSubscribed\n"
      + "  }\n"
      + "  images(formats: [THUMBNAIL]) {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  final @NotNull String id;

  /**
   * This is a primitive int, so it can never be null. equals and hashCode use it directly, without
   * a null check.
   */
  final int axisId;

  final @Nullable String title;

  final int seasonNumber;

  /**
   * This may be null, which is distinct from an empty list. equals treats two nulls as equal but
   * treats null and an empty list as different.
   */
  final @Nullable List<String> resourceCodes;

  final @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages;

  final @Nullable List<MetadataUpgrade> metadataUpgrade;

  /**
   * This holds only the images selected with formats: [THUMBNAIL], because that argument is fixed
   * in both $responseFields and FRAGMENT_DEFINITION.
   */
  final @Nullable List<Image> images;

  /**
   * The volatile cache fields are excluded from serialization and are not part of equality.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * hashCode writes $hashCode before setting this flag. Because both are volatile, a thread that
   * sees the flag as true also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and id are checked for null, and a null in either throws with the given
   * message. The other reference fields are stored as given, with null allowed.
   */
  public SeasonInfoFragment(@NotNull String __typename, @NotNull String id, int axisId, @Nullable String title, int seasonNumber, @Nullable List<String> resourceCodes, @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages, @Nullable List<MetadataUpgrade> metadataUpgrade, @Nullable List<Image> images) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.axisId = axisId;
    this.title = title;
    this.seasonNumber = seasonNumber;
    this.resourceCodes = resourceCodes;
    this.axisPlaybackLanguages = axisPlaybackLanguages;
    this.metadataUpgrade = metadataUpgrade;
    this.images = images;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String id() {
    return this.id;
  }

  public int axisId() {
    return this.axisId;
  }

  public @Nullable String title() {
    return this.title;
  }

  public int seasonNumber() {
    return this.seasonNumber;
  }

  public @Nullable List<String> resourceCodes() {
    return this.resourceCodes;
  }

  public @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages() {
    return this.axisPlaybackLanguages;
  }

  public @Nullable List<MetadataUpgrade> metadataUpgrade() {
    return this.metadataUpgrade;
  }

  public @Nullable List<Image> images() {
    return this.images;
  }

  /**
   * A new marshaller object is returned on each call. It reads this instance's fields at the
   * moment marshal runs.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Each write pairs a field with the $responseFields entry at the same index that
        // Mapper.map reads from.
        writer.writeString($responseFields[0], SeasonInfoFragment.this.__typename);
        // The id is written through the custom ID type declared in entry 1, so the cast to
        // CustomTypeField must match that entry's factory method.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], SeasonInfoFragment.this.id);
        writer.writeInt($responseFields[2], SeasonInfoFragment.this.axisId);
        writer.writeString($responseFields[3], SeasonInfoFragment.this.title);
        writer.writeInt($responseFields[4], SeasonInfoFragment.this.seasonNumber);
        // String list items are written one by one in iteration order, and each item is cast to
        // String.
        writer.writeList($responseFields[5], SeasonInfoFragment.this.resourceCodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeString((String) item);
            }
          }
        });
        // Each non-null element delegates to its own marshaller, and a null element is written as
        // a null object. metadataUpgrade and images below follow the same pattern.
        writer.writeList($responseFields[6], SeasonInfoFragment.this.axisPlaybackLanguages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((AxisPlaybackLanguage) item).marshaller() : null);
            }
          }
        });
        writer.writeList($responseFields[7], SeasonInfoFragment.this.metadataUpgrade, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((MetadataUpgrade) item).marshaller() : null);
            }
          }
        });
        writer.writeList($responseFields[8], SeasonInfoFragment.this.images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Image) item).marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // The string is built once from the field values. Later changes to the contents of a passed-in
    // list will not show in the cached text.
    if ($toString == null) {
      $toString = "SeasonInfoFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "axisId=" + axisId + ", "
        + "title=" + title + ", "
        + "seasonNumber=" + seasonNumber + ", "
        + "resourceCodes=" + resourceCodes + ", "
        + "axisPlaybackLanguages=" + axisPlaybackLanguages + ", "
        + "metadataUpgrade=" + metadataUpgrade + ", "
        + "images=" + images
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any object that is not a SeasonInfoFragment, including null, fails this instanceof test and
    // returns false.
    if (o instanceof SeasonInfoFragment) {
      SeasonInfoFragment that = (SeasonInfoFragment) o;
      // __typename and id are compared directly because the constructor guarantees they are
      // non-null. The nullable fields use a null-aware ternary, so two nulls are equal and null
      // never equals a value. The two ints are compared with ==.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.axisId == that.axisId
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && this.seasonNumber == that.seasonNumber
       && ((this.resourceCodes == null) ? (that.resourceCodes == null) : this.resourceCodes.equals(that.resourceCodes))
       && ((this.axisPlaybackLanguages == null) ? (that.axisPlaybackLanguages == null) : this.axisPlaybackLanguages.equals(that.axisPlaybackLanguages))
       && ((this.metadataUpgrade == null) ? (that.metadataUpgrade == null) : this.metadataUpgrade.equals(that.metadataUpgrade))
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily the first time it is needed, then reused.
    if (!$hashCodeMemoized) {
      // The hash starts at 1. For each field, in the same order as equals, it multiplies by
      // 1000003 and then XORs in that field's hash, using 0 for a null field. For example, before
      // the first field h is 1 × 1000003 = 1000003. The multiplications overflow and wrap around
      // in int arithmetic, which is intended here.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // The int value itself serves as the field's hash contribution. For example, axisId 7 flips
      // the low bits of h by XOR with 7.
      h ^= axisId;
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= seasonNumber;
      h *= 1000003;
      h ^= (resourceCodes == null) ? 0 : resourceCodes.hashCode();
      h *= 1000003;
      h ^= (axisPlaybackLanguages == null) ? 0 : axisPlaybackLanguages.hashCode();
      h *= 1000003;
      h ^= (metadataUpgrade == null) ? 0 : metadataUpgrade.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      // The hash is stored before the flag is set, so that no reader sees the flag without the
      // value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Each Mapper builds one SeasonInfoFragment per map call. Its nested mappers are created once
   * with it and reused for every list element.
   */
  public static final class Mapper implements ResponseFieldMapper<SeasonInfoFragment> {
    final AxisPlaybackLanguage.Mapper axisPlaybackLanguageFieldMapper = new AxisPlaybackLanguage.Mapper();

    final MetadataUpgrade.Mapper metadataUpgradeFieldMapper = new MetadataUpgrade.Mapper();

    final Image.Mapper imageFieldMapper = new Image.Mapper();

    @Override
    public SeasonInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The cast relies on entry 1 having been built with forCustomType, and the reader converts
      // the value through CustomType.ID.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final int axisId = reader.readInt($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final int seasonNumber = reader.readInt($responseFields[4]);
      // The reader invokes this callback once for each item in the list, and each item is read as
      // a plain string.
      final List<String> resourceCodes = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // Each list element is an object, read through readObject with its own reader. That reader
      // is passed to the shared AxisPlaybackLanguage mapper.
      final List<AxisPlaybackLanguage> axisPlaybackLanguages = reader.readList($responseFields[6], new ResponseReader.ListReader<AxisPlaybackLanguage>() {
        @Override
        public AxisPlaybackLanguage read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<AxisPlaybackLanguage>() {
            @Override
            public AxisPlaybackLanguage read(ResponseReader reader) {
              return axisPlaybackLanguageFieldMapper.map(reader);
            }
          });
        }
      });
      // This works the same way as the previous list, with MetadataUpgrade.Mapper reading each
      // element.
      final List<MetadataUpgrade> metadataUpgrade = reader.readList($responseFields[7], new ResponseReader.ListReader<MetadataUpgrade>() {
        @Override
        public MetadataUpgrade read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<MetadataUpgrade>() {
            @Override
            public MetadataUpgrade read(ResponseReader reader) {
              return metadataUpgradeFieldMapper.map(reader);
            }
          });
        }
      });
      // This works the same way, with Image.Mapper reading each thumbnail element.
      final List<Image> images = reader.readList($responseFields[8], new ResponseReader.ListReader<Image>() {
        @Override
        public Image read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
            @Override
            public Image read(ResponseReader reader) {
              return imageFieldMapper.map(reader);
            }
          });
        }
      });
      // The values are passed in constructor order. A null __typename or id from the reader makes
      // the constructor throw.
      return new SeasonInfoFragment(__typename, id, axisId, title, seasonNumber, resourceCodes, axisPlaybackLanguages, metadataUpgrade, images);
    }
  }

  /**
   * This wraps one element of axisPlaybackLanguages. The element holds only __typename directly,
   * and its remaining data sits in the PlaybackLanguagesFragment held by fragments.
   */
  public static class AxisPlaybackLanguage {
    /**
     * This has a single entry, __typename, which the mapper and the marshaller both use at index
     * 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments must be non-null, or construction throws.
     */
    public AxisPlaybackLanguage(@NotNull String __typename, @NotNull Fragments fragments) {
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
          writer.writeString($responseFields[0], AxisPlaybackLanguage.this.__typename);
          // After __typename, the fragment's fields are written into the same writer, not into a
          // nested object. This mirrors how the mapper reads the fragment from the same reader.
          AxisPlaybackLanguage.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AxisPlaybackLanguage{"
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
      if (o instanceof AxisPlaybackLanguage) {
        AxisPlaybackLanguage that = (AxisPlaybackLanguage) o;
        // Both fields are non-null by construction, so they are compared without null checks.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash uses the same scheme as the outer class: it starts from 1, then multiplies by
        // 1000003 and XORs for each of the two fields.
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

    public static final class Mapper implements ResponseFieldMapper<AxisPlaybackLanguage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AxisPlaybackLanguage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is read from the same reader that supplied __typename, so its fields come
        // from this same response object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AxisPlaybackLanguage(__typename, fragments);
      }
    }

    /**
     * This holds the fragment spread into AxisPlaybackLanguage. Keeping it in its own object lets
     * the fragment be mapped and compared independently.
     */
    public static class Fragments {
      final @NotNull PlaybackLanguagesFragment playbackLanguagesFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A missing fragment throws here, so every Fragments instance carries a non-null
       * PlaybackLanguagesFragment.
       */
      public Fragments(@NotNull PlaybackLanguagesFragment playbackLanguagesFragment) {
        this.playbackLanguagesFragment = Utils.checkNotNull(playbackLanguagesFragment, "playbackLanguagesFragment == null");
      }

      public @NotNull PlaybackLanguagesFragment playbackLanguagesFragment() {
        return this.playbackLanguagesFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's own marshaller writes its fields into the current writer, so they sit
            // alongside the enclosing object's __typename.
            writer.writeFragment(playbackLanguagesFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "playbackLanguagesFragment=" + playbackLanguagesFragment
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
          // Equality depends only on the wrapped fragment.
          return this.playbackLanguagesFragment.equals(that.playbackLanguagesFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // The result is 1000003 XOR the fragment's hash, computed once and then cached.
          int h = 1;
          h *= 1000003;
          h ^= playbackLanguagesFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * This is a forFragment entry keyed on __typename, used by readFragment to locate the
         * fragment spread within the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PlaybackLanguagesFragment.Mapper playbackLanguagesFragmentFieldMapper = new PlaybackLanguagesFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The callback receives a reader for the fragment's fields and delegates to the single
          // PlaybackLanguagesFragment mapper held by this Mapper.
          final PlaybackLanguagesFragment playbackLanguagesFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PlaybackLanguagesFragment>() {
            @Override
            public PlaybackLanguagesFragment read(ResponseReader reader) {
              return playbackLanguagesFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(playbackLanguagesFragment);
        }
      }
    }
  }

  /**
   * This is one element of metadataUpgrade. It holds two required booleans, an optional languages
   * list and an optional packageName.
   */
  public static class MetadataUpgrade {
    /**
     * The five entries follow the selection order in FRAGMENT_DEFINITION, and the indexes 0 to 4
     * are shared by marshal() and map().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("displayPackageName", "displayPackageName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("languages", "languages", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("packageName", "packageName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("userIsSubscribed", "userIsSubscribed", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final boolean displayPackageName;

    final @Nullable List<String> languages;

    final @Nullable String packageName;

    final boolean userIsSubscribed;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked. The booleans are primitives, and languages and packageName
     * may be null.
     */
    public MetadataUpgrade(@NotNull String __typename, boolean displayPackageName, @Nullable List<String> languages, @Nullable String packageName, boolean userIsSubscribed) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.displayPackageName = displayPackageName;
      this.languages = languages;
      this.packageName = packageName;
      this.userIsSubscribed = userIsSubscribed;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean displayPackageName() {
      return this.displayPackageName;
    }

    public @Nullable List<String> languages() {
      return this.languages;
    }

    public @Nullable String packageName() {
      return this.packageName;
    }

    public boolean userIsSubscribed() {
      return this.userIsSubscribed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], MetadataUpgrade.this.__typename);
          writer.writeBoolean($responseFields[1], MetadataUpgrade.this.displayPackageName);
          // Language strings are written one per item, in list order.
          writer.writeList($responseFields[2], MetadataUpgrade.this.languages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[3], MetadataUpgrade.this.packageName);
          writer.writeBoolean($responseFields[4], MetadataUpgrade.this.userIsSubscribed);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MetadataUpgrade{"
          + "__typename=" + __typename + ", "
          + "displayPackageName=" + displayPackageName + ", "
          + "languages=" + languages + ", "
          + "packageName=" + packageName + ", "
          + "userIsSubscribed=" + userIsSubscribed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MetadataUpgrade) {
        MetadataUpgrade that = (MetadataUpgrade) o;
        // The nullable languages and packageName are compared in a null-safe way, and the booleans
        // are compared with ==.
        return this.__typename.equals(that.__typename)
         && this.displayPackageName == that.displayPackageName
         && ((this.languages == null) ? (that.languages == null) : this.languages.equals(that.languages))
         && ((this.packageName == null) ? (that.packageName == null) : this.packageName.equals(that.packageName))
         && this.userIsSubscribed == that.userIsSubscribed;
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
        // A boolean contributes Boolean's hash, which is 1231 for true and 1237 for false. So
        // displayPackageName true XORs 1231 into h.
        h ^= Boolean.valueOf(displayPackageName).hashCode();
        h *= 1000003;
        h ^= (languages == null) ? 0 : languages.hashCode();
        h *= 1000003;
        h ^= (packageName == null) ? 0 : packageName.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(userIsSubscribed).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MetadataUpgrade> {
      @Override
      public MetadataUpgrade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value is read into a primitive boolean, matching the field's non-optional entry at
        // index 1.
        final boolean displayPackageName = reader.readBoolean($responseFields[1]);
        final List<String> languages = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String packageName = reader.readString($responseFields[3]);
        final boolean userIsSubscribed = reader.readBoolean($responseFields[4]);
        // The arguments are passed in the same order as the constructor's parameters.
        return new MetadataUpgrade(__typename, displayPackageName, languages, packageName, userIsSubscribed);
      }
    }
  }

  /**
   * This is one element of images. It has a required __typename and a required url.
   */
  public static class Image {
    /**
     * The two required string entries are read and written at indexes 0 and 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both strings must be non-null, so a missing url in the response makes construction throw.
     */
    public Image(@NotNull String __typename, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image.this.__typename);
          writer.writeString($responseFields[1], Image.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For example, with typename hash T and url hash U, the result is ((1000003 ^ T) ×
        // 1000003, wrapped to int) ^ U.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        // The fields are read in table order. The values go straight to the constructor, which
        // rejects nulls.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Image(__typename, url);
      }
    }
  }
}
