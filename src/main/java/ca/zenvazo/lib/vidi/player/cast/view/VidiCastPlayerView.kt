/*
 * A FrameLayout that inflates a cast controller layout and shows or hides its panels as
 * CastManager reports playback events: a mini bar, an expanded panel, and a bottom strip holding
 * up-next, ad and skip-break panels. Listeners are registered on the manager at construction and
 * removed in onDetachedFromWindow, which also releases the child views. The child views send user
 * actions back through CastViewListener, which forwards them to the manager or toggles the mini
 * and expanded panels. The bottom strip is shown while any of its three panels is visible, and
 * visibility changes slide in or out over 300 ms.
 */
package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener
import ca.zenvazo.lib.vidi.player.cast.CastListener
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.cast.CastPlayState
import ca.zenvazo.lib.vidi.player.metadata.CastBreakInfo
import ca.zenvazo.lib.vidi.player.upnext.CastUpNextInfo
import ca.zenvazo.lib.vidi.player.utils.launchOnMain

import com.google.android.gms.cast.framework.CastSession

class VidiCastPlayerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    styleAttr: Int = 0
) : FrameLayout(context, attr, styleAttr) {

    private val viewListener: CastViewListener
    /**
     * May be null; every use goes through a safe call, so with no manager no listeners are
     * registered and the control actions do nothing.
     */
    private var castManager: CastManager? = CastManager.getInstance(context)
    private var castView: View
    private val expandedView: VidiExpandedCastView
    private val miniView: VidiMiniCastView
    private val bottomCastView: FrameLayout
    private val upNextView: VidiUpNextCastView
    private val adsPlayerView: VidiAdsCastView
    private val skipBreaksView: VidiSkipBreakCastView

    /**
     * A disconnect resets every panel to hidden; a connect changes nothing until playback events
     * arrive.
     */
    private var castConnectionListener = object : CastConnectionListener {
        override fun onCastConnected(castSession: CastSession) {
            // No Action
        }

        override fun onCastDisconnected() {
            clearViews()
        }
    }

    /**
     * Play and pause can reveal the mini bar, the up-next and skip-break panels follow the
     * isVisible flag they carry, loading hides all three bottom panels, and finish or idle clears
     * everything.
     */
    private var castListener = object : CastListener {
        override fun onPlayerPlay() {
            setView()
        }

        override fun onPlayerPause() {
            setView()
        }

        override fun onUpNext(upNextInfo: CastUpNextInfo) {
            showBottomView(upNextView, upNextInfo.isVisible)
        }

        override fun onSkipBreak(skipBreakInfo: CastBreakInfo) {
            showBottomView(skipBreaksView, skipBreakInfo.isVisible)
        }

        override fun onAdStart() {
            showBottomView(adsPlayerView, true)
        }

        override fun onAdComplete() {
            showBottomView(adsPlayerView, false)
        }

        override fun onPlayerLoading() {
            showBottomView(adsPlayerView, false)
            showBottomView(upNextView, false)
            showBottomView(skipBreaksView, false)
        }

        override fun onPlayerFinish() {
            clearViews()
        }

        override fun onPlayerIdle() {
            clearViews()
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added explicitly, so castView holds the
        // inflated root rather than this view.
        castView = inflater.inflate(R.layout.bmlib_player_cast_controller_layout, this, false)
        this.addView(castView)

        // Created before the child lookups because each apply block below hands this same instance
        // to its child view.
        viewListener = CastViewListener()

        expandedView = this.castView.findViewById<VidiExpandedCastView>(R.id.expandedCastView).apply {
            this.viewListener = this@VidiCastPlayerView.viewListener
        }

        miniView = this.castView.findViewById<VidiMiniCastView>(R.id.miniCastView).apply {
            this.viewListener = this@VidiCastPlayerView.viewListener
            // Tapping the mini bar opens the expanded panel through toggleView.
            this.setOnClickListener {
                toggleView()
            }
        }

        bottomCastView = this.castView.findViewById(R.id.bottomCastView)

        upNextView = this.castView.findViewById<VidiUpNextCastView>(R.id.upNextCastView).apply {
            this.viewListener = this@VidiCastPlayerView.viewListener
        }

        adsPlayerView = this.castView.findViewById(R.id.adsCastView)

        skipBreaksView = this.castView.findViewById<VidiSkipBreakCastView>(R.id.breaksCastView).apply {
            this.viewListener = this@VidiCastPlayerView.viewListener
        }


        // This registration is undone in onDetachedFromWindow.
        castManager?.let { manager ->
            manager.addCastConnectionListener(castConnectionListener)
            manager.addCastListener(castListener)
        }
    }

    private fun setView() {
        // Only a GONE mini bar is revealed, and only once media info exists. While the expanded
        // panel is open the mini bar is INVISIBLE, so takeIf yields null and play or pause events
        // leave it alone.
        val cv = miniView.takeIf { it.visibility == View.GONE }
        if (castManager?.mediaInfo != null) {
            cv?.visibility = View.VISIBLE
        }
    }

    /**
     * Listeners are removed before the child views are released, so no manager callback reaches a
     * released view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        castManager?.removeCastListener(castListener)
        castManager?.removeCastConnectionListener(castConnectionListener)

        miniView.release()
        expandedView.release()
        upNextView.release()
        skipBreaksView.release()
    }

    /**
     * Sets one panel's visibility, then recomputes whether the whole strip should show.
     */
    private fun showBottomView(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
        showBottomView()
    }

    /**
     * The strip stays up while any panel is visible. For example, if an ad ends while up-next is
     * still showing, the strip is already VISIBLE and animateBottomView does nothing.
     */
    private fun showBottomView() {
        context.launchOnMain {
            when {
                upNextView.visibility == View.VISIBLE -> animateBottomView(View.VISIBLE)
                adsPlayerView.visibility == View.VISIBLE -> animateBottomView(View.VISIBLE)
                skipBreaksView.visibility == View.VISIBLE -> animateBottomView(View.VISIBLE)
                else -> {
                    animateBottomView(View.GONE)
                }
            }
        }
    }

    /**
     * The expanded panel becomes INVISIBLE rather than GONE, so it keeps the layout height that
     * animateExpansion reads; the rest become GONE.
     */
    private fun clearViews() {
        expandedView.visibility = View.INVISIBLE
        miniView.visibility = View.GONE
        bottomCastView.visibility = View.GONE
        upNextView.visibility = View.GONE
        adsPlayerView.visibility = View.GONE
        skipBreaksView.visibility = View.GONE
    }

    /**
     * Returns true only when an open expanded panel was closed, so the caller can tell whether
     * anything was collapsed.
     */
    fun collapseView(): Boolean {
        return if (expandedView.visibility == View.VISIBLE) {
            toggleView()
            true
        } else {
            false
        }
    }

    /**
     * The mini bar decides the direction. When it is GONE after clearViews, the else branch runs
     * and brings the mini bar back.
     */
    private fun toggleView() {
        if (miniView.visibility == View.VISIBLE) {
            miniView.visibility = View.INVISIBLE
            animateExpansion(View.VISIBLE)

        } else {
            animateExpansion(View.INVISIBLE)
            miniView.visibility = View.VISIBLE
        }
    }

    private fun animateExpansion(visibility: Int) {
        // Does nothing when the expanded panel already has the requested visibility, so repeated
        // toggles don't replay the slide.
        val fromVisibility = expandedView.visibility.takeIf { it != visibility }
        fromVisibility?.let {
            expandedView.visibility = visibility

            val animate = when (visibility) {
                View.VISIBLE -> {
                    // Slides up from one full height below. With a height of 800 and a mini bar y
                    // of 700, the Y offset runs from 800 to 100; hiding runs the same numbers in
                    // reverse.
                    TranslateAnimation(
                        0f,                 // fromXDelta
                        0f,                 // toXDelta
                        expandedView.height.toFloat(), // fromYDelta
                        (expandedView.height - miniView.y) // toYDelta
                    ).apply {
                        duration = 300
                    }
                }
                View.INVISIBLE -> {
                    TranslateAnimation(
                        0f,                 // fromXDelta
                        0f,                 // toXDelta
                        (expandedView.height - miniView.y), // fromYDelta
                        expandedView.height.toFloat()  // toYDelta
                    ).apply {
                        duration = 300
                    }
                }
                else -> {
                    // Any other visibility gets a zero-distance animation with default duration.
                    TranslateAnimation(
                        0f,                 // fromXDelta
                        0f,                 // toXDelta
                        0f,                 // fromYDelta
                        0f                  // toYDelta
                    )
                }
            }

            expandedView.startAnimation(animate)
        }
    }

    private fun animateBottomView(visibility: Int) {
        // Acts only when the strip's visibility actually changes.
        bottomCastView.takeIf { it.visibility != visibility }?.let{
            it.visibility = visibility

            val animate =
                if (visibility == View.VISIBLE) {
                    // Showing slides the strip up from its own height to its resting place. With a
                    // height of 120, the offset goes from 120 to 0, and hiding goes from 0 to 120.
                    TranslateAnimation(
                        0f,                 // fromXDelta
                        0f,                 // toXDelta
                        bottomCastView.height.toFloat(), // fromYDelta
                        0f  // toYDelta
                    ).apply {
                        duration = 300
                    }
                } else if (visibility == View.GONE) {
                    TranslateAnimation(
                        0f,                 // fromXDelta
                        0f,                 // toXDelta
                        0f, // fromYDelta
                        bottomCastView.height.toFloat()  // toYDelta
                    ).apply {
                        duration = 300
                    }
                } else TranslateAnimation(
                    0f,                 // fromXDelta
                    0f,                 // toXDelta
                    0f,                 // fromYDelta
                    0f                  // toYDelta
                )
            it.startAnimation(animate)
        }
    }

    /**
     * Falls back to IDLE when there is no manager.
     */
    private val playerState: CastPlayState get() = castManager?.playbackState ?: CastPlayState.IDLE

    /**
     * Bridges actions from the child views to the cast manager and to this view's panel toggling.
     */
    inner class CastViewListener: ViewListener {

        override fun toggleView() {
            this@VidiCastPlayerView.toggleView()
        }

        override fun playPause() {
            // Any state other than PLAYING_CONTENT calls play, including IDLE when there is no
            // manager.
            if (playerState ==  CastPlayState.PLAYING_CONTENT) {
                castManager?.pause()
            } else {
                castManager?.play()
            }
        }

        override fun updatePosition(position: Int) {
            castManager?.seek(position)
        }

        override fun onUpNextClick(play: Boolean) {
            // The up-next panel is hidden whether the user chose to play or stop the next content.
            if (play) castManager?.playNextContent() else castManager?.stopNextContent()
            showBottomView(upNextView, false)
        }

        override fun onSkipBreakClick(breakName: String) {
            castManager?.skipBreak(breakName)
            // The skip-break panel is hidden right after the skip request, without waiting for a
            // new skip-break event.
            showBottomView(skipBreaksView, false)
        }
    }

    /**
     * The callbacks that the expanded, mini, up-next and skip-break views invoke; CastViewListener
     * is the only implementation given to them.
     */
    interface ViewListener {
        fun playPause()
        fun updatePosition(position: Int)
        fun toggleView()
        fun onUpNextClick(play: Boolean)
        fun onSkipBreakClick(breakName: String)
    }

    /**
     * String keys naming metadata and custom-data fields, exposed as compile-time constants.
     */
    companion object {
        const val METADATA_TYPE = "metadataType"
        const val METADATA_TITLE_KEY = "title"
        const val METADATA_SUBTITLE_KEY = "seriesTitle"
        const val CUSTOMDATA = "customData"
        const val CUSTOM_METADATA = "metadata"
        const val METADATA_SEASON = "season"
        const val METADATA_EPISODE = "episode"
        const val METADATA_MEDIA = "media"
    }
}
