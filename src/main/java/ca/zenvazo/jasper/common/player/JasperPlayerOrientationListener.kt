/*
 * Follows the device's physical rotation and pins the hosting activity's requested orientation to
 * match. Raw sensor angles are snapped to the nearest right angle. The result is applied only when
 * it disagrees with the recorded orientationLockedIn state, which lockLandscape and lockPortrait
 * also set. Callers lock an orientation first and then rely on sensor events, once the listener is
 * enabled, to follow further turns.
 */
package ca.zenvazo.jasper.common.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import kotlin.math.abs

public class JasperPlayerOrientationListener(
    public val activity: Activity,
) : OrientationEventListener(activity) {
    /**
     * Recorded orientation that decides which rotation branch may act next; it starts as portrait.
     */
    private var orientationLockedIn = PlayerViewOrientation.PORTRAIT

    public fun lockLandscape() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        orientationLockedIn = PlayerViewOrientation.LANDSCAPE
    }

    public fun lockPortrait() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        orientationLockedIn = PlayerViewOrientation.PORTRAIT
    }

    override fun onOrientationChanged(orientation: Int) {
        // The sensor reports ORIENTATION_UNKNOWN when the device lies near flat, so no rotation
        // can be inferred.
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }
        // Snaps to a right angle only within 5 degrees, e.g. 93 becomes 90 while 45 returns early.
        // Readings just below 360, such as 358, also return, since only 0 is checked on that side.
        val rotation: Int = when {
            abs(orientation - ROTATION_0_DEGREES) < ROTATION_THRESHOLD_DEGREES -> ROTATION_0_DEGREES
            abs(orientation - ROTATION_90_DEGREES) < ROTATION_THRESHOLD_DEGREES -> ROTATION_90_DEGREES
            abs(orientation - ROTATION_180_DEGREES) < ROTATION_THRESHOLD_DEGREES -> ROTATION_180_DEGREES
            abs(orientation - ROTATION_270_DEGREES) < ROTATION_THRESHOLD_DEGREES -> ROTATION_270_DEGREES
            else -> return
        }
        // Each branch acts only when the recorded state matches and then flips it, so repeated
        // readings at the same angle request the orientation just once.
        when (rotation) {
            ROTATION_0_DEGREES -> if (orientationLockedIn == PlayerViewOrientation.PORTRAIT) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                orientationLockedIn = PlayerViewOrientation.LANDSCAPE
            }
            ROTATION_90_DEGREES -> if (orientationLockedIn == PlayerViewOrientation.LANDSCAPE) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                orientationLockedIn = PlayerViewOrientation.PORTRAIT
            }
            ROTATION_180_DEGREES -> if (orientationLockedIn == PlayerViewOrientation.PORTRAIT) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                orientationLockedIn = PlayerViewOrientation.LANDSCAPE
            }
            ROTATION_270_DEGREES -> if (orientationLockedIn == PlayerViewOrientation.LANDSCAPE) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                orientationLockedIn = PlayerViewOrientation.PORTRAIT
            }
        }
    }

    public companion object {
        private const val ROTATION_0_DEGREES = 0
        private const val ROTATION_90_DEGREES = 90
        private const val ROTATION_180_DEGREES = 180
        private const val ROTATION_270_DEGREES = 270
        private const val ROTATION_THRESHOLD_DEGREES = 5
    }
}
