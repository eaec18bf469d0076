/*
 * Maps a boolean to the media route button's accessibility importance: true gives YES, and false
 * gives NO, so accessibility services skip the button.
 */
package ca.zenvazo.jasper.common.ui

import android.view.View
import androidx.mediarouter.app.MediaRouteButton

private class MediaRouteButtonAccessibilityListener(private val button: MediaRouteButton) : (Boolean) -> Unit {
    override fun invoke(important: Boolean) {
        button.importantForAccessibility = if (important) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
