/*
 * Holds one AxisMedia result, as selected by a GraphQL fragment, in an immutable value object, and
 * converts it to and from Apollo response data. The static $responseFields table lists the twenty
 * selected fields in a fixed order. Mapper reads that table with a ResponseReader to build an
 * instance, and marshaller() writes the same indices back through a ResponseWriter. Nested object
 * fields each have a small value class with its own field table, mapper and marshaller. Playback
 * languages and images wrap further fragments in a Fragments holder, and every class caches its
 * toString and hashCode after first use.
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

import evdanix.cms.graphql.type.AxisMediaType;
import evdanix.cms.graphql.type.CustomType;
import evdanix.cms.graphql.type.RatingCode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value object for the fragment's selection set. Both the Mapper and marshaller() address fields
 * only by their position in $responseFields, so the table, the constructor arguments and the read
 * and write sequences must stay in the same order.
 */
public class AxisMediaBasicInfo implements GraphqlFragment {
  /**
   * Describes each selected field by response name, schema name, arguments and nullability. The
   * fourth argument is the optional flag, so only __typename, id and axisId are declared non-null.
   * Moving an entry shifts every index used below, and reads and writes would then go to the wrong
   * field.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("agvotCode", "agvotCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("qfrCode", "qfrCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("summary", "summary", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("mediaType", "mediaType", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("originalSpokenLanguage", "originalSpokenLanguage", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("mediaConstraint", "mediaConstraint", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("genres", "genres", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("axisPlaybackLanguages", "axisPlaybackLanguages", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", new UnmodifiableMapBuilder<String, Object>(1)
      .put("formats", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "imageFormat")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("badges", "badges", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("firstAirYear", "firstAirYear", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("ratingCodes", "ratingCodes", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("resourceCodes", "resourceCodes", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("heroBrandLogoId", "heroBrandLogoId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("originatingNetworkLogoId", "originatingNetworkLogoId", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text for the fragment, for inclusion in an operation document. It spreads
   * PlaybackLanguagesFragment and ImageFragment, and it uses the $imageFormat variable, so any
   * operation that includes it must also carry those fragment definitions and declare that
   * variable.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AxisMediaBasicInfo on AxisMedia {\n"
      + "  __typename\n"
      + "  id\n"
      + "  axisId\n"
      + "  title\n"
      + "  agvotCode\n"
      + "  qfrCode\n"
      + "  summary\n"
      + "  description\n"
      + "  mediaType\n"
      + "  originalSpokenLanguage\n"
      + "  mediaConstraint {\n"
      + "    __typename\n"
      + "    hasConstraintsNow\n"
      + "  }\n"
      + "  genres {\n"
      + "    __typename\n"
      + "    name\n"
      + "  }\n"
      + "  axisPlaybackLanguages {\n"
      + "    __typename\n"
      + "    ...PlaybackLanguagesFragment\n"
      + "  }\n"
      + "  images(formats: $imageFormat) {\n"
      + "    __typename\n"
      + "    ...ImageFragment\n"
      + "  }\n"
      + "  badges {\n"
      + "    __typename\n"
      + "    title\n"
      + "    label\n"
      + "  }\n"
      + "  firstAirYear\n"
      + "  ratingCodes\n"
      + "  resourceCodes\n"
      + "  heroBrandLogoId\n"
      + "  originatingNetworkLogoId\n"
      + "}";

  /**
   * GraphQL type name from the response. It is required by the constructor and takes part in
   * equals and hashCode.
   */
  final @NotNull String __typename;

  /**
   * Held as a String although the field table declares it as the custom ID scalar. The Mapper
   * reads it through readCustomType, and the marshaller writes it through writeCustom.
   */
  final @NotNull String id;

  /**
   * Primitive int, so an instance can never carry an absent value here, unlike the boxed
   * firstAirYear.
   */
  final int axisId;

  final @Nullable String title;

  final @Nullable String agvotCode;

  final @Nullable String qfrCode;

  final @Nullable String summary;

  final @Nullable String description;

  /**
   * Enum value parsed from the raw string by AxisMediaType.safeValueOf in the Mapper. The
   * marshaller turns it back into a string with rawValue().
   */
  final @Nullable AxisMediaType mediaType;

  final @Nullable String originalSpokenLanguage;

  /**
   * Null when the response has no constraint object. Otherwise it holds the nested
   * hasConstraintsNow flag.
   */
  final @Nullable MediaConstraint mediaConstraint;

  final @Nullable List<Genre> genres;

  final @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages;

  /**
   * Entries produced for the images(formats: $imageFormat) selection. Each one carries an
   * ImageFragment.
   */
  final @Nullable List<Image> images;

  final @Nullable List<Badge> badges;

  /**
   * Boxed so that a missing year stays null instead of becoming zero.
   */
  final @Nullable Integer firstAirYear;

  /**
   * Each entry is converted from its raw string by RatingCode.safeValueOf, and rawValue() turns it
   * back into a string when writing.
   */
  final @Nullable List<RatingCode> ratingCodes;

  final @Nullable List<String> resourceCodes;

  final @Nullable String heroBrandLogoId;

  final @Nullable String originatingNetworkLogoId;

  /**
   * Lazily built text from toString. It is transient, so it is not serialized, and volatile, so a
   * value set by one thread is visible to others.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true. Zero is a legal hash, which is why a
   * separate flag is used instead of testing this field against zero.
   */
  private transient volatile int $hashCode;

  /**
   * Written after $hashCode. Because both are volatile, a thread that reads true here also sees
   * the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and id are null-checked, and checkNotNull rejects a null there. Every other
   * reference argument is stored as given, including lists, which are kept by reference.
   */
  public AxisMediaBasicInfo(@NotNull String __typename, @NotNull String id, int axisId, @Nullable String title, @Nullable String agvotCode, @Nullable String qfrCode, @Nullable String summary, @Nullable String description, @Nullable AxisMediaType mediaType, @Nullable String originalSpokenLanguage, @Nullable MediaConstraint mediaConstraint, @Nullable List<Genre> genres, @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages, @Nullable List<Image> images, @Nullable List<Badge> badges, @Nullable Integer firstAirYear, @Nullable List<RatingCode> ratingCodes, @Nullable List<String> resourceCodes, @Nullable String heroBrandLogoId, @Nullable String originatingNetworkLogoId) {
    // The message string becomes the exception message when a null is rejected, naming the field
    // that was missing.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.axisId = axisId;
    this.title = title;
    this.agvotCode = agvotCode;
    this.qfrCode = qfrCode;
    this.summary = summary;
    this.description = description;
    this.mediaType = mediaType;
    this.originalSpokenLanguage = originalSpokenLanguage;
    this.mediaConstraint = mediaConstraint;
    this.genres = genres;
    this.axisPlaybackLanguages = axisPlaybackLanguages;
    this.images = images;
    this.badges = badges;
    this.firstAirYear = firstAirYear;
    this.ratingCodes = ratingCodes;
    this.resourceCodes = resourceCodes;
    this.heroBrandLogoId = heroBrandLogoId;
    this.originatingNetworkLogoId = originatingNetworkLogoId;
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

  public @Nullable String qfrCode() {
    return this.qfrCode;
  }

  public @Nullable String summary() {
    return this.summary;
  }

  public @Nullable String description() {
    return this.description;
  }

  public @Nullable AxisMediaType mediaType() {
    return this.mediaType;
  }

  public @Nullable String originalSpokenLanguage() {
    return this.originalSpokenLanguage;
  }

  public @Nullable MediaConstraint mediaConstraint() {
    return this.mediaConstraint;
  }

  public @Nullable List<Genre> genres() {
    return this.genres;
  }

  public @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages() {
    return this.axisPlaybackLanguages;
  }

  public @Nullable List<Image> images() {
    return this.images;
  }

  public @Nullable List<Badge> badges() {
    return this.badges;
  }

  public @Nullable Integer firstAirYear() {
    return this.firstAirYear;
  }

  public @Nullable List<RatingCode> ratingCodes() {
    return this.ratingCodes;
  }

  public @Nullable List<String> resourceCodes() {
    return this.resourceCodes;
  }

  public @Nullable String heroBrandLogoId() {
    return this.heroBrandLogoId;
  }

  public @Nullable String originatingNetworkLogoId() {
    return this.originatingNetworkLogoId;
  }

  /**
   * Builds a marshaller that writes this object's fields back in $responseFields order. Each call
   * returns a new anonymous instance that reads the enclosing object's fields at marshal time.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Index 0 is __typename. Each write below must use the same index that Mapper.map reads
        // for that field.
        writer.writeString($responseFields[0], AxisMediaBasicInfo.this.__typename);
        // The cast is needed because writeCustom takes a CustomTypeField, and forCustomType built
        // entry 1 as that subtype.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AxisMediaBasicInfo.this.id);
        writer.writeInt($responseFields[2], AxisMediaBasicInfo.this.axisId);
        writer.writeString($responseFields[3], AxisMediaBasicInfo.this.title);
        writer.writeString($responseFields[4], AxisMediaBasicInfo.this.agvotCode);
        writer.writeString($responseFields[5], AxisMediaBasicInfo.this.qfrCode);
        writer.writeString($responseFields[6], AxisMediaBasicInfo.this.summary);
        writer.writeString($responseFields[7], AxisMediaBasicInfo.this.description);
        // Converts the enum back to its raw string and writes null for an absent media type,
        // matching the string field declared at index 8.
        writer.writeString($responseFields[8], AxisMediaBasicInfo.this.mediaType != null ? AxisMediaBasicInfo.this.mediaType.rawValue() : null);
        writer.writeString($responseFields[9], AxisMediaBasicInfo.this.originalSpokenLanguage);
        // Delegates to the nested object's own marshaller, or writes null when there is no
        // constraint.
        writer.writeObject($responseFields[10], AxisMediaBasicInfo.this.mediaConstraint != null ? AxisMediaBasicInfo.this.mediaConstraint.marshaller() : null);
        // Passes the list to writeList as it is, null included. The ListWriter callback then
        // writes each element as an object.
        writer.writeList($responseFields[11], AxisMediaBasicInfo.this.genres, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              // A null element inside the list is written as a null object instead of being
              // dereferenced.
              listItemWriter.writeObject(item != null ? ((Genre) item).marshaller() : null);
            }
          }
        });
        writer.writeList($responseFields[12], AxisMediaBasicInfo.this.axisPlaybackLanguages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((AxisPlaybackLanguage) item).marshaller() : null);
            }
          }
        });
        // Each image is written through Image.marshaller, which in turn writes the ImageFragment
        // fields into the same object.
        writer.writeList($responseFields[13], AxisMediaBasicInfo.this.images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Image) item).marshaller() : null);
            }
          }
        });
        writer.writeList($responseFields[14], AxisMediaBasicInfo.this.badges, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Badge) item).marshaller() : null);
            }
          }
        });
        // Integer argument, so a null year is handed to the writer as null and not unboxed.
        writer.writeInt($responseFields[15], AxisMediaBasicInfo.this.firstAirYear);
        // Enum list written as strings. Each element's rawValue() is written, and a null element
        // stays null.
        writer.writeList($responseFields[16], AxisMediaBasicInfo.this.ratingCodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeString(item != null ? ((RatingCode) item).rawValue() : null);
            }
          }
        });
        // Plain string list. Each element is cast and written directly, and the cast passes nulls
        // through.
        writer.writeList($responseFields[17], AxisMediaBasicInfo.this.resourceCodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeString((String) item);
            }
          }
        });
        writer.writeString($responseFields[18], AxisMediaBasicInfo.this.heroBrandLogoId);
        writer.writeString($responseFields[19], AxisMediaBasicInfo.this.originatingNetworkLogoId);
      }
    };
  }

  /**
   * Builds the string once from the final fields and reuses it. Null fields appear as the text
   * "null" through string concatenation, and lists show their own toString output as it was at the
   * first call.
   */
  @Override
  public String toString() {
    // Two threads may both see null and build equal strings. Because the fields are final, either
    // result is correct.
    if ($toString == null) {
      $toString = "AxisMediaBasicInfo{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "axisId=" + axisId + ", "
        + "title=" + title + ", "
        + "agvotCode=" + agvotCode + ", "
        + "qfrCode=" + qfrCode + ", "
        + "summary=" + summary + ", "
        + "description=" + description + ", "
        + "mediaType=" + mediaType + ", "
        + "originalSpokenLanguage=" + originalSpokenLanguage + ", "
        + "mediaConstraint=" + mediaConstraint + ", "
        + "genres=" + genres + ", "
        + "axisPlaybackLanguages=" + axisPlaybackLanguages + ", "
        + "images=" + images + ", "
        + "badges=" + badges + ", "
        + "firstAirYear=" + firstAirYear + ", "
        + "ratingCodes=" + ratingCodes + ", "
        + "resourceCodes=" + resourceCodes + ", "
        + "heroBrandLogoId=" + heroBrandLogoId + ", "
        + "originatingNetworkLogoId=" + originatingNetworkLogoId
        + "}";
    }
    return $toString;
  }

  /**
   * Compares every field, with null equal only to null for optional fields. Passing null returns
   * false, because null instanceof anything is false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AxisMediaBasicInfo) {
      AxisMediaBasicInfo that = (AxisMediaBasicInfo) o;
      // The required fields are compared first without null checks, which relies on the
      // constructor having rejected nulls for __typename and id.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.axisId == that.axisId
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.agvotCode == null) ? (that.agvotCode == null) : this.agvotCode.equals(that.agvotCode))
       && ((this.qfrCode == null) ? (that.qfrCode == null) : this.qfrCode.equals(that.qfrCode))
       && ((this.summary == null) ? (that.summary == null) : this.summary.equals(that.summary))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.mediaType == null) ? (that.mediaType == null) : this.mediaType.equals(that.mediaType))
       && ((this.originalSpokenLanguage == null) ? (that.originalSpokenLanguage == null) : this.originalSpokenLanguage.equals(that.originalSpokenLanguage))
       && ((this.mediaConstraint == null) ? (that.mediaConstraint == null) : this.mediaConstraint.equals(that.mediaConstraint))
       && ((this.genres == null) ? (that.genres == null) : this.genres.equals(that.genres))
       && ((this.axisPlaybackLanguages == null) ? (that.axisPlaybackLanguages == null) : this.axisPlaybackLanguages.equals(that.axisPlaybackLanguages))
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
       && ((this.badges == null) ? (that.badges == null) : this.badges.equals(that.badges))
       && ((this.firstAirYear == null) ? (that.firstAirYear == null) : this.firstAirYear.equals(that.firstAirYear))
       && ((this.ratingCodes == null) ? (that.ratingCodes == null) : this.ratingCodes.equals(that.ratingCodes))
       && ((this.resourceCodes == null) ? (that.resourceCodes == null) : this.resourceCodes.equals(that.resourceCodes))
       && ((this.heroBrandLogoId == null) ? (that.heroBrandLogoId == null) : this.heroBrandLogoId.equals(that.heroBrandLogoId))
       && ((this.originatingNetworkLogoId == null) ? (that.originatingNetworkLogoId == null) : this.originatingNetworkLogoId.equals(that.originatingNetworkLogoId));
    }
    return false;
  }

  /**
   * Mixes each field into h by multiplying by 1000003 and then XOR-ing in the field's hash, in
   * declaration order, with 0 for a null field. The int arithmetic wraps: for example, 1000003 *
   * 1000003 = 1000006000009, which exceeds the int range and wraps to -721379959.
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
      // The primitive axisId is XOR-ed in directly as its own int value.
      h ^= axisId;
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (agvotCode == null) ? 0 : agvotCode.hashCode();
      h *= 1000003;
      h ^= (qfrCode == null) ? 0 : qfrCode.hashCode();
      h *= 1000003;
      h ^= (summary == null) ? 0 : summary.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (mediaType == null) ? 0 : mediaType.hashCode();
      h *= 1000003;
      h ^= (originalSpokenLanguage == null) ? 0 : originalSpokenLanguage.hashCode();
      h *= 1000003;
      h ^= (mediaConstraint == null) ? 0 : mediaConstraint.hashCode();
      h *= 1000003;
      h ^= (genres == null) ? 0 : genres.hashCode();
      h *= 1000003;
      h ^= (axisPlaybackLanguages == null) ? 0 : axisPlaybackLanguages.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (badges == null) ? 0 : badges.hashCode();
      h *= 1000003;
      h ^= (firstAirYear == null) ? 0 : firstAirYear.hashCode();
      h *= 1000003;
      h ^= (ratingCodes == null) ? 0 : ratingCodes.hashCode();
      h *= 1000003;
      h ^= (resourceCodes == null) ? 0 : resourceCodes.hashCode();
      h *= 1000003;
      h ^= (heroBrandLogoId == null) ? 0 : heroBrandLogoId.hashCode();
      h *= 1000003;
      h ^= (originatingNetworkLogoId == null) ? 0 : originatingNetworkLogoId.hashCode();
      // The hash is stored before the flag is raised, so another thread never sees the flag set
      // while the hash is still the default zero.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds an AxisMediaBasicInfo from a ResponseReader positioned on one AxisMedia object.
   */
  public static final class Mapper implements ResponseFieldMapper<AxisMediaBasicInfo> {
    /**
     * Nested mappers are created once per Mapper and reused for every element of every list this
     * Mapper reads.
     */
    final MediaConstraint.Mapper mediaConstraintFieldMapper = new MediaConstraint.Mapper();

    final Genre.Mapper genreFieldMapper = new Genre.Mapper();

    final AxisPlaybackLanguage.Mapper axisPlaybackLanguageFieldMapper = new AxisPlaybackLanguage.Mapper();

    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final Badge.Mapper badgeFieldMapper = new Badge.Mapper();

    @Override
    public AxisMediaBasicInfo map(ResponseReader reader) {
      // Reads in table order. The values are collected into locals and passed to the constructor
      // in one call at the end.
      final String __typename = reader.readString($responseFields[0]);
      // The cast matches the CustomTypeField that forCustomType built at index 1. The reader
      // returns the ID in the String form this class stores.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // Stored into a primitive int, matching the non-null declaration of this field.
      final int axisId = reader.readInt($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final String agvotCode = reader.readString($responseFields[4]);
      final String qfrCode = reader.readString($responseFields[5]);
      final String summary = reader.readString($responseFields[6]);
      final String description = reader.readString($responseFields[7]);
      final String mediaTypeStr = reader.readString($responseFields[8]);
      // A null raw string stays null. Any non-null string is handed to safeValueOf.
      final AxisMediaType mediaType = mediaTypeStr != null ? AxisMediaType.safeValueOf(mediaTypeStr) : null;
      final String originalSpokenLanguage = reader.readString($responseFields[9]);
      // readObject calls the callback with a reader scoped to the nested mediaConstraint object.
      final MediaConstraint mediaConstraint = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<MediaConstraint>() {
        @Override
        public MediaConstraint read(ResponseReader reader) {
          return mediaConstraintFieldMapper.map(reader);
        }
      });
      // readList calls the ListReader once per element. Each element is then read as an object and
      // mapped by the shared genre mapper.
      final List<Genre> genres = reader.readList($responseFields[11], new ResponseReader.ListReader<Genre>() {
        @Override
        public Genre read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Genre>() {
            @Override
            public Genre read(ResponseReader reader) {
              return genreFieldMapper.map(reader);
            }
          });
        }
      });
      final List<AxisPlaybackLanguage> axisPlaybackLanguages = reader.readList($responseFields[12], new ResponseReader.ListReader<AxisPlaybackLanguage>() {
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
      // Image elements go through Image.Mapper, which reads __typename and then the ImageFragment
      // fields from the same element reader.
      final List<Image> images = reader.readList($responseFields[13], new ResponseReader.ListReader<Image>() {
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
      final List<Badge> badges = reader.readList($responseFields[14], new ResponseReader.ListReader<Badge>() {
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
      // Kept as Integer, so an absent year remains null.
      final Integer firstAirYear = reader.readInt($responseFields[15]);
      final List<RatingCode> ratingCodes = reader.readList($responseFields[16], new ResponseReader.ListReader<RatingCode>() {
        @Override
        public RatingCode read(ResponseReader.ListItemReader listItemReader) {
          // Each raw string element is converted with RatingCode.safeValueOf.
          return RatingCode.safeValueOf(listItemReader.readString());
        }
      });
      // String elements are returned unchanged.
      final List<String> resourceCodes = reader.readList($responseFields[17], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final String heroBrandLogoId = reader.readString($responseFields[18]);
      final String originatingNetworkLogoId = reader.readString($responseFields[19]);
      // Argument order must match the constructor's parameter order exactly. Several neighbouring
      // parameters share the type String, so a swap would compile and silently misplace values.
      return new AxisMediaBasicInfo(__typename, id, axisId, title, agvotCode, qfrCode, summary, description, mediaType, originalSpokenLanguage, mediaConstraint, genres, axisPlaybackLanguages, images, badges, firstAirYear, ratingCodes, resourceCodes, heroBrandLogoId, originatingNetworkLogoId);
    }
  }

  /**
   * Value for the nested mediaConstraint object. It holds the required type name and the non-null
   * hasConstraintsNow flag.
   */
  public static class MediaConstraint {
    /**
     * Own field table, indexed separately from the outer class's table. Index 1 is declared
     * non-null, matching the primitive boolean.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasConstraintsNow", "hasConstraintsNow", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final boolean hasConstraintsNow;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MediaConstraint(@NotNull String __typename, boolean hasConstraintsNow) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasConstraintsNow = hasConstraintsNow;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean hasConstraintsNow() {
      return this.hasConstraintsNow;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], MediaConstraint.this.__typename);
          writer.writeBoolean($responseFields[1], MediaConstraint.this.hasConstraintsNow);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MediaConstraint{"
          + "__typename=" + __typename + ", "
          + "hasConstraintsNow=" + hasConstraintsNow
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MediaConstraint) {
        MediaConstraint that = (MediaConstraint) o;
        // Both fields are required, so no null branches are needed.
        return this.__typename.equals(that.__typename)
         && this.hasConstraintsNow == that.hasConstraintsNow;
      }
      return false;
    }

    /**
     * Same 1000003 multiply-and-XOR scheme as the outer class. The boolean is mixed in through
     * Boolean.hashCode, which gives 1231 for true and 1237 for false.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasConstraintsNow).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two fields and builds the value. The boolean is read into a primitive, matching
     * the non-null declaration.
     */
    public static final class Mapper implements ResponseFieldMapper<MediaConstraint> {
      @Override
      public MediaConstraint map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean hasConstraintsNow = reader.readBoolean($responseFields[1]);
        return new MediaConstraint(__typename, hasConstraintsNow);
      }
    }
  }

  /**
   * Value for one entry of the genres list. Only the type name is required, and name may be null.
   */
  public static class Genre {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Genre(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Genre.this.__typename);
          writer.writeString($responseFields[1], Genre.this.name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Genre{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Genre) {
        Genre that = (Genre) o;
        // name is compared null-safely, so two genres that both lack a name are equal when their
        // type names match.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Genre> {
      @Override
      public Genre map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Genre(__typename, name);
      }
    }
  }

  /**
   * One entry of axisPlaybackLanguages. Besides its type name, it carries the fields of
   * PlaybackLanguagesFragment, reached through a Fragments holder.
   */
  public static class AxisPlaybackLanguage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required. The constructor rejects a null holder, so equals and hashCode dereference it
     * without a check.
     */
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
     * Writes __typename and then lets the fragments marshaller write the fragment's fields into
     * the same writer, so all of them land in a single object.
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
     * Reads the type name and then the fragment fields from the same reader, with no nested object
     * in between.
     */
    public static final class Mapper implements ResponseFieldMapper<AxisPlaybackLanguage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AxisPlaybackLanguage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes this entry's own reader on, so the fragment's fields are read from the same
        // response object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AxisPlaybackLanguage(__typename, fragments);
      }
    }

    /**
     * Holder for the fragments spread into a playback-language entry. Here there is just one,
     * PlaybackLanguagesFragment, and it is required.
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
            // writeFragment merges the fragment's fields into the current object instead of
            // writing a nested field.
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
       * Reads the spread fragment from the enclosing object's reader. Its field table is separate
       * from the one in AxisPlaybackLanguage.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename. It is passed to readFragment, which invokes the
         * callback to map the fragment's fields.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PlaybackLanguagesFragment.Mapper playbackLanguagesFragmentFieldMapper = new PlaybackLanguagesFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The callback delegates to a PlaybackLanguagesFragment mapper that is created once per
          // Fragments.Mapper.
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
   * One entry of the images list. It pairs the type name with an ImageFragment held in a Fragments
   * holder, and mirrors AxisPlaybackLanguage in structure.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image.this.__typename);
          // The fragment's fields are written after __typename into the same writer, matching the
          // order in which Mapper reads them.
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

    public static final class Mapper implements ResponseFieldMapper<Image> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads ImageFragment from the reader of this same list element, passed through
        // Fragments.Mapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Image(__typename, fragments);
      }
    }

    /**
     * Holder for the single required ImageFragment spread into an image entry.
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

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(imageFragment.marshaller());
          }
        };
      }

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
         * Fragment entry used by readFragment to read the ImageFragment fields from the current
         * object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageFragment.Mapper imageFragmentFieldMapper = new ImageFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // Maps the fragment through an ImageFragment mapper that is kept for the lifetime of
          // this Fragments.Mapper.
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
   * One entry of the badges list. It has a required type name and optional title and label.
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
          // The indices follow this class's own three-entry table, not the outer class's table.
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
      // Folds in the type name, title and label in that order with the 1000003 multiply-and-XOR
      // step, using 0 for a null title or label.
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
     * Reads the three badge fields in table order and passes them to the constructor, which
     * rejects a null __typename.
     */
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
}
