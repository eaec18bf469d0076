/*
 * Converts an AxisContentLanguageMeta selection (a language string and a list of playback
 * indicators) to and from Apollo response data. invoke reads fields by index into RESPONSE_FIELDS,
 * and marshaller writes them by the same indexes. Both language and the list may be null; only
 * __typename is required.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import evdanix.alexandria.cms.graphql.type.PlaybackIndicator

data class LanguageMeta(
    val __typename: String = "AxisContentLanguageMeta",
    val language: String?,
    val playbackIndicators: List<PlaybackIndicator?>?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@LanguageMeta.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@LanguageMeta.language)
        // The list is written element by element as raw enum strings; a null list gives the lambda
        // nothing to write, and a null element writes null.
        writer.writeList(RESPONSE_FIELDS[2], this@LanguageMeta.playbackIndicators) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeString(it?.rawValue) }
        }
    }

    companion object {
        fun Mapper(): ResponseFieldMapper<LanguageMeta> = ResponseFieldMapper { reader ->
            invoke(reader)
        }

        operator fun invoke(reader: ResponseReader): LanguageMeta {
            return LanguageMeta(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readList<PlaybackIndicator>(RESPONSE_FIELDS[2]) { PlaybackIndicator.safeValueOf(it.readString()) }
            )
        }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("language", "language", null, true, null),
            ResponseField.forList("playbackIndicators", "playbackIndicators", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = """
        |fragment LanguageMeta on AxisContentLanguageMeta {
        |  __typename
        |  language
        |  playbackIndicators
        |}""".trimMargin()
    }
}
