/*
 * Hosts a modal language filter. It shares one FlsViewModel with the FlsFragment it places in the
 * dialog container, and registers that ViewModel as an observer of the fragment's lifecycle so
 * that start runs on each fragment resume. The incoming choice goes from the intent extra into
 * previousSelection. When the ViewModel emits onFilterSelected, the activity turns the selection
 * flags into a result code and finishes.
 */
package awl.application.v4.fls

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import awl.application.AbstractModalActivity
import awl.application.R

/**
 * Modal dialog on which to choose between French and English content to
 * display in the list of content, i.e., results
 */
class FlsActivity : AbstractModalActivity() {

    private lateinit var flsFragment: FlsFragment
    private lateinit var viewModel: FlsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(FlsViewModel::class.java)
        viewModel.onFilterSelected.observe(this, Observer { doApplyChanges() })

        doConfigureUI()

        // This runs only on first creation, because a recreated activity gets the retained
        // ViewModel, whose previousSelection already holds the current choice.
        if (savedInstanceState == null) {
            doConfigureFromIntent()
        }
    }

    private fun doConfigureFromIntent() {
        val extras = intent.extras
        if (null != extras) {
            // A missing key reads as 0, which matches no filter constant, so start falls back to
            // English and French.
            val selectedFilter = extras.getInt(EXTRA_SELECTED_FILTER)
            viewModel.previousSelection = selectedFilter
        }
    }

    private fun doConfigureUI() {
        flsFragment = FlsFragment.newInstance(viewModel)

        flsFragment.lifecycle.addObserver(viewModel)

        supportFragmentManager.beginTransaction()
                .replace(R.id.blurred_dialog_container, flsFragment)
                .commit()
    }

    private fun doApplyChanges() {
        var result = RESULT_ENGLISH_AND_FRENCH

        // Both flags must already hold values, which start sets on fragment resume, or the !!
        // throws.
        if (viewModel.isEnglishOnlySelected.value!!) {
            result = RESULT_ENGLISH_ONLY
        } else if (viewModel.isFrenchOnlySelected.value!!) {
            result = RESULT_FRENCH_ONLY
        }

        setResult(result)
        finish()
    }

    companion object {
        const val EXTRA_SELECTED_FILTER = "extra_selected_filter"

        @JvmField val RESULT_ENGLISH_AND_FRENCH = FlsViewModel.ENGLISH_AND_FRENCH_FILTER
        @JvmField val RESULT_ENGLISH_ONLY = FlsViewModel.ENGLISH_ONLY
        @JvmField val RESULT_FRENCH_ONLY = FlsViewModel.FRENCH_ONLY
    }
}
