/*
 * Gives typed access to the three views of the filter_layout layout: a FilterView bar, a
 * CircularProgressBar and a FrameLayout content container. inflate builds the layout and passes
 * its root to bind, which resolves each view by id and either constructs the binding or throws
 * naming the missing id; getRoot returns the ConstraintLayout root.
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
import awl.application.filters.views.FilterView;
import awl.application.widget.CircularProgressBar;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterView filterBar;

  @NonNull
  public final CircularProgressBar filterInProgress;

  @NonNull
  public final FrameLayout filterRecyclerContentView;

  private FilterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FilterView filterBar,
      @NonNull CircularProgressBar filterInProgress,
      @NonNull FrameLayout filterRecyclerContentView) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.filterInProgress = filterInProgress;
    this.filterRecyclerContentView = filterRecyclerContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects; when
    // requested it is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, filter_bar, filter_in_progress, then
    // filter_recycler_content_view; the first null ends the block and leaves id set to that view's
    // id.
    missingId: {
      id = R.id.filter_bar;
      FilterView filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.filter_in_progress;
      CircularProgressBar filterInProgress = rootView.findViewById(id);
      if (filterInProgress == null) {
        break missingId;
      }

      id = R.id.filter_recycler_content_view;
      FrameLayout filterRecyclerContentView = rootView.findViewById(id);
      if (filterRecyclerContentView == null) {
        break missingId;
      }

      return new FilterLayoutBinding((ConstraintLayout) rootView, filterBar, filterInProgress,
          filterRecyclerContentView);
    }
    // getResourceName turns the failing int id into its full resource name for the message, so a
    // missing progress bar, for example, is reported by its filter_in_progress entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
