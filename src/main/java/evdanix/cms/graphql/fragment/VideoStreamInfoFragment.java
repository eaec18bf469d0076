/*
 * Holds one GraphQL VideoStream selection as immutable Java objects and converts it to and from
 * Apollo's ResponseReader and ResponseWriter. Mapper.map reads the top-level fields in
 * $responseFields index order and hands each nested object (Logo, AdUnit, Tag, and RelatedContent
 * with its AuthConstraint list) to that type's own Mapper before calling the constructor.
 * marshaller() writes the same fields in the same index order and passes nested objects to their
 * own marshallers, so reading and writing mirror each other. Every type builds its toString and
 * hashCode once and caches them in volatile fields, which works because all data fields are final.
 * FRAGMENT_DEFINITION is the query text whose selections these field tables follow.
 */
package evdanix.cms.graphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

/**
 * Top-level value for one VideoStream. Only __typename is required; every other field may be null
 * when the response leaves it out.
 */
public class VideoStreamInfoFragment implements GraphqlFragment {
  /**
   * Field table shared by marshal and map, which both use fixed positions: 0 is __typename, 4
   * logo, 8 adUnit, 9 name, 11 relatedContent. Inserting or reordering an entry means renumbering
   * every $responseFields[n] use below. The fourth argument marks a field optional. Only
   * __typename is false here, which matches the only checkNotNull in the constructor.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("axisId", "axisId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("axisMediaStreamId", "axisMediaStreamId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("axisCollectionId", "axisCollectionId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("packageCode", "packageCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("resourceCode", "resourceCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("packageName", "packageName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("adUnit", "adUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("tag", "tag", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("relatedContent", "relatedContent", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text for this fragment. Each selection has a matching entry in a $responseFields table
   * (top level, Logo, Tag, RelatedContent, AuthConstraint), so adding a selection needs a table
   * entry, a field, a constructor parameter, and a read and a write step. The adUnit block spreads
   * BasicAdUnitFragment, which AdUnit.Fragments reads and writes.
   */
  public static final String FRAGMENT_DEFINITION = "fragment VideoStreamInfoFragment on VideoStream {\n"
      + "  __typename\n"
      + "  axisId\n"
      + "  axisMediaStreamId\n"
      + "  axisCollectionId\n"
      + "  logo {\n"
      + "    __typename\n"
      + "    url\n"
      + "    altText\n"
      + "  }\n"
      + "  packageCode\n"
      + "  resourceCode\n"
      + "  packageName\n"
      + "  adUnit {\n"
      + "    __typename\n"
      + "    ...BasicAdUnitFragment\n"
      + "  }\n"
      + "  name\n"
      + "  tag {\n"
      + "    __typename\n"
      + "    name\n"
      + "    id\n"
      + "  }\n"
      + "  relatedContent {\n"
      + "    __typename\n"
      + "    authConstraints {\n"
      + "      __typename\n"
      + "      authRequired\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Never null, because the constructor checks it. equals and hashCode therefore dereference it
   * without a null test.
   */
  final String __typename;

  final Integer axisId;

  final Integer axisMediaStreamId;

  final Integer axisCollectionId;

  /**
   * Null when the response carries no logo object. marshal then writes null instead of calling
   * logo.marshaller().
   */
  final VideoStreamInfoFragment.Logo logo;

  final String packageCode;

  final String resourceCode;

  final String packageName;

  final VideoStreamInfoFragment.AdUnit adUnit;

  final String name;

  final VideoStreamInfoFragment.Tag tag;

  final VideoStreamInfoFragment.RelatedContent relatedContent;

  /**
   * Text built on the first toString call. Caching is valid because the fields it prints are
   * final. volatile makes a value stored by one thread visible to others.
   */
  private transient volatile String $toString;

  /**
   * Only meaningful once $hashCodeMemoized is true. hashCode stores this value before setting the
   * flag, so a thread that reads the flag as true also sees the finished value under volatile
   * ordering.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked. All other arguments, including nested objects built by Mapper, are
   * stored exactly as given and may be null.
   */
  public VideoStreamInfoFragment(String __typename, Integer axisId, Integer axisMediaStreamId,
      Integer axisCollectionId, VideoStreamInfoFragment.Logo logo, String packageCode,
      String resourceCode, String packageName, VideoStreamInfoFragment.AdUnit adUnit, String name,
      VideoStreamInfoFragment.Tag tag, VideoStreamInfoFragment.RelatedContent relatedContent) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.axisId = axisId;
    this.axisMediaStreamId = axisMediaStreamId;
    this.axisCollectionId = axisCollectionId;
    this.logo = logo;
    this.packageCode = packageCode;
    this.resourceCode = resourceCode;
    this.packageName = packageName;
    this.adUnit = adUnit;
    this.name = name;
    this.tag = tag;
    this.relatedContent = relatedContent;
  }

  public String __typename() {
    return this.__typename;
  }

  public Integer axisId() {
    return this.axisId;
  }

  public Integer axisMediaStreamId() {
    return this.axisMediaStreamId;
  }

  public Integer axisCollectionId() {
    return this.axisCollectionId;
  }

  public VideoStreamInfoFragment.Logo logo() {
    return this.logo;
  }

  public String packageCode() {
    return this.packageCode;
  }

  public String resourceCode() {
    return this.resourceCode;
  }

  public String packageName() {
    return this.packageName;
  }

  public VideoStreamInfoFragment.AdUnit adUnit() {
    return this.adUnit;
  }

  public String name() {
    return this.name;
  }

  public VideoStreamInfoFragment.Tag tag() {
    return this.tag;
  }

  public VideoStreamInfoFragment.RelatedContent relatedContent() {
    return this.relatedContent;
  }

  /**
   * Returns a new callback on each call. The callback captures this instance's fields and writes
   * them in table order. A nested object that is null is passed to writeObject as null, which
   * avoids calling marshaller() on it.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], axisId);
        writer.writeInt($responseFields[2], axisMediaStreamId);
        writer.writeInt($responseFields[3], axisCollectionId);
        writer.writeObject($responseFields[4], logo != null ? logo.marshaller() : null);
        writer.writeString($responseFields[5], packageCode);
        writer.writeString($responseFields[6], resourceCode);
        writer.writeString($responseFields[7], packageName);
        writer.writeObject($responseFields[8], adUnit != null ? adUnit.marshaller() : null);
        writer.writeString($responseFields[9], name);
        writer.writeObject($responseFields[10], tag != null ? tag.marshaller() : null);
        writer.writeObject($responseFields[11], relatedContent != null ? relatedContent.marshaller() : null);
      }
    };
  }

  /**
   * Builds the text once. Two threads racing here can each build it, but both produce equal
   * strings, so the cached value does not change meaning. Nested objects print through their own
   * cached toString, and null fields print as "null" by string concatenation.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "VideoStreamInfoFragment{"
        + "__typename=" + __typename + ", "
        + "axisId=" + axisId + ", "
        + "axisMediaStreamId=" + axisMediaStreamId + ", "
        + "axisCollectionId=" + axisCollectionId + ", "
        + "logo=" + logo + ", "
        + "packageCode=" + packageCode + ", "
        + "resourceCode=" + resourceCode + ", "
        + "packageName=" + packageName + ", "
        + "adUnit=" + adUnit + ", "
        + "name=" + name + ", "
        + "tag=" + tag + ", "
        + "relatedContent=" + relatedContent
        + "}";
    }
    return $toString;
  }

  /**
   * Compares every field. A nullable field matches only when both sides are null or equals holds.
   * __typename is compared directly because it is never null. The check uses instanceof, so an
   * instance of a subclass can compare equal to this one.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VideoStreamInfoFragment) {
       VideoStreamInfoFragment that = (VideoStreamInfoFragment) o;
       return this.__typename.equals(that.__typename)
        && (this.axisId == null ? that.axisId == null : this.axisId.equals(that.axisId))
        && (this.axisMediaStreamId == null ? that.axisMediaStreamId == null : this.axisMediaStreamId.equals(that.axisMediaStreamId))
        && (this.axisCollectionId == null ? that.axisCollectionId == null : this.axisCollectionId.equals(that.axisCollectionId))
        && (this.logo == null ? that.logo == null : this.logo.equals(that.logo))
        && (this.packageCode == null ? that.packageCode == null : this.packageCode.equals(that.packageCode))
        && (this.resourceCode == null ? that.resourceCode == null : this.resourceCode.equals(that.resourceCode))
        && (this.packageName == null ? that.packageName == null : this.packageName.equals(that.packageName))
        && (this.adUnit == null ? that.adUnit == null : this.adUnit.equals(that.adUnit))
        && (this.name == null ? that.name == null : this.name.equals(that.name))
        && (this.tag == null ? that.tag == null : this.tag.equals(that.tag))
        && (this.relatedContent == null ? that.relatedContent == null : this.relatedContent.equals(that.relatedContent));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Folds the fields in declaration order as h = (h * 1000003) ^ fieldHash, with null counting
      // as 0 and int overflow wrapping. Example: 1 * 1000003 = 1000003, and XOR with a __typename
      // hash of 5 gives 1000006. A following null field still multiplies by 1000003, so each
      // field's position affects the result.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (axisId == null) ? 0 : axisId.hashCode();
      h *= 1000003;
      h ^= (axisMediaStreamId == null) ? 0 : axisMediaStreamId.hashCode();
      h *= 1000003;
      h ^= (axisCollectionId == null) ? 0 : axisCollectionId.hashCode();
      h *= 1000003;
      h ^= (logo == null) ? 0 : logo.hashCode();
      h *= 1000003;
      h ^= (packageCode == null) ? 0 : packageCode.hashCode();
      h *= 1000003;
      h ^= (resourceCode == null) ? 0 : resourceCode.hashCode();
      h *= 1000003;
      h ^= (packageName == null) ? 0 : packageName.hashCode();
      h *= 1000003;
      h ^= (adUnit == null) ? 0 : adUnit.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (tag == null) ? 0 : tag.hashCode();
      h *= 1000003;
      h ^= (relatedContent == null) ? 0 : relatedContent.hashCode();
      // The value is stored before the flag. Reversing these two lines would let another thread
      // see the flag while $hashCode still holds 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns the reader's current VideoStream object into an instance. Each Mapper creates its child
   * mappers once and reuses them for every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<VideoStreamInfoFragment> {
    final VideoStreamInfoFragment.Logo.Mapper logoFieldMapper = new VideoStreamInfoFragment.Logo.Mapper();

    final VideoStreamInfoFragment.AdUnit.Mapper adUnitFieldMapper = new VideoStreamInfoFragment.AdUnit.Mapper();

    final VideoStreamInfoFragment.Tag.Mapper tagFieldMapper = new VideoStreamInfoFragment.Tag.Mapper();

    final VideoStreamInfoFragment.RelatedContent.Mapper relatedContentFieldMapper = new VideoStreamInfoFragment.RelatedContent.Mapper();

    @Override
    public VideoStreamInfoFragment map(ResponseReader reader) {
      // Each read uses the table entry at the index that marshal writes to. Integer-typed reads
      // let a missing optional number be held as null.
      final String __typename = reader.readString($responseFields[0]);
      final Integer axisId = reader.readInt($responseFields[1]);
      final Integer axisMediaStreamId = reader.readInt($responseFields[2]);
      final Integer axisCollectionId = reader.readInt($responseFields[3]);
      // The callback only turns the reader for the nested logo into a Logo through
      // logoFieldMapper. Moving into and out of the nested object is left to readObject.
      final VideoStreamInfoFragment.Logo logo = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<VideoStreamInfoFragment.Logo>() {
        @Override
        public VideoStreamInfoFragment.Logo read(ResponseReader reader) {
          return logoFieldMapper.map(reader);
        }
      });
      final String packageCode = reader.readString($responseFields[5]);
      final String resourceCode = reader.readString($responseFields[6]);
      final String packageName = reader.readString($responseFields[7]);
      // The nested adUnit reader goes to AdUnit.Mapper, which also fills the spread
      // BasicAdUnitFragment from that same object.
      final VideoStreamInfoFragment.AdUnit adUnit = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<VideoStreamInfoFragment.AdUnit>() {
        @Override
        public VideoStreamInfoFragment.AdUnit read(ResponseReader reader) {
          return adUnitFieldMapper.map(reader);
        }
      });
      final String name = reader.readString($responseFields[9]);
      final VideoStreamInfoFragment.Tag tag = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<VideoStreamInfoFragment.Tag>() {
        @Override
        public VideoStreamInfoFragment.Tag read(ResponseReader reader) {
          return tagFieldMapper.map(reader);
        }
      });
      final VideoStreamInfoFragment.RelatedContent relatedContent = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<VideoStreamInfoFragment.RelatedContent>() {
        @Override
        public VideoStreamInfoFragment.RelatedContent read(ResponseReader reader) {
          return relatedContentFieldMapper.map(reader);
        }
      });
      // Arguments follow the constructor's parameter order. That order happens to match the table
      // order, so both must change together.
      return new VideoStreamInfoFragment(__typename, axisId, axisMediaStreamId, axisCollectionId, logo, packageCode, resourceCode, packageName, adUnit, name, tag, relatedContent);
    }
  }

  /**
   * Image reference inside the fragment. __typename and url are required (optional flag false and
   * checked in the constructor), while altText may be null.
   */
  public static class Logo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("altText", "altText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final String altText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Logo(String __typename, String url, String altText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.altText = altText;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public String altText() {
      return this.altText;
    }

    /**
     * Writes the three Logo fields in table order. url is written without a null check because the
     * constructor guarantees a value.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], altText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Logo{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "altText=" + altText
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VideoStreamInfoFragment.Logo) {
         VideoStreamInfoFragment.Logo that = (VideoStreamInfoFragment.Logo) o;
         // url is compared directly because, like __typename, it cannot be null after
         // construction. Only altText needs the null-aware comparison.
         return this.__typename.equals(that.__typename)
          && this.url.equals(that.url)
          && (this.altText == null ? that.altText == null : this.altText.equals(that.altText));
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
        h *= 1000003;
        h ^= (altText == null) ? 0 : altText.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three Logo fields in table order. A null url or __typename coming from the reader
     * is rejected by the constructor rather than producing a Logo.
     */
    public static final class Mapper implements ResponseFieldMapper<VideoStreamInfoFragment.Logo> {
      @Override
      public VideoStreamInfoFragment.Logo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String altText = reader.readString($responseFields[2]);
        return new VideoStreamInfoFragment.Logo(__typename, url, altText);
      }
    }
  }

  /**
   * Ad unit whose own selection is only __typename. Its remaining data comes from the spread
   * BasicAdUnitFragment, held in Fragments. Both constructor arguments are required.
   */
  public static class AdUnit {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Private and reached only through fragments(). Being required, it lets marshal, equals and
     * hashCode use it without null checks.
     */
    private final VideoStreamInfoFragment.AdUnit.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdUnit(String __typename, VideoStreamInfoFragment.AdUnit.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public VideoStreamInfoFragment.AdUnit.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets Fragments write into the same writer. As a result, the
     * BasicAdUnitFragment fields end up inside this adUnit object rather than in a further nested
     * one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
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
      if (o instanceof VideoStreamInfoFragment.AdUnit) {
         VideoStreamInfoFragment.AdUnit that = (VideoStreamInfoFragment.AdUnit) o;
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
     * Reads __typename, then passes the same reader to the fragments mapper. This way
     * BasicAdUnitFragment is filled from this adUnit object's own fields.
     */
    public static final class Mapper implements ResponseFieldMapper<VideoStreamInfoFragment.AdUnit> {
      final VideoStreamInfoFragment.AdUnit.Fragments.Mapper fragmentsFieldMapper = new VideoStreamInfoFragment.AdUnit.Fragments.Mapper();

      @Override
      public VideoStreamInfoFragment.AdUnit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final VideoStreamInfoFragment.AdUnit.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new VideoStreamInfoFragment.AdUnit(__typename, fragments);
      }
    }

    /**
     * Holder for the fragment spread into adUnit. BasicAdUnitFragment is required, so every AdUnit
     * carries one.
     */
    public static class Fragments {
      final BasicAdUnitFragment basicAdUnitFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BasicAdUnitFragment basicAdUnitFragment) {
        this.basicAdUnitFragment = Utils.checkNotNull(basicAdUnitFragment, "basicAdUnitFragment == null");
      }

      public BasicAdUnitFragment basicAdUnitFragment() {
        return this.basicAdUnitFragment;
      }

      /**
       * Delegates entirely to BasicAdUnitFragment's marshaller through writeFragment, without
       * writing a field name of its own.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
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
        if (o instanceof VideoStreamInfoFragment.AdUnit.Fragments) {
           VideoStreamInfoFragment.AdUnit.Fragments that = (VideoStreamInfoFragment.AdUnit.Fragments) o;
           return this.basicAdUnitFragment.equals(that.basicAdUnitFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= basicAdUnitFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Uses its own one-entry table, a forFragment entry keyed on __typename. readFragment uses
       * this entry to locate the spread, instead of a named child object.
       */
      public static final class Mapper implements ResponseFieldMapper<VideoStreamInfoFragment.AdUnit.Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BasicAdUnitFragment.Mapper basicAdUnitFragmentFieldMapper = new BasicAdUnitFragment.Mapper();

        @Override
        public VideoStreamInfoFragment.AdUnit.Fragments map(ResponseReader reader) {
          // The callback maps through basicAdUnitFragmentFieldMapper, which is created once per
          // Fragments.Mapper and reused.
          final BasicAdUnitFragment basicAdUnitFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BasicAdUnitFragment>() {
            @Override
            public BasicAdUnitFragment read(ResponseReader reader) {
              return basicAdUnitFragmentFieldMapper.map(reader);
            }
          });
          return new VideoStreamInfoFragment.AdUnit.Fragments(basicAdUnitFragment);
        }
      }
    }
  }

  /**
   * Tag attached to the stream. Only __typename is required. name and the Integer id may both be
   * null.
   */
  public static class Tag {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final Integer id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tag(String __typename, String name, Integer id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public Integer id() {
      return this.id;
    }

    /**
     * Writes fields in table order: __typename, name, then id as an Int field.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeInt($responseFields[2], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tag{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VideoStreamInfoFragment.Tag) {
         VideoStreamInfoFragment.Tag that = (VideoStreamInfoFragment.Tag) o;
         return this.__typename.equals(that.__typename)
          && (this.name == null ? that.name == null : this.name.equals(that.name))
          && (this.id == null ? that.id == null : this.id.equals(that.id));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        // An Integer hashes to its own value, so an id of 42 contributes 42, and a null id
        // contributes 0.
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads Tag fields in the same order that marshal writes them. Only a null __typename is
     * rejected.
     */
    public static final class Mapper implements ResponseFieldMapper<VideoStreamInfoFragment.Tag> {
      @Override
      public VideoStreamInfoFragment.Tag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer id = reader.readInt($responseFields[2]);
        return new VideoStreamInfoFragment.Tag(__typename, name, id);
      }
    }
  }

  /**
   * Related content of the stream, carrying only its list of auth constraints. The list may be
   * null, and null and empty are treated as different: an empty List hashes to 1, while null
   * contributes 0.
   */
  public static class RelatedContent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("authConstraints", "authConstraints", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Kept as the exact List passed in. equals and hashCode rely on List's element-by-element
     * contract, so element order matters.
     */
    final List<VideoStreamInfoFragment.AuthConstraint> authConstraints;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RelatedContent(String __typename,
        List<VideoStreamInfoFragment.AuthConstraint> authConstraints) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.authConstraints = authConstraints;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<VideoStreamInfoFragment.AuthConstraint> authConstraints() {
      return this.authConstraints;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter receives the items as a raw List and casts them back to AuthConstraint.
          // It then writes each element as an object through that element's own marshaller, in
          // list order.
          writer.writeList($responseFields[1], authConstraints, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (VideoStreamInfoFragment.AuthConstraint $item : (List<VideoStreamInfoFragment.AuthConstraint>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RelatedContent{"
          + "__typename=" + __typename + ", "
          + "authConstraints=" + authConstraints
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VideoStreamInfoFragment.RelatedContent) {
         VideoStreamInfoFragment.RelatedContent that = (VideoStreamInfoFragment.RelatedContent) o;
         return this.__typename.equals(that.__typename)
          && (this.authConstraints == null ? that.authConstraints == null : this.authConstraints.equals(that.authConstraints));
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
        h ^= (authConstraints == null) ? 0 : authConstraints.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One AuthConstraint.Mapper is shared for every list element and every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<VideoStreamInfoFragment.RelatedContent> {
      final VideoStreamInfoFragment.AuthConstraint.Mapper authConstraintFieldMapper = new VideoStreamInfoFragment.AuthConstraint.Mapper();

      @Override
      public VideoStreamInfoFragment.RelatedContent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList invokes the ListReader once per element. Each element is read as an object and
        // mapped into an AuthConstraint, and the result list keeps response order.
        final List<VideoStreamInfoFragment.AuthConstraint> authConstraints = reader.readList($responseFields[1], new ResponseReader.ListReader<VideoStreamInfoFragment.AuthConstraint>() {
          @Override
          public VideoStreamInfoFragment.AuthConstraint read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<VideoStreamInfoFragment.AuthConstraint>() {
              @Override
              public VideoStreamInfoFragment.AuthConstraint read(ResponseReader reader) {
                return authConstraintFieldMapper.map(reader);
              }
            });
          }
        });
        return new VideoStreamInfoFragment.RelatedContent(__typename, authConstraints);
      }
    }
  }

  /**
   * Single flag from relatedContent's authConstraints. Both fields are required, and authRequired
   * is a primitive boolean, so it holds true or false and never null.
   */
  public static class AuthConstraint {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("authRequired", "authRequired", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean authRequired;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename needs a null check. The primitive parameter already rules out a missing
     * flag.
     */
    public AuthConstraint(String __typename, boolean authRequired) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.authRequired = authRequired;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean authRequired() {
      return this.authRequired;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeBoolean receives the primitive, which is boxed, so the written value is always
          // true or false.
          writer.writeBoolean($responseFields[1], authRequired);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AuthConstraint{"
          + "__typename=" + __typename + ", "
          + "authRequired=" + authRequired
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VideoStreamInfoFragment.AuthConstraint) {
         VideoStreamInfoFragment.AuthConstraint that = (VideoStreamInfoFragment.AuthConstraint) o;
         // The flag is compared with == because it is a primitive, and __typename is non-null by
         // construction.
         return this.__typename.equals(that.__typename)
          && this.authRequired == that.authRequired;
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
        // Boolean hash codes are 1231 for true and 1237 for false. With the same __typename, the
        // two states therefore XOR into different final hashes.
        h ^= Boolean.valueOf(authRequired).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then the flag, matching the table order that marshal uses.
     */
    public static final class Mapper implements ResponseFieldMapper<VideoStreamInfoFragment.AuthConstraint> {
      @Override
      public VideoStreamInfoFragment.AuthConstraint map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Stored in a primitive, which matches the table marking authRequired as non-optional.
        final boolean authRequired = reader.readBoolean($responseFields[1]);
        return new VideoStreamInfoFragment.AuthConstraint(__typename, authRequired);
      }
    }
  }
}
