/*
 * Pairs the action codes that an alert dialog reports back when its positive or negative button is
 * clicked. AlertDialogFragment takes this object from the dialog message and passes the code that
 * matches the clicked button to its callback.
 */
package awl.application.widget.dialog;

public class AlertDialogAction {
    private AlertDialogActionCode positiveButtonActionCode;
    private AlertDialogActionCode negativeButtonActionCode;

    /**
     * With this constructor the negative code stays null, so a click on a shown negative button
     * passes null to the callback.
     */
    public AlertDialogAction(AlertDialogActionCode positiveButtonActionCode) {
        this.positiveButtonActionCode = positiveButtonActionCode;
    }

    public AlertDialogAction(AlertDialogActionCode positiveButtonActionCode, AlertDialogActionCode negativeButtonActionCode) {
        this.positiveButtonActionCode = positiveButtonActionCode;
        this.negativeButtonActionCode = negativeButtonActionCode;
    }

    public AlertDialogActionCode getPositiveButtonActionCode() {
        return positiveButtonActionCode;
    }

    @SuppressWarnings("unused")
    public void setPositiveButtonActionCode(AlertDialogActionCode positiveButtonActionCode) {
        this.positiveButtonActionCode = positiveButtonActionCode;
    }

    public AlertDialogActionCode getNegativeButtonActionCode() {
        return negativeButtonActionCode;
    }

    @SuppressWarnings("unused")
    public void setNegativeButtonActionCode(AlertDialogActionCode negativeButtonActionCode) {
        this.negativeButtonActionCode = negativeButtonActionCode;
    }
}
