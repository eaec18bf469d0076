/*
 * Draws a TV seek bar itself (onDraw never calls super): a track, a played-progress fill, ad
 * markers and a thumb, and keeps a separate tooltip view horizontally centred on the thumb.
 * Progress and max are treated as seconds, and every pixel position comes from
 * secondsToSeekBarScreenPosition. updateFocusState sets the state that both adds a custom drawable
 * state and picks the big or small thumb. bind must be called before user scrubbing, converted to
 * milliseconds, reaches the view model.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.utils.setColor
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekbarFocusState
import kotlin.math.roundToInt

class JasperTvSeekBar(context: Context, attributeSet: AttributeSet) :
    AppCompatSeekBar(context, attributeSet),
    SeekBar.OnSeekBarChangeListener {

    private var viewModel: JasperTvSeekBarViewModel? = null
    /**
     * Each marker is drawn at its timestamp truncated to whole seconds.
     */
    var markers: List<JasperSeekBarMarker> = emptyList()
    private var seekbarFocusState: JasperTvSeekbarFocusState? = null
    /**
     * When set, tints the progress fill. When null, the fill keeps its resource colour.
     */
    var color: Int? = null

    private var seekBarTooltip: View? = null
    private var tooltipLayoutChangeListener: View.OnLayoutChangeListener? = null

    /**
     * Refreshed from the thumb drawable on every draw and subtracted from the width when mapping
     * progress. It stays 0 until the first draw.
     */
    private var thumbWidth = 0
    private var isThumbVisible = false

    /**
     * Thumb centre x from the last draw, in the parent's coordinates. It is kept so the tooltip
     * can be re-centred when its own width changes between draws.
     */
    private var latestActualThumbCenterX: Float? = null

    /**
     * Falls back to the default state until a focus state has been set.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray =
        this.seekbarFocusState?.let { focusState ->
            updatedDrawableWithFocusState(
                extraSpace,
                focusState,
            )
        }
            ?: super.onCreateDrawableState(extraSpace)

    private fun updatedDrawableWithFocusState(
        defaultExtraSpace: Int,
        focusState: JasperTvSeekbarFocusState,
    ): IntArray {
        when (focusState) {
            JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON -> {
                // One extra slot is requested so mergeDrawableStates has room for the custom
                // attribute.
                val drawableState = super.onCreateDrawableState(defaultExtraSpace + 1)
                mergeDrawableStates(drawableState, intArrayOf(R.attr.state_seekbar_focus_button))
                return drawableState
            }

            JasperTvSeekbarFocusState.SEEKBAR -> {
                val drawableState = super.onCreateDrawableState(defaultExtraSpace + 1)
                mergeDrawableStates(drawableState, intArrayOf(R.attr.state_seekbar_focus_seekbar))
                return drawableState
            }

            else -> {
                // Other focus states add no custom attribute and need no extra slot.
                return super.onCreateDrawableState(defaultExtraSpace)
            }
        }
    }

    /**
     * refreshDrawableState re-runs onCreateDrawableState so the new attribute applies. Only
     * SEEKBAR focus shows the big thumb.
     */
    fun updateFocusState(focusState: JasperTvSeekbarFocusState) {
        this.seekbarFocusState = focusState
        this.isThumbVisible = focusState == JasperTvSeekbarFocusState.SEEKBAR
        refreshDrawableState()
    }

    fun bind(viewModel: JasperTvSeekBarViewModel) {
        this.viewModel = viewModel
        this.setOnSeekBarChangeListener(this)
    }

    /**
     * The listener is removed from any previous tooltip so an old view stops being repositioned.
     */
    fun setTooltip(seekBarTooltip: View) {
        val previousListener = tooltipLayoutChangeListener
        if (previousListener != null) {
            this.seekBarTooltip?.removeOnLayoutChangeListener(previousListener)
        }

        val tooltipLayoutListener =
            View.OnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                if ((right - left) != (oldRight - oldLeft)) {
                    latestActualThumbCenterX?.let {
                        updateTooltipPositionIfNeeded(it)
                    }
                }
            }

        this.seekBarTooltip = seekBarTooltip
        seekBarTooltip.addOnLayoutChangeListener(tooltipLayoutListener)
        tooltipLayoutChangeListener = tooltipLayoutListener
    }

    override fun onDraw(canvas: Canvas) {
        var backgroundDrawable = checkNotNull(
            ContextCompat.getDrawable(
                context,
                R.drawable.jasper_player_overlay_seekbar_background,
            ),
        )
        var progressBackgroundDrawable = checkNotNull(
            ContextCompat.getDrawable(
                context,
                R.drawable.jasper_player_overlay_seekbar_progress_background,
            ),
        )
        val thumbDrawable = checkNotNull(
            ContextCompat.getDrawable(
                context,
                if (isThumbVisible) {
                    R.drawable.jasper_tv_seekbar_big_thumb
                } else {
                    R.drawable.jasper_tv_seekbar_small_thumb
                },
            ),
        )
        val markerDrawable = checkNotNull(
            ContextCompat.getDrawable(
                context,
                R.drawable.jasper_player_overlay_seekbar_ad_marker,
            ),
        )

        color?.let {
            // If setColor returns null, the untinted drawable is kept.
            progressBackgroundDrawable =
                progressBackgroundDrawable.setColor(it) ?: progressBackgroundDrawable
        }

        // Must be set before drawBackground, whose fill edge subtracts it.
        this.thumbWidth = thumbDrawable.intrinsicWidth

        drawBackground(canvas, backgroundDrawable, progressBackgroundDrawable)
        drawMarkers(canvas, markerDrawable)
        drawThumb(canvas, thumbDrawable)
    }

    private fun drawBackground(
        canvas: Canvas,
        backgroundDrawable: Drawable,
        progressBackgroundDrawable: Drawable,
    ) {
        // Centres the drawable vertically. For example, height 40 and intrinsic height 8 give top
        // 16 and bottom 24.
        backgroundDrawable.setBounds(
            0,
            (this.height - backgroundDrawable.intrinsicHeight) / 2,
            this.width,
            backgroundDrawable.intrinsicHeight + (this.height - backgroundDrawable.intrinsicHeight) / 2,
        )
        backgroundDrawable.draw(canvas)

        // The fill's right edge uses the same thumb-offset mapping as the thumb's left edge, so
        // the fill ends where the thumb starts.
        progressBackgroundDrawable.setBounds(
            0,
            (this.height - progressBackgroundDrawable.intrinsicHeight) / 2,
            secondsToSeekBarScreenPosition(this.progress),
            progressBackgroundDrawable.intrinsicHeight + (this.height - progressBackgroundDrawable.intrinsicHeight) / 2,
        )
        progressBackgroundDrawable.draw(canvas)
    }

    private fun drawMarkers(canvas: Canvas, markerDrawable: Drawable) {
        val centerY = this.height / 2
        val markerVerticalOffset = markerDrawable.intrinsicHeight / 2
        val markerHorizontalOffset = markerDrawable.intrinsicWidth / 2

        markers.forEach { marker ->
            val screenPosition =
                secondsToSeekBarScreenPosition((marker.timestampInMilliseconds / 1000).toInt(), false)
            markerDrawable.setBounds(
                screenPosition - markerHorizontalOffset,
                centerY - markerVerticalOffset,
                screenPosition + markerHorizontalOffset,
                centerY + markerVerticalOffset,
            )
            markerDrawable.draw(canvas)
        }
    }

    private fun drawThumb(canvas: Canvas, thumbDrawable: Drawable) {
        val centerY = this.height / 2
        val thumbVerticalOffset = thumbDrawable.intrinsicHeight / 2
        // Example: progress 50, max 100, width 500, thumb 20 gives 50/100 × 480 = 240. The clamp
        // keeps the thumb's right edge inside the view.
        val seekPosition =
            secondsToSeekBarScreenPosition(this.progress).coerceAtMost(this.width - thumbDrawable.intrinsicWidth)
        val progressRight = seekPosition + thumbDrawable.intrinsicWidth

        // Uses the inherited thumb's bounds, not the custom drawable's, and adds the view's own x
        // to reach parent coordinates.
        val actualThumbCenterX =
            (thumbDrawable.intrinsicWidth / 2) + this.thumb.bounds.left + this.x
        latestActualThumbCenterX = actualThumbCenterX
        updateTooltipPositionIfNeeded(actualThumbCenterX)

        thumbDrawable.setBounds(
            seekPosition,
            centerY - thumbVerticalOffset,
            progressRight,
            centerY + thumbVerticalOffset,
        )
        thumbDrawable.draw(canvas)
    }

    private fun updateTooltipPositionIfNeeded(actualThumbCenterX: Float) {
        val tooltip = seekBarTooltip ?: return

        // Centre the tooltip on the thumb, keeping it within the root view's horizontal bounds
        val halfWidth = tooltip.width / 2f
        // Example: thumb centre 1900, tooltip width 200, root right 1920. Since 1900 + 100 exceeds
        // 1920, x becomes 1720. The left side is clamped at 0.
        tooltip.x = if (actualThumbCenterX + halfWidth > this.rootView.right) {
            (this.rootView.right - tooltip.width).toFloat()
        } else {
            (actualThumbCenterX - halfWidth).coerceAtLeast(0f)
        }
    }

    private fun secondsToSeekBarScreenPosition(value: Int, withThumbOffset: Boolean = true): Int {
        val offset = if (withThumbOffset) {
            thumbWidth
        } else {
            0
        }
        // With progress 0 and max 0 the division is 0/0, which gives NaN and maps to position 0.
        val position = (value.toFloat() / this.max) * (this.width - offset)
        return if (!position.isNaN()) position.roundToInt() else 0
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is in seconds, so it is scaled to milliseconds. Only changes made by the user
        // are forwarded.
        val timestampMillis = progress * 1000L
        if (fromUser) {
            viewModel?.setCurrentScrubTimestamp(timestampMillis)
        }
    }

    /**
     * Tracking start and stop need no handling, and the listener interface requires both.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
