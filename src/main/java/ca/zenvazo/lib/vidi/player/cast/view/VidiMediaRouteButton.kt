/*
 * A MediaRouteButton that lets several extra listeners observe its clicks while the button keeps
 * its own click handling.
 */
package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import androidx.mediarouter.app.MediaRouteButton

class VidiMediaRouteButton : MediaRouteButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val clickListeners = mutableListOf<OnClickListener>()

    fun addClickListener(listener: OnClickListener) {
        // Duplicates, judged by equals, are skipped so each listener hears a click once.
        if (!clickListeners.contains(listener)) {
            clickListeners.add(listener)
        }
    }

    fun removeClickListener(listener: OnClickListener) {
        clickListeners.remove(listener)
    }

    override fun performClick(): Boolean {
        // Extra listeners run first, in the order added, then the button's own handling.
        clickListeners.forEach {
            it.onClick(this)
        }

        return super.performClick()
    }
}
