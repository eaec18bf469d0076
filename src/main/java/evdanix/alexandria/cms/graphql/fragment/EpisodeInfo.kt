/*
 * Typed model of the EpisodeInfo GraphQL fragment, which adds a broadcast date and season and
 * episode numbers to the Content fragment it spreads. invoke reads its own fields by index from
 * RESPONSE_FIELDS, then lets Fragments read Content from the same reader. marshaller writes the
 * fields back in the same order, and Content's fields go into the same writer.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import evdanix.alexandria.cms.graphql.type.CustomType

/**
 * The Content spread is read from the same object as the episode's own fields.
 */
data class EpisodeInfo(
    val __typename: String = "AxisContent",
    val broadcastDate: Any?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val fragments: Fragments
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField; the value goes through
        // the CustomType.INSTANT mapping.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, broadcastDate)
        writer.writeInt(RESPONSE_FIELDS[2], seasonNumber)
        writer.writeInt(RESPONSE_FIELDS[3], episodeNumber)
        // Content's fields go into this writer rather than a nested object, which matches how they
        // are read.
        fragments.marshaller().marshal(writer)
    }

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

            /**
             * Because of !!, a Content that can't be read throws here instead of giving a null
             * fragment.
             */
            operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                content = reader.readFragment<Content>(RESPONSE_FIELDS[0]) { Content.invoke(it) }!!
            )

            fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
                Fragments.invoke(reader)
            }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("broadcastDate", "broadcastDate", null, true, CustomType.INSTANT, null),
            ResponseField.forInt("seasonNumber", "seasonNumber", null, true, null),
            ResponseField.forInt("episodeNumber", "episodeNumber", null, true, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * GraphQL requires the Content fragment's own definition to be in the same query document
         * as the "...Content" spread.
         */
        val FRAGMENT_DEFINITION: String = """
        |fragment EpisodeInfo on AxisContent {
        |  __typename
        |  broadcastDate
        |  seasonNumber
        |  episodeNumber
        |  ...Content
        |}""".trimMargin()

        /**
         * broadcastDate is kept as Any? because its type comes from the INSTANT custom-type
         * mapping; the two numbers may be null.
         */
        operator fun invoke(reader: ResponseReader): EpisodeInfo = EpisodeInfo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            broadcastDate = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
            seasonNumber = reader.readInt(RESPONSE_FIELDS[2]),
            episodeNumber = reader.readInt(RESPONSE_FIELDS[3]),
            fragments = Fragments.invoke(reader)
        )

        fun Mapper(): ResponseFieldMapper<EpisodeInfo> = ResponseFieldMapper { reader ->
            EpisodeInfo.invoke(reader)
        }
    }
}
