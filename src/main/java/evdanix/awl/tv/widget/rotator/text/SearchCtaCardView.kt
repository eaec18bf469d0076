/*
 * Builds a focusable Leanback card that holds a single inflated main view; SearchCtaPresenter
 * creates it and fills its text.
 */
package evdanix.awl.tv.widget.rotator.text

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.leanback.widget.BaseCardView
import ca.zenvazo.awl.tv.R

class SearchCtaCardView(context: Context) : BaseCardView(context) {

    data class Model(val mainText: String)

    init {
        val inflater = LayoutInflater.from(context)

        val mainView: View = inflater.inflate(R.layout.card_search_cta_main, this, false)

        mainView.apply {
            // Wraps the inflated params in the card's own LayoutParams so BaseCardView places this
            // view in its main region.
            layoutParams = LayoutParams(layoutParams).apply {
                viewType = LayoutParams.VIEW_TYPE_MAIN
            }
        }

        /**
         * With the main-only type, only the main region is shown.
         */
        setCardType(CARD_TYPE_MAIN_ONLY)
        isFocusable = true
        isFocusableInTouchMode = true

        addView(mainView)
    }
}
