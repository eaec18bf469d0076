/*
 * Binds a layout that holds a web view along with a progress indicator, an error area with message
 * text and a retry button, and a success container. inflate builds the RelativeLayout tree and
 * hands it to bind, which resolves the six ids in order and returns a binding only when all of
 * them are present. The first absent id stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package awl.application.databinding;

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

import awl.application.R;

public final class WebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar authProgressIndicator;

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

  private WebViewLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's root; attaching is done manually below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result at any step breaks out here, leaving id as the failed lookup for the message
    // below.
    missingId: {
      id = R.id.auth_progress_indicator;
      // findViewById is generic, so each result is cast to its declared type; a view with this id
      // but of another class throws ClassCastException, not the missing-view error.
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

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new WebViewLayoutBinding((RelativeLayout) rootView, authProgressIndicator,
          errorContent, errorTv, loginRetryBt, successContainer, webView);
    }
    // For example, if the retry button is the first view absent, the lookups stop there and the
    // message ends with id/login_retry_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
