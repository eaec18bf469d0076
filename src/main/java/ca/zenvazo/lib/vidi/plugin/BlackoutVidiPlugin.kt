package ca.zenvazo.lib.vidi.plugin

import android.os.Handler
import android.os.Looper

/**
 * Asks for the live content's metadata again every [blackoutInterval] ms, so that a blackout that
 * starts or ends during playback is applied.
 */
class BlackoutVidiPlugin(private val blackoutInterval: Int) : VidiPlugin {
    private val handler = Handler(Looper.getMainLooper())
    private var callback: VidiPlugin.Callback? = null

    private val check = object : Runnable {
        override fun run() {
            callback?.onResult(null, this@BlackoutVidiPlugin)
            handler.postDelayed(this, blackoutInterval.toLong())
        }
    }

    override fun initialize() {
        handler.removeCallbacks(check)
        handler.postDelayed(check, blackoutInterval.toLong())
    }

    override fun release() {
        handler.removeCallbacks(check)
        callback = null
    }

    override fun setCallback(callback: VidiPlugin.Callback?) {
        this.callback = callback
    }
}
