package awl.application.network.error;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import awl.application.R;
import awl.application.widget.dialog.AlertDialogAction;

/**
 * Wrapper class for parcelable message for exceptions
 */
public class AlertDialogMessage implements Parcelable {
    public static final String KEY = "error_message_key";

    public static final String REQUEST_CODE = "requestCode";

    private String title;
    private String message;
    private String positiveButtonLabel;
    private String negativeButtonLabel;
    private AlertDialogAction alertDialogAction;
    /**
     * Defaults to false. Neither this flag nor the action is written to a Parcel, so a copy
     * rebuilt from one is not cancelable and has a null action.
     */
    private boolean isCancelable = false;

    /**
     * To create alert message dialog, a title and/or a message is required.
     *
     * @param title         title
     * @param message       message
     * @param alertDialogAction action to run for the dialog
     * @throws RuntimeException exception thrown if neither title nor message is provided, or no action is given
     */
    public AlertDialogMessage(Context context,
                              String title,
                              String message,
                              int positiveButtonLabelResId,
                              AlertDialogAction alertDialogAction)
            throws RuntimeException {
        // Equivalent to "title and message are both null or empty". Either one on its own is
        // enough.
        if (!(!TextUtils.isEmpty(title) || !TextUtils.isEmpty(message))) {
            throw new RuntimeException("Title and/or Message is required for an error message");
        }
        if (alertDialogAction == null) {
            throw new RuntimeException("Alert dialog action is required.");
        }
        this.title = title;
        this.message = message;
        // A resource id of 0 means "no label", so the positive button falls back to R.string.ok.
        // It is never left null.
        if (positiveButtonLabelResId != 0) {
            this.positiveButtonLabel = context.getString(positiveButtonLabelResId);
        } else {
            this.positiveButtonLabel = context.getString(R.string.ok);
        }
        this.alertDialogAction = alertDialogAction;
    }

    /**
     * To create alert message dialog, a title and/or a message is required.
     *
     * @param title         title
     * @param message       message
     * @param alertDialogAction action to run for the dialog
     * @throws RuntimeException exception thrown if neither title nor message is provided, or no action is given
     */
    public AlertDialogMessage(Context context,
                              String title,
                              String message,
                              int positiveButtonLabelResId,
                              int negativeButtonLabelResId,
                              AlertDialogAction alertDialogAction)
            throws RuntimeException {
        if (!(!TextUtils.isEmpty(title) || !TextUtils.isEmpty(message))) {
            throw new RuntimeException("Title and/or Message is required for an error message");
        }
        if (alertDialogAction == null) {
            throw new RuntimeException("Alert dialog action is required.");
        }
        this.title = title;
        this.message = message;
        if (positiveButtonLabelResId != 0) {
            this.positiveButtonLabel = context.getString(positiveButtonLabelResId);
        } else {
            this.positiveButtonLabel = context.getString(R.string.ok);
        }
        // The negative label is set only for a non-zero id. With 0 it stays null and
        // hasNegativeButtonLabel() returns false.
        if (negativeButtonLabelResId != 0) {
            this.negativeButtonLabel = context.getString(negativeButtonLabelResId);
        }
        this.alertDialogAction = alertDialogAction;
    }

    /**
     * To create alert message dialog, a title and/or a message resource id is required.
     *
     * @param titleResId         title
     * @param messageResId       message
     * @param alertDialogAction action to run for the dialog
     * @throws RuntimeException exception thrown if neither title nor message is provided, or no action is given
     */
    public AlertDialogMessage(Context context,
                              int titleResId,
                              int messageResId,
                              AlertDialogAction alertDialogAction)
            throws RuntimeException {
        // Passes 0 as the negative id, so this dialog has only a positive "ok" button.
        this(context, titleResId, messageResId, R.string.ok, 0, alertDialogAction);
    }

    /**
     * To create alert message dialog, a title and/or a message resource id is required.
     *
     * @param titleResId                 title
     * @param messageResId               message
     * @param alertDialogAction         action to run for the dialog
     * @param positiveButtonLabelResId positive button label
     * @throws RuntimeException exception thrown if neither title nor message is provided, or no action is given
     */
    public AlertDialogMessage(Context context,
                              int titleResId,
                              int messageResId,
                              int positiveButtonLabelResId,
                              AlertDialogAction alertDialogAction)
            throws RuntimeException {
        this(context, titleResId, messageResId, positiveButtonLabelResId, 0, alertDialogAction);
    }

    /**
     * To create alert message dialog, a title and/or a message resource id is required.
     *
     * @param titleResId                 title
     * @param messageResId               message
     * @param alertDialogAction         action to run for the dialog
     * @param positiveButtonLabelResId positive button label
     * @param negativeButtonLabelResId negative button label
     * @throws RuntimeException exception thrown if neither title nor message is provided, or no action is given
     */
    public AlertDialogMessage(Context context,
                              int titleResId,
                              int messageResId,
                              int positiveButtonLabelResId,
                              int negativeButtonLabelResId,
                              AlertDialogAction alertDialogAction)
            throws RuntimeException {
        // Only the ids are checked here, not the text they resolve to. A non-zero id that resolves
        // to an empty string still passes.
        if (titleResId == 0
                && messageResId == 0) {
            throw new RuntimeException("Title and/or Message resource id is required for an error message");
        }
        if (alertDialogAction == null) {
            throw new RuntimeException("Alert dialog action is required.");
        }
        if (titleResId != 0) {
            this.title = context.getString(titleResId);
        }
        if (messageResId != 0) {
            this.message = context.getString(messageResId);
        }
        if (positiveButtonLabelResId != 0) {
            this.positiveButtonLabel = context.getString(positiveButtonLabelResId);
        } else {
            this.positiveButtonLabel = context.getString(R.string.ok);
        }
        if (negativeButtonLabelResId != 0) {
            this.negativeButtonLabel = context.getString(negativeButtonLabelResId);
        }
        this.alertDialogAction = alertDialogAction;
    }

    /**
     * To create alert message dialog without a title; the message is required.
     *
     * @param message                    message
     * @param positiveButtonLabelResId positive button label
     * @param alertDialogAction         action to run for the dialog
     * @throws RuntimeException exception thrown if no message or no action is given
     */
    public AlertDialogMessage(Context context,
                              String message,
                              int positiveButtonLabelResId,
                              AlertDialogAction alertDialogAction)
            throws RuntimeException {
        // The title is null, so the string check in the delegate passes only if the message is
        // non-empty.
        this(context, null, message, positiveButtonLabelResId, alertDialogAction);
    }

    /**
     * To create alert message dialog without a title; the message is required.
     *
     * @param message                    message
     * @param positiveButtonLabelResId positive button label
     * @param negativeButtonLabelResId negative button label
     * @param alertDialogAction         action to run for the dialog
     * @throws RuntimeException exception thrown if no message or no action is given
     */
    public AlertDialogMessage(Context context,
                              String message,
                              int positiveButtonLabelResId,
                              int negativeButtonLabelResId,
                              AlertDialogAction alertDialogAction)
            throws RuntimeException {
        this(context, null, message, positiveButtonLabelResId, negativeButtonLabelResId, alertDialogAction);
    }

    /**
     * Build this instance of this class out of an existing {@link Parcel}
     *
     * @param in the {@link Parcel} from which this object should be read
     */
    public AlertDialogMessage(final Parcel in) {
        // Must read in exactly the order writeToParcel writes: title, message, positive label,
        // negative label. Changing one side without the other shifts every field.
        this.title = in.readString();
        this.message = in.readString();
        this.positiveButtonLabel = in.readString();
        this.negativeButtonLabel = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these four strings are written. The order must match the Parcel constructor.
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.positiveButtonLabel);
        dest.writeString(this.negativeButtonLabel);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveButtonLabel() {
        return positiveButtonLabel;
    }

    public boolean hasPositiveButtonLabel() {
        return !TextUtils.isEmpty(positiveButtonLabel);
    }

    public String getNegativeButtonLabel() {
        return negativeButtonLabel;
    }

    public boolean hasNegativeButtonLabel() {
        return !TextUtils.isEmpty(negativeButtonLabel);
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    /**
     * AlertDialogMessage is considered valid if its message is initialized
     *
     * @return boolean
     */
    public boolean isValid() {
        // Only the message counts. An instance built with a title alone passes the constructors
        // but is not valid.
        return !TextUtils.isEmpty(message);
    }

    public AlertDialogAction getAlertDialogAction() {
        return alertDialogAction;
    }

    /**
     * Unlike the constructors, this accepts null.
     */
    public void setAlertDialogAction(final AlertDialogAction alertDialogAction) {
        this.alertDialogAction = alertDialogAction;
    }

    public static final Creator<AlertDialogMessage> CREATOR = new Creator<AlertDialogMessage>() {
        public AlertDialogMessage createFromParcel(final Parcel source) {
            return new AlertDialogMessage(source);
        }

        public AlertDialogMessage[] newArray(final int size) {
            return new AlertDialogMessage[size];
        }
    };

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final AlertDialogMessage that = (AlertDialogMessage) o;

        // equals also compares isCancelable and the action, but hashCode omits them. Objects that
        // are equal still share a hash, because equality needs the four strings to match.
        if (isCancelable != that.isCancelable) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        if (positiveButtonLabel != null ? !positiveButtonLabel.equals(that.positiveButtonLabel)
                : that.positiveButtonLabel != null) {
            return false;
        }
        if (negativeButtonLabel != null ? !negativeButtonLabel.equals(that.negativeButtonLabel)
                : that.negativeButtonLabel != null) {
            return false;
        }
        return alertDialogAction != null ? alertDialogAction.equals(that.alertDialogAction)
                : that.alertDialogAction == null;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of the four strings, with null counted as 0. If all
        // four are null the result is 0.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (positiveButtonLabel != null ? positiveButtonLabel.hashCode() : 0);
        result = 31 * result + (negativeButtonLabel != null ? negativeButtonLabel.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AlertDialogMessage{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", positiveButtonLabel='" + positiveButtonLabel + '\'' +
                ", negativeButtonLabel='" + negativeButtonLabel + '\'' +
                ", alertDialogAction=" + alertDialogAction +
                ", isCancelable=" + isCancelable +
                '}';
    }
}
