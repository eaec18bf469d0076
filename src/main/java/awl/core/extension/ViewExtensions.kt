/*
 * Switches a view between VISIBLE and a hidden state chosen by the caller.
 */
package awl.core.extension

import android.view.View

/**
 * Pass View.INVISIBLE to keep the view's layout space; GONE is the default.
 */
fun View.awlSetVisible(isVisible: Boolean, nonVisibility: Int = View.GONE) {
    visibility =
            if (isVisible) View.VISIBLE
            else nonVisibility
}
