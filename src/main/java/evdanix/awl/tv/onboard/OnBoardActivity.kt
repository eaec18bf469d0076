/*
 * Shows the onboarding layout when created and has no logic of its own beyond Hilt injection.
 */
package evdanix.awl.tv.onboard

import android.os.Bundle
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardActivity : Hilt_OnBoardActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboard)
    }
}
