package ca.zenvazo.lib.vidi.player

import android.view.View

/**
 * Tries to convert the player layer to a [View].
 *
 * @return a [View] or null if no conversion is possible.
 */
fun VideoPlayerLayer.toView(): View? {
    // `as?` returns null instead of throwing when the layer isn't a View.
    return this as? View
}
