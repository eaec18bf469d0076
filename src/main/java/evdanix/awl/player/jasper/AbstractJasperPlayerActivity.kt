/*
 * Base player activity that shows the player view, keeps the screen on and waits for the caster's
 * connection state before setting up the player; subclasses act on the current intent through
 * doHandleIntent. A flag and LiveData shared by every instance let a newly created player close
 * one already running in picture-in-picture. View-model back-navigation events can set a result,
 * may open activation, then go back. Stopping only pauses playback, while back press ends cast
 * monitoring and destroys the view.
 */
package evdanix.awl.player.jasper

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import zenvazo.log.Log
import bond.precious.model.ErrorCodes
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.common.cast.JasperCaster
import ca.zenvazo.jasper.player.JasperPlayerCastEventListener
import com.dralanor.trikot.streams.reactive.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import evdanix.awl.player.AwlTVPlayerApplication
import evdanix.awl.player.databinding.JasperPlayerActivityBinding

@AndroidEntryPoint
abstract class AbstractJasperPlayerActivity: Hilt_AbstractJasperPlayerActivity(), JasperPlayerCastEventListener {

    protected val vm: JasperViewModel by viewModels()

    private companion object {
        // Shared by all instances and set by whichever instance enters or leaves
        // picture-in-picture.
        protected var isPipActivityPlaying = false
        // Posting true asks the instance in picture-in-picture to close; LiveData keeps the last
        // value and replays it to observers that become active later.
        protected var closePIP = MutableLiveData<Boolean>()
    }

    protected val log = Log.getInstance(javaClass.simpleName)

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets doHandleIntent read the new one through getIntent.
        setIntent(intent)
        log.v("Received new intent [uri=${intent?.data}]")
        doHandleIntent()
    }

    protected val binding: JasperPlayerActivityBinding by lazy { JasperPlayerActivityBinding.inflate(layoutInflater) }

    /**
     * Unlike the shared flag, true only in the instance that is itself in picture-in-picture.
     */
    private var isPipPlayingLocally = false

    // Closes this player when another player activity asks the picture-in-picture one to go away
    private val observer = object : Observer<Boolean> {
        override fun onChanged(data: Boolean) {
            if (!data) return
            // The new instance also receives the replayed true, but its local flag is false, so
            // only the picture-in-picture instance shuts down.
            if (isPipPlayingLocally) {
                isPipActivityPlaying = false
                vm.stopMonitoringCastState()
                binding.jasperPlayerView.destroy()
                closePIP.removeObserver(this)
                finish()
            }
        }
    }

    private lateinit var castConnectionState: LiveData<JasperCastState>

    private fun initializeJasperPlayer(isCasting: Boolean) {
        // Cast state can report connected or disconnected many times; this flag runs setup once,
        // using the first of those states to pick casting mode.
        if (isInitializationRequired) {
            isInitializationRequired = false
            vm.initHandler(binding.jasperPlayerView, isCasting)
            doHandleIntent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        vm.startMonitoringCastState()
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Posted before this instance observes, so only an instance already in picture-in-picture
        // acts on it.
        if (isPipActivityPlaying) {
            closePIP.value = true
        }

        setObservers()

        (application as? AwlTVPlayerApplication)?.apply {
            // Any other application type makes the elvis branch throw, so the activity cannot
            // start without it.
            log.v("CONFIGURING APPLICATION")
            configurePlayerIfNeeded()
        } ?: throw RuntimeException("This activity only works in applications that implement the AwlTVPlayerApplication interface.")

        castConnectionState = JasperCaster.getInstance(this).castConnectionState.asLiveData()
        // States other than CONNECTED and DISCONNECTED are ignored and leave setup pending.
        castConnectionState.observe(this) {
            if (it == JasperCastState.CONNECTED) {
                initializeJasperPlayer(true)
            } else if (it == JasperCastState.DISCONNECTED) {
                initializeJasperPlayer(false)
            }
        }
    }

    private var pipActionBroadcastReceiver: BroadcastReceiver? = null
    private var isInitializationRequired = true

    private fun setObservers() {
        vm.navigateBack.observe(this) {
            // A null event only navigates back and sets no result.
            if (it != null) {
                if (it == ErrorCodes.UNAUTH) {
                    doActivation()
                }
                // The error code becomes the activity result code for the caller.
                setResult(it)
            }
            onBackPressedDispatcher.onBackPressed()
        }

        closePIP.observe(this, observer)
    }

    private fun doActivation() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("noovo://onboard/activate")))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The player view gets each key first; keys it does not handle fall to default handling.
        return binding.jasperPlayerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    abstract fun doHandleIntent()

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        isPipPlayingLocally = isInPictureInPictureMode
        isPipActivityPlaying = isInPictureInPictureMode
    }

    override fun onStop() {
        super.onStop()
        // Only pauses; the view is destroyed on back press or on a picture-in-picture close
        // request.
        binding.jasperPlayerView.pause()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        vm.stopMonitoringCastState()
        binding.jasperPlayerView.destroy()
    }
}
