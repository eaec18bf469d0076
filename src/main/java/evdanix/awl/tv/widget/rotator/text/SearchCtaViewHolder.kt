/*
 * Holder for the search card that finds its text view once, when the holder is built.
 */
package evdanix.awl.tv.widget.rotator.text

import android.view.View
import android.widget.TextView
import androidx.leanback.widget.Presenter
import ca.zenvazo.awl.tv.R

class SearchCtaViewHolder(view: View) : Presenter.ViewHolder(view) {

    val textView: TextView = view.findViewById(R.id.card_text_text)
}
