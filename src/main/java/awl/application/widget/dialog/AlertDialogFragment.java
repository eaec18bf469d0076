/*
 * Shows an alert dialog built from an AlertDialogMessage passed under the "error_message_key"
 * argument, with a title, an HTML message and up to two buttons. show() reads the message and
 * skips showing it when an equal hash code is already in a static list that all instances share.
 * dismiss, onCancel and onDismiss remove that hash code again. onCreateDialog inflates the layout,
 * hides an empty title and unlabeled buttons, and keeps the message's AlertDialogAction. onClick
 * forwards the matching action code to the DialogCallback, or only dismisses the dialog when no
 * callback or action is set.
 */
package awl.application.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import awl.application.R;
import awl.application.network.error.AlertDialogMessage;
import awl.application.widget.BondLinkMovementMethod;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogFragment extends AbstractDialogFragment implements View.OnClickListener {

    private DialogCallback callback;
    private AlertDialog alertDialog;
    private AlertDialogAction alertDialogAction;
    private AlertDialogMessage dialogMessage;
    /**
     * Holds the hash codes of messages currently shown by any instance. It is static, so fragments
     * carrying equal messages see the same list. Removing a value that is absent leaves the list
     * unchanged, so several removal paths can run for one dialog.
     */
    private static List<Integer> hashCodes = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = getBuilder();

        LayoutInflater inflater = LayoutInflater.from(getLifecycleActivity());
        View dialogView = inflater.inflate(R.layout.alert_dialog_fragment, null, false);
        TextView titleTextView = dialogView.findViewById(R.id.text_error_dialog_title);
        TextView messageTextView = dialogView.findViewById(R.id.text_error_dialog_message);
        Button positiveButton = dialogView.findViewById(R.id.btn_positive_alert_dialog);
        Button negativeButton = dialogView.findViewById(R.id.btn_negative_alert_dialog);
        builder.setView(dialogView);

        // dialogMessage is assigned in show(); a recreated fragment reads it again from the
        // "error_message_key" argument.
        if (dialogMessage == null) {
            dialogMessage = getArguments().getParcelable("error_message_key");
        }
        String title = dialogMessage.getTitle();
        String message = dialogMessage.getMessage();
        String positiveButtonLabel = dialogMessage.getPositiveButtonLabel();
        String negativeButtonLabel = dialogMessage.getNegativeButtonLabel();
        alertDialogAction = dialogMessage.getAlertDialogAction();

        // Set title
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        // Set content
        messageTextView.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        messageTextView.setMovementMethod(new BondLinkMovementMethod(getLifecycleActivity()));

        // A button with a null or empty label is hidden and gets no listener, so onClick only ever
        // receives the ids of shown buttons.
        if (!TextUtils.isEmpty(positiveButtonLabel)) {
            positiveButton.setText(positiveButtonLabel);
            positiveButton.setOnClickListener(this);
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(negativeButtonLabel)) {
            negativeButton.setText(negativeButtonLabel);
            negativeButton.setOnClickListener(this);
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        // Set cancelable option
        builder.setCancelable(isCancelable());

        // Kept so that onClick can pass the dialog to the callback or dismiss it directly.
        alertDialog = builder.create();
        return alertDialog;
    }

    public void setDialogCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Subclasses override this to adjust the builder before the custom view is set on it; the base
     * version applies R.style.AlertDialogTheme.
     */
    protected AlertDialog.Builder getBuilder() {
        return new AlertDialog.Builder(getLifecycleActivity(), R.style.AlertDialogTheme);
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        Bundle bundle = getArguments();
        // Without a message argument the fragment is never shown.
        if (bundle != null && bundle.size() > 0 && bundle.containsKey("error_message_key")) {
            dialogMessage = getArguments().getParcelable("error_message_key");
            int hashcode = dialogMessage.hashCode();
            // Skip showing a message that is already on screen
            if (!hashCodes.contains(hashcode)) {
                // The hash code is recorded only after a successful show. For example, if a second
                // fragment with an equal message calls show while the first is visible, contains()
                // is true and the second is skipped.
                super.show(manager, tag);
                hashCodes.add(hashcode);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Integer.valueOf makes remove() delete the value itself; remove(int) would treat the hash
        // code as a list index.
        hashCodes.remove(Integer.valueOf(dialogMessage.hashCode()));
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        hashCodes.remove(Integer.valueOf(dialogMessage.hashCode()));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        hashCodes.remove(Integer.valueOf(dialogMessage.hashCode()));
    }

    @Override
    public void onClick(View view) {

        // When either the callback or the action is missing, a click only dismisses the dialog. On
        // the callback path this method does not dismiss the dialog, and the callback's boolean
        // result is not read.
        if (callback != null && alertDialogAction != null) {

            switch (view.getId()) {
                case R.id.btn_positive_alert_dialog:
                    callback.onAlertDialogButtonClicked(alertDialog, alertDialogAction.getPositiveButtonActionCode());
                    break;
                case R.id.btn_negative_alert_dialog:
                    // This code is null when the action was built with only a positive code.
                    callback.onAlertDialogButtonClicked(alertDialog, alertDialogAction.getNegativeButtonActionCode());
                    break;
            }
        } else {
            alertDialog.dismiss();
        }
    }

    public interface DialogCallback {

        /**
         * Receives the created dialog so the implementer can close it.
         */
        boolean onAlertDialogButtonClicked(AlertDialog dialog, AlertDialogActionCode dialogActionCode);
    }
}
