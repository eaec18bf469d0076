/*
 * A download button that mirrors one OdlActionViewModel. It observes the model's state and
 * progress LiveData and switches between a main icon, an indeterminate spinner, a determinate bar
 * and a small overlay icon. A click turns off clicks on the view and its parent and pushes Unit
 * into onViewClick. Clicks come back when a new state arrives, a dialog is dismissed or sign-in is
 * requested.
 */
package awl.application.v4.odl.action

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import awl.application.R
import awl.application.databinding.OdlActionViewBinding
import awl.application.v4.odl.OdlState
import awl.application.v4.odl.OdlStateDownload
import awl.application.v4.odl.OdlStateDownloaded
import awl.application.v4.odl.OdlStateDownloading
import awl.application.v4.odl.OdlStateError
import awl.application.v4.odl.OdlStatePaused
import awl.application.v4.odl.OdlStateProcessing
import awl.application.v4.odl.OdlStateQueued
import awl.application.v4.odl.OdlStateRenew

class OdlActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated without a parent, and init adds its root as a child of this
     * FrameLayout.
     */
    private val binding = OdlActionViewBinding.inflate(LayoutInflater.from(context))

    private var viewModel: OdlActionViewModel? = null

    /**
     * Every state turns clicks back on before anything else, so a tap turned off by the click
     * listener is restored by the next state the model reports. The parent is cast to View, so the
     * view needs a View parent whenever a state is delivered.
     */
    private val stateObserver = Observer<OdlState> { odlState ->
        (parent as View).isClickable = true
        isClickable = true
        // Queued and Processing carry no numeric progress, so the spinner replaces the main icon
        // and the stop icon sits on top.
        if (odlState is OdlStateQueued || odlState is OdlStateProcessing) {
            binding.odlActionViewMainImage.visibility = View.GONE
            binding.odlActionViewProgressBarIndeterminate.visibility = View.VISIBLE
            binding.odlActionViewProgressBar.visibility = View.GONE

            with(binding.odlActionViewSmallImage) {
                visibility = View.VISIBLE
                setImageResource(R.drawable.odl_ic_stop)
            }
        } else if (odlState is OdlStatePaused) {
            binding.odlActionViewMainImage.visibility = View.GONE
            binding.odlActionViewProgressBarIndeterminate.visibility = View.GONE
            with(binding.odlActionViewProgressBar) {
                progress = odlState.progress
                visibility = View.VISIBLE
            }
            with(binding.odlActionViewSmallImage) {
                setImageResource(R.drawable.odl_ic_state_paused)
                visibility = View.VISIBLE
            }
        } else if (odlState is OdlStateDownloading) {
            binding.odlActionViewMainImage.visibility = View.GONE
            binding.odlActionViewProgressBarIndeterminate.visibility = View.GONE

            with(binding.odlActionViewProgressBar) {
                progress = odlState.progress
                visibility = View.VISIBLE
            }
            with(binding.odlActionViewSmallImage) {
                visibility = View.VISIBLE
                setImageResource(R.drawable.odl_ic_stop)
            }
        } else {
            // All other states show only the main icon and hide both bars and the small icon.
            with(binding.odlActionViewMainImage) {
                setImageResource(
                    when (odlState) {
                        is OdlStateDownload -> R.drawable.odl_ic_state_download
                        is OdlStateDownloaded -> R.drawable.odl_ic_state_downloaded
                        is OdlStateError -> R.drawable.odl_ic_state_error
                        is OdlStateRenew -> R.drawable.odl_ic_state_renew
                        else -> 0
                    }
                )
                visibility = View.VISIBLE
            }
            binding.odlActionViewProgressBarIndeterminate.visibility = View.GONE
            binding.odlActionViewProgressBar.visibility = View.GONE
            binding.odlActionViewSmallImage.visibility = View.GONE
        }
    }

    /**
     * Feeds the model's progress into the spinner, with null becoming 0.
     */
    private val progressObserver = Observer<Int> { progress ->
        binding.odlActionViewProgressBarIndeterminate.progress = progress ?: 0
    }

    /**
     * Re-enables clicks on this view and its parent after a dialog dismissal or a sign-in prompt.
     */
    private val clickEnableObserver = Observer<Any?> {
        isClickable = true
        (parent as View).isClickable = true
    }

    /**
     * Observers of any earlier model are removed first, so a reused view does not react to two
     * models. The click listener is replaced on each call.
     */
    fun setViewModel(viewModel: OdlActionViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel?.let {
            it.state.removeObserver(stateObserver)
            it.progress.removeObserver(progressObserver)
            it.dialogDismissObserver.removeObserver(clickEnableObserver)
            it.onSignInRequired.removeObserver(clickEnableObserver)
        }

        viewModel.state.observe(lifecycleOwner, stateObserver)
        viewModel.progress.observe(lifecycleOwner, progressObserver)

        // Clicks on both views stay off until the model answers, so repeated taps cannot fire
        // several actions.
        setOnClickListener {
            this.isClickable = false
            (parent as View).isClickable = false
            viewModel.onViewClick.value = Unit
        }
        this.viewModel = viewModel

        // Dismissal and the sign-in prompt share one observer because each only needs clicks
        // restored.
        viewModel.dialogDismissObserver.observe(lifecycleOwner, clickEnableObserver)

        viewModel.onSignInRequired.observe(lifecycleOwner, clickEnableObserver)
    }

    init {
        addView(binding.root)
    }
}
