/*
 * Decides whether video playback may go on over the current network and, when it may not, builds a
 * dialog message and hands it to a listener after asking it to pause. The check runs when called
 * directly, and again whenever the connection monitor reports a connection type that differs from
 * the last one seen; the constructor sets this up by installing its own monitor listener. Two
 * inner dialog types choose the message code and button labels, and their click handlers send the
 * user's choice back through the same listener. Mobile consent is stored on VidiPlayer rather than
 * in this class, and release detaches both listeners.
 */
package ca.zenvazo.lib.vidi

import android.content.DialogInterface
import ca.zenvazo.lib.ui.messaging.SimpleDialogMessage
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.VideoStreamMessaging
import ca.zenvazo.lib.vidi.util.ConnectionMonitor
import zenvazo.log.Log

class UserConnectionInspector(
    private val videoMetadata: VideoMetadata,
    private val preferences: VideoPlayerPreferences,
    private val connectionMonitor: ConnectionMonitor,
    private val videoStreamMessaging: VideoStreamMessaging,
) {
    private val log = Log.getInstance(this::class.simpleName)

    /**
     * Starts as null, so a first network report of null is treated as no change and triggers no
     * check.
     */
    private var lastConnectionType: ConnectionMonitor.ConnectionType? = null

    var listener: ConnectionListener? = null

    init {
        // This assignment replaces any listener the monitor already had, so a given monitor
        // reports changes to only one inspector.
        connectionMonitor.listener = ConnectionMonitorListener()
    }

    private fun isWifiOnlyPlayback(): Boolean {
        return !preferences.isCellularAllowed
    }

    /**
     * The elvis fallback means the mobile message is shown whenever no value comes back, for
     * example when extras is null.
     */
    private val shouldShowCellularStreamMessage: Boolean
        get() = videoMetadata.extras?.getBoolean("show_cellular_stream_msg") ?: true

    private val contentLanguage: Language
        get() = videoMetadata.contentLanguage ?: Language.EN

    /**
     * Returns true only when a dialog was produced. For example, in Wi-Fi-only mode on MOBILE or
     * on an unknown (null) connection, it returns true with the Wi-Fi dialog. In Wi-Fi-only mode
     * on a connection that is neither MOBILE nor WIFI, it returns false without clearing errors.
     */
    fun checkConnectionError(didNetworkChange: Boolean = false): Boolean {
        val connectionType = connectionMonitor.connectionType
        /*
         *  Check if playback should/can start based on the current connection type:
         *
         *  There are only 2 reasons to not allow playback:
         *  - User has defined WI-FI playback and is currently on mobile connection.
         *  - User is not on WI-FI only playback and has not yet consented to mobile playback.
         */
        val messageDialog: SimpleDialogMessage? =
            if (isWifiOnlyPlayback()) {
                if (connectionType != null && connectionType != ConnectionMonitor.ConnectionType.MOBILE) {
                    // If user has WI-FI connection, we clear any error messages.
                    if (connectionType == ConnectionMonitor.ConnectionType.WIFI) {
                        listener?.onClearError()
                    }
                    null
                } else {
                    ErrorMessageForWifiConnection()
                }
            } else {
                // Once the positive button has set the consent flag, later checks on mobile return
                // false. A null connection type counts the same as mobile here.
                if (!isWifiOnlyPlayback() && !VidiPlayer.hasUserMobilePlaybackConsent && shouldShowCellularStreamMessage &&
                    (connectionType == null || connectionType == ConnectionMonitor.ConnectionType.MOBILE)
                ) {
                    // A call from a network change selects the Wi-Fi-lost message code. A direct
                    // call with the default false selects the not-connected code.
                    ErrorMessageForMobileConnection(didNetworkChange)
                } else {
                    null
                }
            }

        // The pause comes before handing over the dialog, so playback is already stopped while the
        // user decides.
        messageDialog?.also {
            // pause playback before showing a dialog
            listener?.onPause()
            // hand the dialog to the listener for display
            listener?.onErrorDialog(messageDialog, contentLanguage)
        }
        return messageDialog != null
    }

    fun release() {
        connectionMonitor.listener = null
        listener = null
    }

    private inner class ErrorMessageForWifiConnection : BaseErrorMessage(videoStreamMessaging, contentLanguage) {
        override fun getMessageErrorCode(): Double = VideoStreamMessaging.ERROR_CODE_WIFI_ONLY_STREAMING

        override val positiveResId: Int get() {
            return R.string.bml_player_go_to_settings
        }

        override val negativeResId: Int? get() {
            return R.string.bml_player_close_player
        }

        override val onClickListener: DialogInterface.OnClickListener? get() {
            return object : DialogInterface.OnClickListener {
                /**
                 * Every button first triggers the back action, and only the positive button then
                 * also opens settings.
                 */
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    listener?.onBackClicked()
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        listener?.onSettingsClicked()
                    }
                }
            }
        }
    }

    private inner class ErrorMessageForMobileConnection(val wifiLost: Boolean) :
        BaseErrorMessage(videoStreamMessaging, contentLanguage) {
        /**
         * The message code depends on whether the check came from a network change
         * (ERROR_CODE_WIFI_LOST) or a direct call (ERROR_CODE_NOT_CONNECTED_TO_WIFI).
         */
        override fun getMessageErrorCode(): Double = if (wifiLost) VideoStreamMessaging.ERROR_CODE_WIFI_LOST else VideoStreamMessaging.ERROR_CODE_NOT_CONNECTED_TO_WIFI

        override val positiveResId: Int get() {
            return R.string.bml_player_continue_watching
        }

        override val negativeResId: Int? get() {
            return R.string.bml_player_close_player
        }

        override val onClickListener: DialogInterface.OnClickListener? get() {
            return DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The consent flag is set before resuming, so any check that runs from then on
                    // passes on mobile.
                    VidiPlayer.hasUserMobilePlaybackConsent = true
                    listener?.onPlay()
                } else {
                    // Any button other than positive, including negative, leads to the back
                    // action.
                    listener?.onBackClicked()
                }
            }
        }
    }

    abstract class BaseErrorMessage(
        private val videoStreamMessaging: VideoStreamMessaging,
        private val language: Language = Language.EN,
    ) : SimpleDialogMessage() {

        abstract fun getMessageErrorCode(): Double

        /**
         * The message is rebuilt on every read from the current error code and the language
         * captured at construction.
         */
        override val message: String get() {
            return videoStreamMessaging.getMessage(getMessageErrorCode(), language, null)
        }
    }

    interface ConnectionListener {
        fun onPause() {}
        fun onPlay() {}
        fun onClearError() {}
        fun onBackClicked() {}
        fun onSettingsClicked() {}
        /**
         * This is the only member implementers must provide; the other callbacks default to doing
         * nothing.
         */
        fun onErrorDialog(messageDialog: SimpleDialogMessage, language: Language)
    }

    private inner class ConnectionMonitorListener : ConnectionMonitor.Listener {

        override fun onNetworkChange(connectionType: ConnectionMonitor.ConnectionType?) {
            log.d("network changed to: $connectionType")
            // Repeated reports of the same type are ignored, so a dialog is not raised again for a
            // connection type that has not changed.
            if (connectionType != lastConnectionType) {
                lastConnectionType = connectionType
                // Trigger a check that can trigger a Dialog to notify user of possible mobile data usage
                checkConnectionError(true)
            }
        }
    }
}
