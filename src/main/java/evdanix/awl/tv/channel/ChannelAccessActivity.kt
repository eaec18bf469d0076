/*
 * Hosts the channel access screen by inflating its layout once the Hilt-enabled activity base has
 * been created.
 */
package evdanix.awl.tv.channel

import android.os.Bundle
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChannelAccessActivity : Hilt_ChannelAccessActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_channel_access)
    }
}
