package ca.zenvazo.lib.ui.messaging

import android.content.DialogInterface

/**
 * Interface used to display alert dialogs with positive and negative button and corresponding listener.
 */
interface DialogMessage {
    /**
     * @return String. The message body string.
     */
    val message: String
        get() = ""

    /**
     * @return Int. Positive button resource id for the alert message.
     */
    val positiveResId: Int
        get() = 0

    /**
     * @return Int. Negative button resource id for the alert message.
     */
    val negativeResId: Int?
        get() = null

    /**
     * @return A [DialogInterface.OnClickListener] to be used as a listener for both positive and negative options.
     */
    val onClickListener: DialogInterface.OnClickListener?
        get() = null

    /**
     * Code to define the dialog's origin.
     */
    val code: String?
        get() = null
}
