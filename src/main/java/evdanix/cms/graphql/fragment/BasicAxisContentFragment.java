/*
 * Converts one AxisContent object between a GraphQL response and an immutable Java value, and back
 * again. The nested Mapper reads each entry of $responseFields, in array order, from a
 * ResponseReader and hands the values to the constructor. marshaller() writes the same fields, in
 * the same order, to a ResponseWriter. The nested classes work the same way for the sub-objects
 * axisMedia, images, axisPlaybackLanguages, authConstraints, adUnit and flag. Four of them (Image,
 * AxisPlaybackLanguage, AuthConstraint, AdUnit) hold only a type name plus a Fragments wrapper
 * that delegates to a separate fragment class. Every class caches its toString and hashCode after
 * the first call.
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

import evdanix.cms.graphql.type.AxisContentType;
import evdanix.cms.graphql.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value for one AxisContent selection: every field is final and set only by the
 * constructor. Implementing GraphqlFragment requires marshaller(), which lets an enclosing
 * operation write this fragment's fields back out.
 */
public class BasicAxisContentFragment implements GraphqlFragment {
  /**
   * Field descriptors shared by the marshaller and the Mapper, which both address them by index,
   * so entry N here must stay the field written and read at position N. The fourth argument is the
   * nullable flag: only __typename, id, axisId and previewMode are declared non-null. The images
   * entry records its "formats" argument.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("agvotCode", "agvotCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("axisMediaTitle", "axisMediaTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("contentType", "contentType", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("seasonNumber", "seasonNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("episodeNumber", "episodeNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("axisMedia", "axisMedia", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", new UnmodifiableMapBuilder<String, Object>(1)
      .put("formats", "[POSTER, PROMO_TEASER, SQUARE, PROMO_TEASER_SMALL, THUMBNAIL]")
    .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("axisPlaybackLanguages", "axisPlaybackLanguages", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("authConstraints", "authConstraints", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("originalSpokenLanguage", "originalSpokenLanguage", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("resourceCodes", "resourceCodes", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("adUnit", "adUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("flag", "flag", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("previewMode", "previewMode", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Selection text for this fragment. Every top-level name selected here has a descriptor in
   * $responseFields, and the images argument matches the one recorded there, so a change to one
   * needs the same change in the other. Spreads such as ...ImageFragment name fragments whose text
   * and mapping live in their own classes.
   */
  public static final String FRAGMENT_DEFINITION = "fragment BasicAxisContentFragment on AxisContent {\n"
      + "  __typename\n"
      + "  id\n"
      + "  axisId\n"
      + "  title\n"
      + "  agvotCode\n"
      + "  axisMediaTitle\n"
      + "  description\n"
      + "  contentType\n"
      + "  duration\n"
      + "  seasonNumber\n"
      + "  episodeNumber\n"
      + "  axisMedia: axisMedia {\n"
      + "    __typename\n"
      + "    id\n"
      + "    axisId\n"
      + "  }\n"
      + "  images(formats: [POSTER, PROMO_TEASER, SQUARE, PROMO_TEASER_SMALL, THUMBNAIL]) {\n"
      + "    __typename\n"
      + "    ...ImageFragment\n"
      + "  }\n"
      + "  agvotCode\n"
      + "  axisPlaybackLanguages {\n"
      + "    __typename\n"
      + "    ...PlaybackLanguagesFragment\n"
      + "  }\n"
      + "  authConstraints {\n"
      + "    __typename\n"
      + "    ...AuthConstraintFragment\n"
      + "  }\n"
      + "  originalSpokenLanguage\n"
      + "  resourceCodes\n"
      + "  adUnit {\n"
      + "    __typename\n"
      + "    ...BasicAdUnitFragment\n"
      + "  }\n"
      + "  flag {\n"
      + "    __typename\n"
      + "    title\n"
      + "    label\n"
      + "  }\n"
      + "  previewMode\n"
      + "}";

  /**
   * Concrete GraphQL type name of the object, checked non-null in the constructor.
   */
  final @NotNull String __typename;

  /**
   * Read and written through the CustomType.ID descriptor, but held here as a plain String.
   */
  final @NotNull String id;

  /**
   * Primitive int because the schema field is non-null; the Mapper unboxes the value it reads.
   */
  final int axisId;

  final @Nullable String title;

  /**
   * agvotCode is selected twice in the fragment text but has one descriptor and one field here.
   */
  final @Nullable String agvotCode;

  final @Nullable String axisMediaTitle;

  final @Nullable String description;

  /**
   * Kept as an enum here and written back as its raw string.
   */
  final @Nullable AxisContentType contentType;

  final @Nullable String duration;

  /**
   * Boxed so that a missing season can be held as null; episodeNumber below works the same way.
   */
  final @Nullable Integer seasonNumber;

  final @Nullable Integer episodeNumber;

  final @Nullable AxisMedia axisMedia;

  /**
   * Each element is mapped by Image.Mapper. The marshaller also accepts null elements inside the
   * list.
   */
  final @Nullable List<Image> images;

  final @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages;

  final @Nullable List<AuthConstraint> authConstraints;

  final @Nullable String originalSpokenLanguage;

  /**
   * Plain strings with no nested mapper; written and read item by item.
   */
  final @Nullable List<String> resourceCodes;

  final @Nullable AdUnit adUnit;

  final @Nullable Flag flag;

  /**
   * Primitive boolean; declared non-null in $responseFields.
   */
  final boolean previewMode;

  /**
   * Lazily built result of toString(). It is transient so it is not serialized, and volatile so a
   * value written by one thread is seen by others.
   */
  private transient volatile String $toString;

  /**
   * Cached hashCode. It is only meaningful once $hashCodeMemoized is true, because 0 is also a
   * legal hash value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and id are checked; every other argument may be null. Lists are stored by
   * reference as given, so the caches built later reflect their contents at the moment of the
   * first toString or hashCode call.
   */
  public BasicAxisContentFragment(@NotNull String __typename, @NotNull String id, int axisId, @Nullable String title, @Nullable String agvotCode, @Nullable String axisMediaTitle, @Nullable String description, @Nullable AxisContentType contentType, @Nullable String duration, @Nullable Integer seasonNumber, @Nullable Integer episodeNumber, @Nullable AxisMedia axisMedia, @Nullable List<Image> images, @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages, @Nullable List<AuthConstraint> authConstraints, @Nullable String originalSpokenLanguage, @Nullable List<String> resourceCodes, @Nullable AdUnit adUnit, @Nullable Flag flag, boolean previewMode) {
    // A null here makes Utils.checkNotNull throw with the message "__typename == null", so
    // construction fails before any field is set.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.axisId = axisId;
    this.title = title;
    this.agvotCode = agvotCode;
    this.axisMediaTitle = axisMediaTitle;
    this.description = description;
    this.contentType = contentType;
    this.duration = duration;
    this.seasonNumber = seasonNumber;
    this.episodeNumber = episodeNumber;
    this.axisMedia = axisMedia;
    this.images = images;
    this.axisPlaybackLanguages = axisPlaybackLanguages;
    this.authConstraints = authConstraints;
    this.originalSpokenLanguage = originalSpokenLanguage;
    this.resourceCodes = resourceCodes;
    this.adUnit = adUnit;
    this.flag = flag;
    this.previewMode = previewMode;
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

  public @Nullable String agvotCode() {
    return this.agvotCode;
  }

  public @Nullable String axisMediaTitle() {
    return this.axisMediaTitle;
  }

  public @Nullable String description() {
    return this.description;
  }

  public @Nullable AxisContentType contentType() {
    return this.contentType;
  }

  public @Nullable String duration() {
    return this.duration;
  }

  public @Nullable Integer seasonNumber() {
    return this.seasonNumber;
  }

  public @Nullable Integer episodeNumber() {
    return this.episodeNumber;
  }

  public @Nullable AxisMedia axisMedia() {
    return this.axisMedia;
  }

  public @Nullable List<Image> images() {
    return this.images;
  }

  public @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages() {
    return this.axisPlaybackLanguages;
  }

  public @Nullable List<AuthConstraint> authConstraints() {
    return this.authConstraints;
  }

  public @Nullable String originalSpokenLanguage() {
    return this.originalSpokenLanguage;
  }

  public @Nullable List<String> resourceCodes() {
    return this.resourceCodes;
  }

  public @Nullable AdUnit adUnit() {
    return this.adUnit;
  }

  public @Nullable Flag flag() {
    return this.flag;
  }

  public boolean previewMode() {
    return this.previewMode;
  }

  /**
   * Returns a new marshaller on each call; it reads this instance's fields when marshal runs, not
   * when it is created. Fields are written in descriptor order 0 to 19, which mirrors the order
   * the Mapper reads them in.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], BasicAxisContentFragment.this.__typename);
        // The cast is needed because writeCustom takes a CustomTypeField, which is what
        // forCustomType built for entry 1.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], BasicAxisContentFragment.this.id);
        writer.writeInt($responseFields[2], BasicAxisContentFragment.this.axisId);
        writer.writeString($responseFields[3], BasicAxisContentFragment.this.title);
        writer.writeString($responseFields[4], BasicAxisContentFragment.this.agvotCode);
        writer.writeString($responseFields[5], BasicAxisContentFragment.this.axisMediaTitle);
        writer.writeString($responseFields[6], BasicAxisContentFragment.this.description);
        // The enum goes out as its rawValue string; a null contentType is written as null instead
        // of being dereferenced.
        writer.writeString($responseFields[7], BasicAxisContentFragment.this.contentType != null ? BasicAxisContentFragment.this.contentType.rawValue() : null);
        writer.writeString($responseFields[8], BasicAxisContentFragment.this.duration);
        // seasonNumber is a nullable Integer, so a null is passed straight to the writer with no
        // unboxing.
        writer.writeInt($responseFields[9], BasicAxisContentFragment.this.seasonNumber);
        writer.writeInt($responseFields[10], BasicAxisContentFragment.this.episodeNumber);
        // A nested object is written through its own marshaller; null is written as null.
        writer.writeObject($responseFields[11], BasicAxisContentFragment.this.axisMedia != null ? BasicAxisContentFragment.this.axisMedia.marshaller() : null);
        // The ListWriter is called with the list's items and writes each one as an object through
        // the element's marshaller. A null element is written as a null object.
        writer.writeList($responseFields[12], BasicAxisContentFragment.this.images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Image) item).marshaller() : null);
            }
          }
        });
        // Same element handling as images, using AxisPlaybackLanguage's marshaller.
        writer.writeList($responseFields[13], BasicAxisContentFragment.this.axisPlaybackLanguages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((AxisPlaybackLanguage) item).marshaller() : null);
            }
          }
        });
        // Same element handling as images, using AuthConstraint's marshaller.
        writer.writeList($responseFields[14], BasicAxisContentFragment.this.authConstraints, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((AuthConstraint) item).marshaller() : null);
            }
          }
        });
        writer.writeString($responseFields[15], BasicAxisContentFragment.this.originalSpokenLanguage);
        // Strings need no marshaller, so each item is cast and written directly.
        writer.writeList($responseFields[16], BasicAxisContentFragment.this.resourceCodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeString((String) item);
            }
          }
        });
        writer.writeObject($responseFields[17], BasicAxisContentFragment.this.adUnit != null ? BasicAxisContentFragment.this.adUnit.marshaller() : null);
        // Flag writes its own three scalar fields through the same nested-object path.
        writer.writeObject($responseFields[18], BasicAxisContentFragment.this.flag != null ? BasicAxisContentFragment.this.flag.marshaller() : null);
        writer.writeBoolean($responseFields[19], BasicAxisContentFragment.this.previewMode);
      }
    };
  }

  /**
   * Builds the text once and then returns the cached copy. Nulls concatenate as "null", so a Flag
   * with __typename "Flag", a null title and label "New" prints as Flag{__typename=Flag,
   * title=null, label=New}.
   */
  @Override
  public String toString() {
    // Two threads may both find the cache empty and build it. Both produce the same string from
    // the same final fields, so the later write just replaces an equal value.
    if ($toString == null) {
      $toString = "BasicAxisContentFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "axisId=" + axisId + ", "
        + "title=" + title + ", "
        + "agvotCode=" + agvotCode + ", "
        + "axisMediaTitle=" + axisMediaTitle + ", "
        + "description=" + description + ", "
        + "contentType=" + contentType + ", "
        + "duration=" + duration + ", "
        + "seasonNumber=" + seasonNumber + ", "
        + "episodeNumber=" + episodeNumber + ", "
        + "axisMedia=" + axisMedia + ", "
        + "images=" + images + ", "
        + "axisPlaybackLanguages=" + axisPlaybackLanguages + ", "
        + "authConstraints=" + authConstraints + ", "
        + "originalSpokenLanguage=" + originalSpokenLanguage + ", "
        + "resourceCodes=" + resourceCodes + ", "
        + "adUnit=" + adUnit + ", "
        + "flag=" + flag + ", "
        + "previewMode=" + previewMode
        + "}";
    }
    return $toString;
  }

  /**
   * Value equality over all twenty fields. Primitives are compared with ==, non-null fields with
   * equals, and nullable fields only match when both sides are null or their values are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof rejects null and other types. Because the class is not final, an instance of a
    // subclass with equal fields also compares equal.
    if (o instanceof BasicAxisContentFragment) {
      BasicAxisContentFragment that = (BasicAxisContentFragment) o;
      // __typename and id can be dereferenced without a null check because the constructor rejects
      // null for both.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.axisId == that.axisId
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.agvotCode == null) ? (that.agvotCode == null) : this.agvotCode.equals(that.agvotCode))
       && ((this.axisMediaTitle == null) ? (that.axisMediaTitle == null) : this.axisMediaTitle.equals(that.axisMediaTitle))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.contentType == null) ? (that.contentType == null) : this.contentType.equals(that.contentType))
       && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
       && ((this.seasonNumber == null) ? (that.seasonNumber == null) : this.seasonNumber.equals(that.seasonNumber))
       && ((this.episodeNumber == null) ? (that.episodeNumber == null) : this.episodeNumber.equals(that.episodeNumber))
       && ((this.axisMedia == null) ? (that.axisMedia == null) : this.axisMedia.equals(that.axisMedia))
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
       && ((this.axisPlaybackLanguages == null) ? (that.axisPlaybackLanguages == null) : this.axisPlaybackLanguages.equals(that.axisPlaybackLanguages))
       && ((this.authConstraints == null) ? (that.authConstraints == null) : this.authConstraints.equals(that.authConstraints))
       && ((this.originalSpokenLanguage == null) ? (that.originalSpokenLanguage == null) : this.originalSpokenLanguage.equals(that.originalSpokenLanguage))
       && ((this.resourceCodes == null) ? (that.resourceCodes == null) : this.resourceCodes.equals(that.resourceCodes))
       && ((this.adUnit == null) ? (that.adUnit == null) : this.adUnit.equals(that.adUnit))
       && ((this.flag == null) ? (that.flag == null) : this.flag.equals(that.flag))
       && this.previewMode == that.previewMode;
    }
    // Reached for null and for any object that is not a BasicAxisContentFragment.
    return false;
  }

  /**
   * Mixes every field in declaration order, multiplying by 1000003 before each XOR so that a
   * field's position changes its effect. Equal objects XOR in the same values at the same steps,
   * so the result agrees with equals.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Trace: h starts at 1 and becomes 1000003 after the first multiply, then takes the XOR of
      // __typename's hash. Later multiplies overflow and wrap silently in int arithmetic.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // The primitive axisId is XORed in directly, so axisId 5 flips the two bits with values 4
      // and 1 at this step.
      h ^= axisId;
      h *= 1000003;
      // A null field contributes 0, so the XOR leaves h unchanged and only the multiply before it
      // has an effect.
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (agvotCode == null) ? 0 : agvotCode.hashCode();
      h *= 1000003;
      h ^= (axisMediaTitle == null) ? 0 : axisMediaTitle.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (contentType == null) ? 0 : contentType.hashCode();
      h *= 1000003;
      h ^= (duration == null) ? 0 : duration.hashCode();
      h *= 1000003;
      h ^= (seasonNumber == null) ? 0 : seasonNumber.hashCode();
      h *= 1000003;
      h ^= (episodeNumber == null) ? 0 : episodeNumber.hashCode();
      h *= 1000003;
      h ^= (axisMedia == null) ? 0 : axisMedia.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (axisPlaybackLanguages == null) ? 0 : axisPlaybackLanguages.hashCode();
      h *= 1000003;
      h ^= (authConstraints == null) ? 0 : authConstraints.hashCode();
      h *= 1000003;
      h ^= (originalSpokenLanguage == null) ? 0 : originalSpokenLanguage.hashCode();
      h *= 1000003;
      h ^= (resourceCodes == null) ? 0 : resourceCodes.hashCode();
      h *= 1000003;
      h ^= (adUnit == null) ? 0 : adUnit.hashCode();
      h *= 1000003;
      h ^= (flag == null) ? 0 : flag.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the two preview states hash
      // differently at the last step.
      h ^= Boolean.valueOf(previewMode).hashCode();
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // sees the flag as true also sees the stored hash; in the reverse order it could read a
      // stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Creates one child mapper per nested object type and reuses it for every object and list
   * element it maps. The child mappers keep no per-call data, so one Mapper can map many
   * responses.
   */
  public static final class Mapper implements ResponseFieldMapper<BasicAxisContentFragment> {
    final AxisMedia.Mapper axisMediaFieldMapper = new AxisMedia.Mapper();

    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final AxisPlaybackLanguage.Mapper axisPlaybackLanguageFieldMapper = new AxisPlaybackLanguage.Mapper();

    final AuthConstraint.Mapper authConstraintFieldMapper = new AuthConstraint.Mapper();

    final AdUnit.Mapper adUnitFieldMapper = new AdUnit.Mapper();

    final Flag.Mapper flagFieldMapper = new Flag.Mapper();

    @Override
    public BasicAxisContentFragment map(ResponseReader reader) {
      // Fields are read in descriptor order 0 to 19, the same order the marshaller writes them in.
      final String __typename = reader.readString($responseFields[0]);
      // The cast matches the CustomTypeField built for entry 1; the value comes back typed as
      // String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // readInt returns an Integer, which is unboxed here. A null for the non-null axisId would
      // throw NullPointerException.
      final int axisId = reader.readInt($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final String agvotCode = reader.readString($responseFields[4]);
      final String axisMediaTitle = reader.readString($responseFields[5]);
      final String description = reader.readString($responseFields[6]);
      final String contentTypeStr = reader.readString($responseFields[7]);
      // Only a non-null string is passed to AxisContentType.safeValueOf; a missing value stays
      // null rather than being converted.
      final AxisContentType contentType = contentTypeStr != null ? AxisContentType.safeValueOf(contentTypeStr) : null;
      final String duration = reader.readString($responseFields[8]);
      // Kept as Integer, so a missing season number stays null with no unboxing.
      final Integer seasonNumber = reader.readInt($responseFields[9]);
      final Integer episodeNumber = reader.readInt($responseFields[10]);
      // The ObjectReader receives a reader for the nested object and hands it to the shared
      // AxisMedia mapper.
      final AxisMedia axisMedia = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<AxisMedia>() {
        @Override
        public AxisMedia read(ResponseReader reader) {
          return axisMediaFieldMapper.map(reader);
        }
      });
      // readList calls the ListReader once per element. Each element is read as an object and
      // mapped by the one imageFieldMapper.
      final List<Image> images = reader.readList($responseFields[12], new ResponseReader.ListReader<Image>() {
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
      final List<AxisPlaybackLanguage> axisPlaybackLanguages = reader.readList($responseFields[13], new ResponseReader.ListReader<AxisPlaybackLanguage>() {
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
      final List<AuthConstraint> authConstraints = reader.readList($responseFields[14], new ResponseReader.ListReader<AuthConstraint>() {
        @Override
        public AuthConstraint read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<AuthConstraint>() {
            @Override
            public AuthConstraint read(ResponseReader reader) {
              return authConstraintFieldMapper.map(reader);
            }
          });
        }
      });
      final String originalSpokenLanguage = reader.readString($responseFields[15]);
      // Each element is read as a plain string; no nested mapper is needed.
      final List<String> resourceCodes = reader.readList($responseFields[16], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final AdUnit adUnit = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<AdUnit>() {
        @Override
        public AdUnit read(ResponseReader reader) {
          return adUnitFieldMapper.map(reader);
        }
      });
      final Flag flag = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<Flag>() {
        @Override
        public Flag read(ResponseReader reader) {
          return flagFieldMapper.map(reader);
        }
      });
      // readBoolean's boxed result is unboxed into the primitive, the same way as axisId.
      final boolean previewMode = reader.readBoolean($responseFields[19]);
      // Arguments are positional and must follow the constructor's order. The constructor then
      // rejects a null __typename or id.
      return new BasicAxisContentFragment(__typename, id, axisId, title, agvotCode, axisMediaTitle, description, contentType, duration, seasonNumber, episodeNumber, axisMedia, images, axisPlaybackLanguages, authConstraints, originalSpokenLanguage, resourceCodes, adUnit, flag, previewMode);
    }
  }

  /**
   * Holds only the three fields selected inline for axisMedia: type name, id and axisId. It has
   * its own descriptor table indexed the same way as the outer one.
   */
  public static class AxisMedia {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final int axisId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for __typename and id; axisId is a primitive and cannot be null.
     */
    public AxisMedia(@NotNull String __typename, @NotNull String id, int axisId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.axisId = axisId;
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

    /**
     * Writes the three fields in descriptor order, casting entry 1 for writeCustom as the outer
     * marshaller does.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AxisMedia.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AxisMedia.this.id);
          writer.writeInt($responseFields[2], AxisMedia.this.axisId);
        }
      };
    }

    /**
     * Cached once, with the same race handling as the outer toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AxisMedia{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "axisId=" + axisId
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when the type name, id and axisId all match; all three are non-null, so no null checks
     * are needed.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AxisMedia) {
        AxisMedia that = (AxisMedia) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.axisId == that.axisId;
      }
      return false;
    }

    /**
     * With no nullable fields, every step mixes a real value. For example, axisId 5 is XORed in at
     * the last step.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= axisId;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three descriptors in order. A null axisId would fail while unboxing, and a null
     * __typename or id would fail in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<AxisMedia> {
      @Override
      public AxisMedia map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int axisId = reader.readInt($responseFields[2]);
        return new AxisMedia(__typename, id, axisId);
      }
    }
  }

  /**
   * Element type of images. It stores only the type name itself; every other field comes from
   * ImageFragment through the Fragments wrapper.
   */
  public static class Image {
    /**
     * This table has only __typename; the fragment's own fields are described by ImageFragment.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Non-null holder for the ImageFragment data, reached through fragments().
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so an Image always carries its fragment data.
     */
    public Image(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then runs the fragment's marshaller on the same writer, so the
     * fragment's fields go into this same object rather than a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image.this.__typename);
          Image.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Equality compares the type name and the Fragments wrapper, which in turn compares the
     * ImageFragment values.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two steps: the type name hash and then the Fragments hash, each after a multiply by 1000003.
     */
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
     * Passes the same reader to the Fragments mapper after reading __typename, so the fragment's
     * fields are read from this same object.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Image(__typename, fragments);
      }
    }

    /**
     * Wrapper around the ImageFragment spread into Image. Its one field is required and is checked
     * in the constructor.
     */
    public static class Fragments {
      final @NotNull ImageFragment imageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ImageFragment imageFragment) {
        this.imageFragment = Utils.checkNotNull(imageFragment, "imageFragment == null");
      }

      public @NotNull ImageFragment imageFragment() {
        return this.imageFragment;
      }

      /**
       * writeFragment receives the fragment's marshaller and writes its fields into the current
       * object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(imageFragment.marshaller());
          }
        };
      }

      /**
       * Cached like the other toString methods; prints only the wrapped fragment.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "imageFragment=" + imageFragment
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
          return this.imageFragment.equals(that.imageFragment);
        }
        return false;
      }

      /**
       * The hash is 1000003 XOR the fragment's hash.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= imageFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor keyed on __typename, which readFragment uses to read the spread
         * from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageFragment.Mapper imageFragmentFieldMapper = new ImageFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The ObjectReader hands the reader to the shared ImageFragment mapper. A null result
          // would then fail in the Fragments constructor.
          final ImageFragment imageFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageFragment>() {
            @Override
            public ImageFragment read(ResponseReader reader) {
              return imageFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(imageFragment);
        }
      }
    }
  }

  /**
   * Element type of axisPlaybackLanguages, built the same way as Image but wrapping
   * PlaybackLanguagesFragment.
   */
  public static class AxisPlaybackLanguage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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

    /**
     * Writes __typename, then lets the wrapped fragment write its fields into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AxisPlaybackLanguage.this.__typename);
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
      // Matches on the type name and the wrapped fragment value.
      if (o instanceof AxisPlaybackLanguage) {
        AxisPlaybackLanguage that = (AxisPlaybackLanguage) o;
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
     * Reads __typename, then maps the fragment from the same reader; a null for either fails in a
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<AxisPlaybackLanguage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AxisPlaybackLanguage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AxisPlaybackLanguage(__typename, fragments);
      }
    }

    /**
     * Required holder for the PlaybackLanguagesFragment spread.
     */
    public static class Fragments {
      final @NotNull PlaybackLanguagesFragment playbackLanguagesFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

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
            // The fragment's fields go into the current object through writeFragment.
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
          return this.playbackLanguagesFragment.equals(that.playbackLanguagesFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= playbackLanguagesFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Mirrors Image.Fragments.Mapper, with PlaybackLanguagesFragment's mapper doing the reading.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PlaybackLanguagesFragment.Mapper playbackLanguagesFragmentFieldMapper = new PlaybackLanguagesFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The fragment is read from the current object under the __typename fragment descriptor.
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
   * Element type of authConstraints: a type name plus the AuthConstraintFragment spread, with the
   * same read and write flow as Image.
   */
  public static class AuthConstraint {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AuthConstraint(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then delegates to the fragment on the same writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AuthConstraint.this.__typename);
          AuthConstraint.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AuthConstraint{"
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
      if (o instanceof AuthConstraint) {
        AuthConstraint that = (AuthConstraint) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Mixes the type name and then the wrapper; both are non-null, so no null branches are needed.
     */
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
     * The shared fragments mapper is reused for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<AuthConstraint> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AuthConstraint map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AuthConstraint(__typename, fragments);
      }
    }

    /**
     * Required holder for the AuthConstraintFragment spread.
     */
    public static class Fragments {
      final @NotNull AuthConstraintFragment authConstraintFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AuthConstraintFragment authConstraintFragment) {
        this.authConstraintFragment = Utils.checkNotNull(authConstraintFragment, "authConstraintFragment == null");
      }

      public @NotNull AuthConstraintFragment authConstraintFragment() {
        return this.authConstraintFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Fields of AuthConstraintFragment are written into the current object.
            writer.writeFragment(authConstraintFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "authConstraintFragment=" + authConstraintFragment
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
          return this.authConstraintFragment.equals(that.authConstraintFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= authConstraintFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Same shape as the other fragment mappers, reading AuthConstraintFragment.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AuthConstraintFragment.Mapper authConstraintFragmentFieldMapper = new AuthConstraintFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The reader passed in already points at the list element's object, so the fragment's
          // fields are read from that element.
          final AuthConstraintFragment authConstraintFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AuthConstraintFragment>() {
            @Override
            public AuthConstraintFragment read(ResponseReader reader) {
              return authConstraintFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(authConstraintFragment);
        }
      }
    }
  }

  /**
   * Single object behind adUnit: a type name plus the BasicAdUnitFragment spread, read and written
   * like Image.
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

    /**
     * Writes __typename, then BasicAdUnitFragment's fields into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AdUnit.this.__typename);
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
      // Matches on the type name and the wrapped fragment.
      if (o instanceof AdUnit) {
        AdUnit that = (AdUnit) o;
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
     * Reads __typename and then the fragment from the same object reader.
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
     * Required holder for the BasicAdUnitFragment spread.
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
            // The fragment's fields are merged into the adUnit object.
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
          h ^= basicAdUnitFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Same shape as the other fragment mappers, reading BasicAdUnitFragment.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BasicAdUnitFragment.Mapper basicAdUnitFragmentFieldMapper = new BasicAdUnitFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // A null fragment result is rejected by the Fragments constructor with
          // "basicAdUnitFragment == null".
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

  /**
   * Holds the inline flag selection: a required type name and two optional strings, title and
   * label.
   */
  public static class Flag {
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

    /**
     * Only __typename is checked; title and label may be null.
     */
    public Flag(@NotNull String __typename, @Nullable String title, @Nullable String label) {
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

    /**
     * Writes the three string descriptors in order; null title or label values are passed through
     * as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Flag.this.__typename);
          writer.writeString($responseFields[1], Flag.this.title);
          writer.writeString($responseFields[2], Flag.this.label);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Flag{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "label=" + label
          + "}";
      }
      return $toString;
    }

    /**
     * title and label use the null-safe comparison, so two Flags with null titles and equal labels
     * and type names are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Flag) {
        Flag that = (Flag) o;
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label));
      }
      return false;
    }

    /**
     * Null title and label contribute 0 to their XOR steps. A Flag with both null therefore hashes
     * from the type name followed by two plain multiplies by 1000003.
     */
    @Override
    public int hashCode() {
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

    /**
     * Reads the three strings in descriptor order and builds the Flag. A missing __typename makes
     * the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Flag> {
      @Override
      public Flag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String label = reader.readString($responseFields[2]);
        return new Flag(__typename, title, label);
      }
    }
  }
}
