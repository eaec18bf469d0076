/*
 * Receives synthesized key events, where returning true marks the event handled; key-up handling
 * defaults to false.
 */
package ca.zenvazo.jasper.common.ui

import android.view.KeyEvent

interface AccessibilityCustomEventHandler {
    fun handleAccessibilityCustomKeyDownEvent(event: KeyEvent): Boolean

    fun handleAccessibilityCustomKeyUpEvent(event: KeyEvent): Boolean {
        return false
    }
}
