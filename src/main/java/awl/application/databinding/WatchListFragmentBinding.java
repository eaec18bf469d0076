/*
 * Binds the watch list fragment layout, whose root is a NoInternetIndicator, to six typed child
 * references: a progress bar, an image, two text views, a constraint Group and a PosterView.
 * inflate creates the tree and passes it to bind, which checks the six ids in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. getRoot returns the
 * root typed as NoInternetIndicator rather than as a plain View.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.collections.views.PosterView;
import awl.application.util.errors.NoInternetIndicator;

public final class WatchListFragmentBinding implements ViewBinding {
  @NonNull
  private final NoInternetIndicator rootView;

  @NonNull
  public final ProgressBar dialogNetworkProgress;

  @NonNull
  public final ImageView iconSadFace;

  @NonNull
  public final TextView txtNoResultTitle;

  /**
   * A ConstraintLayout Group holds no children of its own; it is found by id like the other views
   * and applies visibility changes to the views it references.
   */
  @NonNull
  public final Group watchHistoryEmptyGroup;

  @NonNull
  public final TextView watchHistoryNoItem;

  @NonNull
  public final PosterView watchListGridView;

  private WatchListFragmentBinding(@NonNull NoInternetIndicator rootView,
      @NonNull ProgressBar dialogNetworkProgress, @NonNull ImageView iconSadFace,
      @NonNull TextView txtNoResultTitle, @NonNull Group watchHistoryEmptyGroup,
      @NonNull TextView watchHistoryNoItem, @NonNull PosterView watchListGridView) {
    this.rootView = rootView;
    this.dialogNetworkProgress = dialogNetworkProgress;
    this.iconSadFace = iconSadFace;
    this.txtNoResultTitle = txtNoResultTitle;
    this.watchHistoryEmptyGroup = watchHistoryEmptyGroup;
    this.watchHistoryNoItem = watchHistoryNoItem;
    this.watchListGridView = watchListGridView;
  }

  @Override
  @NonNull
  public NoInternetIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is returned detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is always this layout's root; when
    // attachToParent is true it is added afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.watch_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are absent only the first in this sequence
    // is reported.
    missingId: {
      id = R.id.dialog_network_progress;
      ProgressBar dialogNetworkProgress = rootView.findViewById(id);
      if (dialogNetworkProgress == null) {
        break missingId;
      }

      id = R.id.icon_sad_face;
      ImageView iconSadFace = rootView.findViewById(id);
      if (iconSadFace == null) {
        break missingId;
      }

      id = R.id.txt_no_result_title;
      TextView txtNoResultTitle = rootView.findViewById(id);
      if (txtNoResultTitle == null) {
        break missingId;
      }

      id = R.id.watch_history_empty_group;
      Group watchHistoryEmptyGroup = rootView.findViewById(id);
      if (watchHistoryEmptyGroup == null) {
        break missingId;
      }

      id = R.id.watch_history_no_item;
      TextView watchHistoryNoItem = rootView.findViewById(id);
      if (watchHistoryNoItem == null) {
        break missingId;
      }

      id = R.id.watch_list_grid_view;
      PosterView watchListGridView = rootView.findViewById(id);
      if (watchListGridView == null) {
        break missingId;
      }

      // The root must be a NoInternetIndicator; any other root type fails with ClassCastException
      // instead of the missing-view error.
      return new WatchListFragmentBinding((NoInternetIndicator) rootView, dialogNetworkProgress,
          iconSadFace, txtNoResultTitle, watchHistoryEmptyGroup, watchHistoryNoItem,
          watchListGridView);
    }
    // For example, if only the grid view is absent, all five earlier lookups succeed and the
    // message ends with id/watch_list_grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
