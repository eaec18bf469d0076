/*
 * Copies each received label into the button's content description, the text screen readers
 * announce.
 */
package ca.zenvazo.jasper.common.ui

import androidx.mediarouter.app.MediaRouteButton

private class CastButtonDescriptionListener(private val button: MediaRouteButton) : (String) -> Unit {
    override fun invoke(accessibilityLabel: String) {
        button.contentDescription = accessibilityLabel
    }
}
