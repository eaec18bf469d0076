/*
 * Reads and writes an account feature's tag line and two optional icons, each icon carrying an
 * ImageData fragment. Mapper reads __typename and featureTagLine first. It then reads icon and
 * secondaryIcon as nested objects through Icon.Mapper and SecondaryIcon.Mapper, and each of those
 * reads its own __typename and hands the same nested reader to its Fragments.Mapper to build
 * ImageData. marshaller retraces this path, writing each icon as a nested object whose ImageData
 * fields sit beside its __typename. Icon and SecondaryIcon have the same shape but are separate
 * classes, so an Icon never equals a SecondaryIcon.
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

public class FeatureData implements GraphqlFragment {
  /**
   * Indexed by position from both Mapper and marshaller. icon and secondaryIcon are object fields,
   * so their values pass through nested readers and writers rather than being read or written
   * directly.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("featureTagLine", "featureTagLine", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("secondaryIcon", "secondaryIcon", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  public static final String FRAGMENT_DEFINITION = "fragment FeatureData on AccountFeature {\n"
      + "  __typename\n"
      + "  featureTagLine\n"
      + "  icon {\n"
      + "    __typename\n"
      + "    ...ImageData\n"
      + "  }\n"
      + "  secondaryIcon {\n"
      + "    __typename\n"
      + "    ...ImageData\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  /**
   * Optional in the response, so it may be null.
   */
  final @Nullable String featureTagLine;

  /**
   * Null when no icon was read. The marshaller then writes a null object in its place.
   */
  final @Nullable Icon icon;

  final @Nullable SecondaryIcon secondaryIcon;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public FeatureData(@NotNull String __typename, @Nullable String featureTagLine, @Nullable Icon icon, @Nullable SecondaryIcon secondaryIcon) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.featureTagLine = featureTagLine;
    this.icon = icon;
    // Neither icon is checked, so any combination of present and absent icons is accepted.
    this.secondaryIcon = secondaryIcon;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String featureTagLine() {
    return this.featureTagLine;
  }

  public @Nullable Icon icon() {
    return this.icon;
  }

  public @Nullable SecondaryIcon secondaryIcon() {
    return this.secondaryIcon;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], FeatureData.this.__typename);
        writer.writeString($responseFields[1], FeatureData.this.featureTagLine);
        // An absent icon is passed to writeObject as a null marshaller. A present icon contributes
        // its own marshaller, which writes into the nested object.
        writer.writeObject($responseFields[2], FeatureData.this.icon != null ? FeatureData.this.icon.marshaller() : null);
        writer.writeObject($responseFields[3], FeatureData.this.secondaryIcon != null ? FeatureData.this.secondaryIcon.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built once, since every field is final. Later calls return the same string.
    if ($toString == null) {
      $toString = "FeatureData{"
        + "__typename=" + __typename + ", "
        + "featureTagLine=" + featureTagLine + ", "
        + "icon=" + icon + ", "
        + "secondaryIcon=" + secondaryIcon
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeatureData) {
      FeatureData that = (FeatureData) o;
      // Compares field by field, treating two nulls as equal. Only __typename is dereferenced
      // without a check, because the constructor guarantees it is non-null.
      return this.__typename.equals(that.__typename)
       && ((this.featureTagLine == null) ? (that.featureTagLine == null) : this.featureTagLine.equals(that.featureTagLine))
       && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
       && ((this.secondaryIcon == null) ? (that.secondaryIcon == null) : this.secondaryIcon.equals(that.secondaryIcon));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 and, for each of the four fields, multiplies by 1000003 and XORs in the
    // field's hash, with null counting as 0. With featureTagLine and both icons null, the last
    // three steps only multiply, giving (1000003 ^ typenameHash) * 1000003 * 1000003 * 1000003,
    // with int overflow wrapping.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (featureTagLine == null) ? 0 : featureTagLine.hashCode();
      h *= 1000003;
      h ^= (icon == null) ? 0 : icon.hashCode();
      h *= 1000003;
      h ^= (secondaryIcon == null) ? 0 : secondaryIcon.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<FeatureData> {
    /**
     * Both child mappers are created once and reused for every FeatureData this Mapper reads.
     */
    final Icon.Mapper iconFieldMapper = new Icon.Mapper();

    final SecondaryIcon.Mapper secondaryIconFieldMapper = new SecondaryIcon.Mapper();

    @Override
    public FeatureData map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String featureTagLine = reader.readString($responseFields[1]);
      // readObject passes the icon's nested reader to this ObjectReader, which delegates to
      // Icon.Mapper.
      final Icon icon = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Icon>() {
        @Override
        public Icon read(ResponseReader reader) {
          return iconFieldMapper.map(reader);
        }
      });
      // Read after icon, matching index 3 of $responseFields.
      final SecondaryIcon secondaryIcon = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SecondaryIcon>() {
        @Override
        public SecondaryIcon read(ResponseReader reader) {
          return secondaryIconFieldMapper.map(reader);
        }
      });
      return new FeatureData(__typename, featureTagLine, icon, secondaryIcon);
    }
  }

  /**
   * A nested icon object: its own __typename plus an ImageData spread read from the same nested
   * level.
   */
  public static class Icon {
    /**
     * Lists only __typename. ImageData's fields are not described here; Fragments.Mapper reads
     * them.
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
     * Both arguments are required, and checkNotNull throws if either one is null.
     */
    public Icon(@NotNull String __typename, @NotNull Fragments fragments) {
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
          writer.writeString($responseFields[0], Icon.this.__typename);
          // ImageData's fields are written into the icon's writer right after __typename, so they
          // appear inside the icon object.
          Icon.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Icon{"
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
      if (o instanceof Icon) {
        Icon that = (Icon) o;
        // Equal only when both typename and the ImageData holder match.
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

    public static final class Mapper implements ResponseFieldMapper<Icon> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Icon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the icon's nested reader on unchanged, so ImageData reads its fields from inside
        // the icon object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Icon(__typename, fragments);
      }
    }

    /**
     * Holds the icon's single ImageData spread, which is required.
     */
    public static class Fragments {
      final @NotNull ImageData imageData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ImageData imageData) {
        this.imageData = Utils.checkNotNull(imageData, "imageData == null");
      }

      public @NotNull ImageData imageData() {
        return this.imageData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // ImageData writes through its own marshaller into the writer that belongs to the
            // icon.
            writer.writeFragment(imageData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "imageData=" + imageData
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
          return this.imageData.equals(that.imageData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Computes 1 * 1000003 XOR imageData's hash. For example, an ImageData hash of 5 gives
        // 1000003 ^ 5 = 1000006.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= imageData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition is given, so ImageData is read for every icon. The Fragments
         * constructor rejects a null result.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageData.Mapper imageDataFieldMapper = new ImageData.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final ImageData imageData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageData>() {
            @Override
            public ImageData read(ResponseReader reader) {
              return imageDataFieldMapper.map(reader);
            }
          });
          return new Fragments(imageData);
        }
      }
    }
  }

  /**
   * Has the same shape and behavior as Icon, for the secondaryIcon field. Because it is a separate
   * class, equals between an Icon and a SecondaryIcon is always false.
   */
  public static class SecondaryIcon {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SecondaryIcon(@NotNull String __typename, @NotNull Fragments fragments) {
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
          writer.writeString($responseFields[0], SecondaryIcon.this.__typename);
          // As in Icon, ImageData's fields go into the secondary icon's own writer after its
          // __typename.
          SecondaryIcon.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SecondaryIcon{"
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
      if (o instanceof SecondaryIcon) {
        SecondaryIcon that = (SecondaryIcon) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same fold as Icon.hashCode, so equal-looking Icon and SecondaryIcon values share a
      // hash even though equals tells them apart.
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

    public static final class Mapper implements ResponseFieldMapper<SecondaryIcon> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SecondaryIcon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the secondary icon's nested reader on, so ImageData reads its fields from inside
        // that object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SecondaryIcon(__typename, fragments);
      }
    }

    /**
     * Holds the secondary icon's required ImageData spread, in the same way as Icon.Fragments.
     */
    public static class Fragments {
      final @NotNull ImageData imageData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ImageData imageData) {
        this.imageData = Utils.checkNotNull(imageData, "imageData == null");
      }

      public @NotNull ImageData imageData() {
        return this.imageData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(imageData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "imageData=" + imageData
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
          return this.imageData.equals(that.imageData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= imageData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * An unconditional fragment entry, so ImageData is read for every secondary icon.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageData.Mapper imageDataFieldMapper = new ImageData.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // Hands the secondary icon's reader to ImageData.Mapper. A null result fails in the
          // Fragments constructor.
          final ImageData imageData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageData>() {
            @Override
            public ImageData read(ResponseReader reader) {
              return imageDataFieldMapper.map(reader);
            }
          });
          return new Fragments(imageData);
        }
      }
    }
  }
}
