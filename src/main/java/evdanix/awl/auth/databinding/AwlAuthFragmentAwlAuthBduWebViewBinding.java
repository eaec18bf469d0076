/*
 * Binds the web-view auth screen, whose RelativeLayout root holds a WebView, a progress indicator,
 * an error container with message text and a retry button, and a success container. inflate builds
 * the tree from R.layout.awl_auth_fragment_awl_auth_bdu_web_view unattached and optionally adds it
 * to the parent. It then calls bind, which requires all six children and stops at the first absent
 * one.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evdanix.awl.auth.R;

/**
 * This class is generated from layout/awl_auth_fragment_awl_auth_bdu_web_view.xml
 */
public final class AwlAuthFragmentAwlAuthBduWebViewBinding implements ViewBinding{
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar authProgressIndicator;

  /**
   * Declared as a RelativeLayout, so the view with this ID must be that type or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout errorContent;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final Button loginRetryBt;

  @NonNull
  public final RelativeLayout successContainer;

  @NonNull
  public final WebView webView;

  private AwlAuthFragmentAwlAuthBduWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar authProgressIndicator, @NonNull RelativeLayout errorContent,
      @NonNull TextView errorTv, @NonNull Button loginRetryBt,
      @NonNull RelativeLayout successContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.authProgressIndicator = authProgressIndicator;
    this.errorContent = errorContent;
    this.errorTv = errorTv;
    this.loginRetryBt = loginRetryBt;
    this.successContainer = successContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlAuthFragmentAwlAuthBduWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthFragmentAwlAuthBduWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.awl_auth_fragment_awl_auth_bdu_web_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthFragmentAwlAuthBduWebViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order progress, error container, error text, retry button, success
      // container, web view. If the progress bar and the web view are both absent, only
      // auth_progress_indicator is reported.
      id = R.id.auth_progress_indicator;
      ProgressBar authProgressIndicator = rootView.findViewById(id);
      if (authProgressIndicator == null) {
        break missingId;
      }

      id = R.id.error_content;
      RelativeLayout errorContent = rootView.findViewById(id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.login_retry_bt;
      Button loginRetryBt = rootView.findViewById(id);
      if (loginRetryBt == null) {
        break missingId;
      }

      id = R.id.success_container;
      RelativeLayout successContainer = rootView.findViewById(id);
      if (successContainer == null) {
        break missingId;
      }

      // Checked last, so id ends as R.id.web_view only when every earlier view was found.
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout, matching the
      // declared type of rootView.
      return new AwlAuthFragmentAwlAuthBduWebViewBinding((RelativeLayout) rootView,
          authProgressIndicator, errorContent, errorTv, loginRetryBt, successContainer, webView);
    }
    // The lookup converts the numeric ID into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
