/*
 * Holds one Link result of a GraphQL response as an immutable value, and converts it between that
 * response and Java objects in both directions. LinkData.Mapper reads the seven top-level fields
 * in the order of $responseFields and turns the renderAs and linkType strings into enums. It then
 * hands the nested internalContentApps object to InternalContentApps.Mapper, which yields an
 * AsScreen when the Screen type condition matches and an AsAceContent otherwise. marshaller()
 * walks the same field arrays to write the values back, turning enums into their raw strings. Each
 * of the three value classes caches its toString and hashCode after the first call.
 */
package evdanix.cms.graphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import evdanix.cms.graphql.type.CustomType;
import evdanix.cms.graphql.type.LinkRenderStyle;
import evdanix.cms.graphql.type.LinkType;
import evdanix.cms.graphql.type.ScreenCollectionType;

import java.util.Arrays;
import java.util.Collections;

public class LinkData implements GraphqlFragment {
  /**
   * GraphQL selection this class mirrors: each field named here has a matching entry in
   * $responseFields, and the inline Screen block is what AsScreen holds, so a change to this text
   * needs the same change to the arrays, fields and mappers.
   */
  public static final String FRAGMENT_DEFINITION = "fragment LinkData on Link {\n"
      + "  __typename\n"
      + "  title\n"
      + "  renderAs\n"
      + "  linkType\n"
      + "  url\n"
      + "  linkLabel\n"
      + "  internalContentApps {\n"
      + "    __typename\n"
      + "    title\n"
      + "    ... on Screen {\n"
      + "      id\n"
      + "      containerType\n"
      + "      screenCollectionType\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The index of each entry is shared by Mapper and the marshaller, so entries must keep this
   * order. The fourth argument marks a field as optional; __typename and title are the two marked
   * false, and they are the two the constructor rejects when null.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("renderAs", "renderAs", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("linkType", "linkType", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("linkLabel", "linkLabel", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("internalContentApps", "internalContentApps", null, true, Collections.<Condition>emptyList())
  };

  final String __typename;

  final String title;

  /**
   * Null when the response carried no renderAs value; otherwise the enum Mapper built from the raw
   * string.
   */
  final LinkRenderStyle renderAs;

  final LinkType linkType;

  final String url;

  final String linkLabel;

  /**
   * When built by Mapper this is an AsScreen or an AsAceContent, or null if the response gave no
   * object.
   */
  final InternalContentApps internalContentApps;

  /**
   * The three cache fields are volatile so a value one thread stores is visible to others, and
   * transient so they stay out of any Java serialization.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written; because both are volatile, a thread that reads true here
   * also sees the finished hash rather than a stale zero.
   */
  private transient volatile boolean $hashCodeMemoized;

  public LinkData(String __typename, String title, LinkRenderStyle renderAs, LinkType linkType,
      String url, String linkLabel, InternalContentApps internalContentApps) {
    // Rejecting null here for the two non-optional fields lets equals and hashCode call methods on
    // __typename and title without null checks.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.renderAs = renderAs;
    this.linkType = linkType;
    this.url = url;
    this.linkLabel = linkLabel;
    this.internalContentApps = internalContentApps;
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public LinkRenderStyle renderAs() {
    return this.renderAs;
  }

  public LinkType linkType() {
    return this.linkType;
  }

  public String url() {
    return this.url;
  }

  public String linkLabel() {
    return this.linkLabel;
  }

  public InternalContentApps internalContentApps() {
    return this.internalContentApps;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes in the same index order Mapper reads; enums go out as their rawValue() strings,
        // the form Mapper reads them in, and a null enum is written as null.
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeString($responseFields[2], renderAs != null ? renderAs.rawValue() : null);
        writer.writeString($responseFields[3], linkType != null ? linkType.rawValue() : null);
        writer.writeString($responseFields[4], url);
        writer.writeString($responseFields[5], linkLabel);
        // The nested object writes itself through its own marshaller, so an AsScreen writes five
        // fields and an AsAceContent two.
        writer.writeObject($responseFields[6], internalContentApps != null ? internalContentApps.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built once and reused; two threads racing here may both build the string, but since every
    // field is final they build the same text.
    if ($toString == null) {
      $toString = "LinkData{"
        + "__typename=" + __typename + ", "
        + "title=" + title + ", "
        + "renderAs=" + renderAs + ", "
        + "linkType=" + linkType + ", "
        + "url=" + url + ", "
        + "linkLabel=" + linkLabel + ", "
        + "internalContentApps=" + internalContentApps
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LinkData) {
      LinkData that = (LinkData) o;
      // __typename and title are compared directly since the constructor forbids null; the other
      // five use a null-safe test so two nulls count as equal. Nested objects compare through
      // their own equals, so an AsScreen never equals an AsAceContent.
      return this.__typename.equals(that.__typename)
       && this.title.equals(that.title)
       && (this.renderAs == null ? that.renderAs == null : this.renderAs.equals(that.renderAs))
       && (this.linkType == null ? that.linkType == null : this.linkType.equals(that.linkType))
       && (this.url == null ? that.url == null : this.url.equals(that.url))
       && (this.linkLabel == null ? that.linkLabel == null : this.linkLabel.equals(that.linkLabel))
       && (this.internalContentApps == null ? that.internalContentApps == null : this.internalContentApps.equals(that.internalContentApps));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies the running value by 1000003 and XORs in one field's hash, so field
      // order changes the result, and int overflow simply wraps. A null field adds 0 but still
      // takes its multiply. Example: start 1, times 1000003 gives 1000003, then XOR with
      // __typename.hashCode().
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= (renderAs == null) ? 0 : renderAs.hashCode();
      h *= 1000003;
      h ^= (linkType == null) ? 0 : linkType.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      h *= 1000003;
      h ^= (linkLabel == null) ? 0 : linkLabel.hashCode();
      h *= 1000003;
      h ^= (internalContentApps == null) ? 0 : internalContentApps.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One Mapper can be reused for many responses; it keeps a single InternalContentApps.Mapper for
   * nested objects and holds no other state between calls.
   */
  public static final class Mapper implements ResponseFieldMapper<LinkData> {
    final InternalContentApps.Mapper internalContentAppsFieldMapper = new InternalContentApps.Mapper();

    @Override
    public LinkData map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String renderAsValue = reader.readString($responseFields[2]);
      // A missing renderAs stays null instead of being passed to safeValueOf; linkType below is
      // handled the same way.
      final LinkRenderStyle renderAs = renderAsValue != null ? LinkRenderStyle.safeValueOf(renderAsValue) : null;
      final String linkTypeValue = reader.readString($responseFields[3]);
      final LinkType linkType = linkTypeValue != null ? LinkType.safeValueOf(linkTypeValue) : null;
      final String url = reader.readString($responseFields[4]);
      final String linkLabel = reader.readString($responseFields[5]);
      // The nested object is read through a callback, so InternalContentApps.Mapper receives a
      // reader for the internalContentApps object rather than for the Link itself.
      final InternalContentApps internalContentApps = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<InternalContentApps>() {
        @Override
        public InternalContentApps read(ResponseReader reader) {
          return internalContentAppsFieldMapper.map(reader);
        }
      });
      // The constructor then rejects a null __typename or title coming from the response.
      return new LinkData(__typename, title, renderAs, linkType, url, linkLabel, internalContentApps);
    }
  }

  /**
   * Nested content whose type is Screen, holding the fields of the inline Screen block plus the
   * shared __typename and title.
   */
  public static class AsScreen implements InternalContentApps {
    /**
     * Unlike in LinkData, title is optional here, while id and containerType are not. id is a
     * custom scalar of CustomType.ID, read and written with readCustomType and writeCustom, which
     * is why index 2 is cast to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
        ResponseField.forString("containerType", "containerType", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("screenCollectionType", "screenCollectionType", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final String title;

    final String id;

    final String containerType;

    final ScreenCollectionType screenCollectionType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsScreen(String __typename, String title, String id, String containerType,
        ScreenCollectionType screenCollectionType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.id = Utils.checkNotNull(id, "id == null");
      this.containerType = Utils.checkNotNull(containerType, "containerType == null");
      this.screenCollectionType = screenCollectionType;
    }

    public String __typename() {
      return this.__typename;
    }

    @Override
    public String title() {
      return this.title;
    }

    public String id() {
      return this.id;
    }

    public String containerType() {
      return this.containerType;
    }

    public ScreenCollectionType screenCollectionType() {
      return this.screenCollectionType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          writer.writeString($responseFields[3], containerType);
          writer.writeString($responseFields[4], screenCollectionType != null ? screenCollectionType.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsScreen{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "id=" + id + ", "
          + "containerType=" + containerType + ", "
          + "screenCollectionType=" + screenCollectionType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsScreen) {
        AsScreen that = (AsScreen) o;
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && this.id.equals(that.id)
         && this.containerType.equals(that.containerType)
         && (this.screenCollectionType == null ? that.screenCollectionType == null : this.screenCollectionType.equals(that.screenCollectionType));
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
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= containerType.hashCode();
        h *= 1000003;
        h ^= (screenCollectionType == null) ? 0 : screenCollectionType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsScreen> {
      @Override
      public AsScreen map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // The custom-scalar read returns an Object, which is cast to String, the type the id field
        // holds.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String containerType = reader.readString($responseFields[3]);
        final String screenCollectionTypeValue = reader.readString($responseFields[4]);
        // As with the enums in LinkData, a missing screenCollectionType stays null rather than
        // going to safeValueOf.
        final ScreenCollectionType screenCollectionType = screenCollectionTypeValue != null ? ScreenCollectionType.safeValueOf(screenCollectionTypeValue) : null;
        return new AsScreen(__typename, title, id, containerType, screenCollectionType);
      }
    }
  }

  /**
   * Fallback shape for nested content: InternalContentApps.Mapper builds one for any type that is
   * not Screen, keeping only __typename and title.
   */
  public static class AsAceContent implements InternalContentApps {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsAceContent(String __typename, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
    }

    public String __typename() {
      return this.__typename;
    }

    @Override
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAceContent{"
          + "__typename=" + __typename + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAceContent) {
        AsAceContent that = (AsAceContent) o;
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized scheme as LinkData.hashCode, in two steps: 1 times 1000003, XOR the
      // __typename hash, times 1000003, XOR the title hash or 0 when title is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsAceContent> {
      @Override
      public AsAceContent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        return new AsAceContent(__typename, title);
      }
    }
  }

  /**
   * Common view of the nested content, exposing only what AsScreen and AsAceContent both carry;
   * callers need an instanceof check to reach the Screen-only fields.
   */
  public interface InternalContentApps {
    String __typename();

    String title();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<InternalContentApps> {
      /**
       * A single fragment entry whose type condition names Screen; readFragment uses it to decide
       * whether the nested object is read as an AsScreen.
       */
      static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<Condition>asList(Condition.typeCondition(new String[] {"Screen"})))
      };

      final AsScreen.Mapper asScreenFieldMapper = new AsScreen.Mapper();

      final AsAceContent.Mapper asAceContentFieldMapper = new AsAceContent.Mapper();

      @Override
      public InternalContentApps map(ResponseReader reader) {
        // Tries the Screen reading first, and a non-null AsScreen ends the lookup.
        final AsScreen asScreen = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsScreen>() {
          @Override
          public AsScreen read(ResponseReader reader) {
              return asScreenFieldMapper.map(reader);
          }
        });
        if (asScreen != null) {
          return asScreen;
        }
        // Every other __typename, whatever it is, falls through to AsAceContent, so an unlisted
        // type still yields an object carrying its __typename and title.
        return asAceContentFieldMapper.map(reader);
      }
    }
  }
}
