/*
 * Paints a translucent white band over the children after they have drawn. The band's horizontal
 * position is driven by a looping 0-to-1 animator. showShimmer and hideShimmer switch the band and
 * the animator on and off, and detaching from the window cancels the animator.
 */
package ca.zenvazo.jasper.common.cast.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that sweeps a light band across its children while loading: showShimmer draws the band
 * (and starts it moving when asked), hideShimmer stops and removes it.
 */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
    private var isShimmerVisible = false
    private var progress = 0f
    /**
     * One sweep takes a second and repeats until cancelled. Each frame stores the fraction and
     * redraws the view.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = SHIMMER_DURATION_IN_MS
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    fun showShimmer(startShimmer: Boolean) {
        isShimmerVisible = true
        // showShimmer(false) shows a still band at the last stored progress. An animator that is
        // already running is not restarted.
        if (startShimmer && !animator.isStarted) {
            animator.start()
        }
        invalidate()
    }

    fun hideShimmer() {
        // Cancelling keeps progress where it stopped, so a later still band appears there.
        animator.cancel()
        isShimmerVisible = false
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Nothing is drawn until layout has given the view a width.
        if (!isShimmerVisible || width == 0) return
        val bandWidth = width / 2f
        // Example: a width of 400 gives a band 200 wide. At progress 0 its left edge is at -200,
        // just off the left side; at progress 1 it is at 400, just off the right side, so the band
        // crosses the whole view.
        val left = -bandWidth + (width + bandWidth) * progress
        // A new gradient is built on each frame because the band moves. CLAMP extends the
        // transparent end colours, so nothing shows outside the band.
        paint.shader = LinearGradient(
            left, 0f, left + bandWidth, 0f,
            intArrayOf(Color.TRANSPARENT, SHIMMER_HIGHLIGHT_COLOR, Color.TRANSPARENT),
            null,
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SHIMMER_DURATION_IN_MS = 1000L
        val SHIMMER_HIGHLIGHT_COLOR = Color.argb(0x4D, 0xFF, 0xFF, 0xFF)
    }
}
