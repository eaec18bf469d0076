/*
 * Builds the alert for a network error: an information title, the generic error text, and an OK
 * button whose action dismisses the dialog.
 */
package awl.application.network.error;

import android.content.Context;

import awl.application.R;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;

public class ErrorMessageProvider {

    public static AlertDialogMessage getErrorMessage(Context context, ErrorMapping errorMapping) {
        // Goes through the resource-id constructor, which supplies the OK label and leaves out a
        // negative button.
        return new AlertDialogMessage(context,
                R.string.information,
                R.string.generic_error_msg,
                new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG));
    }
}
