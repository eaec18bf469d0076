/*
 * A language row that shows a label and fades a checkmark in or out when its checked state
 * changes. The starting label and checked flag come from XML attributes, and the checked flag only
 * takes effect once the view is attached to a window. Clicks on the inner row go to one stored
 * listener, with this view as the source.
 */
package awl.application.v4.vls

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import awl.application.R
import awl.application.databinding.SelectableLanguageViewBinding

open class SelectableLanguageView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private val fadeDuration = 250L

    private val binding: SelectableLanguageViewBinding

    private var textMain: String? = null
    private var displayCheck = false
    internal var listener: OnClickListener? = null

    init {
        binding = SelectableLanguageViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        val array: TypedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.SelectableLanguageView, 0, 0)

        try {
            // Styleable index 1 is read as the label text, and index 0 as the starting checked
            // flag, which defaults to false.
            textMain = array.getString(1)
            displayCheck = array.getBoolean(0, false)
        } finally {
            array.recycle()
        }

        // The inner row receives the taps, so the listener gets this view as the source, not the
        // row.
        binding.slvLy.setOnClickListener {
            listener?.onClick(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val checked = displayCheck
        // The flag is cleared first so that setCheckBoxVisibility sees a change. A view checked in
        // XML then fades its checkmark in on attach, and an unchecked view does nothing.
        displayCheck = false
        setCheckBoxVisibility(checked)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener is stored here instead of being passed to the superclass, so it fires only
        // through the inner row's click handler.
        this.listener = listener
    }

    fun setLanguage(@StringRes textId: Int) {
        when (textId) {
            // Zero means no resource, so the label is cleared.
            0 -> binding.slvLanguage.setText(null)
            else -> binding.slvLanguage.setText(textId)
        }
    }

    fun setLanguage(text: String?) { binding.slvLanguage.setText(text) }

    fun isChecked(): Boolean = displayCheck

    fun setChecked(checked: Boolean) = setCheckBoxVisibility(checked)

    // Fades the checkmark in or out only when the checked state actually changes.
    private fun setCheckBoxVisibility(checked: Boolean) {
        if (displayCheck != checked) {
            displayCheck = checked

            val animation: Animation
            if (checked) {
                animation = AlphaAnimation(0.0f, 1.0f)
            } else {
                animation = AlphaAnimation(1.0f, 0.0f)
            }
            animation.interpolator = DecelerateInterpolator()
            animation.duration = fadeDuration
            // fillAfter keeps the final alpha after the fade ends. The checkmark's visibility is
            // never changed.
            animation.fillAfter = true
            binding.slvCheckmark.startAnimation(animation)
        }
    }
}
