/*
 * Wraps the Content.OfflineDownload constructor as a function object, which
 * OfflineDownloadItemReader uses for each list item.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OfflineDownloadReader : Function1<ResponseReader, Content.OfflineDownload> {
    override operator fun invoke(reader: ResponseReader): Content.OfflineDownload =
  Content.OfflineDownload(reader)
}
