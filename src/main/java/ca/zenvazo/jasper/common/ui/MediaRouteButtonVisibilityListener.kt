/*
 * Hides the media route button with GONE when true, which frees its layout space, and shows it
 * otherwise.
 */
package ca.zenvazo.jasper.common.ui

import android.view.View
import androidx.mediarouter.app.MediaRouteButton

private class MediaRouteButtonVisibilityListener(private val button: MediaRouteButton) : (Boolean) -> Unit {
    override fun invoke(hidden: Boolean) {
        button.visibility = if (hidden) View.GONE else View.VISIBLE
    }
}
