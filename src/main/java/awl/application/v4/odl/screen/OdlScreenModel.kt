/*
 * Converts the download library's OfflineVideo list into OdlMetadataDto objects and publishes them
 * through availableVideos. The constructor registers with the given lifecycle owner and subscribes
 * to the library's LiveData. The account type, decided by whether authManager has a bduProvider,
 * picks the message shown when offline downloading is not supported.
 */
package awl.application.v4.odl.screen

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import awl.application.R
import awl.application.v4.odl.OdlMetadataDto
import awl.application.v4.session.AuthManager
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider
import ca.zenvazo.lib.bond.offline.model.OfflineVideo
import ca.zenvazo.lib.shared.util.logger.Logger

class OdlScreenModel(
    lifecycleOwner: LifecycleOwner,
    private val authManager: AuthManager
) :
    LifecycleObserver {
    private val LOG = Logger.getInstance("OdlScreenModel")
    /**
     * postValue lets updates arrive from any thread; if several are posted before the main thread
     * runs, only the latest is delivered.
     */
    val availableVideos = MutableLiveData<List<OdlMetadataDto>>()
    val notSupportedResourceId: Int
        get() = if (authManager.bduProvider != null) {
            R.string.empty_sub_txt_dl_bdu_provider_no_offl_download
        } else R.string.empty_sub_txt_dl_dtc_provider_no_offl_download

    fun isBduAccount(): Boolean {
        return authManager.bduProvider != null
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        OfflineDownloadProvider.getModel().addLiveDataObserver(
            lifecycleOwner
        ) { metadata: List<OfflineVideo>? ->
            if (metadata != null) {
                LOG.v("Received updated offline videos")
                // A null element in the incoming list throws at the !! conversion.
                availableVideos.postValue(metadata.map { download: OfflineVideo? ->
                    OdlMetadataDto(
                        download!!
                    )
                })
            }
        }
    }
}
