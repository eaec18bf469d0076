// Stand-in for androidx.leanback.tab.LeanbackViewPager (leanback-tab is not served): a plain androidx ViewPager.
package androidx.leanback.tab

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

open class LeanbackViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs)
