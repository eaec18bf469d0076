/*
 * Binds the fragment_continue_watching layout, rooted at a NoInternetIndicator, to final fields
 * for six views found under it: a VideoView, a ProgressBar, an ImageView, two TextViews and a
 * Group. Callers either inflate the layout through one of the inflate overloads or hand an
 * existing root to bind. bind looks the views up one at a time and builds the binding only when
 * every one is found. Otherwise it throws a NullPointerException that names the first missing id.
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
import awl.application.collections.views.VideoView;
import awl.application.util.errors.NoInternetIndicator;

public final class FragmentContinueWatchingBinding implements ViewBinding {
  @NonNull
  private final NoInternetIndicator rootView;

  @NonNull
  public final VideoView continueWatchingGridView;

  @NonNull
  public final ProgressBar dialogNetworkProgress;

  @NonNull
  public final ImageView iconSadFace;

  @NonNull
  public final TextView txtNoResultTitle;

  @NonNull
  public final Group watchHistoryEmptyGroup;

  @NonNull
  public final TextView watchHistoryNoItem;

  /**
   * Private; bind is its only caller and passes non-null views in alphabetical field order, which
   * this parameter list must keep.
   */
  private FragmentContinueWatchingBinding(@NonNull NoInternetIndicator rootView,
      @NonNull VideoView continueWatchingGridView, @NonNull ProgressBar dialogNetworkProgress,
      @NonNull ImageView iconSadFace, @NonNull TextView txtNoResultTitle,
      @NonNull Group watchHistoryEmptyGroup, @NonNull TextView watchHistoryNoItem) {
    this.rootView = rootView;
    this.continueWatchingGridView = continueWatchingGridView;
    this.dialogNetworkProgress = dialogNetworkProgress;
    this.iconSadFace = iconSadFace;
    this.txtNoResultTitle = txtNoResultTitle;
    this.watchHistoryEmptyGroup = watchHistoryEmptyGroup;
    this.watchHistoryNoItem = watchHistoryNoItem;
  }

  @Override
  @NonNull
  public NoInternetIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContinueWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Adding to it happens in the next
    // step, so the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_continue_watching, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws before any binding is
    // attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContinueWatchingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. Each break leaves id naming the view that failed, and the code
    // after the block reads it.
    missingId: {
      id = R.id.continue_watching_grid_view;
      // The found view is cast to VideoView on assignment, so a different view class under this id
      // throws ClassCastException rather than reaching the missing-id path.
      VideoView continueWatchingGridView = rootView.findViewById(id);
      if (continueWatchingGridView == null) {
        break missingId;
      }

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

      return new FragmentContinueWatchingBinding((NoInternetIndicator) rootView,
          continueWatchingGridView, dialogNetworkProgress, iconSadFace, txtNoResultTitle,
          watchHistoryEmptyGroup, watchHistoryNoItem);
    }
    // Example: if only watch_history_no_item is absent, the first five lookups succeed, the
    // message names that last id, and no binding object is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
