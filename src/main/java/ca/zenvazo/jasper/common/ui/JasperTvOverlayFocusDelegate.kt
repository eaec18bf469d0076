/*
 * Fallback focus targets that JasperTvOverlayContainer reads when steering focus.
 */
package ca.zenvazo.jasper.common.ui

import android.view.View

interface JasperTvOverlayFocusDelegate {
    val firstVisibleControlButtonViewId: Int
    val latestLiveChannelSwitcherFocusedView: View?
}
