/*
 * Holds one SplashScreen result as described by FRAGMENT_DEFINITION. It has a required __typename
 * and id, optional title, summary and dismissButtonText strings, an optional Image with a url, and
 * an optional Link that carries the LinkData spread. Mapper reads the seven fields in
 * $responseFields order and delegates image and link to nested mappers; marshaller() writes them
 * back in the same order. Link's Fragments part reads and writes LinkData on the link object
 * itself rather than as a nested field. Each class caches its toString and hashCode in transient
 * volatile fields once built.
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

public class SplashOnboarding implements GraphqlFragment {
  /**
   * Indexes 0 to 6 are used by position in both the marshaller and Mapper. Only __typename and id
   * are non-null. Because id uses the ID custom scalar, index 1 must remain a forCustomType entry
   * for the CustomTypeField casts below to succeed.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("summary", "summary", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("dismissButtonText", "dismissButtonText", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("link", "link", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The image selection names url directly, whereas link depends on the LinkData spread, which any
   * document using this text must also define.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SplashOnboarding on SplashScreen {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  summary\n"
      + "  dismissButtonText\n"
      + "  image {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  link {\n"
      + "    __typename\n"
      + "    ...LinkData\n"
      + "  }\n"
      + "}";

  final @NotNull String __typename;

  /**
   * Read through the ID custom type but held as a String; the constructor rejects null.
   */
  final @NotNull String id;

  final @Nullable String title;

  final @Nullable String summary;

  final @Nullable String dismissButtonText;

  /**
   * Null when the response has no image. The marshaller then writes a null object for it.
   */
  final @Nullable Image image;

  /**
   * Null when the response has no link, which is handled the same way as image.
   */
  final @Nullable Link link;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and id are null-checked; the five optional values are stored as given.
   */
  public SplashOnboarding(@NotNull String __typename, @NotNull String id, @Nullable String title, @Nullable String summary, @Nullable String dismissButtonText, @Nullable Image image, @Nullable Link link) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.summary = summary;
    this.dismissButtonText = dismissButtonText;
    this.image = image;
    this.link = link;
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

  public @Nullable String summary() {
    return this.summary;
  }

  public @Nullable String dismissButtonText() {
    return this.dismissButtonText;
  }

  public @Nullable Image image() {
    return this.image;
  }

  public @Nullable Link link() {
    return this.link;
  }

  /**
   * Writes all seven fields in descriptor order. The nested objects supply their own marshallers,
   * which fill in their sub-objects.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], SplashOnboarding.this.__typename);
        // The cast depends on index 1 having been built by forCustomType. writeCustom writes id as
        // the ID custom scalar.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], SplashOnboarding.this.id);
        writer.writeString($responseFields[2], SplashOnboarding.this.title);
        writer.writeString($responseFields[3], SplashOnboarding.this.summary);
        writer.writeString($responseFields[4], SplashOnboarding.this.dismissButtonText);
        // A missing image is written as a null object instead of calling a marshaller on null;
        // link is handled the same way on the next line.
        writer.writeObject($responseFields[5], SplashOnboarding.this.image != null ? SplashOnboarding.this.image.marshaller() : null);
        writer.writeObject($responseFields[6], SplashOnboarding.this.link != null ? SplashOnboarding.this.link.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built once from the final fields. The nested Image and Link contribute their own cached
    // strings.
    if ($toString == null) {
      $toString = "SplashOnboarding{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "summary=" + summary + ", "
        + "dismissButtonText=" + dismissButtonText + ", "
        + "image=" + image + ", "
        + "link=" + link
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SplashOnboarding) {
      SplashOnboarding that = (SplashOnboarding) o;
      // Null-aware on every optional field: two nulls match, while null and non-null never do. For
      // example, a null title and an empty title are unequal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.summary == null) ? (that.summary == null) : this.summary.equals(that.summary))
       && ((this.dismissButtonText == null) ? (that.dismissButtonText == null) : this.dismissButtonText.equals(that.dismissButtonText))
       && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
       && ((this.link == null) ? (that.link == null) : this.link.equals(that.link));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1000003 ^ hash(__typename), then folds in each later field as h * 1000003 ^ hash.
    // Nulls add 0 but still move through the multiply, so a null title followed by summary "x"
    // hashes differently from title "x" followed by a null summary.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (summary == null) ? 0 : summary.hashCode();
      h *= 1000003;
      h ^= (dismissButtonText == null) ? 0 : dismissButtonText.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      h *= 1000003;
      h ^= (link == null) ? 0 : link.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<SplashOnboarding> {
    /**
     * Nested mappers are built once per Mapper and reused on every map call.
     */
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final Link.Mapper linkFieldMapper = new Link.Mapper();

    @Override
    public SplashOnboarding map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Custom-type read. The cast must match the forCustomType entry at index 1.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String summary = reader.readString($responseFields[3]);
      final String dismissButtonText = reader.readString($responseFields[4]);
      // The callback maps the nested image object through the shared imageFieldMapper.
      final Image image = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      // The same pattern applies to link, using the shared linkFieldMapper.
      final Link link = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Link>() {
        @Override
        public Link read(ResponseReader reader) {
          return linkFieldMapper.map(reader);
        }
      });
      // Arguments follow the constructor's order, which matches the descriptor order.
      return new SplashOnboarding(__typename, id, title, summary, dismissButtonText, image, link);
    }
  }

  /**
   * Nested image selection with only __typename and url, where url may be null.
   */
  public static class Image {
    /**
     * Shadows the outer array inside Image, so the two indexes below refer to __typename and url.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@NotNull String __typename, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String url() {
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
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With url null the result is (1000003 ^ t) * 1000003, where t is the hash of __typename,
      // because XOR with 0 leaves the value unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads both fields from the image object's reader. A null __typename fails in the
     * constructor.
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

  /**
   * A link object made of __typename plus the LinkData spread. Inside Link, $responseFields and
   * Fragments refer to Link's own members.
   */
  public static class Link {
    /**
     * Has a single entry, because the remaining link fields come from LinkData through Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Link(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // Writes __typename, then lets LinkData write its fields into the same writer, so the
          // result is one flat link object.
          writer.writeString($responseFields[0], Link.this.__typename);
          Link.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Link{"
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
      if (o instanceof Link) {
        Link that = (Link) o;
        // Both parts are required, so no null handling is needed here.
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
     * Reads __typename, then passes the same reader to Link.Fragments.Mapper, because LinkData's
     * fields sit on the link object itself.
     */
    public static final class Mapper implements ResponseFieldMapper<Link> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Link map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Link(__typename, fragments);
      }
    }

    /**
     * Holds the LinkData spread. Equality, hashing and output all delegate to it.
     */
    public static class Fragments {
      final @NotNull LinkData linkData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull LinkData linkData) {
        this.linkData = Utils.checkNotNull(linkData, "linkData == null");
      }

      public @NotNull LinkData linkData() {
        return this.linkData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment has LinkData's marshaller write its fields at the link level.
            writer.writeFragment(linkData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "linkData=" + linkData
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
          return this.linkData.equals(that.linkData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With one field the result is 1000003 ^ linkData.hashCode().
          h ^= linkData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Descriptor used only for readFragment. It shadows the outer arrays inside this Mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final LinkData.Mapper linkDataFieldMapper = new LinkData.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The shared LinkData.Mapper maps the reader that readFragment supplies. A null result
          // is rejected by the Fragments constructor.
          final LinkData linkData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<LinkData>() {
            @Override
            public LinkData read(ResponseReader reader) {
              return linkDataFieldMapper.map(reader);
            }
          });
          return new Fragments(linkData);
        }
      }
    }
  }
}
