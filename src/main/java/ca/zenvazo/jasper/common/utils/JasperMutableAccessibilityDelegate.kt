/*
 * Accessibility delegate configured through chainable update methods. Each stored value is applied
 * whenever the framework builds the host's node info, so a later update takes effect on the next
 * rebuild. Role, remote hint, collection item info and class name start null and are skipped while
 * unset.
 */
package ca.zenvazo.jasper.common.utils

import android.view.View
import android.widget.Button

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat

open class JasperMutableAccessibilityDelegate : AccessibilityDelegateCompat() {

    private var roleDescription: String? = null
    private var className: String? = null
    private var fireTvRemoteHintOverride: String? = null
    private var collectionItemInfo: CollectionItemInfoCompat? = null

    fun updateRole(
        role: String
    ): JasperMutableAccessibilityDelegate = apply {
        roleDescription = role
    }

    fun updateFireTvRemoteHint(hint: String): JasperMutableAccessibilityDelegate = apply {
        fireTvRemoteHintOverride = hint
    }

    fun updateCollectionItemInfo(collectionItemInfo: CollectionItemInfoCompat): JasperMutableAccessibilityDelegate = apply {
        this.collectionItemInfo = collectionItemInfo
    }

    fun updateClassName(className: String): JasperMutableAccessibilityDelegate = apply {
        this.className = className
    }

    fun setButtonClassName(): JasperMutableAccessibilityDelegate = apply {
        className = Button::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The role is also written as the class name, but a className set on this delegate
        // overwrites it further down.
        roleDescription?.let {
            info.roleDescription = it
            info.className = it
        }
        // Put in the node's extras under a fixed key rather than in a standard node field.
        fireTvRemoteHintOverride?.let {
            info.extras.putString(FIRE_TV_ACCESSIBILITY_USAGE_HINT_REMOTE, it)
        }
        // The stored info is copied into a freshly obtained instance on each call instead of being
        // passed directly.
        collectionItemInfo?.let {
            info.setCollectionItemInfo(
                CollectionItemInfoCompat.obtain(
                    it.rowIndex,
                    it.rowSpan,
                    it.columnIndex,
                    it.columnSpan,
                    it.isHeading,
                    it.isSelected
                )
            )
        }
        // Runs last, so an explicit or button class name always beats the one derived from the
        // role.
        className?.let {
            info.className = it
        }
    }

    companion object {
        private const val FIRE_TV_ACCESSIBILITY_USAGE_HINT_REMOTE = "com.amazon.accessibility.usageHint.remote"
    }
}
