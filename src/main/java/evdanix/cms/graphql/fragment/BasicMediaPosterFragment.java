/*
 * Models the BasicMediaPosterFragment selection on AxisMedia as an immutable value object, with
 * nested Badge and Image value types for the badge list and the poster image list. The static
 * $responseFields table is the shared description of every field. Mapper reads a response through
 * a ResponseReader in table order and builds the object, while marshaller() writes the same table
 * positions back through a ResponseWriter. The outer Mapper and marshaller hand each list element
 * to Badge and Image, which follow the same pattern one level down. toString and hashCode are
 * computed on first use and cached, which holds up because every data field is final.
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

public class BasicMediaPosterFragment implements GraphqlFragment {
  /**
   * marshaller() and Mapper.map address these entries by index, so reordering or inserting one
   * means updating every index in both. The fourth argument marks a field optional: __typename, id
   * and axisId are required and the rest may be null. The images entry carries the argument
   * formats = "[POSTER]", mirroring images(formats: [POSTER]) in FRAGMENT_DEFINITION, so the two
   * must change together.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("agvotCode", "agvotCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("badges", "badges", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", new UnmodifiableMapBuilder<String, Object>(1)
      .put("formats", "[POSTER]")
    .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("resourceCodes", "resourceCodes", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The selections here must stay in step with $responseFields and with the Badge and Image
   * tables, since Mapper reads only the fields listed in those tables.
   */
  public static final String FRAGMENT_DEFINITION = "fragment BasicMediaPosterFragment on AxisMedia {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  axisId\n"
      + "  agvotCode\n"
      + "  badges {\n"
      + "    __typename\n"
      + "    title\n"
      + "    label\n"
      + "  }\n"
      + "  images(formats: [POSTER]) {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  resourceCodes\n"
      + "}";

  final @NotNull String __typename;

  final @NotNull String id;

  final @Nullable String title;

  final int axisId;

  final @Nullable String agvotCode;

  final @Nullable List<Badge> badges;

  final @Nullable List<Image> images;

  final @Nullable List<String> resourceCodes;

  /**
   * Cache for toString(); it stays null until the first call builds it.
   */
  private transient volatile String $toString;

  /**
   * Holds a real hash only once $hashCodeMemoized is true, because a computed hash of 0 could not
   * otherwise be told apart from one that was never computed.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * __typename and id go through Utils.checkNotNull, so construction fails when either is null.
   * The nullable fields and the three lists are stored by reference exactly as given, with no
   * copy.
   */
  public BasicMediaPosterFragment(@NotNull String __typename, @NotNull String id, @Nullable String title, int axisId, @Nullable String agvotCode, @Nullable List<Badge> badges, @Nullable List<Image> images, @Nullable List<String> resourceCodes) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.axisId = axisId;
    this.agvotCode = agvotCode;
    this.badges = badges;
    this.images = images;
    this.resourceCodes = resourceCodes;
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

  public int axisId() {
    return this.axisId;
  }

  public @Nullable String agvotCode() {
    return this.agvotCode;
  }

  public @Nullable List<Badge> badges() {
    return this.badges;
  }

  public @Nullable List<Image> images() {
    return this.images;
  }

  public @Nullable List<String> resourceCodes() {
    return this.resourceCodes;
  }

  /**
   * Each call returns a new marshaller that reads this instance's final fields when marshal runs,
   * writing them in $responseFields order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], BasicMediaPosterFragment.this.__typename);
        // The cast holds only while $responseFields[1] is created with forCustomType, as it is for
        // id.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], BasicMediaPosterFragment.this.id);
        writer.writeString($responseFields[2], BasicMediaPosterFragment.this.title);
        writer.writeInt($responseFields[3], BasicMediaPosterFragment.this.axisId);
        writer.writeString($responseFields[4], BasicMediaPosterFragment.this.agvotCode);
        // Each badge is written as a nested object through its own marshaller. A null element is
        // passed on as null instead of being dropped.
        writer.writeList($responseFields[5], BasicMediaPosterFragment.this.badges, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Badge) item).marshaller() : null);
            }
          }
        });
        writer.writeList($responseFields[6], BasicMediaPosterFragment.this.images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Image) item).marshaller() : null);
            }
          }
        });
        writer.writeList($responseFields[7], BasicMediaPosterFragment.this.resourceCodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              // Each element is cast to String, so resourceCodes must hold only strings or nulls.
              listItemWriter.writeString((String) item);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built once and cached. Two threads racing here may each build the string, but both get the
    // same text because the fields are final. Lists print through their own toString, which prints
    // the nested values as Badge{...} and Image{...}.
    if ($toString == null) {
      $toString = "BasicMediaPosterFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "axisId=" + axisId + ", "
        + "agvotCode=" + agvotCode + ", "
        + "badges=" + badges + ", "
        + "images=" + images + ", "
        + "resourceCodes=" + resourceCodes
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BasicMediaPosterFragment) {
      BasicMediaPosterFragment that = (BasicMediaPosterFragment) o;
      // Compares every field null-safely. Lists use List.equals, which compares element by element
      // in order, so the same badges in a different order make two fragments unequal. Elements
      // compare through Badge.equals and Image.equals.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && this.axisId == that.axisId
       && ((this.agvotCode == null) ? (that.agvotCode == null) : this.agvotCode.equals(that.agvotCode))
       && ((this.badges == null) ? (that.badges == null) : this.badges.equals(that.badges))
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
       && ((this.resourceCodes == null) ? (that.resourceCodes == null) : this.resourceCodes.equals(that.resourceCodes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order as h = (h * 1000003) ^ fieldHash, starting from 1,
    // with int multiplication wrapping on overflow and a null field adding 0. Every earlier
    // contribution is multiplied again at each later step, so swapping two fields changes the
    // result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      // The int axisId is XORed in directly as its own hash.
      h ^= axisId;
      h *= 1000003;
      h ^= (agvotCode == null) ? 0 : agvotCode.hashCode();
      h *= 1000003;
      h ^= (badges == null) ? 0 : badges.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (resourceCodes == null) ? 0 : resourceCodes.hashCode();
      // The hash is stored before the volatile flag is set, so a thread that sees
      // $hashCodeMemoized as true also sees the finished value. Reversing these two writes could
      // let another thread return the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Keeps one Badge.Mapper and one Image.Mapper and reuses them for every list element on every
   * call. This works because those mappers have no fields.
   */
  public static final class Mapper implements ResponseFieldMapper<BasicMediaPosterFragment> {
    final Badge.Mapper badgeFieldMapper = new Badge.Mapper();

    final Image.Mapper imageFieldMapper = new Image.Mapper();

    @Override
    public BasicMediaPosterFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Reads through the custom-type field, matching the cast used in marshaller(), and takes the
      // result as a String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      // axisId is required in the table and is stored as a primitive int, so the response must
      // carry a value.
      final int axisId = reader.readInt($responseFields[3]);
      final String agvotCode = reader.readString($responseFields[4]);
      // Each list element is read as a nested object and handed to the shared badgeFieldMapper.
      // The images list below follows the same path with imageFieldMapper.
      final List<Badge> badges = reader.readList($responseFields[5], new ResponseReader.ListReader<Badge>() {
        @Override
        public Badge read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Badge>() {
            @Override
            public Badge read(ResponseReader reader) {
              return badgeFieldMapper.map(reader);
            }
          });
        }
      });
      final List<Image> images = reader.readList($responseFields[6], new ResponseReader.ListReader<Image>() {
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
      final List<String> resourceCodes = reader.readList($responseFields[7], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // The constructor is where the required __typename and id are checked.
      return new BasicMediaPosterFragment(__typename, id, title, axisId, agvotCode, badges, images, resourceCodes);
    }
  }

  /**
   * Value type for one entry of badges; only __typename is required, while title and label may be
   * null.
   */
  public static class Badge {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String title;

    final @Nullable String label;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Badge(@NotNull String __typename, @Nullable String title, @Nullable String label) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.label = label;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String label() {
      return this.label;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Badge.this.__typename);
          writer.writeString($responseFields[1], Badge.this.title);
          writer.writeString($responseFields[2], Badge.this.label);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Badge{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "label=" + label
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Badge) {
        Badge that = (Badge) o;
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same fold as the outer class over three fields: ((1000003 ^ typenameHash) *
      // 1000003 ^ titleHash) * 1000003 ^ labelHash, with 0 for a null title or label.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Badge> {
      @Override
      public Badge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String label = reader.readString($responseFields[2]);
        return new Badge(__typename, title, label);
      }
    }
  }

  /**
   * Value type for one poster image; both fields are required here, including url.
   */
  public static class Image {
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
     * Both arguments go through Utils.checkNotNull, so an image entry read without a url makes
     * Image.Mapper fail at construction rather than yield a null url.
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

    /**
     * Has no state and is called once per element of the images list by the outer Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Image(__typename, url);
      }
    }
  }
}
