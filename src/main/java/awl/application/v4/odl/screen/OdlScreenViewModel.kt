package awl.application.v4.odl.screen

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import evdanix.awl.core.util.SingleLiveEvent
import awl.application.v4.odl.OdlMetadataDto
import ca.zenvazo.lib.bond.offline.OfflineDownloadConfig
import ca.zenvazo.lib.shared.util.logger.Logger
import java.util.Date
import kotlin.math.max

/**
 * Receives offline download updates for the ODL screen and exposes them for display.
 */
class OdlScreenViewModel: ViewModel() {
    private val LOG = Logger.getInstance("OdlScreenViewModel")

    private val _onReloadScreen = SingleLiveEvent<Unit>()

    /**
     * Occurs when the screen needs to be reloaded.
     */
    val onReloadScreen: SingleLiveEvent<Unit>
        get() = _onReloadScreen

    /**
     * The resource ID for the text to display for unsupported devices.
     */
    val notSupportedResourceId = MutableLiveData<Int?>()

    /**
     * The list of available offline downloads.
     */
    val availableDownloads = MutableLiveData<List<OdlMetadataDto>>()

    private var offlineDownloadConfig: OfflineDownloadConfig? = null

    /**
     * Observes the model's offline videos and sets up the offline download config.
     */
    fun start(model: OdlScreenModel, lifecycleOwner: LifecycleOwner) {
        // This is used when device can't support ODL
        notSupportedResourceId.value = model.notSupportedResourceId

        // Every update replaces availableDownloads, and a null or empty list also fires
        // onReloadScreen.
        model.availableVideos.observe(lifecycleOwner) { list ->
            LOG.v("Received updated offline video metadata")
            availableDownloads.value = list

            if (list.isNullOrEmpty()) {
                // Nothing left to show, so the screen is reloaded.
                _onReloadScreen.value = Unit
            }
        }

        (lifecycleOwner as? Context)?.let {
            // Expiry warnings depend on this config, so without a Context owner isExpiringSoon
            // returns false for any item that has not yet expired.
            offlineDownloadConfig = OfflineDownloadConfig(it)
        } ?: LOG.w("LifecycleOwner is not a Context, expiry status unavailable.")
    }

    /**
     * Returns -1 when the item is missing or has no expiry; otherwise returns the remaining time,
     * clamped at 0. For example, an expiry 5000 ms ahead gives 5000 and one 2000 ms past gives 0.
     */
    fun getTimeLeftInMilliseconds(contentId: Int): Long {
        val odlMetadataDto = availableDownloads.value?.find { it.contentId == contentId }
        return if (odlMetadataDto != null && odlMetadataDto.expiry != null)
            max(0, odlMetadataDto.expiry.time - System.currentTimeMillis()) else -1
    }

    fun getExpiryDate(contentId: Int): Date? {
        val odlMetadataDto = availableDownloads.value?.find {
            it.contentId == contentId
        }

        if (odlMetadataDto == null) {
            return null
        }
        return odlMetadataDto.expiry
    }

    fun isExpiringSoon(contentId: Int): Boolean {
        // Find the metadata of the asset
        val odlMetadataDto = availableDownloads.value?.find { it.contentId == contentId }

        // Return false if not found
        if (odlMetadataDto == null) {
            return false
        }

        val meaningfulExpiryDate = getTimeLeftInMilliseconds(contentId)
        // This is checked before -1 because a clamped 0 means the expiry has passed or is exactly
        // now.
        if (meaningfulExpiryDate == 0L) {
            // Already expired
            return true
        }
        if (meaningfulExpiryDate == -1L) {
            // No expiry date
            return false
        }

        // If there is no offline download config, return false
        val config = offlineDownloadConfig ?: return false

        val timeLeft = meaningfulExpiryDate
        // The comparison is inclusive, so time left exactly equal to the threshold counts as
        // expiring soon.
        return timeLeft <= config.timeToNotifyExpiryOfDownloads
    }
}
