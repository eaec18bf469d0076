/*
 * Reads one list item as a nested object and delegates its construction to OfflineDownloadReader.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OfflineDownloadItemReader : Function1<ResponseReader.ListItemReader, Content.OfflineDownload> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): Content.OfflineDownload =
    reader.readObject<Content.OfflineDownload> {
      // Goes through the shared reader, so list items are built the same way as single objects.
      OfflineDownloadReader(it)
    }
}
