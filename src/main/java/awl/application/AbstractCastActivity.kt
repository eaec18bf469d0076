/*
 * Base activity that owns the Chromecast state for a screen and shares it with fragments through
 * the cast component interface. onCreate resolves the Precious instance and builds a MediaManager
 * that loads the watchlist. Only when casting is enabled on the device does it then create the
 * progress listener and connect the CastManager with an auth token. The activity registers itself
 * as a connection listener, and onCastConnected and onCastDisconnected attach and detach the
 * progress listener on the session's RemoteMediaClient. Sign-in and sign-out may end the running
 * session, and onDestroy unregisters and nulls every cast reference.
 */
package awl.application

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.annotation.CallSuper
import awl.application.app.base.CastComponent
import awl.application.app.base.NetworkComponent
import awl.application.chromecast.ChromeCastProgressUpdateListener
import awl.application.chromecast.ChromeCastProgressUpdateListenerImpl
import awl.application.device.DeviceRegistrationHelper
import awl.application.media.MediaManager
import awl.application.network.error.AlertDialogMessage
import awl.application.v4.session.AuthManager
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode
import awl.core.dagger.AwlCoreComponentProvider
import bond.core.jwt.JwtUtil
import bond.precious.Precious
import bond.precious.dagger.BondPreciousComponentProvider
import bond.precious.model.ErrorCodes
import evdanix.awl.core.session.SimpleProfile
import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener
import ca.zenvazo.lib.vidi.player.cast.CastListener
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.cast.CastPlayState
import ca.zenvazo.lib.vidi.player.utils.AuthToken
import ca.zenvazo.lib.vidi.player.utils.JWT
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import javax.inject.Inject

abstract class AbstractCastActivity : AbstractWindowActivity(), CastComponent, CastConnectionListener, NetworkComponent {


    /**
     * Set once in setUpChromeCast; while it is false, castManager and the progress listener stay
     * null, so the cast calls below become no-ops and isCastConnected returns false.
     */
    private var isChromeCastEnabled: Boolean = false

    private var castManager: CastManager? = null
    private var mediaManager: MediaManager? = null
    private var remoteMediaClient: RemoteMediaClient? = null
    private var chromeCastUpdateListener: ChromeCastProgressUpdateListenerImpl? = null

    private var creditsOffset: Long = 0L

    private val authManager: AuthManager = AwlApplication.bondComponent.authManager

    @Inject
    lateinit var precious: Precious

    /**
     * Returns null when signed out, so the receiver connects without credentials; otherwise both
     * the access and refresh JWTs are passed, and each must hold a String or the cast fails.
     */
    private fun getCastAuthToken(): AuthToken? {
        return if (authManager.isAuthorized()) AuthToken(jwt = JWT(authManager.jwt.value as String, authManager.jwtRefresh.value as String)) else null
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass may already have injected Precious; only when it has not is it taken from the
        // application, which must implement BondPreciousComponentProvider.
        if (!this::precious.isInitialized) {
            precious = (application as BondPreciousComponentProvider).provideBondPreciousCoponent().precious
        }

        // Built after precious is resolved because the manager is constructed from it.
        mediaManager = MediaManager(precious)
        mediaManager?.loadWatchlist(authManager)

        setUpChromeCast()
    }


    protected fun setUpChromeCast() {
        isChromeCastEnabled = PlayerUtil.isChromecastEnabled(this)
        if (isChromeCastEnabled) {
            // The listener and manager exist only when casting is enabled; the activity's own
            // connection callbacks are registered before connect so the first connection is not
            // missed.
            chromeCastUpdateListener = ChromeCastProgressUpdateListenerImpl(AwlApplication.bondComponent.sessionManager, authManager)
            castManager = CastManager.getInstance(this)
            castManager?.let {
                it.addCastConnectionListener(this)
                it.connect(getCastAuthToken())
            }
        }
    }

    private fun setUpRemoteMediaClient() {
        // Yields the session's RemoteMediaClient only when the cast is connected, a session exists
        // and the user is authorized, and then attaches the progress listener at a 32000 ms
        // interval. remoteMediaClient is assigned the result even when it is null.
        val client = castManager?.castSession?.takeIf { castManager?.isCastConnected == true }
                ?.let { session ->
                    session.remoteMediaClient
                            ?.takeIf { authManager.isAuthorized() }
                            ?.apply {
                                chromeCastUpdateListener?.setRemoteMediaClient(this)
                                addProgressListener(chromeCastUpdateListener!!, 32000L)
                            }
                            .also { remoteMediaClient = it }
                }

        // Any missing link in that chain, including being signed out, triggers a fresh connect
        // with whatever token is currently available.
        if (client == null) {
            castManager?.connect(getCastAuthToken())
        }
    }

    override fun onStart() {
        super.onStart()
        castManager?.run {
            refresh()
            // If the receiver is playing an ad when the activity returns to the foreground,
            // playback is paused after the state is refreshed.
            if (mediaStatus?.isPlayingAd == true) {
                pause()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cast, menu)
        // The cast menu is inflated first so the route button has a menu item to bind to;
        // returning true shows the menu whatever the superclass returns.
        castManager?.setupMediaRouteButton(menu)
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onDestroy() {
        // The progress listener is detached from the client before it is destroyed, and all
        // references are then nulled so a later callback finds nothing to act on.
        castManager?.removeCastConnectionListener(this)
        remoteMediaClient?.removeProgressListener(chromeCastUpdateListener!!)
        chromeCastUpdateListener?.destroy()

        castManager = null
        mediaManager = null
        remoteMediaClient = null
        chromeCastUpdateListener = null
        super.onDestroy()
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this exact request and result pair re-runs the remote client setup.
        if (requestCode == 4 && resultCode == 3) {
            setUpRemoteMediaClient()
        }

        // The device registration dialog is shown on the activity hosting the top fragment, and
        // only when that activity is an AbstractCastActivity; otherwise nothing happens.
        if (resultCode == ErrorCodes.MAX_DEVICE_REACH) {
            (fragmentNavigation.topFragment?.lifecycleActivity as? AbstractCastActivity)?.let { activity ->
                DeviceRegistrationHelper.showDeviceRegistrationDialog(activity, this.precious)
            }
        } else if (resultCode == ErrorCodes.NETWORK_FAIL) {
            showErrorDialog(AlertDialogMessage(applicationContext, R.string.retry_dialog_title, R.string.retry_dialog_message, R.string.ok, AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)))
        }
    }

    /**
     * Runs only the superclass handling and skips the cast and error handling in onActivityResult
     * above, for subclasses that override it.
     */
    @CallSuper
    protected fun onActivityResultBypass(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getMediaManager(): MediaManager? {
        return mediaManager
    }


    override fun getCastManager(): CastManager? {
        return castManager
    }

    override fun onCastConnected(castSession: CastSession) {
        // Refreshes the manager's state, then attaches the progress listener to the new session's
        // client at 32000 ms, as setUpRemoteMediaClient does.
        remoteMediaClient = castSession.remoteMediaClient
        castManager?.refresh()
        remoteMediaClient?.let {
            chromeCastUpdateListener?.setRemoteMediaClient(it)
            it.addProgressListener(chromeCastUpdateListener!!, 32000L)
        }
    }

    override fun onCastDisconnected() {
        // Detaches progress updates and clears the app-wide currently playing id, so nothing is
        // still treated as being cast.
        remoteMediaClient?.removeProgressListener(chromeCastUpdateListener!!)
        (application as AwlCoreComponentProvider).provideAwlCoreComponent().appData.currentlyPlayingAxisId = null
        remoteMediaClient = null
    }

    override fun isCastConnected(): Boolean {
        return (isChromeCastEnabled && castManager?.isCastConnected == true)
    }

    override fun addCastProgressListener(listener: ChromeCastProgressUpdateListener) {
        chromeCastUpdateListener?.addChromeCastProgressUpdateListener(listener)
    }

    override fun removeCastProgressListener(listener: ChromeCastProgressUpdateListener) {
        chromeCastUpdateListener?.removeChromeCastProgressUpdateListener(listener)
    }

    override fun addCastListener(listener: CastListener) {
        castManager?.addCastListener(listener)
    }

    override fun removeCastListener(listener: CastListener) {
        castManager?.removeCastListener(listener)
    }

    override fun addCastConnectionListener(listener: CastConnectionListener) {
        castManager?.addCastConnectionListener(listener)
    }

    override fun removeCastConnectionListener(listener: CastConnectionListener) {
        castManager?.removeCastConnectionListener(listener)
    }

    override fun onPreNetwork() {
        showNetworkProgressDialog(false)
    }

    override fun onPostNetwork() {
        dismissNetworkProgressDialog()
    }

    override fun onSignIn(simpleProfile: SimpleProfile) {
        super.onSignIn(simpleProfile)
        // The session check runs before the watchlist is reloaded, and the watchlist loads only if
        // none is held yet.
        killCastSessionByProfile()
        mediaManager?.run {
            if (getWatchlist() == null) {
                loadWatchlist(authManager)
            }
        }
    }

    override fun onSignOut() {
        super.onSignOut()
        killCastSessionByProfile()
    }

    /**
     * Acts only when casting is enabled and a user is authorized. If the current cast item carries
     * a JWT for this account, it stops playback and ends the session. If the item has no JWT, the
     * session may still be ended in the fallback branch.
     */
    private fun killCastSessionByProfile() {
        if (isChromeCastEnabled && authManager.isAuthorized()) {
            // Reads userManagement.jwt from the current item's custom data. Because apply returns
            // the non-null token, the run branch executes only when the token is missing or empty.
            remoteMediaClient?.currentItem?.media?.customData?.optJSONObject("userManagement")?.optString("jwt")?.takeIf { it.isNotEmpty() }?.apply {
                val payload = JwtUtil.newJwtPayload(this)
                // When the account matches, the listener is cleared and detached before the
                // session ends, and endCurrentSession(true) also stops casting on the receiver.
                if (authManager.accountId == payload.account_id) {
                    castManager?.stop()
                    remoteMediaClient?.let {
                        chromeCastUpdateListener?.clear()
                        it.removeProgressListener(chromeCastUpdateListener!!)
                    }
                    CastContext.getSharedInstance(this@AbstractCastActivity)?.sessionManager?.endCurrentSession(true)
                }
            } ?: run {
                // Without a token, the session ends only while content is playing and more than
                // one profile exists. For example, two profiles end it and one profile keeps it.
                val playerState = castManager?.playbackState
                if (playerState == CastPlayState.PLAYING_CONTENT) {
                    val profiles = authManager.profiles
                    if (profiles != null && profiles.size > 1) {
                        CastContext.getSharedInstance(this)?.sessionManager?.endCurrentSession(true)
                    }
                }
            }
        }
    }
}
