package ca.zenvazo.lib.bond.offline.validator

import awl.application.PhoneBackend
import awl.application.PhoneSignedIn
import awl.application.PhoneSignedIn.Companion.idleUntil
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider
import ca.zenvazo.lib.bond.offline.validator.impl.ValidateManifestUrlImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

/**
 * The download job: the app's start starts the offline download engine with the configuration's manifest template, and
 * the engine's manifest check, for a subscribed user's downloadable title, reaches the stand-in's offline manifest,
 * whose answer is the address the download takes; a title that may not be downloaded is refused.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineManifestTest {

    @get:Rule val phone = PhoneBackend()

    /** The engine's manifest check as its validator runs it: off the main thread, which delivers the answer. */
    private fun manifest(contentId: Int): ValidateManifestUrl.Result {
        var result: ValidateManifestUrl.Result? = null
        thread { result = ValidateManifestUrlImpl().getManifestUrl(OfflineDownloadProvider.getConfig().manifestTemplate,
            OfflineDownloadProvider.getBondProvider(), "awl_atexace", contentId, contentId * 10 + 1) }
        assertTrue(idleUntil { result != null })
        return result!!
    }

    @Test
    fun aSubscribedDownloadReachesTheOfflineManifestAndANotDownloadableTitleIsRefused() {
        phone.backend.grantSubscription("test@example.com", "CANAL_VIE", "NOOVO")
        PhoneSignedIn(phone.backend)

        val movie = manifest(2101)
        assertNull("${movie.error}", movie.error)
        assertTrue(movie.url, movie.url.startsWith(
            "${phone.backend.baseUrl}/destinations/awl_atexace/platforms/atexace/offline/contents/2101/contentPackages/21011/manifest.mpd?jwt="))
        assertEquals(ca.zenvazo.lib.bond.offline.OfflineDownloadError.VALIDATION_MANIFEST_NOT_DOWNLOADABLE, manifest(2201).error)
    }
}
