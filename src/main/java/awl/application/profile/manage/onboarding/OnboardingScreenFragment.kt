/*
 * Shows a full-screen onboarding card built from the OnboardingModel passed in the fragment
 * arguments under "EXTRA_ONBOARDING_METADATA". Once the view exists, it reads that model, builds
 * an OnboardingViewModel through its own factory, and fills the title, summary, buttons and image
 * when the LiveData emits. Both buttons end by calling onDismiss on the hosting context, which
 * must implement OnboardingScreenFragmentButtonClickListener or the cast in initViews throws.
 * Between onResume and onStop, the activity's tab layout and action bar stay hidden.
 */
package awl.application.profile.manage.onboarding

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import awl.application.AbstractWindowFragment
import awl.application.R
import awl.application.databinding.FragmentOnboardingScreenFragmentBinding
import bond.raace.model.OnboardingModel
import com.google.android.material.tabs.TabLayout
import evdanix.awl.core.PicassoUtils

class OnboardingScreenFragment : AbstractWindowFragment() {

    /**
     * Set in onCreateView and again in onConfigurationChanged, then cleared in onDestroyView so no
     * view outlives the fragment's view lifecycle.
     */
    private var _binding: FragmentOnboardingScreenFragmentBinding? = null
    private val binding get() = _binding

    private var onboardingViewModel: OnboardingViewModel? = null
    private var onboardingMetadata: OnboardingModel? = null

    private var tabLayout: TabLayout? = null

    private var onboardingScreenFragmentButtonClickListener: OnboardingScreenFragmentButtonClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentOnboardingScreenFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
    }

    private fun initViews() {
        // The tab layout belongs to the host activity, not to this fragment's layout, and is kept
        // so showFullScreen can hide and restore it.
        tabLayout = requireActivity().findViewById(R.id.tab_layout)
        onboardingScreenFragmentButtonClickListener = requireContext() as OnboardingScreenFragmentButtonClickListener
    }

    private fun initViewModel() {
        // This must be read before the ViewModelProvider call, because the factory builds the
        // ViewModel from this field.
        onboardingMetadata = arguments?.getParcelable("EXTRA_ONBOARDING_METADATA")
        onboardingViewModel = ViewModelProvider(this, viewModelFactory)[OnboardingViewModel::class.java]
        // Reading onboardingMetadata posts the model again, so each run of initViewModel leads to
        // a fresh emission and a full rebind of the UI.
        onboardingViewModel?.onboardingMetadata?.observe(viewLifecycleOwner) {
            it?.let {
                inflateDataToUI(onboardingModel = it)
            }
        }
    }

    private fun inflateDataToUI(onboardingModel: OnboardingModel) {
        binding?.onboardingLearnMoreBtn?.text = onboardingModel.ctaText
        binding?.onboardingDismissBtn?.text = onboardingModel.dismissButtonText
        binding?.onboardingMessage?.text = onboardingModel.summary
        binding?.onboardingTitle?.text = onboardingModel.title
        // Joins title and summary with a space so the text block is read as one phrase; for
        // example, "Welcome" and "Try profiles" give "Welcome Try profiles".
        binding?.onboardingTextContainer?.contentDescription =
            StringBuilder().append(binding?.onboardingTitle?.text).append(' ').append(
                binding?.onboardingMessage?.text
            ).toString()
        binding?.onboardingImageView?.adjustViewBounds = true
        PicassoUtils.loadImage(onboardingModel.image, binding?.onboardingImageView)
        binding?.onboardingLearnMoreBtn?.setOnClickListener {
            handleLearnMoreButtonClick(onboardingModel)
        }
        binding?.onboardingDismissBtn?.setOnClickListener {
            handleDismissButtonClick()
        }
    }

    private fun handleLearnMoreButtonClick(response: OnboardingModel) {
        launchLearnMore(response)
        // Dismiss runs after the link attempt, whether or not a link was opened.
        onboardingScreenFragmentButtonClickListener?.onDismiss()
    }

    private fun launchLearnMore(onboardingModel: OnboardingModel) {
        val url = onboardingModel.link
        // With a null or empty link nothing is launched, and the click only dismisses.
        if (!url.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    private fun handleDismissButtonClick() {
        onboardingScreenFragmentButtonClickListener?.onDismiss()
    }

    override fun onResume() {
        super.onResume()
        // The chrome is hidden on resume and restored on stop, so it returns whenever this
        // fragment leaves the foreground.
        showFullScreen(true)
    }

    override fun onStop() {
        super.onStop()
        showFullScreen(false)
    }

    private fun showFullScreen(isFullScreen: Boolean) {
        if (isFullScreen) {
            tabLayout?.visibility = View.GONE
            (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        } else {
            tabLayout?.visibility = View.VISIBLE
            (requireActivity() as AppCompatActivity).supportActionBar?.show()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-inflates the binding into the current root view so resources for the new
        // configuration apply, then repeats setup so the new views get the data through a new
        // emission.
        val inflater = LayoutInflater.from(context)
        val viewGroup = view as ViewGroup?
        _binding = FragmentOnboardingScreenFragmentBinding.inflate(inflater, viewGroup, false)
        viewGroup?.removeAllViews()
        viewGroup?.addView(binding?.root)
        initViews()
        initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface OnboardingScreenFragmentButtonClickListener {
        fun onDismiss()
    }

    /**
     * ViewModelProvider calls this only when its store has no OnboardingViewModel yet, so later
     * argument changes do not reach an existing instance.
     */
    val viewModelFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return onboardingMetadata?.let { OnboardingViewModel(it) } as T
            }
        }
}
