/*
 * Draws the whole seek bar in onDraw: each frame it reloads the drawables, tints the thumb and
 * progress fill when colors are set, then paints the full track, the progress fill, the markers
 * and the thumb, so the thumb lands on top. All horizontal positions come from
 * secondsToSeekBarScreenPosition, which maps a value over max onto the width minus the thumb
 * width. onDraw stores that thumb width before any drawing, and drawThumb records the thumb center
 * in actualThumbCenterX, so that value only reflects the last drawn frame.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat.getDrawable

import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.utils.setColor
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker

import kotlin.math.roundToInt

/**
 * A custom [SeekBar] that uses custom drawables for the track, the thumb and the ad break markers.
 * [thumbColor] and [color] can be used to set the drawable background color.
 * Use [markers] to set the position of the markers.
 * [useSmallThumb] can be used to indicate if the scaled down thumb should be used instead.
 *
 * The center of the thumb can be obtained using the [actualThumbCenterX] property.
 */
class JasperSeekBar(context: Context, attributeSet: AttributeSet) : AppCompatSeekBar(context, attributeSet) {
    /**
     * Color of the progress track; null keeps the drawable's own color.
     */
    var color: Int? = null

    // Null keeps the thumb drawable's own color
    var thumbColor: Int? = null
    /**
     * Read at the next onDraw to choose between the two thumb drawables.
     */
    var useSmallThumb: Boolean = false
    /**
     * Zero until the first onDraw, so any position computed before then maps onto the full view
     * width.
     */
    private var thumbWidth = 0
    var markers: List<JasperSeekBarMarker> = emptyList()
    /**
     * Written only by drawThumb, so it stays 0 until the first draw and lags any progress change
     * until the next redraw.
     */
    var actualThumbCenterX = 0
        private set

    override fun onDraw(canvas: Canvas) {
        val backgroundDrawable = getDrawable(context, R.drawable.jasper_player_overlay_seekbar_background)!!
        val progressBackgroundDrawable =
            getDrawable(context, R.drawable.jasper_player_overlay_seekbar_progress_background)!!
        val thumbDrawableRes = if (useSmallThumb) {
            R.drawable.jasper_player_overlay_seekbar_thumb_small
        } else {
            R.drawable.jasper_player_overlay_seekbar_thumb
        }
        val thumbDrawable = getDrawable(context, thumbDrawableRes)!!
        val adMarkerDrawable =
            getDrawable(context, R.drawable.jasper_player_overlay_seekbar_ad_marker)!!
        // When setColor returns null, the untinted drawable is used instead.
        val thumbDrawableToUse = if (thumbColor != null) {
            thumbDrawable.setColor(thumbColor!!) ?: thumbDrawable
        } else {
            thumbDrawable
        }

        val progressBackgroundDrawableToUse = if (color != null) {
            progressBackgroundDrawable.setColor(color!!) ?: progressBackgroundDrawable
        } else {
            progressBackgroundDrawable
        }
        // Must be set before the draw calls, because every position mapping subtracts it from the
        // width.
        thumbWidth = thumbDrawable.intrinsicWidth

        drawBackground(canvas, backgroundDrawable, progressBackgroundDrawableToUse)
        // The untinted thumb is passed here only for its intrinsic width, which the marker offset
        // uses.
        drawMarkers(canvas, adMarkerDrawable, thumbDrawable)
        drawThumb(canvas, thumbDrawableToUse)
    }

    private fun drawBackground(
        canvas: Canvas,
        backgroundDrawable: Drawable,
        progressBackgroundDrawable: Drawable
    ) {
        // Centers the track vertically: height 40 with an intrinsic height of 4 gives bounds 18 to
        // 22.
        backgroundDrawable.setBounds(
            0,
            (height - backgroundDrawable.intrinsicHeight) / 2,
            width,
            ((height - backgroundDrawable.intrinsicHeight) / 2) + backgroundDrawable.intrinsicHeight
        )
        backgroundDrawable.draw(canvas)

        // The fill ends at the thumb's left edge, not at its center, because the mapping returns
        // the thumb's left position.
        progressBackgroundDrawable.setBounds(
            0,
            (height - progressBackgroundDrawable.intrinsicHeight) / 2,
            secondsToSeekBarScreenPosition(progress),
            ((height - progressBackgroundDrawable.intrinsicHeight) / 2) +
                progressBackgroundDrawable.intrinsicHeight
        )
        progressBackgroundDrawable.draw(canvas)
    }

    private fun drawMarkers(
        canvas: Canvas,
        markerDrawable: Drawable,
        thumbDrawable: Drawable
    ) {
        val top = height / 2
        val halfOfTheMarkerHeight = markerDrawable.intrinsicHeight / 2
        val halfOfTheMarkerWidth = markerDrawable.intrinsicWidth / 2

        markers.forEach {
            // Integer division drops the sub-second part, so 90500 ms becomes 90; this matches
            // only if progress and max are in seconds.
            val position = secondsToSeekBarScreenPosition((it.timestampInMilliseconds / 1000).toInt())
            // Shifting by half the thumb width puts the marker's center under the thumb's center.
            // With position 240, a marker 8 wide and a thumb 40 wide, the bounds are 256 to 264.
            markerDrawable.setBounds(
                position - halfOfTheMarkerWidth + thumbDrawable.intrinsicWidth / 2,
                top - halfOfTheMarkerHeight,
                position + halfOfTheMarkerWidth + thumbDrawable.intrinsicWidth / 2,
                top + halfOfTheMarkerHeight
            )

            markerDrawable.draw(canvas)
        }
    }

    private fun drawThumb(
        canvas: Canvas,
        thumbDrawable: Drawable
    ) {
        val top = height / 2
        val halfOfTheThumbDiameter = thumbDrawable.intrinsicHeight / 2
        val position = secondsToSeekBarScreenPosition(progress)

        // Only the right side is clamped, so at the maximum the thumb stays fully inside the view.
        val leftPosition = position.coerceAtMost(width - thumbDrawable.intrinsicWidth)

        val rightPosition = leftPosition + thumbDrawable.intrinsicWidth
        // With leftPosition 240 and a thumb 40 wide, the center is 260.
        actualThumbCenterX = leftPosition + (thumbDrawable.intrinsicWidth / 2)

        thumbDrawable.setBounds(
            leftPosition,
            top - halfOfTheThumbDiameter,
            rightPosition,
            top + halfOfTheThumbDiameter
        )

        thumbDrawable.draw(canvas)
    }

    private fun secondsToSeekBarScreenPosition(value: Int): Int {
        // With value 30, max 120, width 1000 and thumbWidth 40, this gives 0.25 * 960 = 240.
        val screenPosition = (value.toFloat() / max.toFloat()) * (width - thumbWidth)
        // When value and max are both 0, the division yields NaN, and the thumb is then placed at
        // 0.
        return if (!screenPosition.isNaN()) {
            screenPosition.roundToInt()
        } else {
            0
        }
    }
}
