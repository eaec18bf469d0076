/*
 * Writes each available playback language into a response list through its own marshaller; a null
 * list writes no items, and a null element passes null.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AvailablePlaybackLanguageListWriter : Function2<List<Content.AvailablePlaybackLanguage?>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<Content.AvailablePlaybackLanguage?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
    }
}
