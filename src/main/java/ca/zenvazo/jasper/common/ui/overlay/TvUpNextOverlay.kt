/*
 * Fills the up next card from an UpNextOverlayViewModel: thumbnail, titles, count-down label and
 * progress, a reject button with a tooltip, and the card itself. Views are inflated and looked up
 * once at construction. bind attaches each view to its part of the view model and stores the view
 * model, and the hidden stream drives visibility and initial focus. Only the back key is handled,
 * and only after bind, by forwarding it to the view model's remote action.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.JasperTvImageButton
import ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder
import ca.zenvazo.jasper.common.ui.binding.ProgressBarBinder
import ca.zenvazo.jasper.viewmodels.base.JasperTvUpNextOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.player.upnext.UpNextOverlayViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ImageViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import ca.zenvazo.jasper.common.ui.TvBaseSubview

/**
 * The up next card of the TV player (R.layout.view_jasper_tv_up_next): the next content's
 * thumbnail and titles, the count-down, and the card to play it now or the button to dismiss it.
 * The card takes focus when it appears; BACK dismisses it.
 */
class TvUpNextOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    /**
     * Looked up in init right after inflation, so these are set from construction on; bind only
     * attaches view models to them.
     */
    private val card: ConstraintLayout
    private val thumbnail: ImageView
    private val title: TextView
    private val subtitle: TextView
    private val playingInLabel: TextView
    private val rejectButton: JasperTvImageButton
    private val rejectButtonTooltip: TextView
    private val remainingTimeProgress: ProgressBar

    /**
     * Null until bind; tryToHandleKeyEvent reads it, so keys pressed before binding are not
     * handled.
     */
    private var viewModel: UpNextOverlayViewModel? = null

    init {
        inflate(context, R.layout.view_jasper_tv_up_next, this)
        card = findViewById(R.id.tv_up_next_container_view)
        thumbnail = findViewById(R.id.up_next_thumbnail)
        title = findViewById(R.id.up_next_content_title)
        subtitle = findViewById(R.id.up_next_content_subtitle)
        playingInLabel = findViewById(R.id.up_next_playing_in_label)
        rejectButton = findViewById(R.id.up_next_close_button)
        rejectButtonTooltip = findViewById(R.id.tooltip_close_button)
        remainingTimeProgress = findViewById(R.id.up_next_remaining_time_progress_view)
    }

    fun bind(viewModel: UpNextOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel
        val owner = lifecycleOwnerWrapper.lifecycleOwner
        card.bindViewModel(viewModel.cardContainer, lifecycleOwnerWrapper)
        ImageViewModelBinder.bind(thumbnail, viewModel.thumbnailImage, lifecycleOwnerWrapper)
        LabelViewModelBinder.bind(title, viewModel.contentTitleLabel, lifecycleOwnerWrapper)
        LabelViewModelBinder.bind(subtitle, viewModel.contentSubtitleLabel, lifecycleOwnerWrapper)
        LabelViewModelBinder.bind(playingInLabel, viewModel.playingInLabel, lifecycleOwnerWrapper)
        ImageButtonBinder.bind(rejectButton, viewModel.tvRejectButton, lifecycleOwnerWrapper)
        LabelViewModelBinder.bind(rejectButtonTooltip, viewModel.tvRejectButtonTooltip, lifecycleOwnerWrapper)
        ProgressBarBinder.bind(remainingTimeProgress, viewModel.remainingTimeProgress, lifecycleOwnerWrapper)
        // The tooltip follows the reject button's focus: VISIBLE while it holds focus, GONE once
        // focus moves, e.g. back to the card.
        rejectButton.setOnFocusChangeListener { _, hasFocus ->
            rejectButtonTooltip.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        // When the overlay turns visible, focus goes to the card rather than the reject button, so
        // D-pad navigation starts from the card.
        viewModel.hidden.distinctUntilChanged().observe(owner) { hidden ->
            visibility = if (hidden) View.GONE else View.VISIBLE
            if (!hidden) card.requestFocus()
        }
    }

    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        // A null event gives a null keyCode, which differs from KEYCODE_BACK, so it returns false
        // like any other key.
        if (event?.keyCode != KeyEvent.KEYCODE_BACK) return false
        // BACK goes to the view model's remote action; the result is false when bind hasn't run or
        // there is no remoteAction.
        return viewModel?.remoteAction?.execute(JasperTvUpNextOverlayRemoteAction.BACK) ?: false
    }
}
