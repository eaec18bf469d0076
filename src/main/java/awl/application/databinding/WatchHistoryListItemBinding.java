/*
 * Wraps the watch history list item layout. inflate builds the view tree and hands it to bind,
 * which looks up five required child views by id and keeps them in final fields next to the root.
 * The lookups stop at the first absent view and report its resource name in a
 * NullPointerException, so a binding that is returned holds non-null references throughout.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class WatchHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView watchHistoryDate;

  @NonNull
  public final TextView watchHistorySubTitle;

  @NonNull
  public final TextView watchHistoryTime;

  @NonNull
  public final TextView watchHistoryTitle;

  /**
   * Private, so each instance comes from bind after every view has been checked.
   */
  private WatchHistoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView watchHistoryDate,
      @NonNull TextView watchHistorySubTitle, @NonNull TextView watchHistoryTime,
      @NonNull TextView watchHistoryTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.watchHistoryDate = watchHistoryDate;
    this.watchHistorySubTitle = watchHistorySubTitle;
    this.watchHistoryTime = watchHistoryTime;
    this.watchHistoryTitle = watchHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not
    // parent; parent still supplies layout parameters. Attaching is done by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.watch_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchHistoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.watch_history_date;
      TextView watchHistoryDate = rootView.findViewById(id);
      if (watchHistoryDate == null) {
        break missingId;
      }

      id = R.id.watch_history_sub_title;
      TextView watchHistorySubTitle = rootView.findViewById(id);
      if (watchHistorySubTitle == null) {
        break missingId;
      }

      id = R.id.watch_history_time;
      TextView watchHistoryTime = rootView.findViewById(id);
      if (watchHistoryTime == null) {
        break missingId;
      }

      id = R.id.watch_history_title;
      TextView watchHistoryTitle = rootView.findViewById(id);
      if (watchHistoryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new WatchHistoryListItemBinding((ConstraintLayout) rootView, guideline,
          watchHistoryDate, watchHistorySubTitle, watchHistoryTime, watchHistoryTitle);
    }
    // getResourceName turns the int back into package:type/entry form, so an absent title view is
    // reported with a name ending in id/watch_history_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
