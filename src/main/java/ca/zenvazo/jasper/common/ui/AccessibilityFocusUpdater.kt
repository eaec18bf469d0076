/*
 * Waits 200 ms, then on the main thread sends an accessibility-focused event for one view, unless
 * that view already holds accessibility focus.
 */
package ca.zenvazo.jasper.common.ui

import android.view.View
import android.view.accessibility.AccessibilityEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AccessibilityFocusUpdater(
    private val viewToFocus: View
) {

    suspend fun update() {
        delay(200)
        // The view is read and touched only on the main thread, whatever dispatcher the caller
        // suspends on.
        withContext(Dispatchers.Main) {
            if (!viewToFocus.isAccessibilityFocused) {
                viewToFocus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            }
        }
    }
}
