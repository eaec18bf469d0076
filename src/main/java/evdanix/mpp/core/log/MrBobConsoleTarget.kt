/*
 * Writes log events at or above a minimum level to Android's Log, optionally prefixing a symbol to
 * the message.
 */
package evdanix.mpp.core.log

import android.util.Log

/**
 * Defaults to LEVEL_WARN, so only Warn and Error are printed unless a lower threshold is given.
 */
class MrBobConsoleTarget(
    private val logLevel: Int = MrBobEvent.LEVEL_WARN,
    private val useUtf8: Boolean = false
) : MrBobTarget {

    override fun handleEvent(
        tag: String,
        event: MrBobEvent
    ) {
        // takeIf yields null below the threshold, and null matches no branch, so it falls to else;
        // e.g. an Info event (level 2) against threshold 3 is dropped. useUtf8 adds a prefix only
        // for Info, Warn and Error.
        when (event.takeIf { it.level >= logLevel }) {
            is MrBobEvent.Verbose -> Log.v(tag, event.message, event.throwable)
            is MrBobEvent.Debug -> Log.d(tag, event.message, event.throwable)
            is MrBobEvent.Info -> Log.i(tag, if (useUtf8) "\u24d8 ${event.message}" else event.message, event.throwable)
            is MrBobEvent.Warn -> Log.w(tag, if (useUtf8) "\u26a0\ufe0f ${event.message}" else event.message, event.throwable)
            is MrBobEvent.Error -> Log.e(tag, if (useUtf8) "\ud83d\uded1 ${event.message}" else event.message, event.throwable)
            else -> { /* Log level too low; ignore */ }
        }
    }
}
