/*
 * Base placeholder card that inflates a layout supplied by the subclass as its main view, shows
 * only that area, and can take focus, including in touch mode.
 */
package evdanix.awl.tv.widget.rotator

import android.content.Context
import android.view.LayoutInflater

import androidx.annotation.LayoutRes
import androidx.leanback.widget.BaseCardView

abstract class AbstractPlaceHolderCardView(context: Context) : BaseCardView(context) {

    @get:LayoutRes
    abstract val layoutResId: Int

    init {
        val view = LayoutInflater.from(context)
            .inflate(layoutResId, this, false)
        // Copying the inflated params keeps the layout's own width and height while marking the
        // view as the card's main view.
        val layoutParams = LayoutParams(view.layoutParams)
        layoutParams.viewType = LayoutParams.VIEW_TYPE_MAIN
        view.layoutParams = layoutParams

        addView(view)

        cardType = CARD_TYPE_MAIN_ONLY
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
