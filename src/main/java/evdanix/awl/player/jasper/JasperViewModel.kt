/*
 * Turns a playback deep-link URI into a streaming session on a Jasper TV player view, and passes
 * player, cast and error events back to the screen through LiveData. doHandleIntent starts a
 * coroutine that checks the URI, fetches video metadata, refreshes the JWT, checks or registers
 * the device, reads the bookmark and then hands one parameter object to JasperHandler. Each
 * callback-based Precious request is wrapped with suspendCoroutine so these steps run one after
 * another. initHandler has to run first, because until then jasperHandler is null and the final
 * hand-off does nothing. A Timer keeps refreshing the JWT before it expires until onCleared
 * cancels it.
 */
package evdanix.awl.player.jasper

import android.app.Application
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import zenvazo.log.Log
import bond.core.BondApiAuthManager
import bond.precious.Precious
import bond.precious.callback.bookmark.BookmarkCallback
import bond.precious.callback.device.IsDeviceRegisterCallback
import bond.precious.callback.device.RegisterDeviceCallback
import bond.precious.callback.jwt.JwtRefreshCallback
import bond.precious.callback.video.VideoMetadataCallback
import bond.precious.model.ErrorCodes
import bond.precious.model.bookmark.SimpleBookmark
import bond.precious.model.jwt.SimpleJwt
import bond.precious.model.video.VideoMetadata
import bond.raace.model.MobileAxisContent
import bond.usermgmt.model.UserMgmtDevice
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.common.JasperConfigurator
import ca.zenvazo.jasper.common.cast.JasperCaster
import ca.zenvazo.jasper.common.ui.JasperTvPlayerView
import ca.zenvazo.jasper.player.JasperPlayerCastEventListener
import ca.zenvazo.jasper.player.JasperPlayerErrorListener
import ca.zenvazo.jasper.player.JasperPlayerEventListener
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import evdanix.awl.player.AwlTVPlayerApplication
import evdanix.awl.tv.shared.config.ConfigurationRepository
import evdanix.awl.tv.shared.config.Environment
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Future
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Registers itself as error and event listener on the player view in initHandler, and as cast
 * listener in startMonitoringCastState; onCleared and stopMonitoringCastState undo these
 * registrations.
 */
class JasperViewModel @Inject constructor(
    private val app: Application,
    private val precious: Precious,
    private val authManager: BondApiAuthManager,
    private val configurationRepository: ConfigurationRepository,
) : AndroidViewModel(app), JasperPlayerErrorListener, JasperPlayerCastEventListener,
    JasperPlayerEventListener {

    /**
     * Shared by scheduleTimer and onCleared; once cancelled, a java.util.Timer accepts no further
     * tasks.
     */
    private val timer: Timer? = Timer()

    /**
     * Set on the first PLAYING state and cleared on DESTROYED; handleError uses it to report
     * either a playback error or a failed start.
     */
    private var hasStartedPlaying = false
    /**
     * Reset on every state change, so it is true only while the latest state is PLAYING_AD; it
     * appears only in the error log text.
     */
    private var isPlayingAd = false
    private var jasperHandler: JasperHandler? = null
    /**
     * Held weakly so the view model does not keep the view alive; onCleared uses it to unregister
     * listeners if the view still exists.
     */
    private var jasperPlayerView: WeakReference<JasperTvPlayerView>? = null

    /**
     * A null value asks the screen to go back with no error; a non-null value is an ErrorCodes
     * value explaining why.
     */
    private val _navigateBack = MutableLiveData<Int?>()
    /**
     * Holds the latest in-flight refresh request so that a new refresh can cancel the previous
     * one.
     */
    private var jwtRefreshFuture: Future<*>? = null
    internal val navigateBack: LiveData<Int?> = _navigateBack

    /**
     * Content id sent to the player, written by the metadata success callback and by
     * onPlayerItemChanged; a null item clears it.
     */
    private var axisContentId: String? = null
    private val _hideSystemUI = MutableLiveData<Boolean?>()

    val hideSystemUI: LiveData<Boolean?> = _hideSystemUI

    /**
     * Calls super first and then posts null, so the screen goes back without an error code.
     */
    override fun navigateBack() {
        super.navigateBack()
        _navigateBack.postValue(null)
    }

    override fun onPlayerItemChanged(contentMetadata: JasperContentMetadata?) {
        axisContentId = contentMetadata?.contentId
    }

    override fun onPlayerStateChanged(jasperPlayerState: JasperPlayerState) {
        isPlayingAd = false
        when (jasperPlayerState) {
            JasperPlayerState.DESTROYED -> hasStartedPlaying = false
            JasperPlayerState.PLAYING_AD -> isPlayingAd = true
            JasperPlayerState.PLAYING -> {
                // The start is recorded once per session; only DESTROYED clears the flag.
                if (!hasStartedPlaying) {
                    hasStartedPlaying = true
                    (getApplication<Application>() as? IJasperAnalyticsClient)?.recordVideoStart(true)
                }
            }
            else -> {}
        }
    }

    override fun onPlayerPositionChanged(positionInSeconds: Int) {
        //no-op
    }

    override fun onPlayerPlaybackSessionEnded() {
        //no-op
    }

    /**
     * Also called from the metadata and bookmark error callbacks with type UNKNOWN. It always
     * returns false.
     */
    override fun handleError(playerError: JasperPlayerError): Boolean {

        // For example, message "x", type UNKNOWN, platform code 42 and no ad give "Msg: x, Type:
        // UNKNOWN(code:..., Platform code: 42),Playing Ad: false".
        val log = "Msg: ${playerError.message}, " +
                "Type: ${playerError.type.name}" +
                "(code:${playerError.type.code}, " +
                "Platform code: ${playerError.platformCode})," +
                "Playing Ad: $isPlayingAd"

        // Before the first PLAYING state, an error counts as a failed start rather than a playback
        // error.
        if (hasStartedPlaying) {
            (getApplication<Application>() as? IJasperAnalyticsClient)
                ?.recordVideoPlaybackError(playerError.platformCode,
                    log)
        } else {
            (getApplication<Application>() as? IJasperAnalyticsClient)
                ?.recordVideoStart(false, playerError.platformCode, log)
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops any pending JwtRefreshTimerTask from running after the view model is
        // gone.
        timer?.cancel()
        jasperPlayerView?.get()?.removeErrorListener()
        jasperPlayerView?.get()?.removePlayerEventListener(this)
    }

    /**
     * Must be called before doHandleIntent reaches the point where params are sent to
     * jasperHandler.
     */
    internal fun initHandler(jasperPlayer: JasperTvPlayerView, isCasting: Boolean) {
        this.jasperPlayerView = WeakReference(jasperPlayer)
        jasperHandler = JasperHandler(WeakReference(jasperPlayer)).apply {
            set(object : JasperHandler.JasperPlayerCallback {
                override fun jasperStartPlaybackCompletion() {
                    // Uses value rather than postValue, so the update happens at once; LiveData
                    // requires this call on the main thread.
                    _hideSystemUI.value = true
                }
            })
            updateCastingState(isCasting)
        }
        jasperPlayer.setErrorListener(this)
        jasperPlayer.addPlayerEventListener(this)
        // The UI language is changed only when the auth manager has one and it converts to a
        // JasperLanguage.
        authManager.uiLanguage?.let { playbackLanguage ->
            playbackLanguage.toJasperLanguage()?.let { jasperLanguage ->
                JasperConfigurator.setUILanguage(jasperLanguage)
            }
        }
    }

    /**
     * An empty path returns silently. Any exception, including the one thrown for a non-stream URI
     * or a missing id, is logged here and is not rethrown.
     */
    private suspend fun doStartPlayback(pathUri: Uri, lifecycleOwner: LifecycleOwner) {
        if (pathUri.pathSegments.isEmpty()) return
        try {
            when {
                // For a path "/stream/12345" the segments are ["stream", "12345"], so the first
                // one selects streaming.
                pathUri.pathSegments.first() == CONTENT_TYPE_STREAM -> {
                    initializeStreamingPlayback(pathUri, lifecycleOwner)
                }
                else -> throw Exception("Unsupported URI [uri=$pathUri]")
            }
        } catch (e: Exception) {
            Log.getInstance(this::class.java.simpleName).e("Invalid URI [uri=$pathUri] ${e.message}")
        }
    }

    /**
     * Initializes content playback.
     *
     * @param uri input uri.
     */
    private suspend fun initializeStreamingPlayback(uri: Uri, lifecycleOwner: LifecycleOwner) {
        // For "/stream/12345" the id is "12345"; for "/stream" alone it is "stream", which later
        // fails toIntOrNull and ends the flow with no action.
        val id = uri.lastPathSegment ?: throw RuntimeException("Invalid content Id in URI")
        val language =
            uri.getQueryParameter(QUERY_LANGUAGE) ?: JasperLanguage.EN.code
        // The query value is only a fallback; a matching playback option in the metadata replaces
        // it further down.
        var destinationCode = uri.getQueryParameter(QUERY_DESTINATION) ?: ""
        // Only the text "true", in any letter case, turns surround sound on; anything else or a
        // missing value gives false.
        val surroundSound = uri.getQueryParameter(QUERY_SURROUND_SOUND)?.toBoolean() ?: false

        // The player receives tokens only when both the JWT and the refresh token exist.
        val jwt = authManager.jwt
        if (jwt != null) {
            val refreshToken = authManager.refresh
            if (refreshToken != null) {
                JasperConfigurator.setAuthToken(jwt, refreshToken)
            }
        }

        val envCode = when (configurationRepository.currentEnvironment) {
            Environment.PRODUCTION, Environment.PRE_PRODUCTION -> {
                JasperBrandConfigurationEnvironment.PRODUCTION
            }
            else -> JasperBrandConfigurationEnvironment.STAGING
        }

        // Shadows the field of the same name; a non-numeric id skips everything below with no
        // error posted.
        val axisContentId = id.toIntOrNull()

        if (axisContentId != null) {
            // A failed metadata request has already gone through handleError, so this just stops.
            val videoMetadata = getVideoMetadata(axisContentId) ?: return
            // Reads the field that the metadata success callback has just set; it is "0" when the
            // response had no axis id.
            val jasperContentId = this.axisContentId ?: return

            JasperConfigurator.setDeviceId(authManager.deviceId)

            if (authManager.jwt != null) {
                // Waits for the refresh to finish, but ignores its result, so playback goes on
                // even if it fails.
                suspendJwtRefresh()
            }

            // all() gives true on an empty list and null constraints give null, so only a
            // non-empty list where every entry needs auth counts as auth required.
            val authRequired = videoMetadata.authConstraints?.all { it.authRequired }
            if (authRequired == true && authManager.jwt == null) {
                _navigateBack.postValue(ErrorCodes.UNAUTH)
            } else if (!checkDeviceRegistration(videoMetadata, language)) {
                _navigateBack.postValue(ErrorCodes.NETWORK_FAIL)
            } else {
                // Language is matched without regard to case; with no match, the query destination
                // code stays.
                videoMetadata.userAvailablePlaybackOptions.firstOrNull {
                    it.language.equals(language, true)
                }?.destinationCode?.let {
                    destinationCode = it
                }

                var adUnit = videoMetadata.adUnit
                // A "stream" content type, in any case, marks the video as live and changes the ad
                // unit's content type to "livepage".
                val isLive = videoMetadata.contentType.equals(CONTENT_TYPE_STREAM, true).also {
                    if (it) {
                        adUnit = adUnit.copy(contentType = PAGE_TYPE_LIVE)
                    }
                }

                // Ads default to enabled when the auth manager returns null, and playback starts
                // at the bookmark offset or at 0 if there is none.
                val params = JasperHandler.RequestParams.PlaybackReqParams(
                    contentId = jasperContentId,
                    destinationCode = destinationCode,
                    brandName = JasperBrand.NOOVO.brandName,
                    langStr = language,
                    lifecycleOwner = lifecycleOwner,
                    env = envCode,
                    adUnit = adUnit,
                    isAdsEnabled = authManager.isAdsEnabled() ?: true,
                    isPipAllowed = getApplication<Application>().let { it as AwlTVPlayerApplication }.piPEnabled,
                    isChromecastEnabled = false,
                    isSurroundSoundEnabled = surroundSound,
                    isAutoplayEnabled = false,
                    startPosition = getVideoBookmark(axisContentId)?.offset ?: 0,
                    isLive = isLive
                )

                jasperHandler?.initializeStreamingPlayback(params)
            } // end of block with latest metadata
        } // end of block with axis content id
    }

    /**
     * Entry point for an incoming URI; the coroutine is cancelled with viewModelScope when the
     * view model is cleared.
     */
    fun doHandleIntent(pathUri: Uri, lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch {
            doStartPlayback(pathUri, lifecycleOwner)
        }
    }

    private suspend fun getVideoMetadata(id: Int): MobileAxisContent? {
        return suspendCoroutine { continuation ->
            precious.getVideoMetadata(id, object : VideoMetadataCallback {
                override fun onRequestSuccess(response: MobileAxisContent?) {
                    // A missing response or axis id stores "0".
                    axisContentId = (response?.axisId ?: 0).toString()
                    continuation.resume(response)
                }
                override fun onRequestError(code: Int, message: String?, throwable: Throwable?){
                    // A second resume of the same continuation throws IllegalStateException, so
                    // only other exceptions lead to the fallback resume with null.
                    try {
                        handleError(
                            JasperPlayerError(JasperPlayerErrorType.UNKNOWN, code, message)
                        )
                        continuation.resume(null)
                    } catch (exception: Exception) {
                        if(exception !is IllegalStateException){
                            continuation.resume(null)
                        }
                    }

                }
            })
        }
    }

    /**
     * Pair with stopMonitoringCastState so the singleton caster does not keep a reference to this
     * view model.
     */
    internal fun startMonitoringCastState() {
        JasperCaster.getInstance(getApplication()).addCastEventListener(this)
    }

    internal fun stopMonitoringCastState() {
        JasperCaster.getInstance(getApplication()).removeCastEventListener(this)
    }

    override fun onCastPlayerStateChanged(castPlayerState: JasperCastPlayerState) {
        super.onCastPlayerStateChanged(castPlayerState)
        when (castPlayerState) {
            JasperCastPlayerState.BUFFERING -> {
                // When the cast player starts buffering, the screen is asked to go back with no
                // error code.
                _navigateBack.postValue(null)
            }
            else -> {}
        }
    }

    /**
     * Picks the metadata playback option in the requested language, or else the first option. With
     * no options at all, a non-blank destination code in the matching user option means auth is
     * needed. Content that needs no auth passes at once; otherwise the device is checked and, if
     * that fails, registered.
     */
    private suspend fun checkDeviceRegistration(metadata: MobileAxisContent, lang: String): Boolean {
        val videoMetadata = VideoMetadata(metadata)
        val isAuthRequired = videoMetadata.playbackLanguageOptions?.firstOrNull {
            it.language.equals(lang, true)
        } ?: videoMetadata.playbackLanguageOptions?.firstOrNull()

        // Never changes, so a failed registration makes this method return false.
        var useDRMAnyway = false

        val needsAuth = if (isAuthRequired == null) {
            metadata.userAvailablePlaybackOptions.firstOrNull {
                it.language.equals(lang, true)
            }?.destinationCode?.isNotBlank() ?: false
        } else {
            isAuthRequired.isAuthRequired
        }

        if (!needsAuth) {
            return true
        }

        val deviceId = getDeviceId()
        val deviceIdValid = doDeviceRegistrationCheck(deviceId)
        if (deviceIdValid) {
            return true
        } else {
            val did = doDeviceRegistration(deviceId)
            if (did == null) {
                return useDRMAnyway
            } else {
                // Stores the newly registered id so later requests use it.
                authManager.deviceId = did
                return true
            }
        }
    }

    private fun getDeviceId(): String {
        return Settings.Secure.getString(app.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
    }


    /**
     * A null success response counts as not registered. Error codes other than MAX_DEVICE_REACH,
     * UNAUTH and NETWORK_FAIL count as registered.
     */
    private suspend fun doDeviceRegistrationCheck(did: String): Boolean {
        return suspendCoroutine { continuation ->
            precious.isDeviceRegistered(did, object : IsDeviceRegisterCallback {
                override fun onRequestSuccess(response: Boolean?) {
                    continuation.resume(response ?: false)
                }

                override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                    continuation.resume(
                        code != ErrorCodes.MAX_DEVICE_REACH &&
                                code != ErrorCodes.UNAUTH && code != ErrorCodes.NETWORK_FAIL
                    )
                }
            })
        }
    }

    private suspend fun doDeviceRegistration(deviceId: String): String? {
        return suspendCoroutine { continuation ->
            precious.registerDevice(UserMgmtDevice(deviceId), object : RegisterDeviceCallback {
                override fun onRequestSuccess(response: UserMgmtDevice?) {
                    continuation.resume(response?.id)
                }

                override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                    // Hitting the device limit is sent straight to the screen as its own error
                    // code; other errors yield null.
                    if (code == ErrorCodes.MAX_DEVICE_REACH) {
                        _navigateBack.postValue(ErrorCodes.MAX_DEVICE_REACH)
                    } else {
                        continuation.resume(null)
                    }
                }
            })
        }
    }

    /**
     * Failures go through handleError and give null, so playback starts at offset 0.
     */
    private suspend fun getVideoBookmark(id: Int): SimpleBookmark? {
        return suspendCoroutine { continuation ->
            precious.getBoomkark(id, object : BookmarkCallback {
                override fun onRequestSuccess(response: SimpleBookmark?) {
                    continuation.resume(response)
                }

                override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                    try {
                        handleError(
                            JasperPlayerError(JasperPlayerErrorType.UNKNOWN, code, message)
                        )
                        continuation.resume(null)
                    } catch (exception: Exception) {
                        if (exception !is IllegalStateException) {
                            continuation.resume(null)
                        }
                    }
                }
            })
        }
    }

    /**
     * Resumes with true only when the refresh returned a new token.
     */
    private suspend fun suspendJwtRefresh(): Boolean {
        return suspendCoroutine { continuation ->
            doJwtRefresh({ continuation.resume(it) })
        }
    }

    /**
     * Cancels any earlier request first. A success pushes the new tokens to the player and
     * schedules the next refresh, so the timer chain keeps going. The timer path passes no result
     * block.
     */
    private fun doJwtRefresh(resultBlock: ((Boolean) -> Unit)? = null) {
        jwtRefreshFuture?.let {
            it.cancel(true)
        }

        jwtRefreshFuture = precious.doJwtRefresh(object : JwtRefreshCallback {
            override fun onRequestSuccess(response: SimpleJwt?) {
                response?.let {
                    JasperConfigurator.setAuthToken(it.jwt, it.refresh)
                    scheduleTimer(it)
                }
                resultBlock?.invoke(response != null)
            }

            override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                resultBlock?.invoke(false)
            }
        })
    }

    internal fun scheduleTimer(response: SimpleJwt) {
        val expiresIn = response.expiresIn
        val calendar = Calendar.getInstance()
        // The delay is expiresIn minus five minutes, but never under ten minutes: 3600 gives 3300
        // seconds, while 600 gives 300, which is raised to 600.
        calendar.add(Calendar.SECOND, (expiresIn - 60 * 5).coerceAtLeast(60 * 10))
        val time = calendar.time
        timer?.schedule(JwtRefreshTimerTask(), time)
    }

    /**
     * Runs on the Timer's own background thread, not on the main thread.
     */
    inner class JwtRefreshTimerTask : TimerTask() {
        override fun run() {
            doJwtRefresh()
        }
    }

    companion object {
        /**
         * Compared with the first path segment of the URI and with the metadata content type.
         */
        private const val CONTENT_TYPE_STREAM = "stream"
        private const val PAGE_TYPE_LIVE = "livepage"

        private const val QUERY_LANGUAGE = "playbackLanguage"
        private const val QUERY_SURROUND_SOUND = "surroundSound"
        private const val QUERY_AUTOPLAY = "autoplay"
        private const val QUERY_DESTINATION = "playbackDestination"
    }
}
