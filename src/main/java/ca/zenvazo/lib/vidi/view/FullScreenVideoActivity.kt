package ca.zenvazo.lib.vidi.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import ca.zenvazo.lib.vidi.VidiPlayer
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.VideoStreamMessaging
import ca.zenvazo.lib.vidi.video.VidiError

/**
 * The player's own full-screen screen, started by VidiPlayer when a play request comes without an
 * activity. It holds a [VidiPlayerView] that the player is attached to through [setVidiPlayer],
 * shows a progress indicator until playback starts, and shows errors with the brand messages and
 * language passed in its intent.
 */
class FullScreenVideoActivity : AppCompatActivity() {

    /**
     * Built on first use: the player attaches to this screen from its activity-created callback,
     * which runs inside super.onCreate.
     */
    internal val progressDialog: View by lazy { ProgressBar(this) }
    private val vidiPlayerView: VidiPlayerView by lazy { VidiPlayerView(this) }
    private var player: VidiPlayer? = null
    private var errorDialog: ErrorDialog? = null
    private val eventListener = FullScreenVidiEventListener(this)
    private val castConnectionListener = FullScreenCastConnectionListener(this)

    private val language: Language
        get() = intent.getStringExtra(EXTRA_LANGUAGE)
            ?.let { name -> Language.values().firstOrNull { it.name.equals(name, true) } } ?: Language.EN

    @Suppress("UNCHECKED_CAST")
    private val messages: Map<String, Map<String, String>>
        get() = intent.getSerializableExtra(EXTRA_MESSAGE_MAP) as? Map<String, Map<String, String>> ?: emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(android.graphics.Color.BLACK)
            addView(vidiPlayerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(progressDialog, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        hideSystemUI()
        CastManager.getInstance(this)?.addCastConnectionListener(castConnectionListener)
    }

    /**
     * Attaches the player to this screen's view; a previously attached player stops reporting here.
     */
    fun setVidiPlayer(player: VidiPlayer) {
        this.player?.removeListener(eventListener)
        this.player = player
        vidiPlayerView.setPlayer(player)
        player.addListener(eventListener)
    }

    fun showError(error: VidiError) {
        progressDialog.visibility = View.GONE
        errorDialog?.dismiss()
        val message = VideoStreamMessaging(messages).getMessage(error.code, language, error.message)
        errorDialog = ErrorDialog(this, message).also { it.show() }
    }

    @Suppress("DEPRECATION")
    fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.resume()
    }

    override fun onDestroy() {
        CastManager.getInstance(this)?.removeCastConnectionListener(castConnectionListener)
        player?.removeListener(eventListener)
        errorDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * The error shown over the player; its button closes the screen.
     */
    class ErrorDialog(val activity: FullScreenVideoActivity, message: String) {
        private val dialog: AlertDialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, ErrorDialogOnClickListener(this))
            .create()

        fun show() = dialog.show()

        fun dismiss() = dialog.dismiss()
    }

    companion object {
        const val EXTRA_MESSAGE_MAP = "ca.zenvazo.lib.vidi.message_map"
        const val EXTRA_LANGUAGE = "ca.zenvazo.lib.vidi.language"
    }
}
