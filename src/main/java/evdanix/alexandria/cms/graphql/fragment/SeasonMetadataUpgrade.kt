/*
 * Holds the fields of the SeasonMetadataUpgrade fragment and turns them into and out of Apollo's
 * response reader and writer. RESPONSE_FIELDS fixes four field positions, which marshaller and
 * invoke share by index. Mapper lets Apollo call invoke during parsing. The languages field is a
 * nullable list of nullable strings and is handled one item at a time in both directions.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class SeasonMetadataUpgrade(
  val __typename: String = "SeasonMetadataUpgrade",
  val languages: List<String?>?,
  val packageName: String?,
  val userIsSubscribed: Boolean
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], this.__typename)
    // The safe call skips the loop when languages is null. Otherwise every element is written with
    // writeString, including null elements.
    it.writeList(RESPONSE_FIELDS[1], this.languages, { list: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter ->
      list?.forEach { value: String? ->
        listItemWriter.writeString(value)
      }
    })
    it.writeString(RESPONSE_FIELDS[2], this.packageName)
    it.writeBoolean(RESPONSE_FIELDS[3], this.userIsSubscribed)
  }

  companion object {
    /**
     * The order here must match the indexes used in marshaller and invoke. Only __typename and
     * userIsSubscribed are marked as required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("languages", "languages", null, true, null),
        ResponseField.forString("packageName", "packageName", null, true, null),
        ResponseField.forBoolean("userIsSubscribed", "userIsSubscribed", null, false, null))

    val FRAGMENT_DEFINITION: String = "fragment SeasonMetadataUpgrade on SeasonMetadataUpgrade {\n" +
        "  __typename\n" +
        "  languages\n" +
        "  packageName\n" +
        "  userIsSubscribed\n" +
        "}"

    operator fun invoke(reader: ResponseReader): SeasonMetadataUpgrade = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // readList runs this block once per element, so each item comes from readString and may be
      // null, which List<String?> allows.
      val languages = readList<String>(RESPONSE_FIELDS[1]) {
        it.readString()
      }
      val packageName = readString(RESPONSE_FIELDS[2])
      // The !! throws NullPointerException if userIsSubscribed is absent or null, since the field
      // is declared as required.
      val userIsSubscribed = readBoolean(RESPONSE_FIELDS[3])!!
      SeasonMetadataUpgrade(
        __typename = __typename,
        languages = languages,
        packageName = packageName,
        userIsSubscribed = userIsSubscribed
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<SeasonMetadataUpgrade> = ResponseFieldMapper {
      invoke(it)
    }
  }
}
