/*
 * Shows the three language choices and an apply button, wired to the view model handed in by
 * newInstance. onCreateView only inflates and labels the views; onResume binds three LiveData
 * flags to the check states and routes clicks to the view model, which decides the selection.
 */
package awl.application.v4.fls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import awl.application.AbstractWindowFragment
import awl.application.R
import awl.application.databinding.FragmentFlsBinding

/**
 * The content language filter: English only, French only or both, and a button that applies the
 * choice through [FlsViewModel.applyChanges].
 */
class FlsFragment : AbstractWindowFragment() {
    companion object {
        fun newInstance(viewModel: FlsViewModel) = FlsFragment().apply {
            this.viewModel = viewModel
        }
    }

    private lateinit var binding: FragmentFlsBinding

    private var viewModel: FlsViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFlsBinding.inflate(inflater, container, false)
        binding.bondTextView.setText(R.string.fls_title)
        binding.flsLanguageEn.setLanguage(R.string.english_text)
        binding.flsLanguageFr.setLanguage(R.string.french_text)
        binding.flsLanguageEnAndFr.setLanguage(R.string.fls_english_and_french)
        binding.flsApply.setText(R.string.fls_apply)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A fragment made without newInstance has no view model, so nothing is bound and clicks do
        // nothing.
        val viewModel = viewModel ?: return

        // onResume runs each time the screen returns, so the old observers are dropped first;
        // otherwise each resume would add another set.
        viewModel.isEnglishOnlySelected.removeObservers(this)
        viewModel.isFrenchOnlySelected.removeObservers(this)
        viewModel.isEnglishAndFrencgSelected.removeObservers(this)
        // A null value counts as unchecked.
        viewModel.isEnglishOnlySelected.observe(this, Observer { binding.flsLanguageEn.setChecked(it == true) })
        viewModel.isFrenchOnlySelected.observe(this, Observer { binding.flsLanguageFr.setChecked(it == true) })
        viewModel.isEnglishAndFrencgSelected.observe(this, Observer { binding.flsLanguageEnAndFr.setChecked(it == true) })

        // Clicks only tell the view model; the checks change when its LiveData does.
        binding.flsLanguageEn.setOnClickListener { viewModel.englishSelected() }
        binding.flsLanguageFr.setOnClickListener { viewModel.frenchSelected() }
        binding.flsLanguageEnAndFr.setOnClickListener { viewModel.enlishAndFrenchSelected() }
        binding.flsApply.setOnClickListener { viewModel.applyChanges() }
    }
}
