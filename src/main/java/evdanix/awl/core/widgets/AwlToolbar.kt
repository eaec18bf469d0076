/*
 * Contract for toolbar behaviour: collapsing and locking the app bar, observing AppBarLayout
 * offset changes, and supplying expanded-state views.
 */
package evdanix.awl.core.widgets

import android.view.View
import com.google.android.material.appbar.AppBarLayout

interface AwlToolbar {
    fun collapseAndLockAppBar(shouldCollapseAndLock: Boolean)
    fun addOnOffsetChangedListener(listener: AppBarLayout.OnOffsetChangedListener)
    fun setExpandedContent(contentView: View)
    fun setExpandedImage(contentView: View)
}
