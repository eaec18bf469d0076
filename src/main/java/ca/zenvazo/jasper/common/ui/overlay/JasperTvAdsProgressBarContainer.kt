/*
 * Hosts the TV ad overlay progress bar by inflating its layout into this ConstraintLayout and
 * handing the ad overlay view model to data binding. bind only sets binding variables, so the
 * displayed values come from the layout's expressions. The focus of the container itself, not of
 * its children, decides whether the play/pause button is drawn as focused.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperPlayerAdOverlayProgressBarTvBinding
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekbarFocusState
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

class JasperTvAdsProgressBarContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewJasperPlayerAdOverlayProgressBarTvBinding by lazy {
        ViewJasperPlayerAdOverlayProgressBarTvBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Gaining focus marks the play/pause button as focused and losing it resets the button to
        // NOT_FOCUSED. The lambda reads the lazy binding only when focus changes, so registering
        // it here does not inflate the layout.
        setOnFocusChangeListener { _, hasFocus ->
            binding.playPauseButton.updateFocusState(if (hasFocus) JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON else JasperTvSeekbarFocusState.NOT_FOCUSED)
        }
    }

    fun bind(
        adOverlayViewModel: JasperPlayerAdOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        binding.setVariable(BR.viewModel, adOverlayViewModel)
        binding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper)
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
    }
}
