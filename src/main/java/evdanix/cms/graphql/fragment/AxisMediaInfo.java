/*
 * Holds one AxisMedia object as selected by the AxisMediaInfo fragment and converts it to and from
 * Apollo's response reader and writer. The outer Mapper reads the eight declared fields in index
 * order and hands each nested object or list element to the Mapper of a nested class. It then
 * reads the spread AxisMediaBasicInfo fragment from the same reader into Fragments. marshaller()
 * writes the same fields in the same index order through each nested value's own marshaller and
 * writes the fragment last. Every field is final, and each class caches its toString and hashCode
 * in transient volatile fields after the first call.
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

import evdanix.cms.graphql.type.MetadataUpgradeIconType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements GraphqlFragment so the object can be marshalled back through a ResponseWriter; only
 * __typename and fragments are required, and every other top-level selection may be null.
 */
public class AxisMediaInfo implements GraphqlFragment {
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("mainContents", "mainContents", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("firstPlayableContent", "firstPlayableContent", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("featuredClip", "featuredClip", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("normalizedRatingCodes", "normalizedRatingCodes", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("cast", "cast", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("metadataUpgrade", "metadataUpgrade", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("adUnit", "adUnit", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * GraphQL text of the fragment, including spreads of AxisMediaBasicInfo, AxisContentFragment,
   * NormalizedRatingCodeFragment and BasicAdUnitFragment. The fields pulled in through those
   * spreads do not appear in $responseFields; they are read and written through the nested
   * Fragments classes instead.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AxisMediaInfo on AxisMedia {\n"
      + "  __typename\n"
      + "  ...AxisMediaBasicInfo\n"
      + "  mainContents {\n"
      + "    __typename\n"
      + "    page {\n"
      + "      __typename\n"
      + "      items {\n"
      + "        __typename\n"
      + "        ...AxisContentFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  firstPlayableContent {\n"
      + "    __typename\n"
      + "    ...AxisContentFragment\n"
      + "  }\n"
      + "  featuredClip {\n"
      + "    __typename\n"
      + "    ...AxisContentFragment\n"
      + "  }\n"
      + "  normalizedRatingCodes {\n"
      + "    __typename\n"
      + "    ...NormalizedRatingCodeFragment\n"
      + "  }\n"
      + "  cast {\n"
      + "    __typename\n"
      + "    role\n"
      + "    castMembers {\n"
      + "      __typename\n"
      + "      fullName\n"
      + "    }\n"
      + "  }\n"
      + "  metadataUpgrade {\n"
      + "    __typename\n"
      + "    upgradeIconType\n"
      + "    displayPackageName\n"
      + "    userIsSubscribed\n"
      + "    packageName\n"
      + "    subText\n"
      + "    languages\n"
      + "    upgradeVisibility {\n"
      + "      __typename\n"
      + "      displayLabel\n"
      + "      upgradeVisible\n"
      + "    }\n"
      + "  }\n"
      + "  adUnit {\n"
      + "    __typename\n"
      + "    ... BasicAdUnitFragment\n"
      + "  }\n"
      + "}";

  /**
   * Object type name reported by the server; the constructor rejects null, and equals and hashCode
   * always include it.
   */
  final @NotNull String __typename;

  final @Nullable MainContents mainContents;

  final @Nullable FirstPlayableContent firstPlayableContent;

  final @Nullable FeaturedClip featuredClip;

  final @Nullable List<NormalizedRatingCode> normalizedRatingCodes;

  final @Nullable List<Cast> cast;

  final @Nullable List<MetadataUpgrade> metadataUpgrade;

  final @Nullable AdUnit adUnit;

  /**
   * Carries the AxisMediaBasicInfo spread; it is read from the same reader level as the fields
   * above, not from a nested object.
   */
  private final @NotNull Fragments fragments;

  /**
   * Built lazily by toString(); transient so it is not serialized, volatile so a string stored by
   * one thread is seen by others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been stored, so a thread that reads true here also sees the
   * finished hash; two threads that race both compute the same number and store it.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Accepts null for every selection except __typename and fragments, which fail at once through
   * Utils.checkNotNull with the quoted message.
   */
  public AxisMediaInfo(@NotNull String __typename, @Nullable MainContents mainContents, @Nullable FirstPlayableContent firstPlayableContent, @Nullable FeaturedClip featuredClip, @Nullable List<NormalizedRatingCode> normalizedRatingCodes, @Nullable List<Cast> cast, @Nullable List<MetadataUpgrade> metadataUpgrade, @Nullable AdUnit adUnit, @NotNull Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.mainContents = mainContents;
    this.firstPlayableContent = firstPlayableContent;
    this.featuredClip = featuredClip;
    this.normalizedRatingCodes = normalizedRatingCodes;
    this.cast = cast;
    this.metadataUpgrade = metadataUpgrade;
    this.adUnit = adUnit;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable MainContents mainContents() {
    return this.mainContents;
  }

  public @Nullable FirstPlayableContent firstPlayableContent() {
    return this.firstPlayableContent;
  }

  public @Nullable FeaturedClip featuredClip() {
    return this.featuredClip;
  }

  public @Nullable List<NormalizedRatingCode> normalizedRatingCodes() {
    return this.normalizedRatingCodes;
  }

  public @Nullable List<Cast> cast() {
    return this.cast;
  }

  public @Nullable List<MetadataUpgrade> metadataUpgrade() {
    return this.metadataUpgrade;
  }

  public @Nullable AdUnit adUnit() {
    return this.adUnit;
  }

  public @NotNull Fragments fragments() {
    return this.fragments;
  }

  /**
   * Returns a new marshaller on each call; it reads the outer instance's final fields when marshal
   * runs, so the same instance always writes the same data.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes under $responseFields[0]; each later write uses the index that Mapper.map reads
        // the same value from.
        writer.writeString($responseFields[0], AxisMediaInfo.this.__typename);
        // A null child is written as a null object; otherwise the child's own marshaller writes
        // its fields into a nested object.
        writer.writeObject($responseFields[1], AxisMediaInfo.this.mainContents != null ? AxisMediaInfo.this.mainContents.marshaller() : null);
        writer.writeObject($responseFields[2], AxisMediaInfo.this.firstPlayableContent != null ? AxisMediaInfo.this.firstPlayableContent.marshaller() : null);
        writer.writeObject($responseFields[3], AxisMediaInfo.this.featuredClip != null ? AxisMediaInfo.this.featuredClip.marshaller() : null);
        // The ListWriter callback receives the list and writes each element; elements are cast
        // back to NormalizedRatingCode because the callback sees a raw List.
        writer.writeList($responseFields[4], AxisMediaInfo.this.normalizedRatingCodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              // A null element inside the list is kept as a null entry rather than being dropped,
              // so list length and positions are preserved.
              listItemWriter.writeObject(item != null ? ((NormalizedRatingCode) item).marshaller() : null);
            }
          }
        });
        writer.writeList($responseFields[5], AxisMediaInfo.this.cast, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Cast) item).marshaller() : null);
            }
          }
        });
        writer.writeList($responseFields[6], AxisMediaInfo.this.metadataUpgrade, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((MetadataUpgrade) item).marshaller() : null);
            }
          }
        });
        writer.writeObject($responseFields[7], AxisMediaInfo.this.adUnit != null ? AxisMediaInfo.this.adUnit.marshaller() : null);
        // The fragment is written into the same writer after the typed fields, so
        // AxisMediaBasicInfo's fields end up in this object's level rather than under a separate
        // key.
        AxisMediaInfo.this.fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    // Computed once and then reused; if two threads pass this check together, each builds an equal
    // string and either result is kept.
    if ($toString == null) {
      $toString = "AxisMediaInfo{"
        + "__typename=" + __typename + ", "
        + "mainContents=" + mainContents + ", "
        + "firstPlayableContent=" + firstPlayableContent + ", "
        + "featuredClip=" + featuredClip + ", "
        + "normalizedRatingCodes=" + normalizedRatingCodes + ", "
        + "cast=" + cast + ", "
        + "metadataUpgrade=" + metadataUpgrade + ", "
        + "adUnit=" + adUnit + ", "
        + "fragments=" + fragments
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut: comparing an instance with itself returns true without touching any
    // field.
    if (o == this) {
      return true;
    }
    // Any object that is not an AxisMediaInfo, including null, falls through to false.
    if (o instanceof AxisMediaInfo) {
      AxisMediaInfo that = (AxisMediaInfo) o;
      // Compares __typename and fragments directly because they are never null, and every nullable
      // field with a null-aware test; two nulls count as equal, one null and one value do not.
      return this.__typename.equals(that.__typename)
       && ((this.mainContents == null) ? (that.mainContents == null) : this.mainContents.equals(that.mainContents))
       && ((this.firstPlayableContent == null) ? (that.firstPlayableContent == null) : this.firstPlayableContent.equals(that.firstPlayableContent))
       && ((this.featuredClip == null) ? (that.featuredClip == null) : this.featuredClip.equals(that.featuredClip))
       && ((this.normalizedRatingCodes == null) ? (that.normalizedRatingCodes == null) : this.normalizedRatingCodes.equals(that.normalizedRatingCodes))
       && ((this.cast == null) ? (that.cast == null) : this.cast.equals(that.cast))
       && ((this.metadataUpgrade == null) ? (that.metadataUpgrade == null) : this.metadataUpgrade.equals(that.metadataUpgrade))
       && ((this.adUnit == null) ? (that.adUnit == null) : this.adUnit.equals(that.adUnit))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed once; the fields it reads are final, so the cached value matches what a
    // fresh computation would return.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
      // wrapping silently. After the first two steps h equals 1000003 XOR __typename.hashCode().
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // A null field contributes 0, and XOR with 0 leaves h unchanged, so a null field and a field
      // whose hash is 0 mix the same way.
      h ^= (mainContents == null) ? 0 : mainContents.hashCode();
      h *= 1000003;
      h ^= (firstPlayableContent == null) ? 0 : firstPlayableContent.hashCode();
      h *= 1000003;
      h ^= (featuredClip == null) ? 0 : featuredClip.hashCode();
      h *= 1000003;
      h ^= (normalizedRatingCodes == null) ? 0 : normalizedRatingCodes.hashCode();
      h *= 1000003;
      h ^= (cast == null) ? 0 : cast.hashCode();
      h *= 1000003;
      h ^= (metadataUpgrade == null) ? 0 : metadataUpgrade.hashCode();
      h *= 1000003;
      h ^= (adUnit == null) ? 0 : adUnit.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      // Stored before the flag is set; the flag's volatile write orders the two, so a reader that
      // sees the flag also sees this value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns one response object into an AxisMediaInfo; it keeps one mapper per nested type and
   * reuses them for every object and list element it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<AxisMediaInfo> {
    /**
     * Created once per Mapper instance; the same child mapper is called for each mainContents
     * value this Mapper reads.
     */
    final MainContents.Mapper mainContentsFieldMapper = new MainContents.Mapper();

    final FirstPlayableContent.Mapper firstPlayableContentFieldMapper = new FirstPlayableContent.Mapper();

    final FeaturedClip.Mapper featuredClipFieldMapper = new FeaturedClip.Mapper();

    final NormalizedRatingCode.Mapper normalizedRatingCodeFieldMapper = new NormalizedRatingCode.Mapper();

    final Cast.Mapper castFieldMapper = new Cast.Mapper();

    final MetadataUpgrade.Mapper metadataUpgradeFieldMapper = new MetadataUpgrade.Mapper();

    final AdUnit.Mapper adUnitFieldMapper = new AdUnit.Mapper();

    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public AxisMediaInfo map(ResponseReader reader) {
      // Read first from index 0; the constructor later throws if the response left it null.
      final String __typename = reader.readString($responseFields[0]);
      // readObject calls the ObjectReader with a reader positioned inside the nested object, so
      // MainContents.Mapper sees only that object's fields.
      final MainContents mainContents = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<MainContents>() {
        @Override
        public MainContents read(ResponseReader reader) {
          return mainContentsFieldMapper.map(reader);
        }
      });
      final FirstPlayableContent firstPlayableContent = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<FirstPlayableContent>() {
        @Override
        public FirstPlayableContent read(ResponseReader reader) {
          return firstPlayableContentFieldMapper.map(reader);
        }
      });
      final FeaturedClip featuredClip = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<FeaturedClip>() {
        @Override
        public FeaturedClip read(ResponseReader reader) {
          return featuredClipFieldMapper.map(reader);
        }
      });
      // For lists, the ListReader is called once per element and each element is read as an object
      // by the shared NormalizedRatingCode mapper; the ListReader's return value becomes that
      // element of the resulting list.
      final List<NormalizedRatingCode> normalizedRatingCodes = reader.readList($responseFields[4], new ResponseReader.ListReader<NormalizedRatingCode>() {
        @Override
        public NormalizedRatingCode read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<NormalizedRatingCode>() {
            @Override
            public NormalizedRatingCode read(ResponseReader reader) {
              return normalizedRatingCodeFieldMapper.map(reader);
            }
          });
        }
      });
      // Same list pattern as above, with each element mapped by castFieldMapper into a Cast.
      final List<Cast> cast = reader.readList($responseFields[5], new ResponseReader.ListReader<Cast>() {
        @Override
        public Cast read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Cast>() {
            @Override
            public Cast read(ResponseReader reader) {
              return castFieldMapper.map(reader);
            }
          });
        }
      });
      // Each metadataUpgrade element is mapped by metadataUpgradeFieldMapper, which also converts
      // the icon type string to an enum value.
      final List<MetadataUpgrade> metadataUpgrade = reader.readList($responseFields[6], new ResponseReader.ListReader<MetadataUpgrade>() {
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
      // adUnit is optional in $responseFields, so a missing object yields null here and the
      // constructor accepts it.
      final AdUnit adUnit = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<AdUnit>() {
        @Override
        public AdUnit read(ResponseReader reader) {
          return adUnitFieldMapper.map(reader);
        }
      });
      // Read last with the outer reader itself, not a nested one, because the spread fragment's
      // fields sit beside the typed fields in the same object.
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      // Argument order must match the constructor; the null checks there are what reject a missing
      // __typename or fragments.
      return new AxisMediaInfo(__typename, mainContents, firstPlayableContent, featuredClip, normalizedRatingCodes, cast, metadataUpgrade, adUnit, fragments);
    }
  }

  /**
   * Wrapper for the AxisMediaBasicInfo spread; unlike the Item variant it requires the fragment to
   * be present.
   */
  public static class Fragments {
    final @NotNull AxisMediaBasicInfo axisMediaBasicInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(@NotNull AxisMediaBasicInfo axisMediaBasicInfo) {
      // A null fragment from the reader fails here with a NullPointerException, so map() never
      // returns a Fragments without its value.
      this.axisMediaBasicInfo = Utils.checkNotNull(axisMediaBasicInfo, "axisMediaBasicInfo == null");
    }

    public @NotNull AxisMediaBasicInfo axisMediaBasicInfo() {
      return this.axisMediaBasicInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeFragment hands the fragment's own marshaller the same writer, merging its fields
          // into the current object.
          writer.writeFragment(axisMediaBasicInfo.marshaller());
        }
      };
    }

    /**
     * Cached like the outer toString, built from the fragment's own toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "axisMediaBasicInfo=" + axisMediaBasicInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Fragments of this exact nested class matches; the other Fragments classes in
      // this file are distinct types.
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.axisMediaBasicInfo.equals(that.axisMediaBasicInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field the hash is 1000003 XOR axisMediaBasicInfo.hashCode(); for example a
      // fragment hash of 5 gives 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= axisMediaBasicInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the AxisMediaBasicInfo spread from the reader it is given; the outer Mapper passes its
     * top-level reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * A fragment descriptor keyed on __typename with no type condition, so the fragment is read
       * whatever type the object reports.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      final AxisMediaBasicInfo.Mapper axisMediaBasicInfoFieldMapper = new AxisMediaBasicInfo.Mapper();

      @Override
      public @NotNull Fragments map(ResponseReader reader) {
        // readFragment runs the ObjectReader against the current reader level, letting
        // AxisMediaBasicInfo.Mapper read its fields from the same object.
        final AxisMediaBasicInfo axisMediaBasicInfo = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AxisMediaBasicInfo>() {
          @Override
          public AxisMediaBasicInfo read(ResponseReader reader) {
            return axisMediaBasicInfoFieldMapper.map(reader);
          }
        });
        // The non-null check in the constructor applies here too, so a fragment that the reader
        // returned as null makes this call throw.
        return new Fragments(axisMediaBasicInfo);
      }
    }
  }

  /**
   * One element of Page.items; carries only __typename and an optional AxisContentFragment, since
   * the items selection asks for nothing else directly.
   */
  public static class Item {
    /**
     * Only __typename is a direct field; the content fields come through the AxisContentFragment
     * spread held in Fragments.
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
     * Requires both arguments; the Fragments object is always present even when the fragment
     * inside it is null.
     */
    public Item(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // The type name is written first, then the fragment marshaller adds its fields into the
          // same object, or nothing if the fragment is null.
          writer.writeString($responseFields[0], Item.this.__typename);
          Item.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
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
      if (o instanceof Item) {
        Item that = (Item) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same 1000003 multiply-and-XOR scheme: h becomes (1000003 XOR __typename.hashCode())
      // multiplied by 1000003, then XOR fragments.hashCode().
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
     * Used by Page.Mapper for every element of items; the Fragments.Mapper below is created once
     * and shared across those elements.
     */
    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        // Read before the fragment so the type name is available at this level; the fragment's
        // type condition is matched against __typename.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    /**
     * Holds the AxisContentFragment spread, which here depends on the item's type, so the value
     * may be null.
     */
    public static class Fragments {
      /**
       * Null when the item's type does not satisfy the fragment's type condition; callers must
       * check before use.
       */
      final @Nullable AxisContentFragment axisContentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Accepts null without a check, unlike the Fragments classes of FirstPlayableContent and
       * FeaturedClip.
       */
      public Fragments(@Nullable AxisContentFragment axisContentFragment) {
        this.axisContentFragment = axisContentFragment;
      }

      public @Nullable AxisContentFragment axisContentFragment() {
        return this.axisContentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Copied into a local before the null test so the test and the call use the same
            // reference.
            final AxisContentFragment $axisContentFragment = axisContentFragment;
            // When the fragment is absent nothing is written, so the item is marshalled with only
            // its __typename.
            if ($axisContentFragment != null) {
              writer.writeFragment($axisContentFragment.marshaller());
            }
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
          // A null fragment equals only another null fragment; otherwise
          // AxisContentFragment.equals decides.
          return ((this.axisContentFragment == null) ? (that.axisContentFragment == null) : this.axisContentFragment.equals(that.axisContentFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null fragment hashes as 1000003 XOR 0, which is 1000003.
          h ^= (axisContentFragment == null) ? 0 : axisContentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the conditional AxisContentFragment for an Item; the type condition in its
       * descriptor is what can produce a null result.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The condition lists AxisContent as the only type; readFragment applies the fragment only
         * to objects of that type, which is why the field and constructor accept null.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"AxisContent"})
          ))
        };

        final AxisContentFragment.Mapper axisContentFragmentFieldMapper = new AxisContentFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The ObjectReader reads the fragment from the item's own reader level when the
          // condition holds.
          final AxisContentFragment axisContentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AxisContentFragment>() {
            @Override
            public AxisContentFragment read(ResponseReader reader) {
              return axisContentFragmentFieldMapper.map(reader);
            }
          });
          // Passes the possibly null fragment straight through, since this constructor performs no
          // null check.
          return new Fragments(axisContentFragment);
        }
      }
    }
  }

  /**
   * The page object under mainContents; holds an optional list of Item elements.
   */
  public static class Page {
    /**
     * Two descriptors: index 0 for __typename and index 1 for the items list, used in the same
     * order by marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the response omits items; an empty list and a null list are different values to
     * equals and hashCode.
     */
    final @Nullable List<Item> items;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Page(@NotNull String __typename, @Nullable List<Item> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Item> items() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Page.this.__typename);
          // Each Item is written through its own marshaller, and null elements are written as null
          // entries.
          writer.writeList($responseFields[1], Page.this.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Item) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Page{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Page) {
        Page that = (Page) o;
        // The items lists are compared with List.equals, so order and element count both matter.
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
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
        // List.hashCode depends on element order, so the same items in a different order usually
        // give a different hash.
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps a page object; itemFieldMapper is reused for every element of items.
     */
    public static final class Mapper implements ResponseFieldMapper<Page> {
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public Page map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as a nested object and passed to itemFieldMapper; the
        // resulting list keeps the response's order.
        final List<Item> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        return new Page(__typename, items);
      }
    }
  }

  /**
   * Wraps the mainContents selection, whose only data below __typename is the optional page.
   */
  public static class MainContents {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("page", "page", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Page page;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * page may be null; __typename is checked and throws if null.
     */
    public MainContents(@NotNull String __typename, @Nullable Page page) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.page = page;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Page page() {
      return this.page;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], MainContents.this.__typename);
          // A null page is written as a null object; otherwise Page's marshaller writes the type
          // name and items list.
          writer.writeObject($responseFields[1], MainContents.this.page != null ? MainContents.this.page.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MainContents{"
          + "__typename=" + __typename + ", "
          + "page=" + page
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MainContents) {
        MainContents that = (MainContents) o;
        // Equal when both type names match and both pages are null or equal.
        return this.__typename.equals(that.__typename)
         && ((this.page == null) ? (that.page == null) : this.page.equals(that.page));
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
        // After the type name step, a null page leaves h unchanged, so the result is (1000003 XOR
        // __typename.hashCode()) times 1000003.
        h ^= (page == null) ? 0 : page.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MainContents> {
      final Page.Mapper pageFieldMapper = new Page.Mapper();

      /**
       * Reads __typename at index 0 and then the page object at index 1, matching the order
       * marshaller() writes them.
       */
      @Override
      public MainContents map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Page page = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Page>() {
          @Override
          public Page read(ResponseReader reader) {
            return pageFieldMapper.map(reader);
          }
        });
        return new MainContents(__typename, page);
      }
    }
  }

  /**
   * The firstPlayableContent selection: a type name plus the AxisContentFragment spread, which
   * here has no type condition and is required.
   */
  public static class FirstPlayableContent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; a null Fragments fails immediately.
     */
    public FirstPlayableContent(@NotNull String __typename, @NotNull Fragments fragments) {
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
          writer.writeString($responseFields[0], FirstPlayableContent.this.__typename);
          // Fragment fields are added to the same object after __typename, not nested under a
          // separate key.
          FirstPlayableContent.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FirstPlayableContent{"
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
      if (o instanceof FirstPlayableContent) {
        FirstPlayableContent that = (FirstPlayableContent) o;
        // Both fields are non-null by construction, so they are compared without null tests.
        return this.__typename.equals(that.__typename)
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then the fragment from the same reader level.
     */
    public static final class Mapper implements ResponseFieldMapper<FirstPlayableContent> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FirstPlayableContent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FirstPlayableContent(__typename, fragments);
      }
    }

    /**
     * Unlike Item's Fragments, this one requires the AxisContentFragment and rejects null.
     */
    public static class Fragments {
      final @NotNull AxisContentFragment axisContentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AxisContentFragment axisContentFragment) {
        // A fragment that reads as null fails here, so map() below either returns a complete
        // Fragments or throws.
        this.axisContentFragment = Utils.checkNotNull(axisContentFragment, "axisContentFragment == null");
      }

      public @NotNull AxisContentFragment axisContentFragment() {
        return this.axisContentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the fragment's fields into the current object through the writer passed to
            // marshal.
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
          // Hash is 1000003 XOR axisContentFragment.hashCode(), with no null branch because the
          // field cannot be null.
          h ^= axisContentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition, so the fragment is read for any reported type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AxisContentFragment.Mapper axisContentFragmentFieldMapper = new AxisContentFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The fragment is read against the current reader level, so its fields come from the
          // firstPlayableContent object itself.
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

  /**
   * The featuredClip selection; structured exactly like FirstPlayableContent, with a required
   * AxisContentFragment.
   */
  public static class FeaturedClip {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; __typename and fragments each fail with their own message when
     * null.
     */
    public FeaturedClip(@NotNull String __typename, @NotNull Fragments fragments) {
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
          writer.writeString($responseFields[0], FeaturedClip.this.__typename);
          // Writes the type name, then lets the fragment's marshaller add the clip's content
          // fields at the same level.
          FeaturedClip.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FeaturedClip{"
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
      if (o instanceof FeaturedClip) {
        FeaturedClip that = (FeaturedClip) o;
        return this.__typename.equals(that.__typename)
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Same two-step read as FirstPlayableContent: type name first, then the spread through
     * Fragments.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<FeaturedClip> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FeaturedClip map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FeaturedClip(__typename, fragments);
      }
    }

    /**
     * Requires the AxisContentFragment; the field, getter and hash all assume it is present.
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
            // writeFragment merges the fragment's fields into the featuredClip object being
            // written.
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AxisContentFragment.Mapper axisContentFragmentFieldMapper = new AxisContentFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // Reads the spread from the clip object's reader; a null result fails in the constructor
          // on the next line.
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

  /**
   * One element of normalizedRatingCodes: a type name plus the required
   * NormalizedRatingCodeFragment spread.
   */
  public static class NormalizedRatingCode {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NormalizedRatingCode(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // The type name is written under index 0, then the fragment fields follow in the same
          // object.
          writer.writeString($responseFields[0], NormalizedRatingCode.this.__typename);
          NormalizedRatingCode.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NormalizedRatingCode{"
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
      if (o instanceof NormalizedRatingCode) {
        NormalizedRatingCode that = (NormalizedRatingCode) o;
        // Equality depends on both the type name and the wrapped fragment's equality.
        return this.__typename.equals(that.__typename)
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Used by the outer Mapper once per element of normalizedRatingCodes.
     */
    public static final class Mapper implements ResponseFieldMapper<NormalizedRatingCode> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public NormalizedRatingCode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NormalizedRatingCode(__typename, fragments);
      }
    }

    /**
     * Wraps the NormalizedRatingCodeFragment spread; a null fragment is rejected in the
     * constructor.
     */
    public static class Fragments {
      final @NotNull NormalizedRatingCodeFragment normalizedRatingCodeFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull NormalizedRatingCodeFragment normalizedRatingCodeFragment) {
        this.normalizedRatingCodeFragment = Utils.checkNotNull(normalizedRatingCodeFragment, "normalizedRatingCodeFragment == null");
      }

      public @NotNull NormalizedRatingCodeFragment normalizedRatingCodeFragment() {
        return this.normalizedRatingCodeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates the rating code fields to the fragment's marshaller using the same writer.
            writer.writeFragment(normalizedRatingCodeFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "normalizedRatingCodeFragment=" + normalizedRatingCodeFragment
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
          return this.normalizedRatingCodeFragment.equals(that.normalizedRatingCodeFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= normalizedRatingCodeFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for every rating code element read through
         * it.
         */
        final NormalizedRatingCodeFragment.Mapper normalizedRatingCodeFragmentFieldMapper = new NormalizedRatingCodeFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The fragment is read from the element's own reader, so its fields are taken from that
          // list element's object.
          final NormalizedRatingCodeFragment normalizedRatingCodeFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<NormalizedRatingCodeFragment>() {
            @Override
            public NormalizedRatingCodeFragment read(ResponseReader reader) {
              return normalizedRatingCodeFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(normalizedRatingCodeFragment);
        }
      }
    }
  }

  /**
   * One entry of a Cast's castMembers list: a required type name and an optional full name.
   */
  public static class CastMember {
    /**
     * Index 0 is __typename (required) and index 1 is fullName (optional); marshaller and Mapper
     * both use these indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String fullName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CastMember(@NotNull String __typename, @Nullable String fullName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullName = fullName;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String fullName() {
      return this.fullName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CastMember.this.__typename);
          // A null fullName is passed to the writer as a null string value.
          writer.writeString($responseFields[1], CastMember.this.fullName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CastMember{"
          + "__typename=" + __typename + ", "
          + "fullName=" + fullName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CastMember) {
        CastMember that = (CastMember) o;
        // Two members with the same type name and both names null are equal.
        return this.__typename.equals(that.__typename)
         && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName));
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
        // A null fullName adds 0, so such a member hashes to (1000003 XOR __typename.hashCode())
        // times 1000003, with int wraparound.
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no child mappers because CastMember contains only scalar strings.
     */
    public static final class Mapper implements ResponseFieldMapper<CastMember> {
      @Override
      public CastMember map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // fullName is optional, so a missing value reads as null and is stored as is.
        final String fullName = reader.readString($responseFields[1]);
        return new CastMember(__typename, fullName);
      }
    }
  }

  /**
   * One cast group: an optional role string and an optional list of CastMember entries.
   */
  public static class Cast {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("castMembers", "castMembers", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String role;

    final @Nullable List<CastMember> castMembers;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; role and castMembers may both be null.
     */
    public Cast(@NotNull String __typename, @Nullable String role, @Nullable List<CastMember> castMembers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.role = role;
      this.castMembers = castMembers;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String role() {
      return this.role;
    }

    public @Nullable List<CastMember> castMembers() {
      return this.castMembers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Cast.this.__typename);
          writer.writeString($responseFields[1], Cast.this.role);
          // Each CastMember is written through its own marshaller; a null entry is written as
          // null.
          writer.writeList($responseFields[2], Cast.this.castMembers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((CastMember) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Cast{"
          + "__typename=" + __typename + ", "
          + "role=" + role + ", "
          + "castMembers=" + castMembers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Cast) {
        Cast that = (Cast) o;
        // role and castMembers are compared null-aware; the member lists must match element by
        // element and in order.
        return this.__typename.equals(that.__typename)
         && ((this.role == null) ? (that.role == null) : this.role.equals(that.role))
         && ((this.castMembers == null) ? (that.castMembers == null) : this.castMembers.equals(that.castMembers));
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
        h ^= (role == null) ? 0 : role.hashCode();
        h *= 1000003;
        // The list hash depends on the members' hashes and order, each member hash computed as in
        // CastMember.
        h ^= (castMembers == null) ? 0 : castMembers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Cast> {
      /**
       * Shared across all castMembers elements read by this Mapper instance.
       */
      final CastMember.Mapper castMemberFieldMapper = new CastMember.Mapper();

      @Override
      public Cast map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String role = reader.readString($responseFields[1]);
        // Each castMembers element is read as a nested object and mapped to a CastMember,
        // preserving response order.
        final List<CastMember> castMembers = reader.readList($responseFields[2], new ResponseReader.ListReader<CastMember>() {
          @Override
          public CastMember read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CastMember>() {
              @Override
              public CastMember read(ResponseReader reader) {
                return castMemberFieldMapper.map(reader);
              }
            });
          }
        });
        return new Cast(__typename, role, castMembers);
      }
    }
  }

  /**
   * The upgradeVisibility object nested inside each MetadataUpgrade; every field except __typename
   * is optional.
   */
  public static class UpgradeVisibility {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayLabel", "displayLabel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("upgradeVisible", "upgradeVisible", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String displayLabel;

    /**
     * A boxed Boolean rather than a primitive, so an absent value stays null instead of becoming
     * false.
     */
    final @Nullable Boolean upgradeVisible;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpgradeVisibility(@NotNull String __typename, @Nullable String displayLabel, @Nullable Boolean upgradeVisible) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.displayLabel = displayLabel;
      this.upgradeVisible = upgradeVisible;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String displayLabel() {
      return this.displayLabel;
    }

    public @Nullable Boolean upgradeVisible() {
      return this.upgradeVisible;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], UpgradeVisibility.this.__typename);
          writer.writeString($responseFields[1], UpgradeVisibility.this.displayLabel);
          // The boxed value is passed to the writer unchanged, including null.
          writer.writeBoolean($responseFields[2], UpgradeVisibility.this.upgradeVisible);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpgradeVisibility{"
          + "__typename=" + __typename + ", "
          + "displayLabel=" + displayLabel + ", "
          + "upgradeVisible=" + upgradeVisible
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpgradeVisibility) {
        UpgradeVisibility that = (UpgradeVisibility) o;
        return this.__typename.equals(that.__typename)
         && ((this.displayLabel == null) ? (that.displayLabel == null) : this.displayLabel.equals(that.displayLabel))
         && ((this.upgradeVisible == null) ? (that.upgradeVisible == null) : this.upgradeVisible.equals(that.upgradeVisible));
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
        h ^= (displayLabel == null) ? 0 : displayLabel.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so true and false mix different
        // terms into h, while null mixes in 0.
        h ^= (upgradeVisible == null) ? 0 : upgradeVisible.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpgradeVisibility> {
      @Override
      public UpgradeVisibility map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String displayLabel = reader.readString($responseFields[1]);
        // Read with readBoolean into a Boolean, which keeps null when the field is missing.
        final Boolean upgradeVisible = reader.readBoolean($responseFields[2]);
        return new UpgradeVisibility(__typename, displayLabel, upgradeVisible);
      }
    }
  }

  /**
   * One element of metadataUpgrade; mixes required booleans, optional strings, an optional enum, a
   * language list and a nested UpgradeVisibility.
   */
  public static class MetadataUpgrade {
    /**
     * displayPackageName and userIsSubscribed are declared non-optional (false) and stored as
     * primitives; every other field after __typename is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("upgradeIconType", "upgradeIconType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("displayPackageName", "displayPackageName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("userIsSubscribed", "userIsSubscribed", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("packageName", "packageName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subText", "subText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("languages", "languages", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("upgradeVisibility", "upgradeVisibility", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Stored as an enum value, though it travels as a string: the Mapper converts it with
     * safeValueOf and the marshaller writes rawValue().
     */
    final @Nullable MetadataUpgradeIconType upgradeIconType;

    /**
     * A primitive boolean, so it can never be null; it relies on the response always supplying a
     * value.
     */
    final boolean displayPackageName;

    final boolean userIsSubscribed;

    final @Nullable String packageName;

    final @Nullable String subText;

    final @Nullable List<String> languages;

    final @Nullable UpgradeVisibility upgradeVisibility;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked; the two boolean parameters cannot receive null because they
     * are primitives.
     */
    public MetadataUpgrade(@NotNull String __typename, @Nullable MetadataUpgradeIconType upgradeIconType, boolean displayPackageName, boolean userIsSubscribed, @Nullable String packageName, @Nullable String subText, @Nullable List<String> languages, @Nullable UpgradeVisibility upgradeVisibility) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.upgradeIconType = upgradeIconType;
      this.displayPackageName = displayPackageName;
      this.userIsSubscribed = userIsSubscribed;
      this.packageName = packageName;
      this.subText = subText;
      this.languages = languages;
      this.upgradeVisibility = upgradeVisibility;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable MetadataUpgradeIconType upgradeIconType() {
      return this.upgradeIconType;
    }

    public boolean displayPackageName() {
      return this.displayPackageName;
    }

    public boolean userIsSubscribed() {
      return this.userIsSubscribed;
    }

    public @Nullable String packageName() {
      return this.packageName;
    }

    public @Nullable String subText() {
      return this.subText;
    }

    public @Nullable List<String> languages() {
      return this.languages;
    }

    public @Nullable UpgradeVisibility upgradeVisibility() {
      return this.upgradeVisibility;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], MetadataUpgrade.this.__typename);
          // The enum is written back as its raw string, or null when absent, mirroring how the
          // Mapper reads it.
          writer.writeString($responseFields[1], MetadataUpgrade.this.upgradeIconType != null ? MetadataUpgrade.this.upgradeIconType.rawValue() : null);
          // Primitive booleans are autoboxed when passed to writeBoolean.
          writer.writeBoolean($responseFields[2], MetadataUpgrade.this.displayPackageName);
          writer.writeBoolean($responseFields[3], MetadataUpgrade.this.userIsSubscribed);
          writer.writeString($responseFields[4], MetadataUpgrade.this.packageName);
          writer.writeString($responseFields[5], MetadataUpgrade.this.subText);
          // languages holds plain strings, so each element is written with writeString rather than
          // through a nested marshaller.
          writer.writeList($responseFields[6], MetadataUpgrade.this.languages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // The raw List element is cast to String; a null element is passed through as a
                // null string.
                listItemWriter.writeString((String) item);
              }
            }
          });
          // A null upgradeVisibility is written as a null object; otherwise its marshaller writes
          // the three visibility fields.
          writer.writeObject($responseFields[7], MetadataUpgrade.this.upgradeVisibility != null ? MetadataUpgrade.this.upgradeVisibility.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MetadataUpgrade{"
          + "__typename=" + __typename + ", "
          + "upgradeIconType=" + upgradeIconType + ", "
          + "displayPackageName=" + displayPackageName + ", "
          + "userIsSubscribed=" + userIsSubscribed + ", "
          + "packageName=" + packageName + ", "
          + "subText=" + subText + ", "
          + "languages=" + languages + ", "
          + "upgradeVisibility=" + upgradeVisibility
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
        // The two boolean fields are compared with ==; all object fields use null-aware equals.
        return this.__typename.equals(that.__typename)
         && ((this.upgradeIconType == null) ? (that.upgradeIconType == null) : this.upgradeIconType.equals(that.upgradeIconType))
         && this.displayPackageName == that.displayPackageName
         && this.userIsSubscribed == that.userIsSubscribed
         && ((this.packageName == null) ? (that.packageName == null) : this.packageName.equals(that.packageName))
         && ((this.subText == null) ? (that.subText == null) : this.subText.equals(that.subText))
         && ((this.languages == null) ? (that.languages == null) : this.languages.equals(that.languages))
         && ((this.upgradeVisibility == null) ? (that.upgradeVisibility == null) : this.upgradeVisibility.equals(that.upgradeVisibility));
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
        h ^= (upgradeIconType == null) ? 0 : upgradeIconType.hashCode();
        h *= 1000003;
        // Boolean.valueOf(...).hashCode() gives 1231 for true and 1237 for false, so flipping
        // displayPackageName changes the mixed-in term.
        h ^= Boolean.valueOf(displayPackageName).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(userIsSubscribed).hashCode();
        h *= 1000003;
        h ^= (packageName == null) ? 0 : packageName.hashCode();
        h *= 1000003;
        h ^= (subText == null) ? 0 : subText.hashCode();
        h *= 1000003;
        h ^= (languages == null) ? 0 : languages.hashCode();
        h *= 1000003;
        h ^= (upgradeVisibility == null) ? 0 : upgradeVisibility.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * upgradeVisibilityFieldMapper is created once and reused for each element's nested visibility
     * object.
     */
    public static final class Mapper implements ResponseFieldMapper<MetadataUpgrade> {
      final UpgradeVisibility.Mapper upgradeVisibilityFieldMapper = new UpgradeVisibility.Mapper();

      @Override
      public MetadataUpgrade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The icon type is read as a string first; the enum value is produced on the next line.
        final String upgradeIconTypeStr = reader.readString($responseFields[1]);
        // A missing string stays null; otherwise MetadataUpgradeIconType.safeValueOf converts it.
        final MetadataUpgradeIconType upgradeIconType = upgradeIconTypeStr != null ? MetadataUpgradeIconType.safeValueOf(upgradeIconTypeStr) : null;
        // readBoolean returns a Boolean that is unboxed into the primitive here, which relies on
        // the field being non-null as declared; a null would throw NullPointerException.
        final boolean displayPackageName = reader.readBoolean($responseFields[2]);
        final boolean userIsSubscribed = reader.readBoolean($responseFields[3]);
        final String packageName = reader.readString($responseFields[4]);
        final String subText = reader.readString($responseFields[5]);
        final List<String> languages = reader.readList($responseFields[6], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            // Each languages element is read as a scalar string, so no nested reader or mapper is
            // involved.
            return listItemReader.readString();
          }
        });
        // The nested visibility object is read with its own reader and mapped by
        // UpgradeVisibility.Mapper; a missing object gives null.
        final UpgradeVisibility upgradeVisibility = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<UpgradeVisibility>() {
          @Override
          public UpgradeVisibility read(ResponseReader reader) {
            return upgradeVisibilityFieldMapper.map(reader);
          }
        });
        // Arguments must follow the constructor's order, where the two booleans sit between the
        // icon type and packageName.
        return new MetadataUpgrade(__typename, upgradeIconType, displayPackageName, userIsSubscribed, packageName, subText, languages, upgradeVisibility);
      }
    }
  }

  /**
   * The adUnit selection: a type name plus the required BasicAdUnitFragment spread.
   */
  public static class AdUnit {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required and checked; a missing fragment fails here.
     */
    public AdUnit(@NotNull String __typename, @NotNull Fragments fragments) {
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
          writer.writeString($responseFields[0], AdUnit.this.__typename);
          // The fragment's fields are written into the same adUnit object after the type name.
          AdUnit.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdUnit{"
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
      if (o instanceof AdUnit) {
        AdUnit that = (AdUnit) o;
        // Equality needs both the type name and the wrapped BasicAdUnitFragment to match.
        return this.__typename.equals(that.__typename)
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename at index 0, then the spread through the shared Fragments.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<AdUnit> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AdUnit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AdUnit(__typename, fragments);
      }
    }

    /**
     * Wraps the BasicAdUnitFragment spread; the constructor rejects a null fragment.
     */
    public static class Fragments {
      final @NotNull BasicAdUnitFragment basicAdUnitFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull BasicAdUnitFragment basicAdUnitFragment) {
        this.basicAdUnitFragment = Utils.checkNotNull(basicAdUnitFragment, "basicAdUnitFragment == null");
      }

      public @NotNull BasicAdUnitFragment basicAdUnitFragment() {
        return this.basicAdUnitFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // BasicAdUnitFragment's marshaller writes its fields into the writer passed in, so
            // they sit beside adUnit's __typename.
            writer.writeFragment(basicAdUnitFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "basicAdUnitFragment=" + basicAdUnitFragment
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
          return this.basicAdUnitFragment.equals(that.basicAdUnitFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Hash is 1000003 XOR basicAdUnitFragment.hashCode(), with no null branch because the
          // constructor guarantees a value.
          h ^= basicAdUnitFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition, so the fragment is read for every adUnit type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BasicAdUnitFragment.Mapper basicAdUnitFragmentFieldMapper = new BasicAdUnitFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The fragment is read against the adUnit object's reader, and a null result makes the
          // constructor throw on the next line.
          final BasicAdUnitFragment basicAdUnitFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BasicAdUnitFragment>() {
            @Override
            public BasicAdUnitFragment read(ResponseReader reader) {
              return basicAdUnitFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(basicAdUnitFragment);
        }
      }
    }
  }
}
