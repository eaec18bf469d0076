package awl.application.util.errors;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import awl.application.R;
import awl.application.util.ConnectionUtils;
import awl.application.v4.session.AuthManager;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

import zenvazo.network.ConnectionMonitor;

/**
 * This class represent inline view for webservice error Handling,
 * This class <b>required</b> a parent view for initialisation
 * and used inside class for diplay error.
 * <p>code sample<br>
 * <code> <pre>
 *  errorHandler = new ErrorInlineViewManager(getViewToInject());
 *  errorHandler.onError(getString(R.string.retry_dialog_message), callback);
 * </pre></code>
 * <p>code sample<br>
 * <code><pre>
 *  private static class Callback implements OnErrorDisplayActions {
 *      private final WeakReference<CommentFragment> mCommentFragmentWeakReference;
 *
 *      Callback(final CommentFragment fragment) {
 *          this.mCommentFragmentWeakReference = new WeakReference<>(fragment);
 *      }
 *
 *      @Override
 *      public void onRetryClicked() {
 *          CommentFragment commentFragment = mCommentFragmentWeakReference.get();
 *          if (commentFragment != null) {
 *              // no hide or dismiss need here
 *              commentFragment.refresh();
 *          }
 *      }
 *
 *      @Override
 *      public void gotoMyDownload() {
 *      }
 *  }
 * </pre></code>
 */
public class ErrorInlineViewManager implements ConnectionMonitor.Listener{

    /**
     * Pass to setThemeMode(); any value above 0 selects the light palette.
     */
    public static int LIGHT = 1;
    private final Context context;
    private OnErrorDisplayActions retryCallback;
    private ViewGroup contentView;
    private ErrorView errorView;
    private AuthManager authManager;
    private TextView errorTitleTxt;
    private Button btnMyDownloads;
    /**
     * Read only by init(), which runs from the constructors and setThemeMode(), so the mode applies
     * to the view inflated there.
     */
    private int themeMode = 0;
    private boolean hideOnnavigation = true;
    /**
     * Latches to true on the first reported connection and is never cleared here, so the automatic
     * retry in onNetworkChange fires at most once per instance.
     */
    private boolean networkConnected = false;
    private ConnectionMonitor connectionMonitor;

    /**
     * constructor with the parent view, which also gives access to context and resources.
     * @param contentView the root view to inject the error view.
     * @param authManager to access user auth state.
     */
    public ErrorInlineViewManager(final AuthManager authManager, final View contentView) {
       // The delegated constructor already ran init() while authManager was still null, which
       // always hides the download button.
       this(contentView);
       this.authManager = authManager;
        // connectionMonitor is created only by this constructor; without it isNetworkConnected()
        // always returns false.
        connectionMonitor = new ConnectionMonitor(contentView.getContext(), this);
        // Runs init() again now that authManager is set, so the download button reflects the auth
        // state; this replaces the view inflated by the first pass.
        init();
    }

    /**
     * constructor with the parent view, which also gives access to context and resources.
     * @param contentView the root view to inject the error view.
     */
    public ErrorInlineViewManager(final View contentView) {
        this.context = contentView.getContext();
        this.contentView = (ViewGroup) contentView;
        init();
    }

    /**
     * init the view.
     */
    private void init(){
        if(context == null){
            return;
        }

        // Inflated against contentView so its layout params resolve, but not attached; onError()
        // adds it.
        errorView = (ErrorView) LayoutInflater.from(context).inflate(R.layout.error_inline_view, contentView, false);

        errorTitleTxt = errorView.findViewById(R.id.error_title_text);
        btnMyDownloads = errorView.findViewById(R.id.goto_my_download_button);

        if(themeMode > 0) {
            final int textColor = ContextCompat.getColor(context, R.color.deprecated_palette_FF161616);
            TextView errorMessage = errorView.findViewById(R.id.error_detail_text);
            Button retryButton = (Button) errorView.findViewById(R.id.error_retry_button);
            int backgroundColor = ContextCompat.getColor(context, R.color.deprecated_palette_FFFFFFFF);
            // The light palette inverts the retry button: its background takes the text color and
            // its label the background color.
            retryButton.setBackgroundColor(textColor);
            retryButton.setTextColor(backgroundColor);
            errorMessage.setTextColor(textColor);
            errorTitleTxt.setTextColor(textColor);
            errorView.setBackgroundColor(backgroundColor);
        }

        // Replaces the inflated params so the error view fills contentView.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        errorView.setLayoutParams(layoutParams);

        // Hides the view before forwarding a retry, so the caller need not dismiss it; download
        // clicks leave the view shown.
        errorView.setCallback(new OnErrorDisplayActions() {
            @Override
            public void onRetryClicked() {
                clearView();
                if(retryCallback != null){
                    retryCallback.onRetryClicked();
                }
            }

            @Override
            public void gotoMyDownload() {
                if(retryCallback != null){
                    retryCallback.gotoMyDownload();
                }
            }
        });

        // The application context must implement AwlCoreComponentProvider, or this cast throws
        // ClassCastException.
        BrandConfiguration brandConfig = ((AwlCoreComponentProvider) context.getApplicationContext())
                .provideAwlCoreComponent()
                .getBrandConfiguration();

        // The download button shows only with an AuthManager, offline downloads enabled and an
        // authorized user; hideGotoMyDownload() also resets the title and message to the retry
        // texts.
        if(authManager != null && brandConfig.isOfflineDownloadEnabled()){
            if(authManager.isAuthorized()){
                errorView.showGotoMyDownload();
            }else {
                errorView.hideGotoMyDownload();
            }
        }else {
            errorView.hideGotoMyDownload();
        }
    }

    /**
     * Sets the theme mode; values above 0, such as {@link #LIGHT}, use the light palette.
     * @param mode the theme mode.
     */
    public void setThemeMode(int mode) {
        this.themeMode = mode;
        init();
    }


    /**
     * Show error message
     * @param errorMsgResId message to show at center of view.
     * @param callback callback notified of retry and download actions.
     */
    public void onError(final int errorMsgResId, final OnErrorDisplayActions callback){
        String errorMsg = context.getResources().getString(errorMsgResId);
        onError(errorMsg, callback);
    }

    /**
     * Show error message
     * @param errorMsg message to show at center of view.
     * @param callback callback notified of retry and download actions.
     */
    public void onError(final String errorMsg, final OnErrorDisplayActions callback){
        if(context == null){
            return;
        }
        // The callback is kept even when no view exists, so onNetworkChange can still retry.
        retryCallback = callback;
        if(errorView == null) {
            return;
        }

        TextView text = errorView.findViewById(R.id.error_detail_text);
      // Offline state wins over errorMsg. The order is offline and authorized, then offline only,
      // then errorMsg, then the generic message; only the errorMsg branch leaves the title as it
      // was.
      if (context != null
        && ConnectionUtils.hasNoInternetConnection(context)
        && authManager != null && authManager.isAuthorized()){
          errorTitleTxt.setText(R.string.offline_title);
          text.setText(R.string.offline_message_to_download);
      } else if (context != null
        && ConnectionUtils.hasNoInternetConnection(context)){
          errorTitleTxt.setText(R.string.offline_title_not_logged_in);
          text.setText(R.string.offline_message_to_download_not_logged_in);
      }
        else if(!TextUtils.isEmpty(errorMsg)) {
            text.setText(errorMsg);
        }else {
          text.setText(R.string.generic_error_msg);
          errorTitleTxt.setText(R.string.retry_dialog_title);
        }

        // prevent re-injection
        if(errorView.getParent() != null && errorView.getVisibility() == View.VISIBLE){
            return;
        }

        // Reached only when the view is detached or hidden. Every other child of contentView is
        // removed, so the error view replaces the content rather than overlaying it.
        contentView.removeAllViews();
        contentView.addView(errorView);
        errorView.setVisibility(View.GONE);
        errorView.onError();
    }

    /**
     * Shows the logo on the toolbar of the error view
     */
    public void showLogo() {
        if (errorView != null) {
            errorView.showLogo();
        }
    }

    /**
     * Checks whether the connection monitor reports a connection.
     * @return true if connected to network, false otherwise
     */
    public boolean isNetworkConnected() {
        // A null connection type counts as no connection, as in onNetworkChange().
        return connectionMonitor != null && connectionMonitor.getConnectionType() != null;
    }

    /**
     * Set the visibility of the text view in charge of displaying the title of the error view
     * @param visibility New visibility setting. One of {@code View#VISIBLE},
     *                   {@code View#INVISIBLE}, or {@code View#GONE}.
     */
    public void setTitleVisibility(int visibility) {
        errorTitleTxt.setVisibility(visibility);
    }

    /**
     * Set the visibility of the download button on the error view
     * @param visibility New visibility setting. One of {@code View#VISIBLE},
     *                   {@code View#INVISIBLE}, or {@code View#GONE}.
     */
    public void setMyDownloadsVisibility(int visibility) {
        btnMyDownloads.setVisibility(visibility);
    }


    /**
     * Whether the {@link ErrorView} is shown.
     * @return true if is visible, false otherwise.
     */
    public boolean isShow(){
        if(errorView == null){
            return false;
        }
        return errorView.getVisibility() == View.VISIBLE;
    }

    public void setHideOnnavigation(boolean hideOnnavigation) {
        this.hideOnnavigation = hideOnnavigation;
    }

    /**
     * Hides the error view if it is visible.
     */
    public void dismiss() {
        if(errorView != null && errorView.getVisibility() == View.VISIBLE){
            clearView();
        }
    }

    /**
     * Releases the views, callback and connection monitor held by this class.
     */
    public void onDestroy(){
        // After this, onError() stores the callback but shows nothing, and isShow() returns false.
        if(errorView != null) {
            errorView.setVisibility(View.GONE);
            errorView.setCallback(null);
        }
        if(connectionMonitor != null) {
            connectionMonitor.release();
        }
        connectionMonitor = null;
        retryCallback = null;
        errorView = null;
        contentView = null;
    }

    @Override
    public void onNetworkChange(ConnectionMonitor.ConnectionType connectionType) {
        // Fires on the first non-null connection type once onError() has set a callback; the retry
        // runs even if the view was not visible.
        if(connectionType != null && retryCallback!= null && !networkConnected){
            networkConnected = true;

            dismiss();
            retryCallback.onRetryClicked();
        }
    }

    /**
     * Hide the error view.
     */
    private void clearView(){
        if(errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }
}
