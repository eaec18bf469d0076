/*
 * Hosts the main layout and logs its lifecycle through MrBob. A new intent sent to a running
 * instance is not handled in place: the activity finishes and starts a fresh copy of itself.
 */
package evdanix.awl.tv.main

import android.content.Intent
import android.os.Bundle
import bond.precious.Precious
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var mrBob: MrBob

    @Inject
    lateinit var precious: Precious

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MrBobEvent.Verbose("$this.onCreate()").sendTo(mrBob)
        setContentView(R.layout.activity_main)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        MrBobEvent.Verbose("$this.onNewIntent($intent)").sendTo(mrBob)
        // finish runs first, so the old instance is closing while the fresh one starts.
        finish()
        startActivity(Intent(applicationContext, MainActivity::class.java))
    }
}
