/*
 * Converts the OfflineDownloadInfo fragment on AxisPlayback between Apollo response data and
 * Kotlin values. The companion invoke reads each field from a ResponseReader and passes the nested
 * offlineDownload object to OfflineDownload's own invoke. Each marshaller writes the same fields
 * back to a ResponseWriter. Each class reads and writes through its own RESPONSE_FIELDS array by
 * index, so that array's order must match the reads, the writes and FRAGMENT_DEFINITION.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

import evdanix.alexandria.cms.graphql.type.CustomType

data class OfflineDownloadInfo(
  val __typename: String = "AxisPlayback",
  val offlineDownload: OfflineDownload?,
  val contentPackageId: Int,
  val language: String?,
  val destinationCode: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // When offlineDownload is null, a null marshaller is passed, so the object is written as
    // absent.
    writer.writeObject(RESPONSE_FIELDS[1], offlineDownload?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[2], contentPackageId)
    writer.writeString(RESPONSE_FIELDS[3], language)
    writer.writeString(RESPONSE_FIELDS[4], destinationCode)
  }

  /**
   * Holds the nested selection, whose two schedule dates are CustomType.INSTANT values kept as
   * Any?.
   */
  data class OfflineDownload(
    val __typename: String = "AxisOfflineDownload",
    val allowed: Boolean,
    val scheduleStartDate: Any?,
    val scheduleEndDate: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], allowed)
      // The cast is needed because writeCustom takes a CustomTypeField, while the array is typed
      // as plain ResponseField.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, scheduleStartDate)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, scheduleEndDate)
    }

    companion object {
      /**
       * Index 0 to 3 are used by both marshaller and invoke, so reordering entries here silently
       * swaps fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("allowed", "allowed", null, false, null),
          ResponseField.forCustomType("scheduleStartDate", "scheduleStartDate", null, true,
              CustomType.INSTANT, null),
          ResponseField.forCustomType("scheduleEndDate", "scheduleEndDate", null, true,
              CustomType.INSTANT, null)
      )

      /**
       * The !! makes a missing __typename or allowed fail with a NullPointerException, while
       * either date may read as null.
       */
      operator fun invoke(reader: ResponseReader): OfflineDownload = OfflineDownload(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            allowed = reader.readBoolean(RESPONSE_FIELDS[1])!!,
            scheduleStartDate = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
            scheduleEndDate = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        )

      /**
       * Wraps invoke so Apollo can use it wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<OfflineDownload> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * trimMargin removes everything up to each '|', leaving plain GraphQL text whose fields match
     * RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """fragment OfflineDownloadInfo on AxisPlayback {
  |  __typename
  |  offlineDownload {
  |    __typename
  |    allowed
  |    scheduleStartDate
  |    scheduleEndDate
  |  }
  |  contentPackageId
  |  language
  |  destinationCode
  |}""".trimMargin()

    /**
     * The nullable flags here match the constructor: only __typename and contentPackageId are
     * non-null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("offlineDownload", "offlineDownload", null, true, null),
        ResponseField.forInt("contentPackageId", "contentPackageId", null, false, null),
        ResponseField.forString("language", "language", null, true, null),
        ResponseField.forString("destinationCode", "destinationCode", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): OfflineDownloadInfo = OfflineDownloadInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          offlineDownload = reader.readObject<OfflineDownload>(RESPONSE_FIELDS[1]) { reader ->
            OfflineDownload(reader)
          },
          contentPackageId = reader.readInt(RESPONSE_FIELDS[2])!!,
          language = reader.readString(RESPONSE_FIELDS[3]),
          destinationCode = reader.readString(RESPONSE_FIELDS[4])
      )

    fun Mapper(): ResponseFieldMapper<OfflineDownloadInfo> = ResponseFieldMapper { invoke(it) }
  }
}
