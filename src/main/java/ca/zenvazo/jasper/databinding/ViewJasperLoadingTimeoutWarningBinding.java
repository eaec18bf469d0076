/*
 * View binding for the loading-timeout warning, holding its root ConstraintLayout, a retry button
 * and a title. inflate inflates the layout unattached, adds it to the parent only on request, and
 * then hands the root to bind. bind looks up each required child by ID. If a child is missing, it
 * throws with the resource name of the first one not found.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;

public final class ViewJasperLoadingTimeoutWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loadingTimeoutWarningRetryButton;

  @NonNull
  public final TextView loadingTimeoutWarningTitle;

  /**
   * Private, so bind is the only way to build an instance, and both children are checked as
   * non-null first.
   */
  private ViewJasperLoadingTimeoutWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton loadingTimeoutWarningRetryButton,
      @NonNull TextView loadingTimeoutWarningTitle) {
    this.rootView = rootView;
    this.loadingTimeoutWarningRetryButton = loadingTimeoutWarningRetryButton;
    this.loadingTimeoutWarningTitle = loadingTimeoutWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperLoadingTimeoutWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperLoadingTimeoutWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is done separately. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_jasper_loading_timeout_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperLoadingTimeoutWarningBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out of the labelled block with id holding the missing view's ID.
    // Success returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.loadingTimeoutWarningRetryButton;
      AppCompatButton loadingTimeoutWarningRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingTimeoutWarningRetryButton == null) {
        break missingId;
      }

      id = R.id.loadingTimeoutWarningTitle;
      TextView loadingTimeoutWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTimeoutWarningTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewJasperLoadingTimeoutWarningBinding((ConstraintLayout) rootView,
          loadingTimeoutWarningRetryButton, loadingTimeoutWarningTitle);
    }
    // getResourceName throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
