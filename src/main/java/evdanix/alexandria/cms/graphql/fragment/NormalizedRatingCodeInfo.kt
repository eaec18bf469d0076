/*
 * Converts a NormalizedRatingCode selection (an optional language and an optional list of rating
 * code strings) to and from Apollo response data. The companion's invoke and the marshaller both
 * address fields through indexes into RESPONSE_FIELDS, which therefore fixes the read and write
 * order.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class NormalizedRatingCodeInfo(
    val __typename: String = "NormalizedRatingCode",
    val language: String?,
    val ratingCodes: List<String?>?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@NormalizedRatingCodeInfo.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@NormalizedRatingCodeInfo.language)
        // Rating codes are plain strings, so each element is written as is, including null
        // elements; a null list leaves the lambda with nothing to write.
        writer.writeList(RESPONSE_FIELDS[2], this@NormalizedRatingCodeInfo.ratingCodes) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeString(it) }
        }
    }

    companion object {
        fun Mapper(): ResponseFieldMapper<NormalizedRatingCodeInfo> = ResponseFieldMapper { reader ->
            invoke(reader)
        }

        operator fun invoke(reader: ResponseReader): NormalizedRatingCodeInfo {
            // Only __typename is forced with !!; language and ratingCodes stay null when absent,
            // matching their optional flag (true).
            return NormalizedRatingCodeInfo(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readList<String>(RESPONSE_FIELDS[2]) { it.readString() }
            )
        }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("language", "language", null, true, null),
            ResponseField.forList("ratingCodes", "ratingCodes", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = """
        |fragment NormalizedRatingCodeInfo on NormalizedRatingCode {
        |  __typename
        |  language
        |  ratingCodes
        |}""".trimMargin()
    }
}
