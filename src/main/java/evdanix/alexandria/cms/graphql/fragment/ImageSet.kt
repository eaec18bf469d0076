/*
 * Converts one AxisImage selection (typename, optional format, url) between Apollo response data
 * and a Kotlin value. invoke reads the three fields by their position in RESPONSE_FIELDS, and
 * Mapper wraps invoke for Apollo's parser. marshaller writes the same fields back in the same
 * order, so the array, the reads and the writes must be kept in step.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import evdanix.alexandria.cms.graphql.type.ImageFormat

data class ImageSet(
    val __typename: String = "AxisImage",
    val format: ImageFormat?,
    val url: String
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ImageSet.__typename)
        // A null format is written as null; otherwise the enum's rawValue string is written.
        writer.writeString(RESPONSE_FIELDS[1], this@ImageSet.format?.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], this@ImageSet.url)
    }

    companion object {
        fun Mapper(): ResponseFieldMapper<ImageSet> = ResponseFieldMapper { reader ->
            invoke(reader)
        }

        /**
         * The !! on __typename and url throws NullPointerException when the response lacks them,
         * in line with their entries being marked non-optional (false).
         */
        operator fun invoke(reader: ResponseReader): ImageSet {
            return ImageSet(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])?.let { ImageFormat.safeValueOf(it) },
                reader.readString(RESPONSE_FIELDS[2])!!
            )
        }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("format", "format", null, true, null),
            ResponseField.forString("url", "url", null, false, null)
        )

        val FRAGMENT_DEFINITION: String = """
        |fragment ImageSet on AxisImage {
        |  __typename
        |  format
        |  url
        |}""".trimMargin()
    }
}
