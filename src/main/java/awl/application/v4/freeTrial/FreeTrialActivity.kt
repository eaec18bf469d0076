/*
 * Shows a free-trial promotion in a modal dialog. The description, action text, logo, image,
 * language and end date arrive as intent extras, are copied into fields and then passed to a
 * FreeTrialFragment placed in the dialog container. Pressing back stores the end date as the app's
 * promotion timestamp before the activity closes.
 */
package awl.application.v4.freeTrial

import android.os.Bundle

import awl.application.AbstractModalActivity
import awl.application.R
import awl.core.dagger.AwlCoreComponentProvider

class FreeTrialActivity : AbstractModalActivity() {

    lateinit var desc: String
    lateinit var actionDesc: String
    lateinit var logo: String
    lateinit var image: String
    lateinit var lang: String
    private var endDate: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        doConfigureFromIntent()
        doConfigureUi()
    }

    private fun doConfigureFromIntent() {

        val intent = intent
        val extras = intent.extras
        // Without extras the lateinit fields stay unset, and doConfigureUi throws when it reads
        // them.
        if (null != extras) {
            // toString turns a missing string into the text "null" instead of failing.
            desc = extras.getString(EXTRA_DESCRIPTION).toString()
            actionDesc = extras.getString(EXTRA_ACTION_DESCRIPTION).toString()
            logo = extras.getString(EXTRA_LOGO).toString()
            image = extras.getString(EXTRA_IMAGE).toString()
            endDate = extras.getLong(EXTRA_END_DATE)
            lang = extras.getString(EXTRA_LANGUAGE).toString()
        }
    }

    private fun doConfigureUi() {
        val fragment = FreeTrialFragment.newInstance(desc, actionDesc, logo, image, endDate, lang)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.blurred_dialog_container, fragment)
                .commit()
    }

    /**
     * Back does not call super. It stores endDate, which is 0 when the extra was absent, and then
     * finishes directly.
     */
    override fun onBackPressed() {
        (application as AwlCoreComponentProvider)
                .provideAwlCoreComponent()
                .appData.promotionTimestamp = endDate

        finish()
    }

    companion object {
        val EXTRA_DESCRIPTION = "awl.fft.EXTRA_DESCRIPTION";
        val EXTRA_ACTION_DESCRIPTION = "awl.fft.EXTRA_ACTION_DESCRIPTION";
        val EXTRA_LOGO = "awl.fft.EXTRA_LOGO";
        val EXTRA_IMAGE = "awl.fft.EXTRA_IMAGE";
        val EXTRA_END_DATE = "awl.fft.EXTRA_END_DATE";
        val EXTRA_LANGUAGE = "awl.fft.EXTRA_LANGUAGE";
    }
}
