/*
 * Writes each offline download of a nullable list through its marshaller; a null list writes no
 * items, and null elements pass null.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OfflineDownloadListWriter : Function2<List<Content.OfflineDownload?>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<Content.OfflineDownload?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
    }
}
