/*
 * Tracks a per-content download state for the UI and turns user actions into download calls. State
 * is held as LiveData keyed by contentId, and metadata is cached by the same key. The UI first
 * calls setLifecycleOwner so the library's download list can update those states. It then
 * registers metadata and observers. After that, doUserConfirmation routes the current state to a
 * confirmation listener, whose answers come back through the start, delete, retry and
 * after-selection methods. A library listener is attached only between resume and stop, and it
 * reports submit errors.
 */
package awl.application.v4.odl.action

import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import awl.application.offlinedownload.OfflineVideoFactory
import awl.application.v4.odl.OdlMetadataDto
import awl.application.v4.odl.OdlState
import awl.application.v4.odl.OdlStateDownload
import awl.application.v4.odl.OdlStateDownloaded
import awl.application.v4.odl.OdlStateDownloading
import awl.application.v4.odl.OdlStateError
import awl.application.v4.odl.OdlStatePaused
import awl.application.v4.odl.OdlStateProcessing
import awl.application.v4.odl.OdlStateQueued
import awl.application.v4.odl.OdlStateRenew
import awl.core.LanguageManager
import awl.core.application.BrandConfiguration
import ca.zenvazo.lib.bond.offline.OfflineDownload
import ca.zenvazo.lib.bond.offline.OfflineDownloadError
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider
import ca.zenvazo.lib.bond.offline.OfflineDownloadState
import ca.zenvazo.lib.bond.offline.SimpleOfflineDownloadListener
import ca.zenvazo.lib.bond.offline.model.OfflineVideo
import ca.zenvazo.lib.shared.util.logger.Logger
import javax.inject.Inject

class OdlActionModel @Inject constructor(
    private val languageManager: LanguageManager,
    private val offlineVideoFactory: OfflineVideoFactory,
    private val onLanguageSelectionListenerListener: OnLanguageSelectionListener?,
    private val onDownloadErrorListener: OnDownloadErrorListener?,
    private val onUserActionRequiredListener: OnUserActionRequiredListener?,
    private val brandConfiguration: BrandConfiguration
) : LifecycleObserver {

    private val LOG = Logger.getInstance("OdlActionModel")
    /**
     * Metadata keyed by contentId. Only entries added through addMetadata appear here, and it is
     * cleared on destroy.
     */
    private val metadata = SparseArray<OdlMetadataDto>()
    /**
     * One LiveData per contentId. The entry is created by whichever of addMetadata or
     * addStateObserver runs first, so observers and metadata share the same instance.
     */
    private val odlStates = SparseArray<MutableLiveData<OdlState>>()
    /**
     * Carries only a Unit pulse; observers react to each emission, not to a value.
     */
    private val dialogDismissObserver = MutableLiveData<Unit>()

    /**
     * Call this before relying on library updates; without it, states change only through this
     * class's own methods.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        LOG.v("Registering as lifecycle observer")
        lifecycleOwner.lifecycle.addObserver(this)

        LOG.v("Registering downloads observer")
        OfflineDownloadProvider.getModel().addLiveDataObserver(lifecycleOwner) {
            // Mirror the download library's state into the matching tracked state, if any
            it?.forEach { offlineVideo ->
                odlStates.get(offlineVideo.contentId)?.postValue(when (offlineVideo.state) {
                    // Any library state not listed here falls through to OdlStateDownload.
                    // UNAVAILABLE becomes OdlStateRenew, which doUserConfirmation turns into a
                    // renew prompt.
                    OfflineDownloadState.PROCESSING -> OdlStateProcessing
                    OfflineDownloadState.QUEUED -> OdlStateQueued
                    OfflineDownloadState.PAUSED -> OdlStatePaused(offlineVideo.downloadProgress)
                    OfflineDownloadState.DOWNLOADING -> OdlStateDownloading(offlineVideo.downloadProgress)
                    OfflineDownloadState.DOWNLOADED -> OdlStateDownloaded
                    OfflineDownloadState.UNAVAILABLE -> OdlStateRenew
                    OfflineDownloadState.ERROR -> OdlStateError
                    else -> OdlStateDownload
                })
            }
        }
    }

    /**
     * The download listener is attached from resume to stop, so submit errors are only reported
     * while the owner is at least started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        LOG.v("Registering offline download listener")
        OfflineDownload.addListener(odlListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        LOG.v("Deregistering offline download listener")
        OfflineDownload.removeListener(odlListener)
    }

    /**
     * Only metadata is cleared; the state LiveData entries and their observers remain.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LOG.v("Clearing metadata cache")
        metadata.clear()
    }

    /**
     * Re-adding the same contentId replaces its metadata and resets its state. A null state in the
     * DTO becomes OdlStateDownload, e.g. a new item shows as downloadable.
     */
    fun addMetadata(odlMetadata: OdlMetadataDto) {
        metadata.put(odlMetadata.contentId, odlMetadata)
        val liveData = if (odlStates.indexOfKey(odlMetadata.contentId) < 0) {
            MutableLiveData<OdlState>().also {
                odlStates.put(odlMetadata.contentId, it)
            }
        } else {
            odlStates.get(odlMetadata.contentId)
        }
        // This is a synchronous setValue, so it must run on the main thread.
        liveData.value = odlMetadata.state ?: OdlStateDownload
    }

    /**
     * Observing before addMetadata is allowed: the LiveData is created empty and receives a value
     * once metadata or a library update arrives.
     */
    fun addStateObserver(contentId: Int, lifecycleOwner: LifecycleOwner, observer: Observer<OdlState?>) {
        val liveData = if (odlStates.indexOfKey(contentId) < 0) {
            MutableLiveData<OdlState>().also {
                odlStates.put(contentId, it)
            }
        } else {
            odlStates.get(contentId)
        }
        liveData.observe(lifecycleOwner, observer)
    }

    fun addDialogObserver(lifecycleOwner: LifecycleOwner, observer: Observer<Unit?>) {
        dialogDismissObserver.observe(lifecycleOwner, observer)
    }

    fun removeStateObserver(contentId: Int, observer: Observer<OdlState?>) {
        odlStates.get(contentId)?.removeObserver(observer)
    }

    /**
     * Nothing happens without a listener or cached metadata. Otherwise the current state picks the
     * prompt: Paused, Downloading, Queued or Processing ask to delete, Downloaded asks to play,
     * Error to retry and Renew to renew. Any other state, such as OdlStateDownload, is only
     * logged.
     */
    fun doUserConfirmation(contentId: Int) {
        if (onUserActionRequiredListener == null) {
            LOG.w("Requesting confirmation, but there is no listener")
            return
        }

        val odlMetadata = metadata.get(contentId)
        if (odlMetadata == null) {
            LOG.e("Could not find metadata for confirmation on $contentId")
            return
        }

        // When the state entry or its value is missing, the elvis branch logs the absence.
        odlStates.get(contentId)?.value?.let { state ->
            when(state) {
                is OdlStatePaused, is OdlStateDownloading, is OdlStateQueued, is OdlStateProcessing -> onUserActionRequiredListener.onConfirmDeleteDownload(this, odlMetadata)
                is OdlStateDownloaded -> onUserActionRequiredListener.onConfirmPlayDownload(this, metadata.get(contentId))
                is OdlStateError -> onUserActionRequiredListener.onConfirmRetryDownload(this, odlMetadata)
                is OdlStateRenew -> onUserActionRequiredListener.onConfirmRenewDownload(this, odlMetadata)
                else -> LOG.w("This does not handle $state")
            }
        } ?: LOG.e("Could not find state for $contentId")
    }

    /**
     * Picks which package to download. A single available download is used directly. Otherwise the
     * playback language chooses one, and a bilingual brand with no playback language asks the
     * listener. All remaining cases set OdlStateError.
     */
    fun startDownload(contentId: Int) {
        val odlMetadata: OdlMetadataDto? = metadata.get(contentId)
        if (odlMetadata == null) {
            LOG.e("Metadata not found for $contentId")
            odlStates.get(contentId)?.value = OdlStateError
            return
        }

        // A null or empty list makes download null, which the check below turns into an error.
        val download = odlMetadata.availableDownloads?.takeIf { it.isNotEmpty() }?.let { availableDownloads ->
            when {
                availableDownloads.size == 1 -> {
                    availableDownloads[0].let {
                        LOG.v("Submitting download for $it")
                        val offlineVideo = offlineVideoFactory.createOfflineVideo(metadata.get(contentId), it.contentPackageId, it.destinationCode)
                        odlStates.get(contentId)?.value = OdlStateProcessing
                        OfflineDownload.download(offlineVideo)
                    }
                }
                // The language match ignores case, e.g. playback language "fr" matches an entry
                // with language "FR". The first match wins.
                languageManager.playbackLanguage.value != null -> {
                    availableDownloads.firstOrNull { it.language.equals(languageManager.playbackLanguage.value, ignoreCase = true) }?.let {
                        OfflineDownload.download(offlineVideoFactory.createOfflineVideo(metadata.get(contentId), it.contentPackageId, it.destinationCode))
                    } ?: run {
                        LOG.w("$contentId does not have a language that matches ${languageManager.playbackLanguage.value}")
                        odlStates.get(contentId)?.value = OdlStateError
                    }
                }
                // No state is set here; the flow continues in startDownloadAfterLanguageSelection
                // once the listener answers.
                brandConfiguration.isBilingual -> {
                    onLanguageSelectionListenerListener?.onLanguageSelection(this, metadata.get(contentId))
                }
                else -> {
                    LOG.w("Don't know what to do with $contentId")
                    odlStates.get(contentId)?.value = OdlStateError
                }
            }
        }

        // This is also reached when the chosen branch evaluates to null, for example when the
        // brand is bilingual but no language listener was bound.
        if (download == null) {
            LOG.e("No downloads available for $contentId")
            odlStates.get(contentId)?.value = OdlStateError
        }
    }

    /**
     * Only resets the UI state; the library is not called.
     */
    fun resetState(odlMetadata: OdlMetadataDto) {
        odlStates.get(odlMetadata.contentId)?.value = OdlStateDownload
    }

    /**
     * The DTO passed in is used directly rather than the cache, so this works even if addMetadata
     * was not called. A language with no matching download, or a null download list, ends in
     * OdlStateError.
     */
    fun startDownloadAfterLanguageSelection(odlMetadata: OdlMetadataDto, language: String) {
        val download = odlMetadata.availableDownloads?.firstOrNull { availableDownload ->
            availableDownload.language.equals(language, ignoreCase = true)
        }?.let {
            offlineVideoFactory.createOfflineVideo(odlMetadata, it.contentPackageId, it.destinationCode)
        }?.let {
            LOG.v("Submitting $it after $language selected")
            odlStates.get(odlMetadata.contentId)?.value = OdlStateProcessing
            OfflineDownload.download(it)
        }

        if (download == null) {
            LOG.e("Could not find ${odlMetadata.contentId} after language selection")
            odlStates.get(odlMetadata.contentId)?.value = OdlStateError
        }
    }

    /**
     * The state is reset before deletion, so the UI changes at once. Later library updates can
     * still overwrite it.
     */
    fun deleteDownloadAfterConfirmation(odlMetadata: OdlMetadataDto) {
        odlStates.get(odlMetadata.contentId)?.value = OdlStateDownload
        OfflineDownload.deleteLocalAndRemote(odlMetadata.contentId)
    }

    /**
     * Emits a pulse to observers registered through addDialogObserver.
     */
    fun dialogDismissed() {
        dialogDismissObserver.value = Unit
    }

    /**
     * First tries to rebuild the video from the factory's contentId-only lookup. When that returns
     * null, it falls back to a full startDownload from cached metadata, which may replace the
     * Processing state set here.
     */
    fun retryDownloadAfterConfirmation(odlMetadata: OdlMetadataDto) {
        odlStates.get(odlMetadata.contentId)?.value = OdlStateProcessing
        val download = offlineVideoFactory.createOfflineVideo(odlMetadata.contentId)?.let { OfflineDownload.download(it) }

        if (download == null) {
            LOG.w("Could not retry the download for ${odlMetadata.contentId}, it is not in the database.")
            startDownload(odlMetadata.contentId)
        }
    }

    /**
     * Called when a bilingual download needs the user to pick a language. The answer should go to
     * startDownloadAfterLanguageSelection.
     */
    interface OnLanguageSelectionListener {
        fun onLanguageSelection(odlActionModel: OdlActionModel, odlMetadata: OdlMetadataDto)
    }

    /**
     * Each callback should lead back to the matching action method, such as
     * deleteDownloadAfterConfirmation or retryDownloadAfterConfirmation.
     */
    interface OnUserActionRequiredListener {
        fun onConfirmDeleteDownload(odlActionModel: OdlActionModel, odlMetadata: OdlMetadataDto)
        fun onConfirmPlayDownload(odlActionModel: OdlActionModel, odlMetadata: OdlMetadataDto)
        fun onConfirmRetryDownload(odlActionModel: OdlActionModel, odlMetadata: OdlMetadataDto)
        fun onConfirmRenewDownload(odlActionModel: OdlActionModel, odlMetadata: OdlMetadataDto)
    }

    /**
     * Receives submit errors only for content whose metadata is cached.
     */
    interface OnDownloadErrorListener {
        fun onDownloadError(odlActionModel: OdlActionModel, odlMetadata: OdlMetadataDto, error: OfflineDownloadError)
    }

    /**
     * Library callback registered in onResume and removed in onStop. It uses postValue, so it can
     * update state from any thread.
     */
    private val odlListener = object : SimpleOfflineDownloadListener() {
        override fun isListenerAttachedToUi() = true
        override fun onSubmitDownloadError(error: OfflineDownloadError?, offlineVideo: OfflineVideo?) {
            offlineVideo?.let {
                // The error state is posted even when no error object accompanies it.
                odlStates.get(it.contentId)?.postValue(OdlStateError)

                if (error == null) {
                    LOG.e("Error submitting download for ${it.contentId} but no error returned.")
                    return
                }

                // The listener is skipped when metadata for the content is missing, so it is never
                // given a null DTO.
                onDownloadErrorListener?.takeIf { listener ->
                    metadata.get(it.contentId) != null
                }?.onDownloadError(this@OdlActionModel, metadata.get(it.contentId), error)
            }

        }
    }
}
