/*
 * Base card that inflates a layout supplied by the subclass as its only main view, shows just that
 * main area, and can take focus, including in touch mode.
 */
package evdanix.awl.tv.widget.rotator

import android.content.Context
import android.view.LayoutInflater

import androidx.annotation.LayoutRes
import androidx.leanback.widget.BaseCardView

abstract class AbstractLibraryEmptyCardView(context: Context) : BaseCardView(context) {

    @get:LayoutRes
    abstract val layoutResId: Int

    init {
        val view = LayoutInflater.from(context)
            .inflate(layoutResId, this, false)
        // The inflated params are wrapped in BaseCardView.LayoutParams and tagged VIEW_TYPE_MAIN,
        // which places the view in the card's main region.
        val layoutParams = LayoutParams(view.layoutParams)
        layoutParams.viewType = LayoutParams.VIEW_TYPE_MAIN
        view.layoutParams = layoutParams

        cardType = CARD_TYPE_MAIN_ONLY
        isFocusable = true
        isFocusableInTouchMode = true

        addView(view)
    }
}
