package awl.application

import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The download job: the app's start starts the offline download engine, which the download
 * screens and the offline player read.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadStartTest {

    @Test
    fun theAppStartsTheDownloadEngine() {
        assertNotNull(OfflineDownloadProvider.getDownloadManager())
        assertNotNull(OfflineDownloadProvider.getModel())
    }
}
