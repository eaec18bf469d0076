/*
 * Plain host activity for the brand rotator. It logs its creation through the injected logger and
 * inflates the layout, and keeps no state or logic of its own.
 */
package evdanix.awl.tv.screen

import android.os.Bundle

import ca.zenvazo.awl.tv.R

import dagger.hilt.android.AndroidEntryPoint

import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent

import javax.inject.Inject

@AndroidEntryPoint
class BrandRotatorActivity : Hilt_BrandRotatorActivity() {

    @Inject lateinit var mrBob : MrBob

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MrBobEvent.Verbose("$this.onCreate()").sendTo(mrBob)

        setContentView(R.layout.activity_rotator_screen)
    }
}
