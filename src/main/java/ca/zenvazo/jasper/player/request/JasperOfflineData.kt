package ca.zenvazo.jasper.player.request

import android.net.Uri

import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.offline.DownloadRequest

/**
 * Contains the data required to download a content and play it offline.
 * @param downloadRequest The download request for the content to play offline.
 * @param dataSourceFactory The data source factory used to play the offline download.
 * @param externalClosedCaptionsDataSource (Optional) The Exo data source to be used to download external subtitles.
 */
data class JasperOfflineData(
    val downloadRequest: DownloadRequest,
    val dataSourceFactory: DataSource.Factory,
    val externalClosedCaptionsDataSource: DataSource?
) {
    companion object {
        /**
         * open reports a length of 0 and read returns 0 bytes, so nothing is ever read through
         * this source.
         */
        private val mockDataSource = object : DataSource {
            override fun addTransferListener(transferListener: TransferListener) {}
            override fun open(dataSpec: DataSpec) = 0L
            override fun close() {}
            override fun read(buffer: ByteArray, offset: Int, readLength: Int) = 0
            override fun getUri(): Uri = Uri.parse("https://host.com/manifest.mpd")
        }

        /**
         * The factory returns the same mockDataSource instance on every call, so the playback
         * source and the caption source are one object. The MPD MIME type matches the .mpd URI.
         */
        internal val mockData = JasperOfflineData(
            downloadRequest = DownloadRequest.Builder(
                "mockId",
                Uri.parse("https://host.com/manifest.mpd")
            ).setMimeType(MimeTypes.APPLICATION_MPD).build(),
            dataSourceFactory = DataSource.Factory { mockDataSource },
            externalClosedCaptionsDataSource = mockDataSource
        )
    }
}
