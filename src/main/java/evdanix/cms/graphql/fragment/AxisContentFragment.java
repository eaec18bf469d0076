/*
 * Models one AxisContent object as selected by the AxisContentFragment fragment: 27 top-level
 * fields, ranging from scalars and enum strings to lists of nested objects. Several of those
 * objects embed separately defined fragments such as ImageFragment, PlaybackLanguagesFragment,
 * BasicAdUnitFragment, NormalizedRatingCodeFragment and AuthConstraintFragment. Mapper.map reads
 * each field by its position in $responseFields, converts enum strings with safeValueOf and builds
 * nested values with sub-mappers it reuses. marshaller() writes the same fields back in the same
 * order. Every class here is immutable after construction and caches toString and hashCode on
 * first use.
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
import evdanix.cms.graphql.type.PlaybackIndicator;
import evdanix.cms.graphql.type.RatingCode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AxisContentFragment implements GraphqlFragment {
  /**
   * The marshaller and Mapper address these 27 entries by index, from 0 __typename to 26
   * previewMode, so the order here, the write order and the read order must stay in step. Only
   * __typename, id, axisId and previewMode are non-optional, which is why the last two are
   * primitives and the first two are checked in the constructor. images carries a Variable-kind
   * argument naming imageFormat instead of a literal list.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("contentType", "contentType", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("axisMediaTitle", "axisMediaTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("summary", "summary", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("seasonNumber", "seasonNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("episodeNumber", "episodeNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("broadcastDate", "broadcastDate", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", new UnmodifiableMapBuilder<String, Object>(1)
      .put("formats", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "imageFormat")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("axisMedia", "axisMedia", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("durationSecs", "durationSecs", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("agvotCode", "agvotCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("axisPlaybackLanguages", "axisPlaybackLanguages", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("adUnit", "adUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("qfrCode", "qfrCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("ratingCodes", "ratingCodes", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("originalSpokenLanguage", "originalSpokenLanguage", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("normalizedRatingCodes", "normalizedRatingCodes", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("resourceCodes", "resourceCodes", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("authConstraints", "authConstraints", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("badges", "badges", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("playbackMetadata", "playbackMetadata", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("previewMode", "previewMode", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * images(formats:) takes the $imageFormat variable, matching the Variable argument map in
   * $responseFields. Under GraphQL rules, any operation that includes this fragment has to declare
   * that variable. Nested selections such as axisMedia, badges and playbackMetadata become the
   * nested classes of those names. The alias playbacklanguages : languages is why
   * PlaybackMetadatum reads its list under the response name playbacklanguages.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AxisContentFragment on AxisContent {\n"
      + "  __typename\n"
      + "  id\n"
      + "  axisId\n"
      + "  title\n"
      + "  contentType\n"
      + "  axisMediaTitle\n"
      + "  summary\n"
      + "  description\n"
      + "  seasonNumber\n"
      + "  episodeNumber\n"
      + "  broadcastDate\n"
      + "  images(formats: $imageFormat) {\n"
      + "    __typename\n"
      + "    ...ImageFragment\n"
      + "  }\n"
      + "  axisMedia: axisMedia {\n"
      + "    __typename\n"
      + "    id\n"
      + "    axisId\n"
      + "    firstAirYear\n"
      + "  }\n"
      + "  duration\n"
      + "  durationSecs\n"
      + "  agvotCode\n"
      + "  axisPlaybackLanguages {\n"
      + "    __typename\n"
      + "    offlineDownload {\n"
      + "      __typename\n"
      + "      allowed\n"
      + "    }\n"
      + "    contentPackageId\n"
      + "    ...PlaybackLanguagesFragment\n"
      + "  }\n"
      + "  adUnit {\n"
      + "    __typename\n"
      + "    ...BasicAdUnitFragment\n"
      + "  }\n"
      + "  qfrCode\n"
      + "  ratingCodes\n"
      + "  originalSpokenLanguage\n"
      + "  normalizedRatingCodes {\n"
      + "    __typename\n"
      + "    ...NormalizedRatingCodeFragment\n"
      + "  }\n"
      + "  resourceCodes\n"
      + "  authConstraints {\n"
      + "    __typename\n"
      + "    ...AuthConstraintFragment\n"
      + "  }\n"
      + "  badges {\n"
      + "    __typename\n"
      + "    title\n"
      + "    label\n"
      + "  }\n"
      + "  playbackMetadata {\n"
      + "    __typename\n"
      + "    indicator\n"
      + "    playbacklanguages : languages {\n"
      + "      __typename\n"
      + "      languageCode\n"
      + "      languageDisplayName\n"
      + "    }\n"
      + "  }\n"
      + "  previewMode\n"
      + "}";

  final @NotNull String __typename;

  final @NotNull String id;

  /**
   * Non-optional in $responseFields, so it is a primitive int, unlike the Integer fields
   * seasonNumber, episodeNumber and durationSecs.
   */
  final int axisId;

  final @Nullable String title;

  /**
   * Carried as a string in the response; Mapper.map turns it into an AxisContentType and
   * marshaller() writes rawValue() back.
   */
  final @Nullable AxisContentType contentType;

  final @Nullable String axisMediaTitle;

  final @Nullable String summary;

  final @Nullable String description;

  final @Nullable Integer seasonNumber;

  final @Nullable Integer episodeNumber;

  final @Nullable String broadcastDate;

  /**
   * Each element wraps an ImageFragment, chosen by the formats in the imageFormat variable.
   */
  final @Nullable List<Image> images;

  final @Nullable AxisMedia axisMedia;

  final @Nullable String duration;

  final @Nullable Integer durationSecs;

  final @Nullable String agvotCode;

  /**
   * Elements combine their own offlineDownload and contentPackageId with a
   * PlaybackLanguagesFragment read from the same object.
   */
  final @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages;

  final @Nullable AdUnit adUnit;

  final @Nullable String qfrCode;

  /**
   * A list of enum values that travels as a list of strings; each element is converted separately
   * in both directions.
   */
  final @Nullable List<RatingCode> ratingCodes;

  final @Nullable String originalSpokenLanguage;

  final @Nullable List<NormalizedRatingCode> normalizedRatingCodes;

  /**
   * Plain strings with no conversion in either direction.
   */
  final @Nullable List<String> resourceCodes;

  final @Nullable List<AuthConstraint> authConstraints;

  final @Nullable List<Badge> badges;

  /**
   * Each element holds its own nested list of Playbacklanguage objects, so this field is two list
   * levels deep.
   */
  final @Nullable List<PlaybackMetadatum> playbackMetadata;

  /**
   * Non-optional, so a primitive with no null state; it is the last entry, at index 26.
   */
  final boolean previewMode;

  /**
   * transient keeps these caches out of any Java serialization, and volatile makes a value cached
   * by one thread visible to the others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Takes the 27 values in $responseFields order. Only __typename and id are checked for null;
   * lists, nested objects and optional scalars are stored exactly as passed, null included, and
   * the lists are kept by reference.
   */
  public AxisContentFragment(@NotNull String __typename, @NotNull String id, int axisId, @Nullable String title, @Nullable AxisContentType contentType, @Nullable String axisMediaTitle, @Nullable String summary, @Nullable String description, @Nullable Integer seasonNumber, @Nullable Integer episodeNumber, @Nullable String broadcastDate, @Nullable List<Image> images, @Nullable AxisMedia axisMedia, @Nullable String duration, @Nullable Integer durationSecs, @Nullable String agvotCode, @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages, @Nullable AdUnit adUnit, @Nullable String qfrCode, @Nullable List<RatingCode> ratingCodes, @Nullable String originalSpokenLanguage, @Nullable List<NormalizedRatingCode> normalizedRatingCodes, @Nullable List<String> resourceCodes, @Nullable List<AuthConstraint> authConstraints, @Nullable List<Badge> badges, @Nullable List<PlaybackMetadatum> playbackMetadata, boolean previewMode) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.axisId = axisId;
    this.title = title;
    this.contentType = contentType;
    this.axisMediaTitle = axisMediaTitle;
    this.summary = summary;
    this.description = description;
    this.seasonNumber = seasonNumber;
    this.episodeNumber = episodeNumber;
    this.broadcastDate = broadcastDate;
    this.images = images;
    this.axisMedia = axisMedia;
    this.duration = duration;
    this.durationSecs = durationSecs;
    this.agvotCode = agvotCode;
    this.axisPlaybackLanguages = axisPlaybackLanguages;
    this.adUnit = adUnit;
    this.qfrCode = qfrCode;
    this.ratingCodes = ratingCodes;
    this.originalSpokenLanguage = originalSpokenLanguage;
    this.normalizedRatingCodes = normalizedRatingCodes;
    this.resourceCodes = resourceCodes;
    this.authConstraints = authConstraints;
    this.badges = badges;
    this.playbackMetadata = playbackMetadata;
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

  public @Nullable AxisContentType contentType() {
    return this.contentType;
  }

  public @Nullable String axisMediaTitle() {
    return this.axisMediaTitle;
  }

  public @Nullable String summary() {
    return this.summary;
  }

  public @Nullable String description() {
    return this.description;
  }

  public @Nullable Integer seasonNumber() {
    return this.seasonNumber;
  }

  public @Nullable Integer episodeNumber() {
    return this.episodeNumber;
  }

  public @Nullable String broadcastDate() {
    return this.broadcastDate;
  }

  public @Nullable List<Image> images() {
    return this.images;
  }

  public @Nullable AxisMedia axisMedia() {
    return this.axisMedia;
  }

  public @Nullable String duration() {
    return this.duration;
  }

  public @Nullable Integer durationSecs() {
    return this.durationSecs;
  }

  public @Nullable String agvotCode() {
    return this.agvotCode;
  }

  public @Nullable List<AxisPlaybackLanguage> axisPlaybackLanguages() {
    return this.axisPlaybackLanguages;
  }

  public @Nullable AdUnit adUnit() {
    return this.adUnit;
  }

  public @Nullable String qfrCode() {
    return this.qfrCode;
  }

  public @Nullable List<RatingCode> ratingCodes() {
    return this.ratingCodes;
  }

  public @Nullable String originalSpokenLanguage() {
    return this.originalSpokenLanguage;
  }

  public @Nullable List<NormalizedRatingCode> normalizedRatingCodes() {
    return this.normalizedRatingCodes;
  }

  public @Nullable List<String> resourceCodes() {
    return this.resourceCodes;
  }

  public @Nullable List<AuthConstraint> authConstraints() {
    return this.authConstraints;
  }

  public @Nullable List<Badge> badges() {
    return this.badges;
  }

  public @Nullable List<PlaybackMetadatum> playbackMetadata() {
    return this.playbackMetadata;
  }

  public boolean previewMode() {
    return this.previewMode;
  }

  /**
   * The returned marshaller reads this instance's fields only when marshal is called. It writes
   * index 0 through 26 in order, each through the writer method for its declared type.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AxisContentFragment.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AxisContentFragment.this.id);
        writer.writeInt($responseFields[2], AxisContentFragment.this.axisId);
        writer.writeString($responseFields[3], AxisContentFragment.this.title);
        // A null contentType becomes a null string; otherwise rawValue() gives the text that
        // Mapper.map later hands to AxisContentType.safeValueOf.
        writer.writeString($responseFields[4], AxisContentFragment.this.contentType != null ? AxisContentFragment.this.contentType.rawValue() : null);
        writer.writeString($responseFields[5], AxisContentFragment.this.axisMediaTitle);
        writer.writeString($responseFields[6], AxisContentFragment.this.summary);
        writer.writeString($responseFields[7], AxisContentFragment.this.description);
        // seasonNumber and episodeNumber are Integers and reach writeInt as they are, null
        // included.
        writer.writeInt($responseFields[8], AxisContentFragment.this.seasonNumber);
        writer.writeInt($responseFields[9], AxisContentFragment.this.episodeNumber);
        writer.writeString($responseFields[10], AxisContentFragment.this.broadcastDate);
        // Each image writes its __typename and then its ImageFragment fields into one list item; a
        // null element is written as null.
        writer.writeList($responseFields[11], AxisContentFragment.this.images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Image) item).marshaller() : null);
            }
          }
        });
        // A null axisMedia is written as a null object; otherwise AxisMedia writes its four fields
        // into the nested object.
        writer.writeObject($responseFields[12], AxisContentFragment.this.axisMedia != null ? AxisContentFragment.this.axisMedia.marshaller() : null);
        writer.writeString($responseFields[13], AxisContentFragment.this.duration);
        writer.writeInt($responseFields[14], AxisContentFragment.this.durationSecs);
        writer.writeString($responseFields[15], AxisContentFragment.this.agvotCode);
        // Each element's marshaller writes __typename, a nested offlineDownload object,
        // contentPackageId and then the PlaybackLanguagesFragment fields, all into the same item.
        writer.writeList($responseFields[16], AxisContentFragment.this.axisPlaybackLanguages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((AxisPlaybackLanguage) item).marshaller() : null);
            }
          }
        });
        // adUnit's marshaller writes its __typename and then BasicAdUnitFragment's fields into the
        // same nested object.
        writer.writeObject($responseFields[17], AxisContentFragment.this.adUnit != null ? AxisContentFragment.this.adUnit.marshaller() : null);
        writer.writeString($responseFields[18], AxisContentFragment.this.qfrCode);
        writer.writeList($responseFields[19], AxisContentFragment.this.ratingCodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              // Enum elements are written as strings: rawValue() for a value, null for a null
              // element.
              listItemWriter.writeString(item != null ? ((RatingCode) item).rawValue() : null);
            }
          }
        });
        writer.writeString($responseFields[20], AxisContentFragment.this.originalSpokenLanguage);
        writer.writeList($responseFields[21], AxisContentFragment.this.normalizedRatingCodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((NormalizedRatingCode) item).marshaller() : null);
            }
          }
        });
        // Each element, null included, is cast to String and written unchanged.
        writer.writeList($responseFields[22], AxisContentFragment.this.resourceCodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeString((String) item);
            }
          }
        });
        // Each element writes __typename and then the embedded AuthConstraintFragment's fields
        // into the same item object.
        writer.writeList($responseFields[23], AxisContentFragment.this.authConstraints, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((AuthConstraint) item).marshaller() : null);
            }
          }
        });
        // Badges carry only plain string fields, so each element's marshaller writes them
        // directly.
        writer.writeList($responseFields[24], AxisContentFragment.this.badges, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Badge) item).marshaller() : null);
            }
          }
        });
        // Each element writes its indicator and then its own list of Playbacklanguage objects
        // through a second ListWriter inside PlaybackMetadatum.
        writer.writeList($responseFields[25], AxisContentFragment.this.playbackMetadata, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((PlaybackMetadatum) item).marshaller() : null);
            }
          }
        });
        // Last write, matching index 26; previewMode is a primitive, so it is never written as
        // null.
        writer.writeBoolean($responseFields[26], AxisContentFragment.this.previewMode);
      }
    };
  }

  @Override
  public String toString() {
    // Lists and nested objects appear through their own toString, which each nested class also
    // caches.
    if ($toString == null) {
      $toString = "AxisContentFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "axisId=" + axisId + ", "
        + "title=" + title + ", "
        + "contentType=" + contentType + ", "
        + "axisMediaTitle=" + axisMediaTitle + ", "
        + "summary=" + summary + ", "
        + "description=" + description + ", "
        + "seasonNumber=" + seasonNumber + ", "
        + "episodeNumber=" + episodeNumber + ", "
        + "broadcastDate=" + broadcastDate + ", "
        + "images=" + images + ", "
        + "axisMedia=" + axisMedia + ", "
        + "duration=" + duration + ", "
        + "durationSecs=" + durationSecs + ", "
        + "agvotCode=" + agvotCode + ", "
        + "axisPlaybackLanguages=" + axisPlaybackLanguages + ", "
        + "adUnit=" + adUnit + ", "
        + "qfrCode=" + qfrCode + ", "
        + "ratingCodes=" + ratingCodes + ", "
        + "originalSpokenLanguage=" + originalSpokenLanguage + ", "
        + "normalizedRatingCodes=" + normalizedRatingCodes + ", "
        + "resourceCodes=" + resourceCodes + ", "
        + "authConstraints=" + authConstraints + ", "
        + "badges=" + badges + ", "
        + "playbackMetadata=" + playbackMetadata + ", "
        + "previewMode=" + previewMode
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AxisContentFragment) {
      AxisContentFragment that = (AxisContentFragment) o;
      // axisId and previewMode are compared with == as primitives. Lists use List.equals, so
      // element order matters. The remaining optional fields use the null-safe form, and
      // __typename and id use plain equals because the constructor rules out null.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.axisId == that.axisId
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.contentType == null) ? (that.contentType == null) : this.contentType.equals(that.contentType))
       && ((this.axisMediaTitle == null) ? (that.axisMediaTitle == null) : this.axisMediaTitle.equals(that.axisMediaTitle))
       && ((this.summary == null) ? (that.summary == null) : this.summary.equals(that.summary))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.seasonNumber == null) ? (that.seasonNumber == null) : this.seasonNumber.equals(that.seasonNumber))
       && ((this.episodeNumber == null) ? (that.episodeNumber == null) : this.episodeNumber.equals(that.episodeNumber))
       && ((this.broadcastDate == null) ? (that.broadcastDate == null) : this.broadcastDate.equals(that.broadcastDate))
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
       && ((this.axisMedia == null) ? (that.axisMedia == null) : this.axisMedia.equals(that.axisMedia))
       && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
       && ((this.durationSecs == null) ? (that.durationSecs == null) : this.durationSecs.equals(that.durationSecs))
       && ((this.agvotCode == null) ? (that.agvotCode == null) : this.agvotCode.equals(that.agvotCode))
       && ((this.axisPlaybackLanguages == null) ? (that.axisPlaybackLanguages == null) : this.axisPlaybackLanguages.equals(that.axisPlaybackLanguages))
       && ((this.adUnit == null) ? (that.adUnit == null) : this.adUnit.equals(that.adUnit))
       && ((this.qfrCode == null) ? (that.qfrCode == null) : this.qfrCode.equals(that.qfrCode))
       && ((this.ratingCodes == null) ? (that.ratingCodes == null) : this.ratingCodes.equals(that.ratingCodes))
       && ((this.originalSpokenLanguage == null) ? (that.originalSpokenLanguage == null) : this.originalSpokenLanguage.equals(that.originalSpokenLanguage))
       && ((this.normalizedRatingCodes == null) ? (that.normalizedRatingCodes == null) : this.normalizedRatingCodes.equals(that.normalizedRatingCodes))
       && ((this.resourceCodes == null) ? (that.resourceCodes == null) : this.resourceCodes.equals(that.resourceCodes))
       && ((this.authConstraints == null) ? (that.authConstraints == null) : this.authConstraints.equals(that.authConstraints))
       && ((this.badges == null) ? (that.badges == null) : this.badges.equals(that.badges))
       && ((this.playbackMetadata == null) ? (that.playbackMetadata == null) : this.playbackMetadata.equals(that.playbackMetadata))
       && this.previewMode == that.previewMode;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 27 rounds of multiply-by-1000003-then-XOR, one per field in declaration order, with 0 for a
    // null field. A null still costs one multiplication, so the same value in a different field
    // changes the result. The int wraps on overflow: after two rounds 1000003 * (1000003 ^ x)
    // already exceeds the int range.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // XOR-ed in as the int itself, which equals what Integer.hashCode would return.
      h ^= axisId;
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (contentType == null) ? 0 : contentType.hashCode();
      h *= 1000003;
      h ^= (axisMediaTitle == null) ? 0 : axisMediaTitle.hashCode();
      h *= 1000003;
      h ^= (summary == null) ? 0 : summary.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (seasonNumber == null) ? 0 : seasonNumber.hashCode();
      h *= 1000003;
      h ^= (episodeNumber == null) ? 0 : episodeNumber.hashCode();
      h *= 1000003;
      h ^= (broadcastDate == null) ? 0 : broadcastDate.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (axisMedia == null) ? 0 : axisMedia.hashCode();
      h *= 1000003;
      h ^= (duration == null) ? 0 : duration.hashCode();
      h *= 1000003;
      h ^= (durationSecs == null) ? 0 : durationSecs.hashCode();
      h *= 1000003;
      h ^= (agvotCode == null) ? 0 : agvotCode.hashCode();
      h *= 1000003;
      h ^= (axisPlaybackLanguages == null) ? 0 : axisPlaybackLanguages.hashCode();
      h *= 1000003;
      h ^= (adUnit == null) ? 0 : adUnit.hashCode();
      h *= 1000003;
      h ^= (qfrCode == null) ? 0 : qfrCode.hashCode();
      h *= 1000003;
      h ^= (ratingCodes == null) ? 0 : ratingCodes.hashCode();
      h *= 1000003;
      h ^= (originalSpokenLanguage == null) ? 0 : originalSpokenLanguage.hashCode();
      h *= 1000003;
      h ^= (normalizedRatingCodes == null) ? 0 : normalizedRatingCodes.hashCode();
      h *= 1000003;
      h ^= (resourceCodes == null) ? 0 : resourceCodes.hashCode();
      h *= 1000003;
      h ^= (authConstraints == null) ? 0 : authConstraints.hashCode();
      h *= 1000003;
      h ^= (badges == null) ? 0 : badges.hashCode();
      h *= 1000003;
      h ^= (playbackMetadata == null) ? 0 : playbackMetadata.hashCode();
      h *= 1000003;
      // Adds 1231 for true or 1237 for false as the final XOR.
      h ^= Boolean.valueOf(previewMode).hashCode();
      // Value first, flag second, so a thread that sees the flag as true also sees the stored
      // hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds one sub-mapper per nested type. Each is created with this Mapper and reused for every
   * element of every list it reads, instead of being built per item.
   */
  public static final class Mapper implements ResponseFieldMapper<AxisContentFragment> {
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final AxisMedia.Mapper axisMediaFieldMapper = new AxisMedia.Mapper();

    final AxisPlaybackLanguage.Mapper axisPlaybackLanguageFieldMapper = new AxisPlaybackLanguage.Mapper();

    final AdUnit.Mapper adUnitFieldMapper = new AdUnit.Mapper();

    final NormalizedRatingCode.Mapper normalizedRatingCodeFieldMapper = new NormalizedRatingCode.Mapper();

    final AuthConstraint.Mapper authConstraintFieldMapper = new AuthConstraint.Mapper();

    final Badge.Mapper badgeFieldMapper = new Badge.Mapper();

    final PlaybackMetadatum.Mapper playbackMetadatumFieldMapper = new PlaybackMetadatum.Mapper();

    @Override
    public AxisContentFragment map(ResponseReader reader) {
      // Reads follow index order 0 to 26, the same as the marshaller, so any change to
      // $responseFields has to be reflected here by index.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final int axisId = reader.readInt($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final String contentTypeStr = reader.readString($responseFields[4]);
      // A null string stays null; any other string goes to AxisContentType.safeValueOf.
      final AxisContentType contentType = contentTypeStr != null ? AxisContentType.safeValueOf(contentTypeStr) : null;
      final String axisMediaTitle = reader.readString($responseFields[5]);
      final String summary = reader.readString($responseFields[6]);
      final String description = reader.readString($responseFields[7]);
      final Integer seasonNumber = reader.readInt($responseFields[8]);
      final Integer episodeNumber = reader.readInt($responseFields[9]);
      final String broadcastDate = reader.readString($responseFields[10]);
      // Two levels: the ListReader runs per element, and the item reader parses each element
      // object with the reused Image.Mapper.
      final List<Image> images = reader.readList($responseFields[11], new ResponseReader.ListReader<Image>() {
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
      // The nested axisMedia object gets its own reader, so AxisMedia.Mapper's indexes refer to
      // AxisMedia.$responseFields.
      final AxisMedia axisMedia = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<AxisMedia>() {
        @Override
        public AxisMedia read(ResponseReader reader) {
          return axisMediaFieldMapper.map(reader);
        }
      });
      final String duration = reader.readString($responseFields[13]);
      final Integer durationSecs = reader.readInt($responseFields[14]);
      final String agvotCode = reader.readString($responseFields[15]);
      // Each element is parsed by AxisPlaybackLanguage.Mapper, which reads its own fields and the
      // PlaybackLanguagesFragment from the same element.
      final List<AxisPlaybackLanguage> axisPlaybackLanguages = reader.readList($responseFields[16], new ResponseReader.ListReader<AxisPlaybackLanguage>() {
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
      // AdUnit.Mapper reads __typename and then BasicAdUnitFragment from the nested adUnit object.
      final AdUnit adUnit = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<AdUnit>() {
        @Override
        public AdUnit read(ResponseReader reader) {
          return adUnitFieldMapper.map(reader);
        }
      });
      final String qfrCode = reader.readString($responseFields[18]);
      // Each element string is passed to RatingCode.safeValueOf directly.
      final List<RatingCode> ratingCodes = reader.readList($responseFields[19], new ResponseReader.ListReader<RatingCode>() {
        @Override
        public RatingCode read(ResponseReader.ListItemReader listItemReader) {
          // The element string goes straight into the conversion, with no separate null test.
          return RatingCode.safeValueOf(listItemReader.readString());
        }
      });
      final String originalSpokenLanguage = reader.readString($responseFields[20]);
      final List<NormalizedRatingCode> normalizedRatingCodes = reader.readList($responseFields[21], new ResponseReader.ListReader<NormalizedRatingCode>() {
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
      // Elements are returned as read, with no conversion.
      final List<String> resourceCodes = reader.readList($responseFields[22], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // Each element becomes an AuthConstraint whose Fragments holds an AuthConstraintFragment
      // read from that element.
      final List<AuthConstraint> authConstraints = reader.readList($responseFields[23], new ResponseReader.ListReader<AuthConstraint>() {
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
      final List<Badge> badges = reader.readList($responseFields[24], new ResponseReader.ListReader<Badge>() {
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
      // Each element's mapper reads the indicator and then a nested list of Playbacklanguage
      // objects.
      final List<PlaybackMetadatum> playbackMetadata = reader.readList($responseFields[25], new ResponseReader.ListReader<PlaybackMetadatum>() {
        @Override
        public PlaybackMetadatum read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<PlaybackMetadatum>() {
            @Override
            public PlaybackMetadatum read(ResponseReader reader) {
              return playbackMetadatumFieldMapper.map(reader);
            }
          });
        }
      });
      // Goes straight into a primitive, matching the non-optional declaration at index 26.
      final boolean previewMode = reader.readBoolean($responseFields[26]);
      // Arguments follow constructor order, which is the $responseFields order; the constructor
      // then checks __typename and id.
      return new AxisContentFragment(__typename, id, axisId, title, contentType, axisMediaTitle, summary, description, seasonNumber, episodeNumber, broadcastDate, images, axisMedia, duration, durationSecs, agvotCode, axisPlaybackLanguages, adUnit, qfrCode, ratingCodes, originalSpokenLanguage, normalizedRatingCodes, resourceCodes, authConstraints, badges, playbackMetadata, previewMode);
    }
  }

  /**
   * A separate class from AxisCollectionDetails.Image with the same shape; the two are distinct
   * types and not interchangeable.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Not null after construction, since the constructor checks it and Fragments.Mapper returns a
     * new Fragments on every successful call.
     */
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
          // ImageFragment's fields are written into this image's object, right after __typename.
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
        // Equal when __typename and the embedded ImageFragment compare equal.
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
        // The same reader is passed on, so the fragment is read from this image object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Image(__typename, fragments);
      }
    }

    /**
     * Wraps ImageFragment, the only fragment spread into an image here.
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
            // Writes ImageFragment's fields through the same writer used for the image's own
            // __typename.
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
         * Shadows Image.$responseFields inside this Mapper; index 0 is the fragment entry, not
         * Image's string field.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageFragment.Mapper imageFragmentFieldMapper = new ImageFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final ImageFragment imageFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageFragment>() {
            @Override
            public ImageFragment read(ResponseReader reader) {
              return imageFragmentFieldMapper.map(reader);
            }
          });
          // A null imageFragment from readFragment fails in this constructor's null check.
          return new Fragments(imageFragment);
        }
      }
    }
  }

  /**
   * The axisMedia sub-selection: __typename, id, axisId and an optional firstAirYear.
   */
  public static class AxisMedia {
    /**
     * Read and written by index: 0 __typename, 1 id (CustomType.ID, cast to CustomTypeField on
     * both sides), 2 axisId, 3 firstAirYear. Only the first three are non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("axisId", "axisId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("firstAirYear", "firstAirYear", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final int axisId;

    final @Nullable Integer firstAirYear;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked for null; firstAirYear may be null.
     */
    public AxisMedia(@NotNull String __typename, @NotNull String id, int axisId, @Nullable Integer firstAirYear) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.axisId = axisId;
      this.firstAirYear = firstAirYear;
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

    public @Nullable Integer firstAirYear() {
      return this.firstAirYear;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AxisMedia.this.__typename);
          // Written as a custom scalar through the ID custom-type entry at index 1, as in the
          // outer class.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AxisMedia.this.id);
          writer.writeInt($responseFields[2], AxisMedia.this.axisId);
          // firstAirYear is an Integer and reaches writeInt as it is, null included.
          writer.writeInt($responseFields[3], AxisMedia.this.firstAirYear);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AxisMedia{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "axisId=" + axisId + ", "
          + "firstAirYear=" + firstAirYear
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AxisMedia) {
        AxisMedia that = (AxisMedia) o;
        // axisId is compared with ==; firstAirYear uses the null-safe form.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.axisId == that.axisId
         && ((this.firstAirYear == null) ? (that.firstAirYear == null) : this.firstAirYear.equals(that.firstAirYear));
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
        h ^= id.hashCode();
        h *= 1000003;
        // XOR-ed in as the int itself.
        h ^= axisId;
        h *= 1000003;
        h ^= (firstAirYear == null) ? 0 : firstAirYear.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AxisMedia> {
      @Override
      public AxisMedia map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int axisId = reader.readInt($responseFields[2]);
        // Declared as Integer because index 3 is optional, unlike axisId just above.
        final Integer firstAirYear = reader.readInt($responseFields[3]);
        return new AxisMedia(__typename, id, axisId, firstAirYear);
      }
    }
  }

  /**
   * Nested object inside each AxisPlaybackLanguage, holding a required allowed flag alongside
   * __typename.
   */
  public static class OfflineDownload {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("allowed", "allowed", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Non-optional at index 1, so a primitive with no null state.
     */
    final boolean allowed;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OfflineDownload(@NotNull String __typename, boolean allowed) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.allowed = allowed;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean allowed() {
      return this.allowed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], OfflineDownload.this.__typename);
          writer.writeBoolean($responseFields[1], OfflineDownload.this.allowed);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OfflineDownload{"
          + "__typename=" + __typename + ", "
          + "allowed=" + allowed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfflineDownload) {
        OfflineDownload that = (OfflineDownload) o;
        // allowed is compared with == as a primitive.
        return this.__typename.equals(that.__typename)
         && this.allowed == that.allowed;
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
        // Worked case with __typename hash T: h = (1000003 ^ T) * 1000003 ^ 1231 when allowed is
        // true, and ^ 1237 when false.
        h ^= Boolean.valueOf(allowed).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OfflineDownload> {
      @Override
      public OfflineDownload map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean allowed = reader.readBoolean($responseFields[1]);
        // Both arguments come straight from the reader in index order.
        return new OfflineDownload(__typename, allowed);
      }
    }
  }

  /**
   * One element of axisPlaybackLanguages. It has its own fields __typename, offlineDownload and
   * contentPackageId, plus a PlaybackLanguagesFragment read from the same object.
   */
  public static class AxisPlaybackLanguage {
    /**
     * Index 1 is an optional nested object and index 2 is non-optional, which is why
     * contentPackageId is a primitive int.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("offlineDownload", "offlineDownload", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("contentPackageId", "contentPackageId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable OfflineDownload offlineDownload;

    final int contentPackageId;

    /**
     * Not null after construction; holds the PlaybackLanguagesFragment read from this element.
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and fragments are checked for null; offlineDownload may be null.
     */
    public AxisPlaybackLanguage(@NotNull String __typename, @Nullable OfflineDownload offlineDownload, int contentPackageId, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.offlineDownload = offlineDownload;
      this.contentPackageId = contentPackageId;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable OfflineDownload offlineDownload() {
      return this.offlineDownload;
    }

    public int contentPackageId() {
      return this.contentPackageId;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AxisPlaybackLanguage.this.__typename);
          // A null offlineDownload is written as a null object; otherwise it writes its own
          // __typename and allowed.
          writer.writeObject($responseFields[1], AxisPlaybackLanguage.this.offlineDownload != null ? AxisPlaybackLanguage.this.offlineDownload.marshaller() : null);
          writer.writeInt($responseFields[2], AxisPlaybackLanguage.this.contentPackageId);
          // The fragment is written last, after the three own fields, into the same writer.
          AxisPlaybackLanguage.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AxisPlaybackLanguage{"
          + "__typename=" + __typename + ", "
          + "offlineDownload=" + offlineDownload + ", "
          + "contentPackageId=" + contentPackageId + ", "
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
        // Compares own fields first, then the embedded fragment; contentPackageId uses ==.
        return this.__typename.equals(that.__typename)
         && ((this.offlineDownload == null) ? (that.offlineDownload == null) : this.offlineDownload.equals(that.offlineDownload))
         && this.contentPackageId == that.contentPackageId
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
        h ^= (offlineDownload == null) ? 0 : offlineDownload.hashCode();
        h *= 1000003;
        // XOR-ed in as the int itself, in third position after offlineDownload.
        h ^= contentPackageId;
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AxisPlaybackLanguage> {
      final OfflineDownload.Mapper offlineDownloadFieldMapper = new OfflineDownload.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AxisPlaybackLanguage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested offlineDownload object gets its own reader, indexed by
        // OfflineDownload.$responseFields.
        final OfflineDownload offlineDownload = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<OfflineDownload>() {
          @Override
          public OfflineDownload read(ResponseReader reader) {
            return offlineDownloadFieldMapper.map(reader);
          }
        });
        final int contentPackageId = reader.readInt($responseFields[2]);
        // The same reader that read the element's own fields is passed on, so
        // PlaybackLanguagesFragment is read from this element object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AxisPlaybackLanguage(__typename, offlineDownload, contentPackageId, fragments);
      }
    }

    /**
     * Wraps PlaybackLanguagesFragment, the only fragment spread into an axisPlaybackLanguages
     * element.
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
            // Writes the fragment's fields into the element's own object.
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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Shadows AxisPlaybackLanguage.$responseFields inside this Mapper; the single entry is the
         * fragment field.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PlaybackLanguagesFragment.Mapper playbackLanguagesFragmentFieldMapper = new PlaybackLanguagesFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final PlaybackLanguagesFragment playbackLanguagesFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PlaybackLanguagesFragment>() {
            @Override
            public PlaybackLanguagesFragment read(ResponseReader reader) {
              return playbackLanguagesFragmentFieldMapper.map(reader);
            }
          });
          // A null result from readFragment fails in this constructor's null check.
          return new Fragments(playbackLanguagesFragment);
        }
      }
    }
  }

  /**
   * The adUnit object. Its only own field is __typename; its data comes from BasicAdUnitFragment.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AdUnit.this.__typename);
          // BasicAdUnitFragment's fields go into adUnit's object, after __typename.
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

    public static final class Mapper implements ResponseFieldMapper<AdUnit> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AdUnit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, so the fragment is read from the adUnit object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AdUnit(__typename, fragments);
      }
    }

    /**
     * Wraps BasicAdUnitFragment, the only fragment spread into adUnit.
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
            // Writes BasicAdUnitFragment's fields into adUnit's own object.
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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Shadows AdUnit.$responseFields inside this Mapper; the single entry is the fragment
         * field.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BasicAdUnitFragment.Mapper basicAdUnitFragmentFieldMapper = new BasicAdUnitFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final BasicAdUnitFragment basicAdUnitFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BasicAdUnitFragment>() {
            @Override
            public BasicAdUnitFragment read(ResponseReader reader) {
              return basicAdUnitFragmentFieldMapper.map(reader);
            }
          });
          // A null basicAdUnitFragment fails in this constructor's null check.
          return new Fragments(basicAdUnitFragment);
        }
      }
    }
  }

  /**
   * One element of normalizedRatingCodes. Its only own field is __typename; its data comes from
   * NormalizedRatingCodeFragment.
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
          writer.writeString($responseFields[0], NormalizedRatingCode.this.__typename);
          // The fragment's fields are written after __typename into this element's object.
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

    public static final class Mapper implements ResponseFieldMapper<NormalizedRatingCode> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public NormalizedRatingCode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, so the fragment is read from this element.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NormalizedRatingCode(__typename, fragments);
      }
    }

    /**
     * Wraps NormalizedRatingCodeFragment, the only fragment spread into each normalizedRatingCodes
     * element.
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
            // Writes the fragment's fields into the element's own object.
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
        /**
         * Shadows NormalizedRatingCode.$responseFields inside this Mapper; the single entry is the
         * fragment field.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final NormalizedRatingCodeFragment.Mapper normalizedRatingCodeFragmentFieldMapper = new NormalizedRatingCodeFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final NormalizedRatingCodeFragment normalizedRatingCodeFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<NormalizedRatingCodeFragment>() {
            @Override
            public NormalizedRatingCodeFragment read(ResponseReader reader) {
              return normalizedRatingCodeFragmentFieldMapper.map(reader);
            }
          });
          // A null normalizedRatingCodeFragment fails in this constructor's null check.
          return new Fragments(normalizedRatingCodeFragment);
        }
      }
    }
  }

  /**
   * One element of authConstraints. Its only own field is __typename; authRequired and packageName
   * come from the embedded AuthConstraintFragment.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AuthConstraint.this.__typename);
          // AuthConstraintFragment writes its own __typename, authRequired and packageName through
          // the same writer after this one.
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

    public static final class Mapper implements ResponseFieldMapper<AuthConstraint> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AuthConstraint map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, so AuthConstraintFragment.Mapper reads its three fields from
        // this element.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AuthConstraint(__typename, fragments);
      }
    }

    /**
     * Wraps AuthConstraintFragment, the only fragment spread into an authConstraints element.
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
            // Writes the fragment's fields into the element's own object.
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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Shadows AuthConstraint.$responseFields inside this Mapper; the single entry is the
         * fragment field.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AuthConstraintFragment.Mapper authConstraintFragmentFieldMapper = new AuthConstraintFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final AuthConstraintFragment authConstraintFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AuthConstraintFragment>() {
            @Override
            public AuthConstraintFragment read(ResponseReader reader) {
              return authConstraintFragmentFieldMapper.map(reader);
            }
          });
          // A null authConstraintFragment fails in this constructor's null check.
          return new Fragments(authConstraintFragment);
        }
      }
    }
  }

  /**
   * One element of badges, holding __typename and two optional strings, title and label.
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

    /**
     * Only __typename is checked for null; title and label may be null.
     */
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
        // title and label use the null-safe form, so a badge with both null equals another with
        // both null and the same __typename.
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label));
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
        // Worked case with both strings null and __typename hash T: h = (1000003 ^ T) * 1000003 *
        // 1000003, because both XORs add 0; int overflow wraps.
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
        // Arguments come straight from the reader in index order, with no conversion.
        return new Badge(__typename, title, label);
      }
    }
  }

  /**
   * One element of a PlaybackMetadatum's list. The list is selected under the alias
   * playbacklanguages of the schema field languages.
   */
  public static class Playbacklanguage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("languageCode", "languageCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("languageDisplayName", "languageDisplayName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String languageCode;

    final @Nullable String languageDisplayName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; languageCode and languageDisplayName may be null.
     */
    public Playbacklanguage(@NotNull String __typename, @Nullable String languageCode, @Nullable String languageDisplayName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.languageCode = languageCode;
      this.languageDisplayName = languageDisplayName;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String languageCode() {
      return this.languageCode;
    }

    public @Nullable String languageDisplayName() {
      return this.languageDisplayName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Playbacklanguage.this.__typename);
          writer.writeString($responseFields[1], Playbacklanguage.this.languageCode);
          // Plain strings, written without conversion in index order.
          writer.writeString($responseFields[2], Playbacklanguage.this.languageDisplayName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Playbacklanguage{"
          + "__typename=" + __typename + ", "
          + "languageCode=" + languageCode + ", "
          + "languageDisplayName=" + languageDisplayName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Playbacklanguage) {
        Playbacklanguage that = (Playbacklanguage) o;
        return this.__typename.equals(that.__typename)
         && ((this.languageCode == null) ? (that.languageCode == null) : this.languageCode.equals(that.languageCode))
         && ((this.languageDisplayName == null) ? (that.languageDisplayName == null) : this.languageDisplayName.equals(that.languageDisplayName));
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
        // Null language strings contribute 0, matching the null-safe comparison in equals.
        h ^= (languageCode == null) ? 0 : languageCode.hashCode();
        h *= 1000003;
        h ^= (languageDisplayName == null) ? 0 : languageDisplayName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Playbacklanguage> {
      @Override
      public Playbacklanguage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String languageCode = reader.readString($responseFields[1]);
        final String languageDisplayName = reader.readString($responseFields[2]);
        // Arguments come straight from the reader in index order.
        return new Playbacklanguage(__typename, languageCode, languageDisplayName);
      }
    }
  }

  /**
   * One element of playbackMetadata: an optional indicator enum and an optional list of
   * Playbacklanguage objects.
   */
  public static class PlaybackMetadatum {
    /**
     * Index 2 has response name playbacklanguages and schema field name languages, matching the
     * alias in FRAGMENT_DEFINITION. The reader and writer use the response name, so renaming one
     * side alone breaks the lookup.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("indicator", "indicator", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("playbacklanguages", "languages", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable PlaybackIndicator indicator;

    /**
     * Elements may be null; the marshaller writes a null item for each such element.
     */
    final @Nullable List<Playbacklanguage> playbacklanguages;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; the list is stored by reference as passed.
     */
    public PlaybackMetadatum(@NotNull String __typename, @Nullable PlaybackIndicator indicator, @Nullable List<Playbacklanguage> playbacklanguages) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.indicator = indicator;
      this.playbacklanguages = playbacklanguages;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable PlaybackIndicator indicator() {
      return this.indicator;
    }

    public @Nullable List<Playbacklanguage> playbacklanguages() {
      return this.playbacklanguages;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PlaybackMetadatum.this.__typename);
          // A null indicator becomes a null string; otherwise rawValue() gives the text that
          // Mapper.map parses back.
          writer.writeString($responseFields[1], PlaybackMetadatum.this.indicator != null ? PlaybackMetadatum.this.indicator.rawValue() : null);
          // An inner ListWriter walks the language list in order and writes each element through
          // Playbacklanguage.marshaller().
          writer.writeList($responseFields[2], PlaybackMetadatum.this.playbacklanguages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Playbacklanguage) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PlaybackMetadatum{"
          + "__typename=" + __typename + ", "
          + "indicator=" + indicator + ", "
          + "playbacklanguages=" + playbacklanguages
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlaybackMetadatum) {
        PlaybackMetadatum that = (PlaybackMetadatum) o;
        // The language list is compared with List.equals, so element order matters.
        return this.__typename.equals(that.__typename)
         && ((this.indicator == null) ? (that.indicator == null) : this.indicator.equals(that.indicator))
         && ((this.playbacklanguages == null) ? (that.playbacklanguages == null) : this.playbacklanguages.equals(that.playbacklanguages));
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
        h ^= (indicator == null) ? 0 : indicator.hashCode();
        h *= 1000003;
        h ^= (playbacklanguages == null) ? 0 : playbacklanguages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PlaybackMetadatum> {
      /**
       * Created once with this Mapper and reused for every language element.
       */
      final Playbacklanguage.Mapper playbacklanguageFieldMapper = new Playbacklanguage.Mapper();

      @Override
      public PlaybackMetadatum map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String indicatorStr = reader.readString($responseFields[1]);
        // A null string stays null; any other string goes to PlaybackIndicator.safeValueOf.
        final PlaybackIndicator indicator = indicatorStr != null ? PlaybackIndicator.safeValueOf(indicatorStr) : null;
        // The ListReader runs once per language element, and each element object is parsed by the
        // reused Playbacklanguage.Mapper.
        final List<Playbacklanguage> playbacklanguages = reader.readList($responseFields[2], new ResponseReader.ListReader<Playbacklanguage>() {
          @Override
          public Playbacklanguage read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Playbacklanguage>() {
              @Override
              public Playbacklanguage read(ResponseReader reader) {
                return playbacklanguageFieldMapper.map(reader);
              }
            });
          }
        });
        return new PlaybackMetadatum(__typename, indicator, playbacklanguages);
      }
    }
  }
}
