package ca.zenvazo.lib.ui.messaging

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import zenvazo.util.ApplicationUtil
import java.util.Locale

/**
 * Vidi messaging module to display dialog alerts defined by [DialogMessage].
 */
class MessagingManager {

    /**
     * Holds dialogs shown and not yet clicked. Entries are removed by DefaultClickListener or by
     * onStop.
     */
    private val dialogsOnDisplay = mutableListOf<AlertDialog>()

    /**
     * This method is used to display alert dialogs based on the [DialogMessage] interface.
     *
     * @param context A context is required to show the dialog.
     * @param message The [DialogMessage] object, defines all data for an alert dialog.
     */
    fun showMessage(context: Context, message: DialogMessage) {
        val resources = context.resources
        showMessage(context, resources, message)
    }

    /**
     * This method is used to display alert dialogs based on the [DialogMessage] interface.
     *
     * @param context A context is required to show the dialog.
     * @param locale Locale to use for the dialog. By default the current used. Used for languages outside currently used.
     * @param message The [DialogMessage] object, defines all data for an alert dialog.
     */
    fun showMessage(context: Context, locale: Locale, message: DialogMessage) {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // Only the button text comes from these localized resources. The message is used as given,
        // and the dialog is built with the original context.
        val resources = context.createConfigurationContext(config).resources
        showMessage(context, resources, message)
    }

    /**
     * This method is used to display alert dialogs based on the [DialogMessage] interface.
     *
     * @param context A context is required to show the dialog.
     * @param resources The [Resources] to use for the dialog.
     * @param message The [DialogMessage] object, defines all data for an alert dialog.
     */
    private fun showMessage(context: Context, resources: Resources, message: DialogMessage) {
        val builder = AlertDialog.Builder(context)
        // Not cancelable, so a dialog leaves the list only through a button click or onStop.
        builder.setCancelable(false)

        val defaultListener = DefaultClickListener(message.onClickListener)

        // A value of zero or less falls back to the default OK text.
        val okText = if (message.positiveResId > 0) message.positiveResId else R.string.bmlib_common_ok
        val okTextFormatted = resources.getText(okText)
        builder.setPositiveButton(okTextFormatted, defaultListener)

        val alertResId = message.negativeResId
        // A null id means no negative button. Zero or less uses the default cancel text.
        alertResId?.let { resId ->
            val cancelTextFormatted = resources.getText(if (resId > 0) resId else R.string.bmlib_common_cancel)
            builder.setNegativeButton(cancelTextFormatted, defaultListener)
        }

        builder.setMessage(message.message)

        // The dialog is created, tracked and shown on the UI thread.
        ApplicationUtil.runOnUiThread {
            val dialog = builder.create()
            dialogsOnDisplay.add(dialog)
            dialog.show()
        }
    }

    /**
     * dismiss() does not call the click listener, so the list is cleared here instead.
     */
    fun onStop() {
        dialogsOnDisplay.forEach {
            it.dismiss()
        }
        dialogsOnDisplay.clear()
    }

    /**
     * Private class to implement the default [DialogInterface.OnClickListener].
     * 
     * @param superListener Optional listener. Default implementation is always called, but user can add further action after.
     * 
     */
    private inner class DefaultClickListener(val superListener: DialogInterface.OnClickListener?) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            // A dialog not in the list, for example one already cleared by onStop, is skipped.
            val alert = dialogsOnDisplay.firstOrNull {
                it == dialog
            }
            alert?.let {
                dialogsOnDisplay.remove(it)
            }
            // The caller's listener runs after removal, for both buttons; which tells them apart.
            superListener?.onClick(dialog, which)
        }

    }
}
