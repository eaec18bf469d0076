package ca.zenvazo.jasper.common.ui.overlay

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Requests focus on the view after a short delay, on the main thread.
suspend fun requestFocusAfterDelay(view: View) {
    // If cancelled during this wait, focus is never requested.
    kotlinx.coroutines.delay(300L)
    // Views must be touched on the main thread, whichever dispatcher resumed.
    withContext(Dispatchers.Main) { view.requestFocus() }
}
