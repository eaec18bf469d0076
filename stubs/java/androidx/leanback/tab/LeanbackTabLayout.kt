// Stand-in for androidx.leanback.tab.LeanbackTabLayout (leanback-tab is not served): a material TabLayout whose
// focused tab selects its page, as leanback's does.
package androidx.leanback.tab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

open class LeanbackTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr) {
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        tab.view.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) tab.select() }
    }
}
