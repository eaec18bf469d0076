/*
 * Connects the language selection view model to two language rows, a do-not-ask checkbox and a
 * continue button. All wiring happens in onResume. Observers push the original marker, the
 * selected row and the checkbox state into the views. Click listeners write back into the same
 * LiveData, so taps change the screen only through those observers.
 */
package awl.application.v4.vls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import awl.application.AbstractWindowFragment
import awl.application.R
import awl.application.databinding.FragmentVideoLanguageSelectionBinding

class VlsFragment : AbstractWindowFragment() {
    companion object {
        fun newInstance(viewModel: VlsViewModel) = VlsFragment().apply {
            this.viewModel = viewModel
        }
    }

    private lateinit var binding: FragmentVideoLanguageSelectionBinding

    /**
     * Set only by newInstance. If it is null, every observer and listener below does nothing.
     */
    private var viewModel: VlsViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVideoLanguageSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Observers are removed first so that repeated resumes do not stack duplicates on this
        // owner.
        viewModel?.isEnglishOriginal?.removeObservers(this)
        viewModel?.isEnglishOriginal?.observe(this, Observer { isEnglishOriginal ->
            when {
                // When the original is null, both rows show plain labels. Otherwise, only the
                // original row gets the marker.
                isEnglishOriginal == null -> {
                    binding.vlslLanguageEn.setLanguage(R.string.english_text)
                    binding.vlslLanguageFr.setLanguage(R.string.french_text)
                }
                isEnglishOriginal -> {
                    binding.vlslLanguageEn.setLanguage(R.string.english_text, true)
                    binding.vlslLanguageFr.setLanguage(R.string.french_text)
                }
                else -> {
                    binding.vlslLanguageEn.setLanguage(R.string.english_text)
                    binding.vlslLanguageFr.setLanguage(R.string.french_text, true)
                }
            }
        })

        viewModel?.isEnglishSelected?.removeObservers(this)
        viewModel?.isEnglishSelected?.observe(this, Observer { isEnglishSelected ->
            if (isEnglishSelected != null) {
                if (isEnglishSelected) {
                    binding.vlslLanguageEn.setChecked(true)
                    binding.vlslLanguageFr.setChecked(false)
                } else {
                    binding.vlslLanguageEn.setChecked(false)
                    binding.vlslLanguageFr.setChecked(true)
                }
            }
        })
        binding.vlslLanguageEn.setOnClickListener {
            viewModel?.isEnglishSelected?.value = true
        }
        binding.vlslLanguageFr.setOnClickListener {
            viewModel?.isEnglishSelected?.value = false
        }

        viewModel?.doNotAsk?.removeObservers(this)
        viewModel?.doNotAsk?.observe(this, Observer { doNotAsk ->
            if (doNotAsk != null) {
                binding.vlsDoNotAsk.setChecked(doNotAsk)
            }
        })
        // Writing doNotAsk triggers the observer above again. Setting the same checked value does
        // not fire this listener again, so the loop stops.
        binding.vlsDoNotAsk.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.doNotAsk?.value = isChecked
        }
        binding.vlsDoNotAskContainer.setOnClickListener {
            // Toggling here goes through the change listener, so doNotAsk is updated as well.
            binding.vlsDoNotAsk.setChecked(!binding.vlsDoNotAsk.isChecked)
        }

        binding.vlsContinue.setOnClickListener {
            viewModel?.onComplete()
        }
    }
}
