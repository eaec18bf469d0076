/*
 * Episode-row placeholder presenter. getCardView returns a new EpisodePlaceHolder on each call,
 * and DummyObject is an empty singleton.
 */
package evdanix.awl.tv.widget.rotator.episodic

import android.content.Context
import androidx.leanback.widget.BaseCardView
import evdanix.awl.tv.widget.rotator.AbstractPlaceholderPresenter

class EpisodePlaceholderPresenter : AbstractPlaceholderPresenter() {

    override fun getCardView(context: Context): BaseCardView = EpisodePlaceHolder(context)

    object DummyObject
}
