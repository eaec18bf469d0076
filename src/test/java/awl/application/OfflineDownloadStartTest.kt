/*
 * Checks that the application's start sets up the offline download engine. It also checks that
 * OfflineDownloadProvider's model copies a byte count beyond the 32-bit range into its database.
 * The second test swaps the provider's static downloadManager field by reflection for an ExoPlayer
 * DownloadManager over its own index. It then runs updateFromTaskStates and restores the field in
 * finally.
 */
package awl.application

import android.net.Uri
import bond.idleUntil
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider
import ca.zenvazo.lib.bond.offline.OfflineDownloadState
import ca.zenvazo.lib.bond.offline.db.DownloadDto
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The download job: the app's start starts the offline download engine, which the download
 * screens and the offline player read.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadStartTest {

    @Test
    fun theAppStartsTheDownloadEngine() {
        // No setup runs in this test, so non-null values can only come from the application's own
        // start.
        assertNotNull(OfflineDownloadProvider.getDownloadManager())
        assertNotNull(OfflineDownloadProvider.getModel())
    }

    @Test
    fun aDownloadPastTwoGigabytesKeepsItsByteCount() {
        // A download manager that holds one stopped download of 3 GB, in place of the engine's.
        val context = RuntimeEnvironment.getApplication()
        val index = DefaultDownloadIndex(ExoDatabaseProvider(context))
        // 3_000_000_000 is above Int.MAX_VALUE (2_147_483_647), so any Int step in the copy would
        // alter it; the download is stopped with its length unset.
        index.putDownload(Download(DownloadRequest.Builder("big", Uri.parse("offline/big")).build(), Download.STATE_STOPPED, 0, 0,
            C.LENGTH_UNSET.toLong(), 1, Download.FAILURE_REASON_NONE, DownloadProgress().apply { bytesDownloaded = 3_000_000_000L }))
        // The downloader factory throws, so any attempt to actually fetch content fails at once.
        val manager = DownloadManager(context, index) { throw UnsupportedOperationException() }
        // The manager loads its index in the background, so the test waits before the model reads
        // the stored download.
        idleUntil { manager.isInitialized }
        val engines = OfflineDownloadProvider::class.java.getDeclaredField("downloadManager").apply { isAccessible = true }
        val engine = engines.get(null)
        engines.set(null, manager)
        val dao = OfflineDownloadProvider.getDatabase().downloadDao()
        // This row shares the download's uri and is DOWNLOADING, which gives updateFromTaskStates
        // a row to update.
        dao.insert(DownloadDto().apply { contentId = 7; uri = "offline/big"; state = OfflineDownloadState.DOWNLOADING })

        try {
            OfflineDownloadProvider.getModel().updateFromTaskStates()
        } finally {
            engines.set(null, engine)
        }

        assertEquals(3_000_000_000L, dao.get("offline/big").downloadedBytes)
    }
}
