/*
 * Hilt-managed activity that, on creation, logs a verbose event through the injected logger and
 * then shows the details layout.
 */
package evdanix.awl.tv.details

import android.os.Bundle
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject

/**
 * Details activity for the tv app that hosts the media details layout.
 */
@AndroidEntryPoint
class MediaDetailsActivity : Hilt_MediaDetailsActivity() {
    companion object {
        const val EXTRA_CMS_ID = "cms_id"
    }

    @Inject
    lateinit var mrBob: MrBob

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must follow super.onCreate, where Hilt injects mrBob; reading it earlier throws
        // UninitializedPropertyAccessException.
        MrBobEvent.Verbose("$this:onCreate()").sendTo(mrBob)
        setContentView(R.layout.activity_details)
    }
}
