package ca.zenvazo.lib.vidi

import android.content.DialogInterface

import ca.zenvazo.lib.ui.messaging.SimpleDialogMessage
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.VideoStreamMessaging
import ca.zenvazo.lib.vidi.video.VidiError

/**
 * Shows a numbered error, and on click routes 401 to authentication and all else to an error.
 * With [retry], a retry button beside it runs that instead.
 */
class VidiPlayerErrorDialogMessage(
    private val player: VidiPlayer,
    private val errorCode: Double,
    private val errorMessage: String,
    private val contentLanguage: Language,
    private val retry: (() -> Unit)? = null
) :
    SimpleDialogMessage() {

    /**
     * Double.toString keeps the fraction, so 401.0 shows as "401.0".
     */
    override val code: String = errorCode.toString()
    override val message: String = errorMessage
    override val negativeResId: Int? = retry?.let { R.string.bmlib_common_retry }
    override val onClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _: DialogInterface, which: Int ->
            if (which == DialogInterface.BUTTON_NEGATIVE) retry?.let { return@OnClickListener it() }
            // A 401 asks the provider to authenticate; any other code is reported as an error
            when (errorCode.toInt()) {
                // toInt truncates toward zero, so 401.7 also takes this branch.
                401 ->
                    player.providerCallback.onVideoAuthenticationRequired()
                else ->
                    player.providerCallback.onPlayerError(
                        VidiError.CAPI_ERROR(
                            errorCode,
                            VideoStreamMessaging(player.messages).getMessage(errorCode, contentLanguage, errorMessage)
                        )
                    )
            }
        }
}
