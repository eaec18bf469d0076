/*
 * Closes the full-screen video activity when any button of its error dialog is clicked.
 */
package ca.zenvazo.lib.vidi.view

import android.content.DialogInterface

internal class ErrorDialogOnClickListener(
        private val dialog: FullScreenVideoActivity.ErrorDialog
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialog.activity.finish()
    }

}
