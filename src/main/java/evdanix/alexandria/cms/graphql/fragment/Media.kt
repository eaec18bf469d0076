/*
 * Maps one GraphQL Media fragment on AxisMedia between an Apollo response reader or writer and
 * Kotlin data classes, in both directions. Reading starts at Media.invoke or Media.Mapper, which
 * walk RESPONSE_FIELDS in index order and pass each nested object or list item to the matching
 * nested class's invoke. Writing goes through marshaller, which emits the same fields at the same
 * indexes and recurses into each nested class's marshaller. Nested classes whose content is a
 * named fragment keep their __typename and wrap that fragment in a Fragments holder, which reads
 * and writes through the fragment's own class. FRAGMENT_DEFINITION holds the query text these
 * field tables mirror, so the text, the field arrays, the reads and the writes must change
 * together.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import evdanix.alexandria.cms.graphql.type.AxisMediaType
import evdanix.alexandria.cms.graphql.type.CustomType
import evdanix.alexandria.cms.graphql.type.PlaybackIndicator

/**
 * Holds one parsed AxisMedia selection. The non-nullable properties (__typename, axisId, title,
 * mediaType) are the entries marked non-optional in RESPONSE_FIELDS and are forced with !! in
 * invoke. Every other property may be null, and list properties may also hold null items. The
 * __typename default applies only when the class is built by hand, because invoke always passes
 * the value read from the response.
 */
data class Media(
  val __typename: String = "AxisMedia",
  val axisId: Int,
  val title: String,
  val mediaType: AxisMediaType,
  val summary: String?,
  val cast: List<Cast?>?,
  val path: String?,
  val images: List<Image?>?,
  val mediaTabs: List<MediaTab?>?,
  val badges: List<Badge?>?,
  val firstAirYear: Int?,
  val originNetworkName: String?,
  val originNetworkUrl: String?,
  val agvotCode: String?,
  val genres: List<Genre?>?,
  val ratingCodes: List<evdanix.alexandria.cms.graphql.type.RatingCode?>?,
  val firstPlayableContent: FirstPlayableContent?,
  val featuredClip: FeaturedClip?,
  val mediaConstraint: MediaConstraint?,
  val metadataUpgrade: List<MetadataUpgrade?>?,
  val originatingNetworkLogoId: String?,
  val heroBrandLogoId: String?,
  val adUnit: AdUnit?,
  val qfrCode: String?,
  val originalSpokenLanguage: String?,
  val resourceCodes: List<String?>?,
  val normalizedRatingCodes: List<NormalizedRatingCode?>?,
  val axisPlaybackLanguages: List<AxisPlaybackLanguage?>?
) : GraphqlFragment {
  /**
   * Returns a marshaller that captures this instance and writes nothing until Apollo calls marshal
   * with a writer. Each write uses the RESPONSE_FIELDS entry at the same index that invoke reads
   * from, so every index must point at the entry whose name and kind match the value written.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], axisId)
    writer.writeString(RESPONSE_FIELDS[2], title)
    // Enums go out as their rawValue string, mirroring invoke, which reads a string and converts
    // it with AxisMediaType.safeValueOf.
    writer.writeString(RESPONSE_FIELDS[3], mediaType.rawValue)
    writer.writeString(RESPONSE_FIELDS[4], summary)
    // Each list item is written through its own marshaller. A null list gives value?.forEach
    // nothing to iterate, and a null item passes a null marshaller to writeObject. For example,
    // cast = [c, null] makes two writeObject calls, the second with null.
    writer.writeList(RESPONSE_FIELDS[5], cast) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    writer.writeString(RESPONSE_FIELDS[6], path)
    writer.writeList(RESPONSE_FIELDS[7], images) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    writer.writeList(RESPONSE_FIELDS[8], mediaTabs) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    writer.writeList(RESPONSE_FIELDS[9], badges) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    writer.writeInt(RESPONSE_FIELDS[10], firstAirYear)
    writer.writeString(RESPONSE_FIELDS[11], originNetworkName)
    writer.writeString(RESPONSE_FIELDS[12], originNetworkUrl)
    writer.writeString(RESPONSE_FIELDS[13], agvotCode)
    writer.writeList(RESPONSE_FIELDS[14], genres) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    // Rating codes are scalar enums, so items are written as strings from rawValue rather than as
    // objects, and a null item writes a null string.
    writer.writeList(RESPONSE_FIELDS[15], ratingCodes) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeString(value?.rawValue) } }
    // Single nested objects pass a null marshaller when the property is null, so an absent
    // firstPlayableContent, featuredClip, mediaConstraint or adUnit is written as null instead of
    // being skipped.
    writer.writeObject(RESPONSE_FIELDS[16], firstPlayableContent?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[17], featuredClip?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[18], mediaConstraint?.marshaller())
    writer.writeList(RESPONSE_FIELDS[19], metadataUpgrade) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    writer.writeString(RESPONSE_FIELDS[20], originatingNetworkLogoId)
    writer.writeString(RESPONSE_FIELDS[21], heroBrandLogoId)
    writer.writeObject(RESPONSE_FIELDS[22], adUnit?.marshaller())
    writer.writeString(RESPONSE_FIELDS[23], qfrCode)
    writer.writeString(RESPONSE_FIELDS[24], originalSpokenLanguage)
    // resourceCodes items are plain strings and are written unchanged, null items included.
    writer.writeList(RESPONSE_FIELDS[25], resourceCodes) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeString(value) } }
    writer.writeList(RESPONSE_FIELDS[26], normalizedRatingCodes) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    writer.writeList(RESPONSE_FIELDS[27], axisPlaybackLanguages) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
  }

  /**
   * A named person inside a cast entry. Both fields are required and read with !!, so a Person
   * object without fullName makes invoke throw a NullPointerException during the read of the
   * enclosing Media.
   */
  data class CastMember(
    val __typename: String = "Person",
    val fullName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], fullName)
    }

    companion object {
      /**
       * Field table shared by marshaller and invoke. Index 0 is __typename and index 1 is
       * fullName, and the false argument marks both as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fullName", "fullName", null, false, null)
      )

      /**
       * Reads the fields in table order and builds the object from the reader it is handed, which
       * is the item reader supplied by Cast.invoke's list read.
       */
      operator fun invoke(reader: ResponseReader): CastMember {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fullName = reader.readString(RESPONSE_FIELDS[1])!!
        return CastMember(
          __typename = __typename,
          fullName = fullName
        )
      }

      /**
       * Adapter form of invoke for Apollo APIs that take a ResponseFieldMapper, and it adds no
       * logic of its own.
       */
      fun Mapper(): ResponseFieldMapper<CastMember> = ResponseFieldMapper { reader ->
        CastMember.invoke(reader)
      }
    }
  }

  /**
   * One cast group: a role and the people in it. castMembers itself must be present, though its
   * declared type allows null items.
   */
  data class Cast(
    val __typename: String = "AxisCast",
    val role: String,
    val castMembers: List<CastMember?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], role)
      writer.writeList(RESPONSE_FIELDS[2], castMembers) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    }

    companion object {
      /**
       * castMembers is declared with forList and as non-optional, which matches the !! on its read
       * in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("role", "role", null, false, null),
        ResponseField.forList("castMembers", "castMembers", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Cast {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val role = reader.readString(RESPONSE_FIELDS[1])!!
        // Each list element is read as an object and parsed by CastMember.invoke. The !! on the
        // whole list makes a missing castMembers throw, while the element type CastMember? still
        // admits null items.
        val castMembers = reader.readList<CastMember>(RESPONSE_FIELDS[2]) { reader -> reader.readObject<CastMember> { reader ->
          CastMember.invoke(reader)
        }
        }!!
        return Cast(
          __typename = __typename,
          role = role,
          castMembers = castMembers
        )
      }

      fun Mapper(): ResponseFieldMapper<Cast> = ResponseFieldMapper { reader ->
        Cast.invoke(reader)
      }
    }
  }

  /**
   * One image entry that keeps only url. Media requests images with the formats argument set to
   * THUMBNAIL, and each returned item is parsed here.
   */
  data class Image(
    val __typename: String = "AxisImage",
    val url: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val url = reader.readString(RESPONSE_FIELDS[1])!!
        return Image(
          __typename = __typename,
          url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { reader ->
        Image.invoke(reader)
      }
    }
  }

  /**
   * A tab of the media. id is the GraphQL ID custom scalar, so it goes through the custom-type
   * read and write calls instead of the plain string ones.
   */
  data class MediaTab(
    val __typename: String = "SimpleMediaTab",
    val id: String,
    val title: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // writeCustom only accepts a CustomTypeField, so this cast works only while index 1 is built
      // with forCustomType. If id moves to another index without its factory call moving too, this
      // cast throws ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
          , id)
      writer.writeString(RESPONSE_FIELDS[2], title)
    }

    companion object {
      /**
       * Index 1 pairs the field with CustomType.ID, and readCustomType and writeCustom rely on
       * that type to convert the value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MediaTab {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The value is converted to String through the custom-type path for CustomType.ID, and the
        // !! makes a missing id throw.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val title = reader.readString(RESPONSE_FIELDS[2])!!
        return MediaTab(
          __typename = __typename,
          id = id,
          title = title
        )
      }

      fun Mapper(): ResponseFieldMapper<MediaTab> = ResponseFieldMapper { reader ->
        MediaTab.invoke(reader)
      }
    }
  }

  /**
   * One badge entry. It keeps the concrete __typename and takes every other field from the Badge
   * fragment class in the fragment package, reached through Fragments. This nested class has the
   * same simple name as that fragment class, which is why the fragment type is written with its
   * full package.
   */
  data class Badge(
    val __typename: String = "AxisBadge",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes __typename first, then runs the fragment's marshaller on the same writer, so the
      // badge fields are written into this same object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Badge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so the fragment's fields come from this same
        // object after __typename has been read.
        val fragments = Fragments.invoke(reader)
        return Badge(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Badge> = ResponseFieldMapper { reader ->
        Badge.invoke(reader)
      }
    }

    /**
     * Holds the badge fragment parsed from the enclosing object's fields. badge is non-nullable,
     * and its read is forced with !!.
     */
    data class Fragments(
      val badge: evdanix.alexandria.cms.graphql.fragment.Badge
    ) {
      /**
       * writeFragment hands the fragment's marshaller the current writer, so its fields are
       * written into the enclosing object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(badge.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment reads the fragment from the current object through the forFragment entry.
          // The !! turns a null fragment result into a NullPointerException.
          val badge = reader.readFragment<evdanix.alexandria.cms.graphql.fragment.Badge>(RESPONSE_FIELDS[0]) { reader ->
            evdanix.alexandria.cms.graphql.fragment.Badge.invoke(reader)
          }!!
          return Fragments(
            badge = badge
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * A genre whose name is optional. Unlike most nested classes here, a missing name stays null
   * instead of throwing.
   */
  data class Genre(
    val __typename: String = "Genre",
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Genre {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No !! here, which matches the optional flag true on the name entry.
        val name = reader.readString(RESPONSE_FIELDS[1])
        return Genre(
          __typename = __typename,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Genre> = ResponseFieldMapper { reader ->
        Genre.invoke(reader)
      }
    }
  }

  /**
   * The media's first playable item, carried as the EpisodeInfo fragment through Fragments. The
   * object is optional in Media, but once it is present its fragment is required.
   */
  data class FirstPlayableContent(
    val __typename: String = "AxisContent",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FirstPlayableContent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same object, after __typename.
        val fragments = Fragments.invoke(reader)
        return FirstPlayableContent(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<FirstPlayableContent> = ResponseFieldMapper { reader ->
        FirstPlayableContent.invoke(reader)
      }
    }

    /**
     * Holds EpisodeInfo parsed from the enclosing object. The !! in invoke makes a null fragment
     * result throw.
     */
    data class Fragments(
      val episodeInfo: EpisodeInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(episodeInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val episodeInfo = reader.readFragment<EpisodeInfo>(RESPONSE_FIELDS[0]) { reader ->
            EpisodeInfo.invoke(reader)
          }!!
          return Fragments(
            episodeInfo = episodeInfo
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * Featured clip whose __typename default is AxisContent, the same as FirstPlayableContent. It is
   * parsed through the Content fragment instead of EpisodeInfo, so these two properties expose
   * different fragment classes.
   */
  data class FeaturedClip(
    val __typename: String = "AxisContent",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FeaturedClip {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return FeaturedClip(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<FeaturedClip> = ResponseFieldMapper { reader ->
        FeaturedClip.invoke(reader)
      }
    }

    /**
     * Holds the Content fragment read from the clip object's own fields. It is required once the
     * clip object exists.
     */
    data class Fragments(
      val content: Content
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(content.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val content = reader.readFragment<Content>(RESPONSE_FIELDS[0]) { reader ->
            Content.invoke(reader)
          }!!
          return Fragments(
            content = content
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * A single-flag object. hasConstraintsNow is required, so invoke throws on a missing or null
   * value, and the flag is written back with writeBoolean.
   */
  data class MediaConstraint(
    val __typename: String = "MediaConstraint",
    val hasConstraintsNow: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasConstraintsNow)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasConstraintsNow", "hasConstraintsNow", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MediaConstraint {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readBoolean yields a nullable Boolean, and the !! converts it to the non-null property
        // or throws.
        val hasConstraintsNow = reader.readBoolean(RESPONSE_FIELDS[1])!!
        return MediaConstraint(
          __typename = __typename,
          hasConstraintsNow = hasConstraintsNow
        )
      }

      fun Mapper(): ResponseFieldMapper<MediaConstraint> = ResponseFieldMapper { reader ->
        MediaConstraint.invoke(reader)
      }
    }
  }

  /**
   * One metadata upgrade entry from a list. Each entry carries its own UpgradeMetadata fragment
   * and follows the same wrapper pattern as Badge.
   */
  data class MetadataUpgrade(
    val __typename: String = "AxisMetadataUpgrade",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MetadataUpgrade {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return MetadataUpgrade(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<MetadataUpgrade> = ResponseFieldMapper { reader ->
        MetadataUpgrade.invoke(reader)
      }
    }

    /**
     * Holds the UpgradeMetadata fragment parsed from the entry's own fields, and a null result
     * throws at the !! in invoke.
     */
    data class Fragments(
      val upgradeMetadata: UpgradeMetadata
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(upgradeMetadata.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val upgradeMetadata = reader.readFragment<UpgradeMetadata>(RESPONSE_FIELDS[0]) { reader
              ->
            UpgradeMetadata.invoke(reader)
          }!!
          return Fragments(
            upgradeMetadata = upgradeMetadata
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * Wrapper for the optional ad unit object. Its fields come from the AdUnitInfo fragment through
   * Fragments.
   */
  data class AdUnit(
    val __typename: String = "AxisAdUnit",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AdUnit {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return AdUnit(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<AdUnit> = ResponseFieldMapper { reader ->
        AdUnit.invoke(reader)
      }
    }

    /**
     * Holds AdUnitInfo read from the same object. The object being present but the fragment read
     * returning null makes invoke throw.
     */
    data class Fragments(
      val adUnitInfo: AdUnitInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(adUnitInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val adUnitInfo = reader.readFragment<AdUnitInfo>(RESPONSE_FIELDS[0]) { reader ->
            AdUnitInfo.invoke(reader)
          }!!
          return Fragments(
            adUnitInfo = adUnitInfo
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * One normalized rating code entry. Its data lives in the NormalizedRatingCodeInfo fragment,
   * unlike the top-level ratingCodes list, which holds plain enum values.
   */
  data class NormalizedRatingCode(
    val __typename: String = "NormalizedRatingCode",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NormalizedRatingCode {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return NormalizedRatingCode(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<NormalizedRatingCode> = ResponseFieldMapper { reader ->
        NormalizedRatingCode.invoke(reader)
      }
    }

    /**
     * Holds NormalizedRatingCodeInfo parsed from the entry's own fields, and the !! in invoke
     * makes it mandatory.
     */
    data class Fragments(
      val normalizedRatingCodeInfo: NormalizedRatingCodeInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(normalizedRatingCodeInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val normalizedRatingCodeInfo = reader.readFragment<NormalizedRatingCodeInfo>(RESPONSE_FIELDS[0])
              { reader ->
            NormalizedRatingCodeInfo.invoke(reader)
          }!!
          return Fragments(
            normalizedRatingCodeInfo = normalizedRatingCodeInfo
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * One playback language option. It carries an optional language name, a required closed-caption
   * flag and an optional list of enum indicators.
   */
  data class AxisPlaybackLanguage(
    val __typename: String = "AxisPlayback",
    val language: String?,
    val hasClosedCaptions: Boolean,
    val playbackIndicators: List<PlaybackIndicator?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], language)
      writer.writeBoolean(RESPONSE_FIELDS[2], hasClosedCaptions)
      // Playback indicators are enum values written as rawValue strings, and a null item writes a
      // null string.
      writer.writeList(RESPONSE_FIELDS[3], playbackIndicators) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeString(value?.rawValue) } }
    }

    companion object {
      /**
       * Optional flags: language and playbackIndicators are true and hasClosedCaptions is false,
       * matching which reads in invoke use !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("language", "language", null, true, null),
        ResponseField.forBoolean("hasClosedCaptions", "hasClosedCaptions", null, false, null),
        ResponseField.forList("playbackIndicators", "playbackIndicators", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AxisPlaybackLanguage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val language = reader.readString(RESPONSE_FIELDS[1])
        val hasClosedCaptions = reader.readBoolean(RESPONSE_FIELDS[2])!!
        // Each indicator item is read as a string and mapped with PlaybackIndicator.safeValueOf.
        // The !! rejects a null string from the item reader, while a null list is stored as null.
        val playbackIndicators = reader.readList<PlaybackIndicator>(RESPONSE_FIELDS[3]) { reader -> reader.readString()!!.let { PlaybackIndicator.safeValueOf(it) }
            }
        return AxisPlaybackLanguage(
          __typename = __typename,
          language = language,
          hasClosedCaptions = hasClosedCaptions,
          playbackIndicators = playbackIndicators
        )
      }

      fun Mapper(): ResponseFieldMapper<AxisPlaybackLanguage> = ResponseFieldMapper { reader ->
        AxisPlaybackLanguage.invoke(reader)
      }
    }
  }

  /**
   * Static part of the fragment: the query text, the field table that drives reading and writing,
   * and the entry points that build Media from a reader.
   */
  companion object {
    /**
     * GraphQL text of this fragment. It asks for __typename at every object level, so each nested
     * class can fill its non-null __typename. It spreads the Badge, EpisodeInfo, Content,
     * UpgradeMetadata, AdUnitInfo and NormalizedRatingCodeInfo fragments, so a full query document
     * needs their definitions as well. trimIndent removes the common leading indentation.
     */
    val FRAGMENT_DEFINITION: String = """
          fragment Media on AxisMedia {
            __typename
            axisId
            title
            mediaType
            summary
            cast {
              __typename
              role
              castMembers {
                __typename
                fullName
              }
            }
            path
            images(formats: [THUMBNAIL]) {
              __typename
              ... on AxisImage {
                url
              }
            }
            mediaTabs {
              __typename
              id
              title
            }
            badges {
              __typename
              ...Badge
            }
            firstAirYear
            originNetworkName
            originNetworkUrl
            agvotCode
            genres {
              __typename
              name
            }
            ratingCodes
            firstPlayableContent {
              __typename
              ...EpisodeInfo
            }
            featuredClip {
              __typename
              ...Content
            }
            mediaConstraint {
              __typename
              hasConstraintsNow
            }
            metadataUpgrade {
              __typename
              ...UpgradeMetadata
            }
            originatingNetworkLogoId
            heroBrandLogoId
            adUnit {
              __typename
              ...AdUnitInfo
            }
            qfrCode
            originalSpokenLanguage
            resourceCodes
            normalizedRatingCodes {
              __typename
              ...NormalizedRatingCodeInfo
            }
            axisPlaybackLanguages {
              __typename
              language
              hasClosedCaptions
              playbackIndicators
            }
            originalSpokenLanguage
            mediaTabs {
              __typename
              id
            }
          }
      """
        .trimIndent()

    /**
     * Top-level field table. Its order is the contract shared by invoke and marshaller, from
     * __typename at index 0 to axisPlaybackLanguages at index 27. Only the first four entries are
     * non-optional. Index 7 carries the formats argument as a map of THUMBNAIL, matching
     * images(formats: [THUMBNAIL]) in the query text.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("axisId", "axisId", null, false, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forEnum("mediaType", "mediaType", null, false, null),
      ResponseField.forString("summary", "summary", null, true, null),
      ResponseField.forList("cast", "cast", null, true, null),
      ResponseField.forString("path", "path", null, true, null),
      ResponseField.forList("images", "images", mapOf(
        "formats" to listOf("THUMBNAIL")
      ), true, null),
      ResponseField.forList("mediaTabs", "mediaTabs", null, true, null),
      ResponseField.forList("badges", "badges", null, true, null),
      ResponseField.forInt("firstAirYear", "firstAirYear", null, true, null),
      ResponseField.forString("originNetworkName", "originNetworkName", null, true, null),
      ResponseField.forString("originNetworkUrl", "originNetworkUrl", null, true, null),
      ResponseField.forString("agvotCode", "agvotCode", null, true, null),
      ResponseField.forList("genres", "genres", null, true, null),
      ResponseField.forList("ratingCodes", "ratingCodes", null, true, null),
      ResponseField.forObject("firstPlayableContent", "firstPlayableContent", null, true, null),
      ResponseField.forObject("featuredClip", "featuredClip", null, true, null),
      ResponseField.forObject("mediaConstraint", "mediaConstraint", null, true, null),
      ResponseField.forList("metadataUpgrade", "metadataUpgrade", null, true, null),
      ResponseField.forString("originatingNetworkLogoId", "originatingNetworkLogoId", null, true,
          null),
      ResponseField.forString("heroBrandLogoId", "heroBrandLogoId", null, true, null),
      ResponseField.forObject("adUnit", "adUnit", null, true, null),
      ResponseField.forString("qfrCode", "qfrCode", null, true, null),
      ResponseField.forString("originalSpokenLanguage", "originalSpokenLanguage", null, true, null),
      ResponseField.forList("resourceCodes", "resourceCodes", null, true, null),
      ResponseField.forList("normalizedRatingCodes", "normalizedRatingCodes", null, true, null),
      ResponseField.forList("axisPlaybackLanguages", "axisPlaybackLanguages", null, true, null)
    )

    /**
     * Reads every field of one AxisMedia object in table order and assembles Media. A missing
     * value for any of the four required fields throws a NullPointerException at its !!, while
     * optional fields simply become null.
     */
    operator fun invoke(reader: ResponseReader): Media {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val axisId = reader.readInt(RESPONSE_FIELDS[1])!!
      val title = reader.readString(RESPONSE_FIELDS[2])!!
      // mediaType arrives as a string and is converted with AxisMediaType.safeValueOf, and the
      // string itself must be non-null.
      val mediaType = reader.readString(RESPONSE_FIELDS[3])!!.let {
        evdanix.alexandria.cms.graphql.type.AxisMediaType.safeValueOf(it)
      }
      val summary = reader.readString(RESPONSE_FIELDS[4])
      // For lists of objects, the item reader's readObject is used, so each element is parsed by
      // Cast.invoke against Cast's own field table.
      val cast = reader.readList<Cast>(RESPONSE_FIELDS[5]) { reader -> reader.readObject<Cast> { reader ->
        Cast.invoke(reader)
      }
      }
      val path = reader.readString(RESPONSE_FIELDS[6])
      val images = reader.readList<Image>(RESPONSE_FIELDS[7]) { reader -> reader.readObject<Image> { reader ->
        Image.invoke(reader)
      }
      }
      val mediaTabs = reader.readList<MediaTab>(RESPONSE_FIELDS[8]) { reader -> reader.readObject<MediaTab> {
          reader ->
        MediaTab.invoke(reader)
      }
      }
      val badges = reader.readList<Badge>(RESPONSE_FIELDS[9]) { reader -> reader.readObject<Badge> { reader ->
        Badge.invoke(reader)
      }
      }
      // readInt has no !! here, so a missing year becomes null instead of an error.
      val firstAirYear = reader.readInt(RESPONSE_FIELDS[10])
      val originNetworkName = reader.readString(RESPONSE_FIELDS[11])
      val originNetworkUrl = reader.readString(RESPONSE_FIELDS[12])
      val agvotCode = reader.readString(RESPONSE_FIELDS[13])
      val genres = reader.readList<Genre>(RESPONSE_FIELDS[14]) { reader -> reader.readObject<Genre> { reader ->
        Genre.invoke(reader)
      }
      }
      // Rating codes are scalar enum strings, not objects, so each item is read with readString
      // and mapped by RatingCode.safeValueOf. The !! rejects a null string from the item reader.
      val ratingCodes = reader.readList<evdanix.alexandria.cms.graphql.type.RatingCode>(RESPONSE_FIELDS[15])
          { reader -> reader.readString()!!.let { evdanix.alexandria.cms.graphql.type.RatingCode.safeValueOf(it) }
          }
      // A single optional object is read with readObject on its field, and the nullable result is
      // stored as is.
      val firstPlayableContent = reader.readObject<FirstPlayableContent>(RESPONSE_FIELDS[16]) {
          reader ->
        FirstPlayableContent.invoke(reader)
      }
      val featuredClip = reader.readObject<FeaturedClip>(RESPONSE_FIELDS[17]) { reader ->
        FeaturedClip.invoke(reader)
      }
      val mediaConstraint = reader.readObject<MediaConstraint>(RESPONSE_FIELDS[18]) { reader ->
        MediaConstraint.invoke(reader)
      }
      // metadataUpgrade is a list, unlike the single adUnit and featuredClip objects. Each element
      // becomes a separate MetadataUpgrade with its own fragment.
      val metadataUpgrade = reader.readList<MetadataUpgrade>(RESPONSE_FIELDS[19])
          { reader -> reader.readObject<MetadataUpgrade> { reader ->
        MetadataUpgrade.invoke(reader)
      }
      }
      val originatingNetworkLogoId = reader.readString(RESPONSE_FIELDS[20])
      val heroBrandLogoId = reader.readString(RESPONSE_FIELDS[21])
      val adUnit = reader.readObject<AdUnit>(RESPONSE_FIELDS[22]) { reader ->
        AdUnit.invoke(reader)
      }
      val qfrCode = reader.readString(RESPONSE_FIELDS[23])
      val originalSpokenLanguage = reader.readString(RESPONSE_FIELDS[24])
      // A plain string list with no enum conversion. The !! rejects a null string from the item
      // reader.
      val resourceCodes = reader.readList<String>(RESPONSE_FIELDS[25]) { reader -> reader.readString()!! }
      val normalizedRatingCodes = reader.readList<NormalizedRatingCode>(RESPONSE_FIELDS[26]) { reader -> reader.readObject<NormalizedRatingCode>
          { reader ->
        NormalizedRatingCode.invoke(reader)
      }
      }
      // Each playback language object is parsed by AxisPlaybackLanguage.invoke, which in turn
      // reads its own nested enum list.
      val axisPlaybackLanguages = reader.readList<AxisPlaybackLanguage>(RESPONSE_FIELDS[27]) { reader -> reader.readObject<AxisPlaybackLanguage>
          { reader ->
        AxisPlaybackLanguage.invoke(reader)
      }
      }
      // Named arguments keep this assignment independent of the constructor order, but the reads
      // above must still use the matching table indexes.
      return Media(
        __typename = __typename,
        axisId = axisId,
        title = title,
        mediaType = mediaType,
        summary = summary,
        cast = cast,
        path = path,
        images = images,
        mediaTabs = mediaTabs,
        badges = badges,
        firstAirYear = firstAirYear,
        originNetworkName = originNetworkName,
        originNetworkUrl = originNetworkUrl,
        agvotCode = agvotCode,
        genres = genres,
        ratingCodes = ratingCodes,
        firstPlayableContent = firstPlayableContent,
        featuredClip = featuredClip,
        mediaConstraint = mediaConstraint,
        metadataUpgrade = metadataUpgrade,
        originatingNetworkLogoId = originatingNetworkLogoId,
        heroBrandLogoId = heroBrandLogoId,
        adUnit = adUnit,
        qfrCode = qfrCode,
        originalSpokenLanguage = originalSpokenLanguage,
        resourceCodes = resourceCodes,
        normalizedRatingCodes = normalizedRatingCodes,
        axisPlaybackLanguages = axisPlaybackLanguages
      )
    }

    /**
     * Mapper form of invoke for Apollo call sites that expect a ResponseFieldMapper<Media>. Each
     * call returns a new mapper that only delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<Media> = ResponseFieldMapper { reader ->
      Media.invoke(reader)
    }
  }
}
