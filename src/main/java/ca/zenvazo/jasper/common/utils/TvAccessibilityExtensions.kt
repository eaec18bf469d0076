/*
 * Wires TV accessibility into views. setAccessibilityRole installs a fixed delegate that reports a
 * role and replaces any delegate already set. observeAndroidTvAccessibilityHint subscribes to hint
 * updates for the given lifecycle. On each emission it routes the hint to the Fire TV remote hint,
 * to a d-pad helper, or to the view's click action label, and may then announce it.
 */
package ca.zenvazo.jasper.common.utils

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

import ca.zenvazo.jasper.common.ui.AndroidTvDpadAccessibilityHelper
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint

import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

import org.reactivestreams.Publisher

fun View.setAccessibilityRole(role: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.roleDescription = role
            info.className = role
        }
    })
}

fun View.observeAndroidTvAccessibilityHint(
    androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint>,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    accessibilityDelegate: JasperMutableAccessibilityDelegate?,
    dpadAccessibilityHelper: AndroidTvDpadAccessibilityHelper? = null,
    customCommand: AccessibilityViewCommand? = null
) {
    androidTvAccessibilityHint.observe(lifecycleOwnerWrapper.lifecycleOwner) { tvAccessibilityHint ->
        val accessibilityHint = tvAccessibilityHint.accessibilityHint
        // Fire TV takes priority. On other devices nothing changes when
        // shouldUseDefaultHintOnVanillaAndroidTv is true, so the default click label stays.
        when {
            // Only updates the stored delegate, so the hint reaches the node when its info is next
            // rebuilt; nothing happens if the delegate is null.
            context.isFireTv() -> accessibilityDelegate?.updateFireTvRemoteHint(
                tvAccessibilityHint.fireTvPrefix + accessibilityHint.hint
            )
            !tvAccessibilityHint.shouldUseDefaultHintOnVanillaAndroidTv -> {
                if (dpadAccessibilityHelper != null) {
                    dpadAccessibilityHelper.setOnClickActionHint(accessibilityHint.hint)
                } else {
                    ViewCompat.replaceAccessibilityAction(
                        this,
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                        accessibilityHint.hint,
                        customCommand
                    )
                }
            }
        }

        // Announces only while this view holds accessibility focus, preferring the custom
        // announcement over the hint.
        if (accessibilityHint.announceHintChanges && isAccessibilityFocused) {
            announceForAccessibility(accessibilityHint.customHintsChangeAnnouncement ?: accessibilityHint.hint)
        }
    }
}
