/*
 * Parses one AxisContent object from a GraphQL response into an immutable Kotlin model and writes
 * it back out through the Apollo runtime's reader and writer interfaces. Reading starts at the
 * companion's invoke, which walks the RESPONSE_FIELDS table in index order and hands each nested
 * object or list item to that nested type's own invoke. Several nested types go one step further
 * and parse a separate fragment class through a Fragments holder. Writing runs the other way:
 * marshaller emits the same indices in the same order and delegates nested values to their own
 * marshallers. The field table, the constructor's parameter order, invoke, marshaller and
 * FRAGMENT_DEFINITION must name the same fields and aliases, because each is matched by index or
 * by response name against the others.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import evdanix.alexandria.cms.graphql.type.AxisContentType
import evdanix.alexandria.cms.graphql.type.CustomType
import evdanix.alexandria.cms.graphql.type.RatingCode

/**
 * Non-null properties are exactly those whose RESPONSE_FIELDS entries pass false as the optional
 * flag, and invoke enforces them with !!. A response missing __typename, id, axisId, title,
 * contentType or previewMode therefore fails with a NullPointerException rather than producing a
 * partial object. The __typename default only applies when code builds an instance directly;
 * parsed instances carry the string read from the response.
 */
data class Content (
  val __typename: String = "AxisContent",
  val id: String,
  val axisId: Int,
  val title: String,
  val contentType: AxisContentType,
  val description: String?,
  val flag: Flag?,
  val images: List<Image?>?,
  val offlineDownload: List<OfflineDownload?>?,
  val mediaVideoId: MediaVideoId?,
  val mediaId: MediaId?,
  val axisMediaTitle: String?,
  val duration: String?,
  val agvotCode: String?,
  val languageMeta: List<LanguageMetum?>?,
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
   * Each writer call uses the RESPONSE_FIELDS index equal to the position of the matching
   * constructor parameter, and the calls run in that order. Adding or moving a field means
   * changing the table, the constructor, invoke and this lambda together, or values land under the
   * wrong response name.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Index 1 was built with forCustomType and CustomType.ID, so the cast holds; writeCustom
      // needs the CustomTypeField form so the writer knows which custom scalar the value belongs
      // to.
      writer.writeCustom(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[2], axisId)
      writer.writeString(RESPONSE_FIELDS[3], title)
      // The enum travels as its rawValue string. invoke turns that string back with
      // AxisContentType.safeValueOf, so both directions depend on the same spelling.
      writer.writeString(RESPONSE_FIELDS[4], contentType.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], description)
      // A null flag passes null straight to writeObject; otherwise Flag's marshaller writes its
      // own __typename and title.
      writer.writeObject(RESPONSE_FIELDS[6], flag?.marshaller())
      // Inside the lambda a null element makes it?.marshaller() null, so the let is skipped and
      // nothing is written for it. For the elements [a, null, b], two objects are written. The
      // same rule holds for every object list below.
      writer.writeList(RESPONSE_FIELDS[7], images) { value, listItemWriter -> value?.forEach { it?.marshaller()?.let { listItemWriter.writeObject(it) } } }
      writer.writeList(RESPONSE_FIELDS[8], offlineDownload) { value, listItemWriter -> value?.forEach { it?.marshaller()?.let { listItemWriter.writeObject(it) } } }
      writer.writeObject(RESPONSE_FIELDS[9], mediaVideoId?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], mediaId?.marshaller())
      writer.writeString(RESPONSE_FIELDS[11], axisMediaTitle)
      writer.writeString(RESPONSE_FIELDS[12], duration)
      writer.writeString(RESPONSE_FIELDS[13], agvotCode)
      writer.writeList(RESPONSE_FIELDS[14], languageMeta) { value, listItemWriter -> value?.forEach { it?.marshaller()?.let { listItemWriter.writeObject(it) } } }
      writer.writeList(RESPONSE_FIELDS[15], availablePlaybackLanguages) { value, listItemWriter -> value?.forEach { it?.marshaller()?.let { listItemWriter.writeObject(it) } } }
      writer.writeObject(RESPONSE_FIELDS[16], adUnit?.marshaller())
      writer.writeList(RESPONSE_FIELDS[17], genres) { value, listItemWriter -> value?.forEach { it?.marshaller()?.let { listItemWriter.writeObject(it) } } }
      writer.writeString(RESPONSE_FIELDS[18], qfrCode)
      // Unlike the object lists, a null rating code is not skipped: it?.rawValue yields null and
      // writeString is still called. For [X, null], two entries are written.
      writer.writeList(RESPONSE_FIELDS[19], ratingCodes) { value, listItemWriter -> value?.forEach { listItemWriter.writeString(it?.rawValue) } }
      writer.writeBoolean(RESPONSE_FIELDS[20], previewMode)
      writer.writeString(RESPONSE_FIELDS[21], videoPlayerDestCode)
      writer.writeString(RESPONSE_FIELDS[22], originalSpokenLanguage)
      writer.writeList(RESPONSE_FIELDS[23], normalizedRatingCodes) { value, listItemWriter -> value?.forEach { it?.marshaller()?.let { listItemWriter.writeObject(it) } } }
      // resourceCodes entries are plain strings and are written as they are, null entries
      // included.
      writer.writeList(RESPONSE_FIELDS[24], resourceCodes) { value, listItemWriter -> value?.forEach { listItemWriter.writeString(it) } }
      // durationSecs is a nullable Int, so absence is written as null, whereas axisId at index 2
      // is declared non-null.
      writer.writeInt(RESPONSE_FIELDS[25], durationSecs)
      writer.writeList(RESPONSE_FIELDS[26], authConstraints) { value, listItemWriter -> value?.forEach { it?.marshaller()?.let { listItemWriter.writeObject(it) } } }
    }
  }

  /**
   * Only __typename is required here; title may be null in both the model and the field table.
   */
  data class Flag (
    val __typename: String = "Flag",
    val title: String?
  ) {
    /**
     * RESPONSE_FIELDS inside this class resolves to Flag's own companion array, not Content's,
     * because the nested companion is the nearer scope. Index 1 is therefore title. The same
     * shadowing applies in every nested type.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("title", "title", null, true, null)
      )

      /**
       * Builds a Flag from a reader positioned on the flag object. A missing __typename fails at
       * the !!, while a missing title simply becomes null.
       */
      operator fun invoke(reader: ResponseReader): Flag {
        return Flag(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]))
      }

      /**
       * Wraps invoke in a ResponseFieldMapper for callers that expect the Apollo mapper interface;
       * each call returns a new mapper.
       */
      fun Mapper(): ResponseFieldMapper<Flag> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
    }

  /**
   * One entry of images: the object's own __typename plus the ImageSet fragment, read from the
   * same JSON object and held in Fragments.
   */
  data class Image (
    val __typename: String = "AxisImage",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go to the same writer right after __typename, so the output stays
        // one flat object rather than a nested child.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Both entries describe __typename. This class reads and writes only index 0, and the
       * fragment's own table is kept in Fragments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image {
        // Fragments(reader) resolves to the Fragments companion's invoke with the same reader, so
        // the ImageSet fields are read from this object, not from a child object.
        return Image(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<Image> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

      /**
       * imageSet is non-null, so an Image can only be built if its ImageSet fragment reads
       * successfully.
       */
      data class Fragments (
        val imageSet: ImageSet
      ) {
        /**
         * writeFragment gives the current writer ImageSet's own marshaller, which adds that
         * fragment's fields to this object.
         */
        fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeFragment(imageSet.marshaller())
          }
        }

        companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments {
            // readFragment hands a reader to ImageSet.invoke. The !! turns a null result into a
            // NullPointerException, because the property cannot hold null.
            return Fragments(reader.readFragment(RESPONSE_FIELDS[0], {it: ResponseReader ->  ImageSet.invoke(it)})!!)
          }

          fun Mapper(): ResponseFieldMapper<Fragments> {
            return ResponseFieldMapper { invoke(it) }
          }
        }
      }
    }

  /**
   * Follows the same pattern as Image, for entries of the schema field axisPlaybackLanguages
   * selected under the alias offlineDownload, and carries the OfflineDownloadInfo fragment.
   */
  data class OfflineDownload (
    val __typename: String = "AxisPlayback",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OfflineDownload {
        // The __typename comes from index 0. Fragments then reads OfflineDownloadInfo from the
        // same reader.
        return OfflineDownload(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<OfflineDownload> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

      data class Fragments (
        val offlineDownloadInfo: OfflineDownloadInfo
      ) {
        fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeFragment(offlineDownloadInfo.marshaller())
          }
        }

        companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments {
            // A null OfflineDownloadInfo result fails at the !!, so every OfflineDownload holds
            // fragment data.
            return Fragments(reader.readFragment(RESPONSE_FIELDS[0], {it: ResponseReader ->  OfflineDownloadInfo.invoke(it)})!!)
          }

          fun Mapper(): ResponseFieldMapper<Fragments> {
            return ResponseFieldMapper { invoke(it) }
          }
        }
      }
    }

  /**
   * Holds only axisId from the axisMedia object. The response carries it under the alias
   * mediaVideoId, which lets the same schema field be selected again as mediaId with a different
   * selection.
   */
  data class MediaVideoId (
    val __typename: String = "AxisMedia",
    val axisId: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], axisId)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("axisId", "axisId", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MediaVideoId {
        // Both values are required, so a null __typename or axisId stops construction at the !!.
        return MediaVideoId(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!)
      }

      fun Mapper(): ResponseFieldMapper<MediaVideoId> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
    }

  /**
   * A second view of axisMedia under the alias mediaId, carrying only the object's ID-typed id.
   */
  data class MediaId (
    val __typename: String = "AxisMedia",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Uses the same CustomType.ID cast as Content's id, here matched against index 1 of
        // MediaId's own table.
        writer.writeCustom(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField, id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): MediaId {
        // readCustomType<String> asks the reader to supply the ID scalar as a String, and the !!
        // makes a null id fail.
        return MediaId(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField)!!)
      }

      fun Mapper(): ResponseFieldMapper<MediaId> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
    }

  /**
   * One languageMeta entry, with the LanguageMeta fragment read from the same object through
   * Fragments.
   */
  data class LanguageMetum (
    val __typename: String = "AxisContentLanguageMeta",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LanguageMetum {
        return LanguageMetum(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<LanguageMetum> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

      data class Fragments (
        val languageMeta: LanguageMeta
      ) {
        fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeFragment(languageMeta.marshaller())
          }
        }

        companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments {
            // The nested invoke receives the reader that readFragment supplies. A null result
            // fails at the !!, since languageMeta is non-null.
            return Fragments(reader.readFragment(RESPONSE_FIELDS[0], {it: ResponseReader ->  LanguageMeta.invoke(it)})!!)
          }

          fun Mapper(): ResponseFieldMapper<Fragments> {
            return ResponseFieldMapper { invoke(it) }
          }
        }
      }
    }

  /**
   * A second view of axisPlaybackLanguages under the alias availablePlaybackLanguages, carrying
   * the PlaybackLanguages fragment. One server list therefore fills both offlineDownload and this
   * list, each through its own selection.
   */
  data class AvailablePlaybackLanguage (
    val __typename: String = "AxisPlayback",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AvailablePlaybackLanguage {
        return AvailablePlaybackLanguage(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<AvailablePlaybackLanguage> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

      data class Fragments (
        val playbackLanguages: PlaybackLanguages
      ) {
        fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeFragment(playbackLanguages.marshaller())
          }
        }

        companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments {
            // PlaybackLanguages.invoke parses the fragment from the same object whose __typename
            // was just read.
            return Fragments(reader.readFragment(RESPONSE_FIELDS[0], {it: ResponseReader ->  PlaybackLanguages.invoke(it)})!!)
          }

          fun Mapper(): ResponseFieldMapper<Fragments> {
            return ResponseFieldMapper { invoke(it) }
          }
        }
      }
    }

  /**
   * A single adUnit object with the AdUnitInfo fragment. Content reads it with readObject, so it
   * is one object rather than a list.
   */
  data class AdUnit (
    val __typename: String = "AxisAdUnit",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AdUnit {
        return AdUnit(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<AdUnit> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

      data class Fragments (
        val adUnitInfo: AdUnitInfo
      ) {
        fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeFragment(adUnitInfo.marshaller())
          }
        }

        companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments {
            // A null AdUnitInfo result fails at the !!, so an AdUnit always carries its fragment
            // data.
            return Fragments(reader.readFragment(RESPONSE_FIELDS[0], {it: ResponseReader ->  AdUnitInfo.invoke(it)})!!)
          }

          fun Mapper(): ResponseFieldMapper<Fragments> {
            return ResponseFieldMapper { invoke(it) }
          }
        }
      }
    }

  /**
   * Only __typename is required; name may be null.
   */
  data class Genre (
    val __typename: String = "Genre",
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Genre {
        // Index 1 is name in Genre's own table, read without !! so that null passes through.
        return Genre(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]))
      }

      fun Mapper(): ResponseFieldMapper<Genre> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
    }

  /**
   * One normalizedRatingCodes entry, carrying the NormalizedRatingCodeInfo fragment read from the
   * same object.
   */
  data class NormalizedRatingCode (
    val __typename: String = "NormalizedRatingCode",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NormalizedRatingCode {
        return NormalizedRatingCode(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<NormalizedRatingCode> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

      data class Fragments (
        val normalizedRatingCodeInfo: NormalizedRatingCodeInfo
      ) {
        fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeFragment(normalizedRatingCodeInfo.marshaller())
          }
        }

        companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments {
            // NormalizedRatingCodeInfo.invoke receives the fragment reader, and !! rejects a null
            // result.
            return Fragments(reader.readFragment(RESPONSE_FIELDS[0], {it: ResponseReader ->  NormalizedRatingCodeInfo.invoke(it)})!!)
          }

          fun Mapper(): ResponseFieldMapper<Fragments> {
            return ResponseFieldMapper { invoke(it) }
          }
        }
      }
    }

  /**
   * One authConstraints entry, carrying the AuthConstraintInfo fragment read from the same object.
   */
  data class AuthConstraint (
    val __typename: String = "AuthConstraint",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AuthConstraint {
        return AuthConstraint(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<AuthConstraint> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

      data class Fragments (
        val authConstraintInfo: AuthConstraintInfo
      ) {
        fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeFragment(authConstraintInfo.marshaller())
          }
        }

        companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments {
            // AuthConstraintInfo.invoke receives the fragment reader, and !! rejects a null
            // result.
            return Fragments(reader.readFragment(RESPONSE_FIELDS[0], {it: ResponseReader ->  AuthConstraintInfo.invoke(it)})!!)
          }

          fun Mapper(): ResponseFieldMapper<Fragments> {
            return ResponseFieldMapper { invoke(it) }
          }
        }
      }
    }
    /**
     * The companion holds what is shared by all instances: the fragment text, the field table that
     * drives both reading and writing, and the factory entry points.
     */
    companion object {
    /**
     * The aliases here (offlineDownload, availablePlaybackLanguages, mediaVideoId, mediaId) match
     * the response names in RESPONSE_FIELDS. Each spread, such as ...ImageSet or
     * ...AuthConstraintInfo, needs its fragment definition in the same operation document, as
     * GraphQL requires.
     */
    val FRAGMENT_DEFINITION: String = "fragment Content on AxisContent {\n" +
        "  __typename\n" +
        "  id\n" +
        "  axisId\n" +
        "  title\n" +
        "  contentType\n" +
        "  description\n" +
        "  flag {\n" +
        "    __typename\n" +
        "    title\n" +
        "  }\n" +
        "  images(formats: [THUMBNAIL]) {\n" +
        "    __typename\n" +
        "    ...ImageSet\n" +
        "  }\n" +
        "  offlineDownload: axisPlaybackLanguages {\n" +
        "    __typename\n" +
        "    ...OfflineDownloadInfo\n" +
        "  }\n" +
        "  mediaVideoId: axisMedia {\n" +
        "    __typename\n" +
        "    axisId\n" +
        "  }\n" +
        "  mediaId: axisMedia {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "  axisMediaTitle\n" +
        "  duration\n" +
        "  agvotCode\n" +
        "  languageMeta {\n" +
        "    __typename\n" +
        "    ...LanguageMeta\n" +
        "  }\n" +
        "  availablePlaybackLanguages: axisPlaybackLanguages {\n" +
        "    __typename\n" +
        "    ...PlaybackLanguages\n" +
        "  }\n" +
        "  adUnit {\n" +
        "    __typename\n" +
        "    ...AdUnitInfo\n" +
        "  }\n" +
        "  genres {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "  qfrCode\n" +
        "  ratingCodes\n" +
        "  previewMode\n" +
        "  videoPlayerDestCode\n" +
        "  originalSpokenLanguage\n" +
        "  normalizedRatingCodes {\n" +
        "    __typename\n" +
        "    ...NormalizedRatingCodeInfo\n" +
        "  }\n" +
        "  resourceCodes\n" +
        "  durationSecs\n" +
        "  authConstraints {\n" +
        "    __typename\n" +
        "    ...AuthConstraintInfo\n" +
        "  }\n" +
        "}"

    /**
     * Each entry gives, in order, the response name, schema field name, arguments, optional flag
     * and conditions. Entries 8 and 15 both point at axisPlaybackLanguages, and entries 9 and 10
     * both point at axisMedia; only their response names tell them apart. Entry 7 carries formats
     * = [THUMBNAIL], matching images(formats: [THUMBNAIL]) in FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forInt("axisId", "axisId", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forEnum("contentType", "contentType", null, false, null),
            ResponseField.forString("description", "description", null, true, null),
            ResponseField.forObject("flag", "flag", null, true, null),
            ResponseField.forList("images", "images", mapOf("formats" to listOf("THUMBNAIL")), true, null),
            ResponseField.forList("offlineDownload", "axisPlaybackLanguages", null, true, null),
            ResponseField.forObject("mediaVideoId", "axisMedia", null, true, null),
            ResponseField.forObject("mediaId", "axisMedia", null, true, null),
            ResponseField.forString("axisMediaTitle", "axisMediaTitle", null, true, null),
            ResponseField.forString("duration", "duration", null, true, null),
            ResponseField.forString("agvotCode", "agvotCode", null, true, null),
            ResponseField.forList("languageMeta", "languageMeta", null, true, null),
            ResponseField.forList("availablePlaybackLanguages", "axisPlaybackLanguages", null, true, null),
            ResponseField.forObject("adUnit", "adUnit", null, true, null),
            ResponseField.forList("genres", "genres", null, true, null),
            ResponseField.forString("qfrCode", "qfrCode", null, true, null),
            ResponseField.forList("ratingCodes", "ratingCodes", null, true, null),
            ResponseField.forBoolean("previewMode", "previewMode", null, false, null),
            ResponseField.forString("videoPlayerDestCode", "videoPlayerDestCode", null, true, null),
            ResponseField.forString("originalSpokenLanguage", "originalSpokenLanguage", null, true, null),
            ResponseField.forList("normalizedRatingCodes", "normalizedRatingCodes", null, true, null),
            ResponseField.forList("resourceCodes", "resourceCodes", null, true, null),
            ResponseField.forInt("durationSecs", "durationSecs", null, true, null),
            ResponseField.forList("authConstraints", "authConstraints", null, true, null)
    )
      /**
       * Reads the fragment from a reader positioned on an AxisContent object. Arguments are passed
       * in constructor order, each using the RESPONSE_FIELDS index equal to its parameter
       * position.
       */
      operator fun invoke(reader: ResponseReader): Content {
        // Required scalars use !!, so a null __typename, id, axisId, title, contentType or
        // previewMode throws NullPointerException. Object lists read each item with readObject
        // into the nested type's invoke. The ratingCodes and resourceCodes lists read every entry
        // with readString()!!, so a null entry throws here. Rating code strings then pass through
        // RatingCode.safeValueOf.
        return Content(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField)!!, reader.readInt(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!, AxisContentType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!), reader.readString(RESPONSE_FIELDS[5]), reader.readObject(RESPONSE_FIELDS[6], { it2: ResponseReader -> Flag.invoke(it2) }), reader.readList(RESPONSE_FIELDS[7], { it2: ResponseReader.ListItemReader -> it2.readObject { it3 -> Image.invoke(it3)}}), reader.readList(RESPONSE_FIELDS[8], { it2: ResponseReader.ListItemReader -> it2.readObject { it3 -> OfflineDownload.invoke(it3)}}), reader.readObject(RESPONSE_FIELDS[9], { it2: ResponseReader -> MediaVideoId.invoke(it2) }), reader.readObject(RESPONSE_FIELDS[10], { it2: ResponseReader -> MediaId.invoke(it2) }), reader.readString(RESPONSE_FIELDS[11]), reader.readString(RESPONSE_FIELDS[12]), reader.readString(RESPONSE_FIELDS[13]), reader.readList(RESPONSE_FIELDS[14], { it2: ResponseReader.ListItemReader -> it2.readObject { it3 -> LanguageMetum.invoke(it3)}}), reader.readList(RESPONSE_FIELDS[15], { it2: ResponseReader.ListItemReader -> it2.readObject { it3 -> AvailablePlaybackLanguage.invoke(it3)}}), reader.readObject(RESPONSE_FIELDS[16], { it2: ResponseReader -> AdUnit.invoke(it2) }), reader.readList(RESPONSE_FIELDS[17], { it2: ResponseReader.ListItemReader -> it2.readObject { it3 -> Genre.invoke(it3)}}), reader.readString(RESPONSE_FIELDS[18]), reader.readList(RESPONSE_FIELDS[19], { it2: ResponseReader.ListItemReader -> RatingCode.safeValueOf(it2.readString()!!)}), reader.readBoolean(RESPONSE_FIELDS[20])!!, reader.readString(RESPONSE_FIELDS[21]), reader.readString(RESPONSE_FIELDS[22]), reader.readList(RESPONSE_FIELDS[23], { it2: ResponseReader.ListItemReader -> it2.readObject { it3 -> NormalizedRatingCode.invoke(it3)}}), reader.readList(RESPONSE_FIELDS[24], { it2: ResponseReader.ListItemReader -> it2.readString()!!}), reader.readInt(RESPONSE_FIELDS[25]), reader.readList(RESPONSE_FIELDS[26], { it2: ResponseReader.ListItemReader -> it2.readObject { it3 -> AuthConstraint.invoke(it3)}}))
      }

      /**
       * Exposes invoke as a ResponseFieldMapper<Content>, the form that Apollo callers use to map
       * a response object; each call returns a new mapper.
       */
      fun Mapper(): ResponseFieldMapper<Content> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

}
