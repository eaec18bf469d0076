package awl.application.app.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import awl.application.network.error.AlertDialogMessage;
import awl.application.widget.dialog.AlertDialogFragment;

/**
 * Implemented by base window component.
 */
public interface WindowComponent extends NavigationComponent, AlertDialogFragment.DialogCallback {

    /**
     * Is current window is on tablet or not
     *
     * @return true if screen is in tablet mode, false otherwise.
     */
    boolean isTablet();

    /**
     * @return The toolbar managed by window component
     */
    Toolbar getToolbar();

    /**
     * Hide the soft keyboard.
     *
     * @param displayOptions Extra display options
     */
    void hideSoftKeyboard(int displayOptions);

    /**
     * Show the soft keyboard.
     *
     * @param displayOptions Extra display options
     */
    void showSoftKeyboard(int displayOptions);

    /**
     * Enable the home button on actionbar
     *
     * @param value True for enabled; false for disabled.
     */
    void setHomeAsUpEnabled(boolean value);

    /**
     * Show a progress dialog on the interface.
     *
     * @param busy if busy, show spinner. Otherwise do not. This is for convenience in callbacks
     */
    void showNetworkProgressDialog(final boolean busy);

    /**
     * Dismiss the progress dialog outright.
     */
    void dismissProgressOutright();

    /**
     * Dismiss the progress dialog on the interface.
     */
    void dismissNetworkProgressDialog();

    /**
     * Does nothing by default.
     */
    default void showFilter(boolean show) {
    }

    /**
     * Show information dialog.
     *
     * @param message The information.
     */
    void showInformationDialog(AlertDialogMessage message);

    /**
     * Show information dialog.
     *
     * @param message        The information.
     * @param dialogCallback Dialog callback will be called when user dismisses dialog.
     */
    void showInformationDialog(AlertDialogMessage message, AlertDialogFragment.DialogCallback dialogCallback);

    /**
     * Show error dialog.
     *
     * @param message The information.
     */
    void showErrorDialog(AlertDialogMessage message);

    /**
     * Show error dialog.
     *
     * @param message        The information.
     * @param dialogCallback Dialog callback will be called when user dismisses dialog.
     */
    void showErrorDialog(AlertDialogMessage message, AlertDialogFragment.DialogCallback dialogCallback);

    /**
     * Show toast.
     *
     * @param message The information.
     * @deprecated Use {@link #showToast(int, int)} or {@link #showSnackBar(String, String, int)}
     */
    @Deprecated
    void showToast(String message);

    /**
     * Show toast.
     *
     * @param message  The information.
     * @param duration Display duration
     */
    void showToast(final int message, final int duration);

    /**
     * Show snack bar.
     *
     * @param message      The information.
     * @param actionButton Button's text
     * @param duration     Display duration
     */
    void showSnackBar(String message, String actionButton, int duration);

    /**
     * Show snack bar.
     *
     * @param snackbarRoot A root of snack bar.
     */
    void showSnackBar(View snackbarRoot);
}
