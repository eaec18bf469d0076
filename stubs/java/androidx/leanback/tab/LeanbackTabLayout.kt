// Stand-in for androidx.leanback.tab.LeanbackTabLayout (leanback-tab is not served): a plain material TabLayout.
package androidx.leanback.tab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

open class LeanbackTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr)
