/*
 * Function object that builds an OfflineDownloadInfo from a response reader, usable wherever a
 * lambda is expected.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OfflineDownloadInfoReader : Function1<ResponseReader, OfflineDownloadInfo> {
    override operator fun invoke(reader: ResponseReader): OfflineDownloadInfo = OfflineDownloadInfo(reader)
}
