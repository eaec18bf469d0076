/*
 * Converts an AxisContent selection made of __typename plus the TrailerContent fragment to and
 * from Apollo response data. invoke reads __typename and then builds Fragments from the same
 * reader, which reads TrailerContent from that same object. marshaller writes __typename and then
 * lets TrailerContent write its fields into the same writer.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds only the TrailerContent spread, read from the same object.
 */
data class TrailerInfo(
    val __typename: String = "AxisContent",
    val fragments: Fragments
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
    }

    data class Fragments(
        val trailerContent: TrailerContent
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(trailerContent.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * The !! makes TrailerContent required: if readFragment returns null,
             * NullPointerException is thrown.
             */
            operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                trailerContent = reader.readFragment<TrailerContent>(RESPONSE_FIELDS[0]) { TrailerContent.invoke(it) }!!
            )

            /**
             * Exposes Fragments.invoke as a ResponseFieldMapper, so a caller can parse just the
             * fragment holder from a reader.
             */
            fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
                Fragments.invoke(reader)
            }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        val FRAGMENT_DEFINITION: String = """
        |fragment TrailerInfo on AxisContent {
        |  __typename
        |  ...TrailerContent
        |}""".trimMargin()

        /**
         * Reads __typename first, then the fragment holder, in the same order marshaller writes
         * them.
         */
        operator fun invoke(reader: ResponseReader): TrailerInfo = TrailerInfo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )

        /**
         * Mapper wraps invoke as the ResponseFieldMapper Apollo calls to parse this fragment.
         */
        fun Mapper(): ResponseFieldMapper<TrailerInfo> = ResponseFieldMapper { reader ->
            TrailerInfo.invoke(reader)
        }
    }
}
