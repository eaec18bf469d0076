/*
 * Shows one episode's details from an EdpViewModel that is handed in through newInstance.
 * onCreateView inflates the binding. onActivityCreated then subscribes to the view model's
 * LiveData fields, writes each value into its view, sets the play or lock icon and wires the image
 * tap to playContent. Observers are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed and are registered again if the view is recreated.
 */
package awl.application.v4.edp

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.Observer
import awl.application.AbstractWindowFragment
import awl.application.R
import awl.application.databinding.EdpFragmentBinding
import awl.application.util.PicassoUtils
import awl.core.dagger.AwlCoreComponentProvider

class EdpFragment : AbstractWindowFragment() {

    private lateinit var viewModel: EdpViewModel
    private lateinit var binding : EdpFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's own layoutInflater rather than the passed one; attachToParent is
        // false because the fragment manager attaches the returned root itself.
        binding = EdpFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading an uninitialized lateinit viewModel would throw
        // UninitializedPropertyAccessException, so the isInitialized check must come before any
        // use of it.
        if (!::viewModel.isInitialized) return
        doConfigureUI()
        doConfigureClickListner()
    }

    private fun doConfigureUI() {
        viewModel.episodeURL.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The target width is the image view's width at the moment the URL arrives, which
                // is 0 if the view has not been laid out yet.
                PicassoUtils.load(
                    it,
                    binding.edpImageContent.width,
                    binding.edpImageContent
                )
            }
        })

        viewModel.episodeTitle.observe(viewLifecycleOwner, Observer {
            binding.edpEpisodeTitle.text = it
        })

        viewModel.episodeDescription.observe(viewLifecycleOwner, Observer {
            binding.edpEpisodeSummary.text = it
        })

        viewModel.episodeProgress.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.edpProgressVideoWatched.setProgress(it)
            }
        })

        viewModel.episodeflagTitle.observe(viewLifecycleOwner, Observer {
            // TextUtils.isEmpty treats null and "" alike, so both hide the whole flag layout
            // instead of showing an empty label.
            if(!TextUtils.isEmpty(it)){
                binding.edpEpisodePopupTextFlagTitle.text = it
                binding.edpEpisodePopupFlagIndicatorLayout.visibility = VISIBLE
            } else {
                binding.edpEpisodePopupFlagIndicatorLayout.visibility = GONE
            }
        })

        viewModel.episodeDuration.observe(viewLifecycleOwner, Observer {
            binding.edpDuration.text = it
        })

        // Requires an attached activity whose application implements AwlCoreComponentProvider; a
        // null activity or any other application type makes this cast throw.
        val brandConfiguration = (lifecycleActivity?.application as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration
        // The values are string resource ids, each resolved through the context and joined with ",
        // ", so [english_code, french_code] becomes the two resolved names separated by a comma;
        // ids are dropped when the fragment has no context.
        viewModel.episodeLanguage.observe(viewLifecycleOwner, Observer { languages ->
            languages?.let {
                // Do not remove null, it clears the text when the brand isn't bilingual
                binding.edpLanguages.text = if(brandConfiguration.isBilingual) languages.mapNotNull {context?.getString(it)}.joinToString() else null
            }
        })

        // Read once during configuration and not observed, so later changes to isLockVisibility or
        // the brand flag do not swap the icon.
        if(viewModel.isLockVisibility && brandConfiguration.isAuthConstraintEnabled){
            binding.edpImageHolderPlay.setImageResource(R.drawable.ic_lock_button_grey)
        } else{
            binding.edpImageHolderPlay.setImageResource(R.drawable.ic_play_button_grey)
        }
    }

    private fun doConfigureClickListner() {
        // The tap only emits onPlayContent through the view model; this fragment does not observe
        // that event.
        binding.edpImageContent.setOnClickListener { viewModel.playContent() }
    }

    companion object {
        /**
         * The only place viewModel is assigned; a fragment recreated without it skips
         * configuration in onActivityCreated.
         */
        fun newInstance(viewModel: EdpViewModel) =
            EdpFragment().apply {
                this.viewModel = viewModel
            }
    }
}
