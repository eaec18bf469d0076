/*
 * Represents one `LinkCollection` GraphQL fragment result and converts it to and from the Apollo
 * response reader/writer model. `Mapper` pulls fields from a `ResponseReader` in `$responseFields`
 * order and builds the immutable object. The nested `GridConfig` and `Image` mappers handle
 * sub-objects along the way. `marshaller()` walks the same field table to write the object back,
 * and each nested type marshals itself. `toString` and `hashCode` are computed lazily and cached
 * in `volatile` fields, which is sound because every data field is `final`.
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

import evdanix.cms.graphql.type.AxisCollectionType;
import evdanix.cms.graphql.type.CustomType;
import evdanix.cms.graphql.type.ElementStyle;

import java.util.Collections;
import java.util.List;

public class LinkCollection implements GraphqlFragment {
  /**
   * GraphQL text sent with queries that spread this fragment; the `images` argument limits
   * returned images to the `THUMBNAIL_WIDE` format, matching the arguments map on the `images`
   * entry below.
   */
  public static final String FRAGMENT_DEFINITION = "fragment LinkCollection on AxisCollection {\n"
      + "  __typename\n"
      + "  id\n"
      + "  axisId\n"
      + "  title\n"
      + "  collectionType\n"
      + "  gridConfig {\n"
      + "    __typename\n"
      + "    style\n"
      + "  }\n"
      + "  images(formats: [THUMBNAIL_WIDE]) {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "}";

  /**
   * The reader and writer address fields by position, so index order (0 `__typename` through 6
   * `images`) must match `map` and `marshal`. The boolean marks a field optional: the first four
   * are required, while `collectionType`, `gridConfig` and `images` may be null.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("collectionType", "collectionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("gridConfig", "gridConfig", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", new UnmodifiableMapBuilder<String, Object>(1)
        .put("formats", "[THUMBNAIL_WIDE]")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final int axisId;

  final String title;

  final AxisCollectionType collectionType;

  final GridConfig gridConfig;

  final List<Image> images;

  /**
   * Caches the `toString` result after the first call; `transient` keeps it out of Java
   * serialization.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash of 0 would otherwise be indistinguishable
   * from "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * `__typename`, `id` and `title` are rejected with a `NullPointerException` carrying the given
   * message when null. The optional fields may be null, and `images` is stored as the list passed
   * in.
   */
  public LinkCollection(String __typename, String id, int axisId,
      String title, AxisCollectionType collectionType,
      GridConfig gridConfig, List<Image> images) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.axisId = axisId;
    this.title = Utils.checkNotNull(title, "title == null");
    this.collectionType = collectionType;
    this.gridConfig = gridConfig;
    this.images = images;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public int axisId() {
    return this.axisId;
  }

  public String title() {
    return this.title;
  }

  public AxisCollectionType collectionType() {
    return this.collectionType;
  }

  public GridConfig gridConfig() {
    return this.gridConfig;
  }

  public List<Image> images() {
    return this.images;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Writes fields in the same index order the `Mapper` reads them, so a marshalled object reads
    // back equal.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], LinkCollection.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], LinkCollection.this.id);
        writer.writeInt($responseFields[2], LinkCollection.this.axisId);
        writer.writeString($responseFields[3], LinkCollection.this.title);
        // The enum is sent as its raw string, so a null `collectionType` is written as a JSON null
        // rather than failing.
        writer.writeString($responseFields[4], LinkCollection.this.collectionType != null ? LinkCollection.this.collectionType.rawValue() : null);
        // The nested object supplies its own marshaller; a null `gridConfig` writes null.
        writer.writeObject($responseFields[5], LinkCollection.this.gridConfig != null ? LinkCollection.this.gridConfig.marshaller() : null);
        writer.writeList($responseFields[6], LinkCollection.this.images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The `ListWriter` callback receives a raw `List`, so it is cast back to `Image`
            // elements and each item is written through that image's own marshaller.
            for (Image image : (List<Image>) items) {
              listItemWriter.writeObject(image.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // If two threads race here, each may build the string, but both get the same text because the
    // fields are final.
    if ($toString == null) {
      $toString = "LinkCollection{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "axisId=" + axisId + ", "
        + "title=" + title + ", "
        + "collectionType=" + collectionType + ", "
        + "gridConfig=" + gridConfig + ", "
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
    if (o instanceof LinkCollection) {
      LinkCollection that = (LinkCollection) o;
      // Required fields are compared directly because the constructor guarantees they are
      // non-null. The optional fields need the null-aware form so two nulls count as equal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.axisId == that.axisId
       && this.title.equals(that.title)
       && (this.collectionType == null ? that.collectionType == null : this.collectionType.equals(that.collectionType))
       && (this.gridConfig == null ? that.gridConfig == null : this.gridConfig.equals(that.gridConfig))
       && (this.images == null ? that.images == null : this.images.equals(that.images));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is mixed in by multiplying by 1000003 and XOR-ing the field hash, with `int`
      // overflow simply wrapping. For example, h becomes 1 × 1000003 = 1000003 before
      // `__typename`'s hash is XOR-ed in. A null optional field contributes 0.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= axisId;
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= (collectionType == null) ? 0 : collectionType.hashCode();
      h *= 1000003;
      h ^= (gridConfig == null) ? 0 : gridConfig.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      // The hash is stored before the flag is set, so a thread that sees the flag as true through
      // the `volatile` read also sees the stored value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<LinkCollection> {
    /**
     * The nested mappers are created once per `Mapper` and reused for every nested object and list
     * item it reads.
     */
    final GridConfig.Mapper gridConfigFieldMapper = new GridConfig.Mapper();

    final Image.Mapper imageFieldMapper = new Image.Mapper();

    @Override
    public LinkCollection map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The cast assumes the `ID` custom type is read back as a `String`; any other type would
      // throw `ClassCastException` here.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final int axisId = reader.readInt($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final AxisCollectionType collectionType;
      String collectionTypeStr = reader.readString($responseFields[4]);
      // The enum is converted only when a string is present, so an absent `collectionType` stays
      // null instead of being passed to `safeValueOf`.
      collectionType = collectionTypeStr != null ? AxisCollectionType.safeValueOf(collectionTypeStr) : null;
      final GridConfig gridConfig = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<GridConfig>() {
        @Override
        public GridConfig read(ResponseReader reader) {
          return gridConfigFieldMapper.map(reader);
        }
      });
      // Each list element is read as an object and mapped through the shared `Image.Mapper`.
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
      // If the reader returned null for `__typename`, `id` or `title`, the constructor's null
      // checks throw here.
      return new LinkCollection(__typename, id, axisId, title, collectionType, gridConfig, images);
    }
  }

  /**
   * Holds the `gridConfig` sub-selection from the fragment, with its own field table indexed the
   * same way by its marshaller and mapper.
   */
  public static class GridConfig {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("style", "style", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final ElementStyle style;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only `__typename` is checked for null; `style` is optional.
     */
    public GridConfig(String __typename, ElementStyle style) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.style = style;
    }

    public String __typename() {
      return this.__typename;
    }

    public ElementStyle style() {
      return this.style;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GridConfig.this.__typename);
          // The enum is written as its raw string, or null when `style` is absent.
          writer.writeString($responseFields[1], GridConfig.this.style != null ? GridConfig.this.style.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GridConfig{"
          + "__typename=" + __typename + ", "
          + "style=" + style
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GridConfig) {
        GridConfig that = (GridConfig) o;
        return this.__typename.equals(that.__typename)
         && (this.style == null ? that.style == null : this.style.equals(that.style));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003-and-XOR scheme as the outer class, over just two fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (style == null) ? 0 : style.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GridConfig> {
      @Override
      public GridConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ElementStyle style;
        String styleStr = reader.readString($responseFields[1]);
        // As with `collectionType`, `safeValueOf` is only consulted for a non-null string.
        style = styleStr != null ? ElementStyle.safeValueOf(styleStr) : null;
        return new GridConfig(__typename, style);
      }
    }
  }

  /**
   * Holds one entry of the `images` list; both `__typename` and `url` are required here, unlike
   * the list itself, which may be null.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are checked, so a response item lacking a `url` fails while being mapped rather
     * than later.
     */
    public Image(String __typename, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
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

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        // Fields are read by the same indices `marshal` writes, and the constructor enforces that
        // neither value is null.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Image(__typename, url);
      }
    }
  }
}
