/*
 * Image view that keeps a checked flag and reports it as the platform checked drawable state, so a
 * state-list drawable can change its look. Clicks toggle the flag first and then reach the
 * caller's listener, so that listener already sees the new value through isChecked().
 */
package ca.zenvazo.lib.vidi.player.control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * Checkable ImageView
 *
 * This view represents checkable version of [AppCompatImageView]
 * It allows usage if this control for views that requires toggle functionality like favouriting
 * something.
 */
class CheckableImageView(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatImageView(context, attributeSet), Checkable {

    private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

    private var isChecked: Boolean = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so mergeDrawableStates has room to add the checked state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (this.isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }

        return drawableState
    }

    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        // Clicks only toggle once this has been called, even with a null listener, because the
        // wrapper is always installed.
        super.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                toggle()
                clickListener?.onClick(view)
            }
        })
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again skips the drawable state refresh.
        if (isChecked != checked) {
            isChecked = checked
            refreshDrawableState()
        }

    }

    override fun toggle() {
        setChecked(!isChecked)
    }
}
