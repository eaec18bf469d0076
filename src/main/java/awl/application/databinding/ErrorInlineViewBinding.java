/*
 * Gives typed references to the children of the inline error view: title and detail text, a retry
 * control, a button to go to downloads, and a toolbar image. The root must be an ErrorView, and
 * getRoot returns it with that type. bind treats all five children as required and names the first
 * one it cannot find.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.util.errors.ErrorView;

public final class ErrorInlineViewBinding implements ViewBinding {
  @NonNull
  private final ErrorView rootView;

  @NonNull
  public final TextView errorDetailText;

  /**
   * Typed as TextView, so any TextView with this id passes the lookup. Button-specific methods
   * would need a cast.
   */
  @NonNull
  public final TextView errorRetryButton;

  @NonNull
  public final TextView errorTitleText;

  @NonNull
  public final Button gotoMyDownloadButton;

  @NonNull
  public final AppCompatImageView imageToolbar;

  private ErrorInlineViewBinding(@NonNull ErrorView rootView, @NonNull TextView errorDetailText,
      @NonNull TextView errorRetryButton, @NonNull TextView errorTitleText,
      @NonNull Button gotoMyDownloadButton, @NonNull AppCompatImageView imageToolbar) {
    this.rootView = rootView;
    this.errorDetailText = errorDetailText;
    this.errorRetryButton = errorRetryButton;
    this.errorTitleText = errorTitleText;
    this.gotoMyDownloadButton = gotoMyDownloadButton;
    this.imageToolbar = imageToolbar;
  }

  @Override
  @NonNull
  public ErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorInlineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorInlineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.error_inline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorInlineViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // The first missing view exits with id set to that view. For example, a layout without
    // image_toolbar fails only after the four text and button lookups have passed.
    missingId: {
      id = R.id.error_detail_text;
      TextView errorDetailText = rootView.findViewById(id);
      if (errorDetailText == null) {
        break missingId;
      }

      id = R.id.error_retry_button;
      TextView errorRetryButton = rootView.findViewById(id);
      if (errorRetryButton == null) {
        break missingId;
      }

      id = R.id.error_title_text;
      TextView errorTitleText = rootView.findViewById(id);
      if (errorTitleText == null) {
        break missingId;
      }

      id = R.id.goto_my_download_button;
      Button gotoMyDownloadButton = rootView.findViewById(id);
      if (gotoMyDownloadButton == null) {
        break missingId;
      }

      id = R.id.image_toolbar;
      AppCompatImageView imageToolbar = rootView.findViewById(id);
      if (imageToolbar == null) {
        break missingId;
      }

      // The root is cast to ErrorView after the lookups, so a root of another type throws
      // ClassCastException here.
      return new ErrorInlineViewBinding((ErrorView) rootView, errorDetailText, errorRetryButton,
          errorTitleText, gotoMyDownloadButton, imageToolbar);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
