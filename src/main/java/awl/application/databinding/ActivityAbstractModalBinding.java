/*
 * View binding for the activity_abstract_modal layout, exposing its ConstraintLayout root and the
 * blurred dialog FrameLayout. inflate always inflates without attaching, adds the root to parent
 * itself when asked, and hands the root to bind, which looks up the required view and throws if it
 * is absent.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class ActivityAbstractModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout blurredDialogContainer;

  private ActivityAbstractModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout blurredDialogContainer) {
    this.rootView = rootView;
    this.blurredDialogContainer = blurredDialogContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbstractModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbstractModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent supply layout parameters, and the
    // attaching is left to this method.
    View root = inflater.inflate(R.layout.activity_abstract_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbstractModalBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labeled block before the constructor runs, and id still holds the ID that
    // failed, so the exception message names blurred_dialog_container by its full resource name.
    missingId: {
      id = R.id.blurred_dialog_container;
      FrameLayout blurredDialogContainer = rootView.findViewById(id);
      if (blurredDialogContainer == null) {
        break missingId;
      }

      return new ActivityAbstractModalBinding((ConstraintLayout) rootView, blurredDialogContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
