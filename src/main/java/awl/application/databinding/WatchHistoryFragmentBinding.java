/*
 * Binds the watch_history_fragment layout, whose root is a NoInternetIndicator holding a progress
 * bar, a sad-face icon, two text views and a ConstraintLayout Group. bind looks up the five
 * children in field order and builds the binding only if every one is found. The first null stops
 * the search, and the method throws a NullPointerException naming that id. getRoot returns the
 * NoInternetIndicator itself.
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
import awl.application.util.errors.NoInternetIndicator;

public final class WatchHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final NoInternetIndicator rootView;

  @NonNull
  public final ProgressBar dialogNetworkProgress;

  @NonNull
  public final ImageView iconSadFace;

  @NonNull
  public final TextView txtNoResultTitle;

  /**
   * A ConstraintLayout Group is looked up like any other view, so its id must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final Group watchHistoryEmptyGroup;

  @NonNull
  public final TextView watchHistoryNoItem;

  private WatchHistoryFragmentBinding(@NonNull NoInternetIndicator rootView,
      @NonNull ProgressBar dialogNetworkProgress, @NonNull ImageView iconSadFace,
      @NonNull TextView txtNoResultTitle, @NonNull Group watchHistoryEmptyGroup,
      @NonNull TextView watchHistoryNoItem) {
    this.rootView = rootView;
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
  public static WatchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflater returns the new root rather than the
    // parent; the root is attached afterwards only if asked.
    View root = inflater.inflate(R.layout.watch_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides which id is reported. With dialog_network_progress present and icon_sad_face
      // absent, id is R.id.icon_sad_face at the break, and the three later views are not searched.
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

      // Cast to NoInternetIndicator, so the layout root must be that type, or this throws a
      // ClassCastException.
      return new WatchHistoryFragmentBinding((NoInternetIndicator) rootView, dialogNetworkProgress,
          iconSadFace, txtNoResultTitle, watchHistoryEmptyGroup, watchHistoryNoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
