package awl.vidi

import android.app.AlertDialog
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider
import bond.core.BondApiAuthManager
import bond.core.dagger.BondCoreComponentProvider
import ca.zenvazo.lib.vidi.VidiPlayer
import ca.zenvazo.lib.vidi.video.VidiError
import ca.zenvazo.lib.vidi.view.VidiPlayerView
import kotlinx.coroutines.CoroutineScope
import zenvazo.log.Log

/**
 * The phone app's player screens: a full-screen [VidiPlayerView] over a progress indicator, driven
 * by [VidiHandler]. Subclasses read their intent in [doHandleIntent] and call [initVidiPlayer] before
 * playing; this class reports the player's events (errors, sign-in, back, end of playback).
 */
abstract class AbstractVidiPlayerActivity : AppCompatActivity(), VidiPlayer.EventListener {

    protected val _log: Log = Log.getInstance(javaClass.simpleName)
    protected val _coroutineScope: CoroutineScope get() = lifecycleScope
    protected val _application: Application get() = application
    protected lateinit var _vidiPlayerView: VidiPlayerView
    protected lateinit var _brandConfig: BrandConfiguration
    protected lateinit var apiAuthManager: BondApiAuthManager
    protected lateinit var vidiHandler: VidiHandler
    protected var dialog: AlertDialog? = null
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _vidiPlayerView = VidiPlayerView(this)
        progressBar = ProgressBar(this)
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(android.graphics.Color.BLACK)
            addView(_vidiPlayerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        doDependencyInjections()
        doHandleIntent()
    }

    /**
     * Takes the sign-in manager and the brand configuration from the application's components.
     */
    protected open fun doDependencyInjections() {
        apiAuthManager = (application as BondCoreComponentProvider).provideBondCoreComponent().getBondApiAuthManager()
        _brandConfig = (application as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration
    }

    /**
     * Reads this screen's intent and starts what it asks for; an intent it can't handle finishes
     * the screen.
     */
    protected abstract fun doHandleIntent()

    /**
     * Builds the player for this screen, with the DRM level the intent forces, and listens to it;
     * the screen releases it when destroyed.
     */
    protected fun initVidiPlayer(drmLevel: String?) {
        vidiHandler = VidiHandler.getInstance(this, drmLevel)
        vidiHandler.addVidiListener(this)
    }

    protected fun showAlertDialog(title: String, message: String, requestCode: Int) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onAlertDialogResult(requestCode) }
            .setOnCancelListener { finish() }
            .create()
            .also { it.show() }
    }

    /**
     * The dialog's button closes the screen; the request code tells which question it answered.
     */
    protected open fun onAlertDialogResult(requestCode: Int) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        if (this::vidiHandler.isInitialized) vidiHandler.pause()
    }

    override fun onResume() {
        super.onResume()
        if (this::vidiHandler.isInitialized) vidiHandler.resume()
    }

    override fun onDestroy() {
        dialog?.dismiss()
        if (this::vidiHandler.isInitialized) {
            vidiHandler.removeVidiListener(this)
            vidiHandler.release()
        }
        super.onDestroy()
    }

    override fun onVideoPlaybackStart(contentId: Int) {
        progressBar.visibility = View.GONE
    }

    override fun onPlayerError(error: VidiError) {
        progressBar.visibility = View.GONE
        showAlertDialog("", error.message, 0)
    }

    override fun onBackClicked() {
        finish()
    }

    override fun onVideoPlaybackFinish(contentId: Int) {
        finish()
    }
}
