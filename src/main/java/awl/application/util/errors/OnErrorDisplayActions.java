package awl.application.util.errors;

/**
 * The actions offered by an inline error view.
 */
public interface OnErrorDisplayActions {

    void onRetryClicked();

    /**
     * Opens the downloads screen, offered when there is no connection; screens without one keep
     * this default, which does nothing.
     */
    default void gotoMyDownload() {
    }
}
