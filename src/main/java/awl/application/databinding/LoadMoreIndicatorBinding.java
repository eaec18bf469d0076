/*
 * Holds the views of the load_more_indicator layout: a ConstraintLayout root and the ProgressBar
 * with id dialog_network_progress. The inflate overloads create the layout and funnel into bind,
 * which looks the bar up and refuses to build the binding if it is absent, so a constructed
 * instance always has both references set.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class LoadMoreIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar dialogNetworkProgress;

  private LoadMoreIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar dialogNetworkProgress) {
    this.rootView = rootView;
    this.dialogNetworkProgress = dialogNetworkProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_more_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return; id holds the id last looked
    // up, so the error names exactly the view that was missing.
    missingId: {
      id = R.id.dialog_network_progress;
      ProgressBar dialogNetworkProgress = rootView.findViewById(id);
      if (dialogNetworkProgress == null) {
        break missingId;
      }

      return new LoadMoreIndicatorBinding((ConstraintLayout) rootView, dialogNetworkProgress);
    }
    // getResourceName turns the numeric id into its full resource name, ending in
    // id/dialog_network_progress here, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
