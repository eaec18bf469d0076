/*
 * Converts an AxisSeason selection to and from Apollo response data: scalar fields plus two lists
 * of nested objects that each carry another fragment. The top-level invoke reads each field by
 * index into RESPONSE_FIELDS and reads every list element as a nested object through
 * AxisPlaybackLanguage.invoke or MetadataUpgrade.invoke. Those read their __typename and then
 * build a Fragments holder from the same reader, so the spread fragment's fields come from the
 * element object itself. marshaller mirrors this path, writing the scalars and then each element's
 * __typename and fragment fields into the same writer.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import evdanix.alexandria.cms.graphql.type.CustomType

data class SeasonInfo(
    val __typename: String = "AxisSeason",
    val id: String,
    val title: String?,
    val seasonNumber: Int?,
    val resourceCodes: List<String?>?,
    val axisPlaybackLanguages: List<AxisPlaybackLanguage?>?,
    val metadataUpgrade: List<MetadataUpgrade?>?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // id is declared as the custom scalar CustomType.ID, so it is written with writeCustom
        // after casting the field to CustomTypeField; the cast depends on index 1 being the
        // forCustomType entry.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], title)
        writer.writeInt(RESPONSE_FIELDS[3], seasonNumber)
        writer.writeList(RESPONSE_FIELDS[4], resourceCodes) { value, listItemWriter -> value?.forEach { listItemWriter.writeString(it) } }
        // Each element gets its own object writer; a null element passes a null marshaller.
        writer.writeList(RESPONSE_FIELDS[5], axisPlaybackLanguages) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
        writer.writeList(RESPONSE_FIELDS[6], metadataUpgrade) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    /**
     * One element of axisPlaybackLanguages; beyond __typename, its only content is the
     * PlaybackLanguages fragment read from the same object.
     */
    data class AxisPlaybackLanguage(
        val __typename: String = "AxisPlayback",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writing the fragment through the same writer puts its fields into this element's
            // object instead of a nested one.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val playbackLanguages: PlaybackLanguages
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(playbackLanguages.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment on the unconditioned __typename field builds PlaybackLanguages from
                 * this reader; !! throws NullPointerException if it comes back null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    playbackLanguages = reader.readFragment<PlaybackLanguages>(RESPONSE_FIELDS[0]) { PlaybackLanguages.invoke(it) }!!
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AxisPlaybackLanguage = AxisPlaybackLanguage(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
            )
        }
    }

    data class MetadataUpgrade(
        val __typename: String = "SeasonMetadataUpgrade",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val seasonMetadataUpgrade: SeasonMetadataUpgrade
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(seasonMetadataUpgrade.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    seasonMetadataUpgrade = reader.readFragment<SeasonMetadataUpgrade>(RESPONSE_FIELDS[0]) { SeasonMetadataUpgrade.invoke(it) }!!
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The element's __typename is read first, then Fragments.invoke reads
             * SeasonMetadataUpgrade from the same reader.
             */
            operator fun invoke(reader: ResponseReader): MetadataUpgrade = MetadataUpgrade(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
            )
        }
    }

    companion object {
        /**
         * invoke and marshaller use indexes 0 to 6 directly; entries flagged true may be null in
         * the response, and the two flagged false are forced with !!.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("title", "title", null, true, null),
            ResponseField.forInt("seasonNumber", "seasonNumber", null, true, null),
            ResponseField.forList("resourceCodes", "resourceCodes", null, true, null),
            ResponseField.forList("axisPlaybackLanguages", "axisPlaybackLanguages", null, true, null),
            ResponseField.forList("metadataUpgrade", "metadataUpgrade", null, true, null)
        )

        /**
         * Spreads PlaybackLanguages and SeasonMetadataUpgrade, so an operation using this text
         * must also include those fragments' definitions, as GraphQL requires every spread
         * fragment to be defined.
         */
        val FRAGMENT_DEFINITION: String = """
        |fragment SeasonInfo on AxisSeason {
        |  __typename
        |  id
        |  title
        |  seasonNumber
        |  resourceCodes
        |  axisPlaybackLanguages {
        |    __typename
        |    ...PlaybackLanguages
        |  }
        |  metadataUpgrade {
        |    __typename
        |    ...SeasonMetadataUpgrade
        |  }
        |}""".trimMargin()

        operator fun invoke(reader: ResponseReader): SeasonInfo = SeasonInfo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            title = reader.readString(RESPONSE_FIELDS[2]),
            seasonNumber = reader.readInt(RESPONSE_FIELDS[3]),
            resourceCodes = reader.readList<String>(RESPONSE_FIELDS[4]) { it.readString() },
            axisPlaybackLanguages = reader.readList<AxisPlaybackLanguage>(RESPONSE_FIELDS[5]) {
                // The list type keeps nullable elements, unlike ShowPageMedia's lists, which force
                // each element with !!.
                it.readObject<AxisPlaybackLanguage> { reader -> AxisPlaybackLanguage.invoke(reader) }
            },
            metadataUpgrade = reader.readList<MetadataUpgrade>(RESPONSE_FIELDS[6]) {
                it.readObject<MetadataUpgrade> { reader -> MetadataUpgrade.invoke(reader) }
            }
        )

        /**
         * Mapper wraps invoke as a ResponseFieldMapper for Apollo to call when parsing this
         * fragment.
         */
        fun Mapper(): ResponseFieldMapper<SeasonInfo> = ResponseFieldMapper { reader ->
            SeasonInfo.invoke(reader)
        }
    }
}
