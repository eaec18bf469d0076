package ca.zenvazo.jasper.common.ui

import android.view.accessibility.AccessibilityEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun JasperMobilePlayerView.announceSkipBreaks() {
    // Delay 500 ms before moving accessibility focus
    delay(500L)

    // Send the focus event to the skip breaks button on Main
    withContext(Dispatchers.Main) {
        // View events must be sent from the main thread, whatever dispatcher called this.
        binding.skipBreaksButton.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
