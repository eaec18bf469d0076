/*
 * Hosts the language selection dialog and returns the chosen playback language as a result code.
 * onCreate must set up the view model before reading the intent, because intent values are written
 * into it. Both must happen before the fragment is added, since the fragment gets the same view
 * model. When a language is reported, the incoming video URI is copied back into the result intent
 * and the activity finishes.
 */
package awl.application.v4.vls

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import awl.application.AbstractModalActivity
import awl.application.AwlApplication
import awl.application.R
import awl.application.YoureUsingItWrongException
import awl.core.dagger.AwlCoreComponentProvider

class VlsActivity : AbstractModalActivity() {
    companion object {
        @JvmField
        val EXTRA_IS_ORIGINALLY_EN = "originally_en"

        @JvmField
        val REQUEST_CODE = 10000

        const val RESULT_EN = 2
        const val RESULT_FR = 3
    }

    var videoStreamPath: String? = null

    private lateinit var viewModel: VlsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        doConfigureViewModel()
        doConfigureFromIntent()
        doConfigureUi()
    }

    private fun doConfigureViewModel() {
        // The view model outlives configuration changes. For that reason, the intent handling
        // below keeps an existing selection when the original flag is present.
        viewModel = ViewModelProviders.of(this).get(VlsViewModel::class.java)

        val component = AwlApplication.bondComponent.withModule(VlsModule())
        component.inject(viewModel)
        viewModel.start(this)

        viewModel.onPlaybackLanguageSelected.observe(this, Observer { language ->
            val result = Intent()
            if (videoStreamPath != null) {
                result.data = Uri.parse(videoStreamPath!!)
            }

           val resultVal = when {
               // Any value other than "en", including null, gives RESULT_FR.
               language == "en" -> RESULT_EN
               else -> RESULT_FR
           }

            setResult(resultVal, result)
            finish()
        })

    }

    private fun doConfigureFromIntent() {
        val args = intent.extras
        if (args == null) {
            // With no extras, the original language is unknown and English is selected. This
            // happens even if a selection survived recreation.
            viewModel.isEnglishOriginal.value = null
            viewModel.isEnglishSelected.value = true
        } else {
            if (!args.containsKey(EXTRA_IS_ORIGINALLY_EN)) {
                (application as AwlCoreComponentProvider).provideAwlCoreComponent().log
                        .e("", YoureUsingItWrongException("EXTRA_IS_ORIGINALLY_EN not set in the Intent."))
            } else {
                val isOriginallyEn = args.getBoolean(EXTRA_IS_ORIGINALLY_EN)
                viewModel.isEnglishOriginal.value = isOriginallyEn
                if (viewModel.isEnglishSelected.value == null) {
                    viewModel.isEnglishSelected.value = isOriginallyEn
                }

                val data: Uri? = intent.data
                if (data != null) {
                    videoStreamPath = data.toString()
                }
            }
        }
    }

    private fun doConfigureUi() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.blurred_dialog_container, VlsFragment.newInstance(viewModel))
                .commit()
    }
}
