/*
 * Episode-row placeholder card that only supplies the episode placeholder layout to
 * AbstractPlaceHolderCardView via layoutResId.
 */
package evdanix.awl.tv.widget.rotator.episodic

import android.content.Context
import ca.zenvazo.awl.tv.R
import evdanix.awl.tv.widget.rotator.AbstractPlaceHolderCardView

class EpisodePlaceHolder (context: Context) : AbstractPlaceHolderCardView(context) {

    override val layoutResId: Int
        get() = R.layout.card_episode_placeholder

}
