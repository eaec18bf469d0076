/*
 * Points the shared placeholder card base at the live-channel placeholder layout through its
 * layoutResId override.
 */
package evdanix.awl.tv.widget.rotator.live.channel

import android.content.Context

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.rotator.AbstractPlaceHolderCardView

class LiveChannelPlaceholderCardView(context: Context) : AbstractPlaceHolderCardView(context) {
    override val layoutResId: Int
        get() = R.layout.card_live_channel_placeholder
}
