/*
 * Hosts the no-subscription blocker screen by inflating its layout after the base setup, and
 * reports 0 as its fragment container id.
 */
package awl.application.onboarding

import android.os.Bundle

import awl.application.AbstractWindowActivity
import awl.application.R

class NoSubBlockingActivity : AbstractWindowActivity() {

    override fun getFragmentContainerResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_sub_blocker)
    }
}
