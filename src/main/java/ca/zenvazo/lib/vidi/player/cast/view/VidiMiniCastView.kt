/*
 * Compact cast controller showing the current item's title, subtitle and artwork, an elapsed-time
 * bar, and a play/pause button that swaps with a loading spinner. It registers its listener with
 * the shared CastManager. Receiver events then pull fresh data through updateData, toggle the
 * spinner and set the button's drawable state, while position updates resize the bar. Clicks are
 * forwarded to viewListener as playPause or toggleView.
 */
package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.playerStyle
import com.bumptech.glide.Glide

class VidiMiniCastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : VidiCastView(context, attrs, defStyle), View.OnClickListener {

    override val castManager: CastManager? = CastManager.getInstance(context)
    override val castListener: VidiCastView.ViewCastListener = ViewCastListener()

    private lateinit var miniControllerView: View
    private lateinit var miniLoadingIndicator: ProgressBar
    private lateinit var miniPlayPause: ImageView

    private lateinit var miniThumbnail: ImageView
    private lateinit var miniBackground: ImageView

    private lateinit var miniProgressBarElapsed: View

    private lateinit var miniTitle: TextView
    private lateinit var miniSubtitle: TextView

    /**
     * Stays -1 until updateData reads a stream duration, and any non-positive value keeps the bar
     * empty.
     */
    private var duration = -1L
    private var position = 0
        set(value) {
            field = value
            (miniProgressBarElapsed.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = if (duration > 0) (value.toFloat() / duration) else 0f
            miniProgressBarElapsed.requestLayout()
        }

    init {
        // Runs after the property initializers above, so castListener exists here, unlike during
        // inflateUI.
        castManager?.addCastListener(castListener)
    }

    override fun inflateUI() {
        inflate(context, R.layout.bml_player_cast_mini_controller, this)

        isClickable = true
        isFocusable = true

        miniControllerView = findAndSetupView(id = R.id.miniController, listener = this)

        miniLoadingIndicator = findViewById(R.id.miniLoadingIndicator)
        miniPlayPause = findAndSetupView(id = R.id.miniPlayPause, listener = this)

        miniTitle = findViewById(R.id.miniTitle)
        miniSubtitle = findViewById(R.id.miniSubtitle)

        miniThumbnail = findViewById(R.id.miniThumbnail)
        miniBackground = findViewById(R.id.miniBackground)

        miniProgressBarElapsed = findViewById(R.id.miniProgressBarElapsed)

        // Style UI
        val style = context.playerStyle
        miniPlayPause.setImageResource(style.playPauseDrawable)
        miniProgressBarElapsed.setBackgroundColor(Color.parseColor(style.brandColorHex))
    }

    override fun updateData(force: Boolean) {
        // A null manager, media info or metadata stops the update quietly. The title and subtitle
        // come from the custom metadata JSON, and the image from the first MediaMetadata image.
        castManager?.apply manager@{
            mediaInfo?.apply {
                metadata?.apply {
                    setView(
                        getCustomMetadata(this@manager)?.let { getTitle(it) },
                        getCustomMetadata(this@manager)?.let { getSubTitle(it) },
                        images.firstOrNull()?.url?.toString()
                    )
                }

                // Set whenever media info exists, even without metadata, and applied to the bar on
                // the next position update.
                duration = this.streamDuration
            }
        }
    }

    // Refreshes only when a title is given and it or the episode name differs from what is shown
    private fun setView(title: String? = null, episodeName: String? = null, imageUri: String? = null) {
        if (title != null && (miniTitle.text != title || miniSubtitle.text != episodeName)) {
            miniTitle.text = title
            // A null episode name keeps the previous subtitle, while the empty string returned for
            // movies clears it.
            episodeName?.also { miniSubtitle.text = it }

            imageUri?.also {
                // The same image fills both the thumbnail and the background.
                Glide.with(this)
                    .load(it)
                    .into(miniThumbnail)

                Glide.with(this)
                    .load(it)
                    .into(miniBackground)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        miniLoadingIndicator.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        miniPlayPause.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the play/pause button toggles playback; any other view wired here, such as the
            // controller container, toggles the view.
            miniPlayPause -> viewListener?.playPause()
            else -> viewListener?.toggleView()
        }
    }

    inner class ViewCastListener : VidiCastView.ViewCastListener() {
        override fun onPlayerLoading() {
            if (castManager?.mediaInfo != null) {
                setView()
                setLoading(true)
            }
        }

        override fun onPlayerBuffering() = setLoading(true)

        override fun onPlayerPlay() {
            updateData()
            setLoading(false)
            // A state lacking playPauseStatePlaying, merged with the view's base state, lets the
            // style's play/pause drawable show its other icon.
            miniPlayPause.setImageState(intArrayOf(0), true)
        }

        override fun onPlayerPause() {
            updateData()
            setLoading(false)
            // Adding playPauseStatePlaying switches the drawable to its icon for that state.
            miniPlayPause.setImageState(intArrayOf(R.attr.playPauseStatePlaying), true)
        }

        override fun onPlayerPositionUpdated(position: Long) {
            // Truncated to Int before the setter rescales the elapsed bar.
            this@VidiMiniCastView.position = position.toInt()
        }

        override fun onContentLanguageChanged(language: Language) = updateData()
    }
}
