/*
 * Leanback presenter that turns a SearchCtaCardView.Model into a clickable search card.
 * onCreateViewHolder builds the card and its holder. onBindViewHolder writes the model's text and
 * sets a click that opens SearchActivity with that text as the "query" extra. onUnbindViewHolder
 * clears the text before the holder is reused.
 */
package evdanix.awl.tv.widget.rotator.text

import android.content.Intent
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import evdanix.awl.tv.search.SearchActivity

class SearchCtaPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val parentContext = parent.context

        val cardView = SearchCtaCardView(parentContext)

        return SearchCtaViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardViewHolder = viewHolder as SearchCtaViewHolder
        val model = item as SearchCtaCardView.Model

        val mainView = cardViewHolder.view

        cardViewHolder.textView.text = model.mainText

        // The listener is replaced on each bind, so a reused card searches for the text of the
        // item bound last.
        mainView.setOnClickListener {
            val ctx = it.context

            val intent = Intent(ctx, SearchActivity::class.java).apply {
                putExtra("query", model.mainText)
            }

            ctx.startActivity(intent)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder as SearchCtaViewHolder).apply {
            textView.text = null
        }
    }
}
