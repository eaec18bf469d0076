/*
 * Holds the fields that the PlaybackLanguages fragment selects from an AxisPlayback object, and
 * converts them to and from Apollo's response reader and writer. The companion's RESPONSE_FIELDS
 * array fixes six field positions, and both marshaller and invoke index into it by number, so all
 * three must change together. Mapper wraps invoke so Apollo can build instances while parsing.
 * FRAGMENT_DEFINITION is the query text that selects the same fields.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

import evdanix.alexandria.cms.graphql.type.CustomType

data class PlaybackLanguages(
  val __typename: String = "AxisPlayback",
  val scheduleStartDate: Any?,
  val scheduleEndDate: Any?,
  val language: String?,
  val destinationCode: String?,
  val contentPackageId: Int
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], this.__typename)
    // The cast is needed because writeCustom takes a CustomTypeField, while the array is typed as
    // plain ResponseField.
    it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
        this.scheduleStartDate)
    it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
        this.scheduleEndDate)
    it.writeString(RESPONSE_FIELDS[3], this.language)
    it.writeString(RESPONSE_FIELDS[4], this.destinationCode)
    it.writeInt(RESPONSE_FIELDS[5], this.contentPackageId)
  }

  companion object {
    /**
     * Position matters here, because the code refers to each field by index. Slots 1 and 2 are
     * custom-type fields tied to CustomType.INSTANT. The boolean argument marks a field as
     * optional, so only __typename and contentPackageId are required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("scheduleStartDate", "scheduleStartDate", null, true, CustomType.INSTANT,
        null), ResponseField.forCustomType("scheduleEndDate", "scheduleEndDate", null, true,
        CustomType.INSTANT, null), ResponseField.forString("language", "language", null, true,
        null), ResponseField.forString("destinationCode", "destinationCode", null, true, null),
        ResponseField.forInt("contentPackageId", "contentPackageId", null, false, null))

    val FRAGMENT_DEFINITION: String = "fragment PlaybackLanguages on AxisPlayback {\n" +
        "  __typename\n" +
        "  scheduleStartDate\n" +
        "  scheduleEndDate\n" +
        "  language\n" +
        "  destinationCode\n" +
        "  contentPackageId\n" +
        "}"

    operator fun invoke(reader: ResponseReader): PlaybackLanguages = reader.run {
      // The !! throws NullPointerException when a required field is missing or null. The same
      // applies to contentPackageId below.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The value is read as Any, so the caller gets whatever the custom-type handling for INSTANT
      // yields. scheduleEndDate on the next line is read the same way.
      val scheduleStartDate = readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val scheduleEndDate = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
      val language = readString(RESPONSE_FIELDS[3])
      val destinationCode = readString(RESPONSE_FIELDS[4])
      val contentPackageId = readInt(RESPONSE_FIELDS[5])!!
      PlaybackLanguages(
        __typename = __typename,
        scheduleStartDate = scheduleStartDate,
        scheduleEndDate = scheduleEndDate,
        language = language,
        destinationCode = destinationCode,
        contentPackageId = contentPackageId
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PlaybackLanguages> = ResponseFieldMapper {
      invoke(it)
    }
  }
}
