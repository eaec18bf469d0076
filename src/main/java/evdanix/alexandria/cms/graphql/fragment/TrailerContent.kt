/*
 * Converts the TrailerContent GraphQL fragment on AxisContent between Apollo response readers and
 * writers and a tree of Kotlin values. The companion's invoke reads each selected field from a
 * ResponseReader and descends into nested classes, whose own invoke methods read their
 * sub-selections. The marshaller methods write the same tree back out, field by field. Every read
 * and write finds its field through a RESPONSE_FIELDS array by index, so the array order, the
 * indices used in invoke and marshaller, and the selection text in FRAGMENT_DEFINITION have to
 * stay in step. Several nested types carry only __typename themselves and get their other data
 * from named fragment classes through a Fragments wrapper.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import evdanix.alexandria.cms.graphql.type.AxisContentType
import evdanix.alexandria.cms.graphql.type.CustomType
import evdanix.alexandria.cms.graphql.type.RatingCode

/**
 * Five properties are non-null here: id, axisId, title, contentType and previewMode. Their
 * RESPONSE_FIELDS entries are marked non-optional, and invoke forces them with !!. A response that
 * lacks any of them therefore fails during parsing instead of producing a partial object.
 */
data class TrailerContent(
  val __typename: String = "AxisContent",
  val id: String,
  val axisId: Int,
  val title: String,
  val contentType: AxisContentType,
  val description: String?,
  val flag: Flag?,
  val mediaVideoId: MediaVideoId?,
  val mediaId: MediaId?,
  val axisMediaTitle: String?,
  val duration: String?,
  val agvotCode: String?,
  val availablePlaybackLanguages: List<AvailablePlaybackLanguage?>?,
  val adUnit: AdUnit?,
  val genres: List<Genre?>?,
  val qfrCode: String?,
  val ratingCodes: List<RatingCode?>?,
  val previewMode: Boolean,
  val videoPlayerDestCode: String?,
  val originalSpokenLanguage: String?,
  val normalizedRatingCodes: List<NormalizedRatingCode?>?,
  val resourceCodes: List<String?>?,
  val durationSecs: Int?,
  val authConstraints: List<AuthConstraint?>?
) : GraphqlFragment {
  /**
   * Writes fields in the same order, and with the same RESPONSE_FIELDS indices, that invoke uses
   * to read them, so a value that is parsed and then marshalled keeps its shape. Nullable
   * properties are passed to the writer as they are.
   */
  override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
      com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField, while
    // writeCustom takes a CustomTypeField. Index 1 is built with forCustomType, so the cast holds
    // only while that entry stays at index 1.
    writer.writeCustom(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField, id)
    writer.writeInt(RESPONSE_FIELDS[2], axisId)
    writer.writeString(RESPONSE_FIELDS[3], title)
    // The enum is written as its rawValue string. This mirrors invoke, which reads index 4 as a
    // string and converts it with AxisContentType.safeValueOf.
    writer.writeString(RESPONSE_FIELDS[4], contentType.rawValue)
    writer.writeString(RESPONSE_FIELDS[5], description)
    // A null flag passes a null marshaller to writeObject instead of skipping the call.
    // mediaVideoId, mediaId and adUnit follow the same pattern.
    writer.writeObject(RESPONSE_FIELDS[6], flag?.marshaller())
    // Indices 7 and 8 both alias the server field axisMedia under different response names. One
    // server object is therefore written twice with different sub-selections: axisId under
    // mediaVideoId and id under mediaId.
    writer.writeObject(RESPONSE_FIELDS[7], mediaVideoId?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[8], mediaId?.marshaller())
    writer.writeString(RESPONSE_FIELDS[9], axisMediaTitle)
    writer.writeString(RESPONSE_FIELDS[10], duration)
    writer.writeString(RESPONSE_FIELDS[11], agvotCode)
    // The lambda tolerates a null list through value?.forEach. A null element hands a null
    // marshaller to the item writer instead of being dropped, so each element keeps its position.
    writer.writeList(RESPONSE_FIELDS[12], availablePlaybackLanguages) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[13], adUnit?.marshaller())
    writer.writeList(RESPONSE_FIELDS[14], genres) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
    writer.writeString(RESPONSE_FIELDS[15], qfrCode)
    // Rating codes are written as raw strings, the reverse of the RatingCode.safeValueOf
    // conversion in invoke. A null element writes a null string.
    writer.writeList(RESPONSE_FIELDS[16], ratingCodes) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeString(value?.rawValue) }
    }
    writer.writeBoolean(RESPONSE_FIELDS[17], previewMode)
    writer.writeString(RESPONSE_FIELDS[18], videoPlayerDestCode)
    writer.writeString(RESPONSE_FIELDS[19], originalSpokenLanguage)
    writer.writeList(RESPONSE_FIELDS[20], normalizedRatingCodes) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
    // Plain strings need no marshaller, so each element goes straight to writeString, null
    // elements included.
    writer.writeList(RESPONSE_FIELDS[21], resourceCodes) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeString(value) }
    }
    // durationSecs is nullable, unlike axisId at index 2, so a null is passed through here.
    writer.writeInt(RESPONSE_FIELDS[22], durationSecs)
    writer.writeList(RESPONSE_FIELDS[23], authConstraints) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
  }

  /**
   * Holds the flag selection. Its title is optional in RESPONSE_FIELDS and read without !!, so a
   * missing title gives null, while a missing __typename throws.
   */
  data class Flag(
    val __typename: String = "Flag",
    val title: String?
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is title. Both marshaller and invoke depend on this
       * order.
       */
      private val RESPONSE_FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null),
        com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])
        return Flag(
          __typename = __typename,
          title = title
        )
      }

      /**
       * Exposes invoke as a ResponseFieldMapper for callers that take a mapper rather than a
       * function.
       */
      fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Flag> =
          com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Carries only axisId from the axisMedia object, under the alias mediaVideoId. axisId is
   * required and read with !!, so a media object without it throws NullPointerException.
   */
  data class MediaVideoId(
    val __typename: String = "AxisMedia",
    val axisId: Int
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], axisId)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null),
        com.apollographql.apollo.api.ResponseField.forInt("axisId", "axisId", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
          MediaVideoId {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val axisId = reader.readInt(RESPONSE_FIELDS[1])!!
        return MediaVideoId(
          __typename = __typename,
          axisId = axisId
        )
      }

      fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<MediaVideoId> =
          com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Reads the same axisMedia object as MediaVideoId, but under the alias mediaId. It selects the
   * ID-typed id, which is read and written as a custom type through CustomType.ID and kept as a
   * String.
   */
  data class MediaId(
    val __typename: String = "AxisMedia",
    val id: String
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast matches the forCustomType entry at index 1 of this class's own RESPONSE_FIELDS,
      // not the outer array.
      writer.writeCustom(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null),
        com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false,
            CustomType.ID, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): MediaId {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType only accepts the CustomTypeField subtype, hence the cast. The !! makes a
        // missing id throw.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            com.apollographql.apollo.api.ResponseField.CustomTypeField)!!
        return MediaId(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<MediaId> =
          com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps one element of axisPlaybackLanguages. Only __typename is read directly; everything else
   * comes from the PlaybackLanguages fragment held in fragments.
   */
  data class AvailablePlaybackLanguage(
    val __typename: String = "AxisPlayback",
    val fragments: Fragments
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Delegates to the fragment's marshaller on the same writer. The fragment's fields therefore
      // land in the same object as __typename rather than in a nested one.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Groups the fragments spread into this selection, here only PlaybackLanguages. It is required
     * and forced with !! after reading.
     */
    data class Fragments(
      val playbackLanguages: PlaybackLanguages
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
          com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
        writer.writeFragment(playbackLanguages.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments
            {
          // The fragment is read from the same reader, which is positioned on the element object,
          // through a fragment field keyed on __typename. PlaybackLanguages.invoke builds the
          // value, and a null result throws through !!.
          val playbackLanguages = reader.readFragment<PlaybackLanguages>(RESPONSE_FIELDS[0]) {
            PlaybackLanguages.invoke(it)
          }!!
          return Fragments(
            playbackLanguages = playbackLanguages
          )
        }

        fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> =
            com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null),
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
          AvailablePlaybackLanguage {
        // Only index 0 is read here; the fragment data is read next through Fragments.invoke.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Passes the same reader rather than a nested one, because the fragment's fields sit
        // beside __typename in the same response object.
        val fragments = Fragments.invoke(reader)
        return AvailablePlaybackLanguage(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<AvailablePlaybackLanguage>
          = com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Follows the AvailablePlaybackLanguage pattern with the AdUnitInfo fragment. adUnit itself is
   * nullable at the top level, but once it is present its AdUnitInfo is required and forced with
   * !!.
   */
  data class AdUnit(
    val __typename: String = "AxisAdUnit",
    val fragments: Fragments
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the AdUnitInfo fields into the same object that received __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val adUnitInfo: AdUnitInfo
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
          com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
        writer.writeFragment(adUnitInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // AdUnitInfo.invoke builds the fragment from the adUnit object's reader; a null result
          // throws through !!.
          val adUnitInfo = reader.readFragment<AdUnitInfo>(RESPONSE_FIELDS[0]) {
            AdUnitInfo.invoke(it)
          }!!
          return Fragments(
            adUnitInfo = adUnitInfo
          )
        }

        fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> =
            com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null),
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AdUnit {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reuses the reader already positioned on the adUnit object, so __typename and the
        // fragment's fields come from one object.
        val fragments = Fragments.invoke(reader)
        return AdUnit(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<AdUnit> =
          com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One element of genres. Only __typename is required; name may be null.
   */
  data class Genre(
    val __typename: String = "Genre",
    val name: String?
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes name at index 1, which is marked optional, so a null name is passed through.
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null),
        com.apollographql.apollo.api.ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Genre {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        return Genre(
          __typename = __typename,
          name = name
        )
      }

      fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Genre> =
          com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One element of normalizedRatingCodes, carrying the required NormalizedRatingCodeInfo fragment
   * beside __typename.
   */
  data class NormalizedRatingCode(
    val __typename: String = "NormalizedRatingCode",
    val fragments: Fragments
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Merges the NormalizedRatingCodeInfo fields into the same written object as __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val normalizedRatingCodeInfo: NormalizedRatingCodeInfo
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
          com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
        writer.writeFragment(normalizedRatingCodeInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments
            {
          // Reads the fragment from the element's own reader; a null result throws through !!.
          val normalizedRatingCodeInfo = reader.readFragment<NormalizedRatingCodeInfo>(RESPONSE_FIELDS[0]) {
            NormalizedRatingCodeInfo.invoke(it)
          }!!
          return Fragments(
            normalizedRatingCodeInfo = normalizedRatingCodeInfo
          )
        }

        fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> =
            com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null),
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
          NormalizedRatingCode {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Passes the same reader on, because the fragment's fields sit in the element object
        // itself.
        val fragments = Fragments.invoke(reader)
        return NormalizedRatingCode(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<NormalizedRatingCode> =
          com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One element of authConstraints, carrying the required AuthConstraintInfo fragment beside
   * __typename.
   */
  data class AuthConstraint(
    val __typename: String = "AuthConstraint",
    val fragments: Fragments
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Merges the AuthConstraintInfo fields into the same object as __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val authConstraintInfo: AuthConstraintInfo
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
          com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
        writer.writeFragment(authConstraintInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments
            {
          // AuthConstraintInfo.invoke builds the fragment; a null result throws
          // NullPointerException through !!.
          val authConstraintInfo = reader.readFragment<AuthConstraintInfo>(RESPONSE_FIELDS[0]) {
            AuthConstraintInfo.invoke(it)
          }!!
          return Fragments(
            authConstraintInfo = authConstraintInfo
          )
        }

        fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> =
            com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null),
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
          AuthConstraint {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The same reader is reused so that __typename and the fragment fields are read from one
        // object.
        val fragments = Fragments.invoke(reader)
        return AuthConstraint(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<AuthConstraint> =
          com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The selection text sent with operations that use this fragment. Aliases such as
     * mediaVideoId: axisMedia and availablePlaybackLanguages: axisPlaybackLanguages set the
     * response keys that RESPONSE_FIELDS uses as response names. Spreads such as
     * ...PlaybackLanguages name other fragments, so GraphQL requires any document built from this
     * text to include their definitions as well.
     */
    val FRAGMENT_DEFINITION: String = """fragment TrailerContent on AxisContent {
  __typename
  id
  axisId
  title
  contentType
  description
  flag {
    __typename
    title
  }
  mediaVideoId: axisMedia {
    __typename
    axisId
  }
  mediaId: axisMedia {
    __typename
    id
  }
  axisMediaTitle
  duration
  agvotCode
  availablePlaybackLanguages: axisPlaybackLanguages {
    __typename
    ...PlaybackLanguages
  }
  adUnit {
    __typename
    ...AdUnitInfo
  }
  genres {
    __typename
    name
  }
  qfrCode
  ratingCodes
  previewMode
  videoPlayerDestCode
  originalSpokenLanguage
  normalizedRatingCodes {
    __typename
    ...NormalizedRatingCodeInfo
  }
  resourceCodes
  durationSecs
  authConstraints {
    __typename
    ...AuthConstraintInfo
  }
}"""

    /**
     * Each entry gives the response name, server field name, arguments, optional flag and
     * conditions. The optional flag is true exactly where the Kotlin property is nullable.
     * Positions 0 to 23 are shared by marshaller and invoke. For example, index 12 has response
     * name availablePlaybackLanguages and field name axisPlaybackLanguages. Adding a field means
     * changing this array, FRAGMENT_DEFINITION, the constructor, invoke and marshaller together,
     * with matching indices.
     */
    private val RESPONSE_FIELDS = arrayOf(
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false,
          null),
      com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
          null),
      com.apollographql.apollo.api.ResponseField.forInt("axisId", "axisId", null, false, null),
      com.apollographql.apollo.api.ResponseField.forString("title", "title", null, false, null),
      com.apollographql.apollo.api.ResponseField.forEnum("contentType", "contentType", null, false,
          null),
      com.apollographql.apollo.api.ResponseField.forString("description", "description", null, true,
          null),
      com.apollographql.apollo.api.ResponseField.forObject("flag", "flag", null, true, null),
      com.apollographql.apollo.api.ResponseField.forObject("mediaVideoId", "axisMedia", null, true,
          null),
      com.apollographql.apollo.api.ResponseField.forObject("mediaId", "axisMedia", null, true, null),
      com.apollographql.apollo.api.ResponseField.forString("axisMediaTitle", "axisMediaTitle", null,
          true, null),
      com.apollographql.apollo.api.ResponseField.forString("duration", "duration", null, true, null),
      com.apollographql.apollo.api.ResponseField.forString("agvotCode", "agvotCode", null, true, null),
      com.apollographql.apollo.api.ResponseField.forList("availablePlaybackLanguages",
          "axisPlaybackLanguages", null, true, null),
      com.apollographql.apollo.api.ResponseField.forObject("adUnit", "adUnit", null, true, null),
      com.apollographql.apollo.api.ResponseField.forList("genres", "genres", null, true, null),
      com.apollographql.apollo.api.ResponseField.forString("qfrCode", "qfrCode", null, true, null),
      com.apollographql.apollo.api.ResponseField.forList("ratingCodes", "ratingCodes", null, true,
          null),
      com.apollographql.apollo.api.ResponseField.forBoolean("previewMode", "previewMode", null, false,
          null),
      com.apollographql.apollo.api.ResponseField.forString("videoPlayerDestCode",
          "videoPlayerDestCode", null, true, null),
      com.apollographql.apollo.api.ResponseField.forString("originalSpokenLanguage",
          "originalSpokenLanguage", null, true, null),
      com.apollographql.apollo.api.ResponseField.forList("normalizedRatingCodes",
          "normalizedRatingCodes", null, true, null),
      com.apollographql.apollo.api.ResponseField.forList("resourceCodes", "resourceCodes", null, true,
          null),
      com.apollographql.apollo.api.ResponseField.forInt("durationSecs", "durationSecs", null, true,
          null),
      com.apollographql.apollo.api.ResponseField.forList("authConstraints", "authConstraints", null,
          true, null)
    )

    /**
     * Reads the fields in index order and builds the value in one constructor call. Required
     * fields use !!, so a null in any of them throws NullPointerException and no TrailerContent is
     * returned.
     */
    operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): TrailerContent
        {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
          com.apollographql.apollo.api.ResponseField.CustomTypeField)!!
      val axisId = reader.readInt(RESPONSE_FIELDS[2])!!
      val title = reader.readString(RESPONSE_FIELDS[3])!!
      // contentType is read as a raw string. It becomes an AxisContentType only in the constructor
      // call below, through safeValueOf.
      val contentType = reader.readString(RESPONSE_FIELDS[4])!!
      val description = reader.readString(RESPONSE_FIELDS[5])
      // readObject hands the lambda a reader scoped to the nested object, and Flag(reader)
      // resolves to Flag's companion invoke. The result is nullable, matching the optional flag
      // entry.
      val flag = reader.readObject<Flag>(RESPONSE_FIELDS[6]) { reader ->
        Flag(reader)
      }

      // Index 7 and index 8 read two aliases of axisMedia, each parsed into its own class with its
      // own sub-selection.
      val mediaVideoId = reader.readObject<MediaVideoId>(RESPONSE_FIELDS[7]) { reader ->
        MediaVideoId(reader)
      }

      val mediaId = reader.readObject<MediaId>(RESPONSE_FIELDS[8]) { reader ->
        MediaId(reader)
      }

      val axisMediaTitle = reader.readString(RESPONSE_FIELDS[9])
      val duration = reader.readString(RESPONSE_FIELDS[10])
      val agvotCode = reader.readString(RESPONSE_FIELDS[11])
      // Each list element is read as an object through a nested reader. Both the list and its
      // elements are nullable in the property type.
      val availablePlaybackLanguages = reader.readList<AvailablePlaybackLanguage>(RESPONSE_FIELDS[12]) { reader ->
        reader.readObject<AvailablePlaybackLanguage> { reader ->
          AvailablePlaybackLanguage(reader)
        }
      }

      val adUnit = reader.readObject<AdUnit>(RESPONSE_FIELDS[13]) { reader ->
        AdUnit(reader)
      }

      val genres = reader.readList<Genre>(RESPONSE_FIELDS[14]) { reader ->
        reader.readObject<Genre> { reader ->
          Genre(reader)
        }
      }

      val qfrCode = reader.readString(RESPONSE_FIELDS[15])
      // Each element is read as a string, forced non-null with !!, then converted with
      // RatingCode.safeValueOf. A null returned by readString here throws instead of becoming a
      // null element.
      val ratingCodes = reader.readList<RatingCode>(RESPONSE_FIELDS[16]) { reader ->
        reader.readString()!!.let { RatingCode.safeValueOf(it) }
      }

      // previewMode is required, so !! throws if it is absent.
      val previewMode = reader.readBoolean(RESPONSE_FIELDS[17])!!
      val videoPlayerDestCode = reader.readString(RESPONSE_FIELDS[18])
      val originalSpokenLanguage = reader.readString(RESPONSE_FIELDS[19])
      val normalizedRatingCodes = reader.readList<NormalizedRatingCode>(RESPONSE_FIELDS[20]) { reader ->
        reader.readObject<NormalizedRatingCode> { reader ->
          NormalizedRatingCode(reader)
        }
      }

      // Each element is forced with !!, so a null string from the reader throws, even though the
      // property type allows null elements.
      val resourceCodes = reader.readList<String>(RESPONSE_FIELDS[21]) { reader ->
        reader.readString()!!
      }

      // Read without !!, so an absent value stays null, unlike axisId at index 2.
      val durationSecs = reader.readInt(RESPONSE_FIELDS[22])
      val authConstraints = reader.readList<AuthConstraint>(RESPONSE_FIELDS[23]) { reader ->
        reader.readObject<AuthConstraint> { reader ->
          AuthConstraint(reader)
        }
      }

      // contentType is the only value converted at this point; every other value is passed on
      // exactly as read.
      return TrailerContent(
        __typename = __typename,
        id = id,
        axisId = axisId,
        title = title,
        contentType = AxisContentType.safeValueOf(contentType),
        description = description,
        flag = flag,
        mediaVideoId = mediaVideoId,
        mediaId = mediaId,
        axisMediaTitle = axisMediaTitle,
        duration = duration,
        agvotCode = agvotCode,
        availablePlaybackLanguages = availablePlaybackLanguages,
        adUnit = adUnit,
        genres = genres,
        qfrCode = qfrCode,
        ratingCodes = ratingCodes,
        previewMode = previewMode,
        videoPlayerDestCode = videoPlayerDestCode,
        originalSpokenLanguage = originalSpokenLanguage,
        normalizedRatingCodes = normalizedRatingCodes,
        resourceCodes = resourceCodes,
        durationSecs = durationSecs,
        authConstraints = authConstraints
      )
    }

    /**
     * Exposes the companion invoke as a ResponseFieldMapper for callers that need a mapper object
     * to build TrailerContent.
     */
    fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<TrailerContent> =
        com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
  }
}
