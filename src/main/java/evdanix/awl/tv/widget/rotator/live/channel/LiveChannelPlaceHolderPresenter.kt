/*
 * Supplies the live-channel placeholder card to the shared placeholder presenter through
 * getCardView, building a new card on each call.
 */
package evdanix.awl.tv.widget.rotator.live.channel

import android.content.Context

import evdanix.awl.tv.widget.rotator.AbstractPlaceholderPresenter

class LiveChannelPlaceHolderPresenter : AbstractPlaceholderPresenter() {
    override fun getCardView(context: Context): LiveChannelPlaceholderCardView {
       return LiveChannelPlaceholderCardView(context)
    }
}
