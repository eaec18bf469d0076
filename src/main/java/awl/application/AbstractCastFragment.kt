/*
 * Base fragment that exposes the host activity's cast state through the same cast component
 * interface, forwarding every call to the host when it is an AbstractCastActivity. When the
 * fragment is detached or hosted elsewhere, getters return null or false and listener calls do
 * nothing. On start it reconnects a disconnected cast manager and invalidates the options menu, so
 * the cast button's visibility is recomputed.
 */
package awl.application

import android.content.Intent
import android.view.Menu
import awl.application.app.base.CastComponent
import awl.application.chromecast.ChromeCastProgressUpdateListener
import awl.application.device.DeviceRegistrationHelper
import awl.application.media.MediaManager
import bond.precious.model.ErrorCodes
import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener
import ca.zenvazo.lib.vidi.player.cast.CastListener
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.utils.AuthToken
import ca.zenvazo.lib.vidi.player.utils.JWT

abstract class AbstractCastFragment : AbstractWindowFragment(), CastComponent {

    /**
     * Evaluated on each access, so it reflects the current host and is null whenever the fragment
     * is detached.
     */
    private val castActivity: AbstractCastActivity? get() = lifecycleActivity as? AbstractCastActivity

    override fun onStart() {
        super.onStart()
        getCastManager()?.run {
            if (!isCastConnected()) {
                // Connects on every start while disconnected, with no token while not authorized,
                // as the activity does.
                connect(if (authManager.isAuthorized()) AuthToken(jwt = JWT(authManager.jwt.value as String, authManager.jwtRefresh.value as String)) else null)
            }
        }
        // Forces onPrepareOptionsMenu to run again, which updates the cast button below.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The item may be absent from the menu; when it is present, its visibility follows whether
        // the API auth manager reports casting support.
        menu.findItem(R.id.cast_media_route_menu_item)?.apply {
            isVisible = authManager.apiAuthManager.isCastingSupported()
        }
    }

    override fun getCastManager(): CastManager? {
        return castActivity?.getCastManager()
    }

    override fun getMediaManager(): MediaManager? {
        return castActivity?.getMediaManager()
    }

    override fun isCastConnected(): Boolean {
        return castActivity?.isCastConnected() ?: false
    }

    override fun addCastListener(listener: CastListener) {
        castActivity?.addCastListener(listener)
    }

    override fun removeCastListener(listener: CastListener) {
        castActivity?.removeCastListener(listener)
    }

    override fun addCastConnectionListener(listener: CastConnectionListener) {
        castActivity?.addCastConnectionListener(listener)
    }

    override fun removeCastConnectionListener(listener: CastConnectionListener) {
        castActivity?.removeCastConnectionListener(listener)
    }

    override fun addCastProgressListener(listener: ChromeCastProgressUpdateListener) {
        castActivity?.addCastProgressListener(listener)
    }

    override fun removeCastProgressListener(listener: ChromeCastProgressUpdateListener) {
        castActivity?.removeCastProgressListener(listener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Unlike the activity, only the device limit result is handled here; a network failure
        // shows no dialog.
        if (resultCode == ErrorCodes.MAX_DEVICE_REACH) {
            (fragmentNavigation.topFragment?.lifecycleActivity as? AbstractCastActivity)?.let { activity ->
                DeviceRegistrationHelper.showDeviceRegistrationDialog(activity, this.precious)
            }
        }
    }
}
