/*
 * Plays a stream named by a deep-link URI, and closes itself once a cast session connects or
 * disconnects or the cast player buffers or plays. Setup registers this activity with the
 * CastManager; intent handling parses the URI and hands it to handleStreamIntent. That method
 * builds the player, checks the network, then starts playback in a coroutine with this activity as
 * the VidiHandler error listener. onError turns error codes into an activity result plus finish(),
 * or into a sign-in dialog, and onDestroy stops the player and removes the listeners that setup
 * added.
 */
package awl.vidi

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri

import bond.precious.model.ErrorCodes

import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener
import ca.zenvazo.lib.vidi.player.cast.CastListener
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.utils.AuthToken
import ca.zenvazo.lib.vidi.player.utils.JWT
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil

import com.google.android.gms.cast.framework.CastSession

import kotlinx.coroutines.launch

class VidiPlayerStreamingActivity : AbstractVidiPlayerActivity(), CastConnectionListener,
    CastListener, VidiHandler.ErrorListener {
    private var castManager: CastManager? = null
    private var isChromeCastEnabled: Boolean = false

    override fun doDependencyInjections() {
        super.doDependencyInjections()

        setUpChromeCast()
    }

    /**
     * The chain yields null when there is no data, no path segments, an unmatched first segment,
     * or an exception; on success it yields the Unit from handleStreamIntent, which is not null.
     */
    override fun doHandleIntent() {
        val uri = intent.data
            ?.takeIf { it.pathSegments.isNotEmpty() }
            ?.let { uri ->
                return@let try {
                    when (uri.pathSegments[0]) {
                        // "vidi://stream/123?drmLevel=SW
                        // "vidi://stream/123?playbackDestination=DEV
                        // "vidi://stream/123?playbackLanguage=EN
                        // "vidi://stream/123?drmLevel=SW&playbackDestination=DEV&playbackLanguage=EN
                        "stream" -> handleStreamIntent(
                            axisId = uri.lastPathSegment?.toInt() ?: 0,
                            langStr = uri.getQueryParameter("playbackLanguage"),
                            playerDestination = uri.getQueryParameter("playbackDestination"),
                            drmLevel = uri.getQueryParameter("drmLevel")
                        )
                        else -> throw Exception("Unsupported URI [uri=$uri]")
                    }
                } catch (e: Exception) {
                    _log.e("Invalid URI [uri=$uri] ${e.message}")
                    null
                }
            }

        // Reached only on the null outcome: orientation is reset to unspecified before the
        // activity closes.
        uri ?: run {
            _log.e("You're using it wrong: [uri=${intent.data}].")
            handleOrientation()
            finish()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun handleStreamIntent(axisId: Int, langStr: String?, playerDestination: String?, drmLevel: String?) {
        _log.v("Handling streaming request [axisId=$axisId]")

        // Built before the network check, because onDestroy stops the player.
        initVidiPlayer(drmLevel)
        // activeNetworkInfo is null when there is no active network, which counts as offline
        // below.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // onError only sets the result and calls finish(), so return here to skip the playback
        // below.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
            onError(ErrorCodes.NETWORK_FAIL)
            return
        }

        // The view and error listener are attached before playStream, so failures during playback
        // reach onError.
        _coroutineScope.launch {
            vidiHandler.setPlayerView(_vidiPlayerView)
            vidiHandler.errorListener = this@VidiPlayerStreamingActivity
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            // A null result from playStream closes the activity without setting a result.
            vidiHandler.playStream(this@VidiPlayerStreamingActivity, axisId, langStr, playerDestination) ?: finish()
        }
    }

    private fun handleOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * The player is stopped before super.onDestroy(); castManager stays null when Chromecast is
     * disabled, so no listeners are removed then.
     */
    override fun onDestroy() {
        vidiHandler.stop()
        castManager?.removeCastConnectionListener(this)
        castManager?.removeCastListener(this)
        super.onDestroy()
    }

    /**
     * The timer is cancelled on both back paths: after super here, and before super in
     * onBackClicked.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        vidiHandler.cancelTimer()
    }

    //////////////////////////////////////
    //////////// Chromecast //////////////
    //////////////////////////////////////

    override fun onCastConnected(castSession: CastSession) {
        super.onCastConnected(castSession)
        // Close the activity once casting connects
        finish()
    }

    override fun onCastDisconnected() {
        super.onCastDisconnected()
        finish()
    }

    override fun onPlayerBuffering() {
        super.onPlayerBuffering()
        finish()
    }

    override fun onPlayerPlay() {
        super.onPlayerPlay()
        finish()
    }

    ///////////////////////////////////////
    //////////// ChromeCast  //////////////
    ///////////////////////////////////////

    fun setUpChromeCast() {
        // authToken is null unless apiAuthManager reports authorized, so connect may get null;
        // listeners are added only when Chromecast is enabled, matching their removal in
        // onDestroy.
        isChromeCastEnabled = PlayerUtil.isChromecastEnabled(this)

        val authToken = apiAuthManager
            .takeIf { it.isAuthorized() }
            ?.let { AuthToken(JWT(it.jwt, it.refresh)) }

        if (isChromeCastEnabled) {
            castManager = CastManager.getInstance(this)
            castManager?.addCastListener(this)
            castManager?.addCastConnectionListener(this)
            castManager?.connect(authToken)
        }
    }

    //////////////////////////////////////
    //////////// Observers  //////////////
    //////////////////////////////////////

    override fun onVideoAuthenticationRequired() {
        super.onVideoAuthenticationRequired()

        // The sign-in string is the dialog title, with an empty message.
        val appName = _application.getString(R.string.sign_in)

        // Don't double up on the dialog box
        if (dialog != null && dialog?.isShowing != false)
            return

        showAlertDialog(appName, "", OPEN_LOGIN_ACTIVITY)
    }

    //////////////////////////////////////
    //////// VideoPlayerListener /////////
    //////////////////////////////////////

    override fun onBackClicked() {
        vidiHandler.cancelTimer()
        super.onBackClicked()
    }

    override fun onGoToSettingsClicked() {
        val uri = Uri.parse("${_brandConfig.uriScheme}://settings")
        val intent = Intent("awl.application.VIEW", uri)
        startActivity(intent)
    }

    override fun onVideoPlaybackFinish(contentId: Int) {
        //  Stop the timer if the playback has finished.
        vidiHandler.cancelTimer()
        super.onVideoPlaybackFinish(contentId)
    }

    ///////////////////////////////////////////
    //////// VidiHandler.ErrorListener ////////
    ///////////////////////////////////////////

    override fun onError(errorCode: Int) {
        // Codes other than these three are ignored, so the activity stays open. For
        // MAX_DEVICE_REACH and NETWORK_FAIL the error code itself becomes the result code; only
        // MAX_DEVICE_REACH also sets an empty Intent as data. UNAUTH keeps the activity open and
        // goes to the sign-in dialog.
        when (errorCode) {
            ErrorCodes.MAX_DEVICE_REACH -> {
                setResult(ErrorCodes.MAX_DEVICE_REACH, Intent())
                finish()
            }
            ErrorCodes.UNAUTH -> {
                onVideoAuthenticationRequired()
            }
            ErrorCodes.NETWORK_FAIL -> {
                setResult(ErrorCodes.NETWORK_FAIL)
                finish()
            }
        }
    }

    companion object {
        /**
         * Third argument to showAlertDialog when authentication is required.
         */
        private const val OPEN_LOGIN_ACTIVITY = 9
    }
}
