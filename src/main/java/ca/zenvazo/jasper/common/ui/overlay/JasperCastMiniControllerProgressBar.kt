/*
 * Draws a thin progress track for the cast mini controller itself, instead of using the platform
 * progress drawable. It draws a full-width background, then a filled part up to the current
 * progress, tinted when a color is set, then a marker drawable at each marker time. Progress and
 * marker times are placed on the view width by one proportional conversion against max.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.utils.setColor
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker
import kotlin.math.roundToInt

class JasperCastMiniControllerProgressBar(context: Context, attributeSet: AttributeSet) : ProgressBar(context, attributeSet) {

    var color: Int? = null
    var markers: List<JasperSeekBarMarker> = listOf<JasperSeekBarMarker>()

    /**
     * super.onDraw is not called, so only these drawables appear, and they are fetched again on
     * every draw.
     */
    override fun onDraw(canvas: Canvas) {
        val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_background)!!
        var progressBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_progress_background)!!
        val adMarkerDrawable = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_ad_marker)!!

        // When a color is set and tinting returns a drawable, that drawable replaces the default
        // progress drawable.
        color?.let { color ->
            progressBackgroundDrawable.setColor(color)?.let {
                progressBackgroundDrawable = it
            }
        }

        drawBackground(canvas, backgroundDrawable, progressBackgroundDrawable)
        drawMarkers(canvas, adMarkerDrawable)
    }

    private fun drawBackground(canvas: Canvas, backgroundDrawable: Drawable, progressBackgroundDrawable: Drawable) {
        // The band is centred vertically at its intrinsic height. With a view height of 20 and an
        // intrinsic height of 4, it spans 8 to 12.
        backgroundDrawable.setBounds(
            0,
            (height - backgroundDrawable.intrinsicHeight) / 2,
            width,
            (height - backgroundDrawable.intrinsicHeight) / 2 + backgroundDrawable.intrinsicHeight
        )
        backgroundDrawable.draw(canvas)

        progressBackgroundDrawable.setBounds(
            0,
            (height - progressBackgroundDrawable.intrinsicHeight) / 2,
            secondsToSeekBarScreenPosition(progress),
            (height - progressBackgroundDrawable.intrinsicHeight) / 2 + progressBackgroundDrawable.intrinsicHeight
        )
        progressBackgroundDrawable.draw(canvas)
    }

    private fun drawMarkers(canvas: Canvas, markerDrawable: Drawable) {
        val center = height / 2
        val radius: Int = markerDrawable.intrinsicHeight / 2
        val adMarkerWidth: Int = markerDrawable.intrinsicWidth
        markers.forEach {
            // Marker times are truncated to whole seconds so they share the scale of progress and
            // max. For example, 90500 ms becomes 90. The marker's left edge sits at that point.
            val position = secondsToSeekBarScreenPosition((it.timestampInMilliseconds / 1000).toInt())
            markerDrawable.setBounds(
                position,
                center - radius,
                position + adMarkerWidth,
                center + radius
            )
            markerDrawable.draw(canvas)
        }
    }

    private fun secondsToSeekBarScreenPosition(value: Int): Int {
        // This is the fraction of max times the width. With a value of 30, max of 120 and width of
        // 400, the result is 100. When value and max are both 0 the result is NaN, and 0 is
        // returned.
        val result = ((value.toFloat() / max) * width)
        return if (result.isNaN()) {
            0
        } else {
            result.roundToInt()
        }
    }
}
