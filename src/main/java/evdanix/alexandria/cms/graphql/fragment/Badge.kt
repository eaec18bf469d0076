/*
 * Holds the label and title of an AxisBadge object as selected by FRAGMENT_DEFINITION. It reads
 * and writes Apollo responses through the same RESPONSE_FIELDS indices, so the array, the
 * constructor order and the query text must stay aligned. Mapper wraps invoke for Apollo's parser.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class Badge(
    val __typename: String = "AxisBadge",
    val label: String?,
    val title: String?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Badge.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Badge.label)
        writer.writeString(RESPONSE_FIELDS[2], this@Badge.title)
    }

    companion object {
        fun Mapper(): ResponseFieldMapper<Badge> = ResponseFieldMapper { reader ->
            invoke(reader)
        }

        /**
         * __typename is non-optional, so !! throws when it is absent, while a missing label or
         * title is passed on as null.
         */
        operator fun invoke(reader: ResponseReader): Badge {
            return Badge(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readString(RESPONSE_FIELDS[2])
            )
        }

        private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("label", "label", null, true, null), ResponseField.forString("title", "title", null, true, null))

        /**
         * trimMargin strips each line up to and including its leading "|", so the text starts at
         * "fragment".
         */
        val FRAGMENT_DEFINITION: String = """
        |fragment Badge on AxisBadge {
        |  __typename
        |  label
        |  title
        |}""".trimMargin()
    }
}
