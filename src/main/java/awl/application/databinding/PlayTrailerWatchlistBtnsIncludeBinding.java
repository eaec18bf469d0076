/*
 * Binds the play, trailer and watchlist button include. Its root is a
 * MediaContentCompositeButtonLayout holding a download action view and an add-to-watchlist view.
 * bind finds those two children by id and throws NullPointerException naming the first one
 * missing. The third field needs no lookup because it is the root itself. Both inflate overloads
 * go through bind, so the same checks apply to a freshly inflated layout and to one already in a
 * hierarchy.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.addtowatchlist.AddToWatchlistView;
import awl.application.v4.odl.action.OdlActionView;
import awl.application.widget.button.media.MediaContentCompositeButtonLayout;

public final class PlayTrailerWatchlistBtnsIncludeBinding implements ViewBinding {
  @NonNull
  private final MediaContentCompositeButtonLayout rootView;

  @NonNull
  public final OdlActionView downloadProgressView;

  @NonNull
  public final AddToWatchlistView imgAddToWatchList;

  /**
   * Refers to the same object as rootView. This reference is public, while rootView is reachable
   * only through getRoot.
   */
  @NonNull
  public final MediaContentCompositeButtonLayout layoutCompositePromoButton;

  private PlayTrailerWatchlistBtnsIncludeBinding(
      @NonNull MediaContentCompositeButtonLayout rootView,
      @NonNull OdlActionView downloadProgressView, @NonNull AddToWatchlistView imgAddToWatchList,
      @NonNull MediaContentCompositeButtonLayout layoutCompositePromoButton) {
    this.rootView = rootView;
    this.downloadProgressView = downloadProgressView;
    this.imgAddToWatchList = imgAddToWatchList;
    this.layoutCompositePromoButton = layoutCompositePromoButton;
  }

  @Override
  @NonNull
  public MediaContentCompositeButtonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayTrailerWatchlistBtnsIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayTrailerWatchlistBtnsIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens only through the explicit addView
    // below. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.play_trailer_watchlist_btns_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayTrailerWatchlistBtnsIncludeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The download view is checked before the watchlist view, so when both are missing the message
    // names download_progress_view.
    missingId: {
      id = R.id.download_progress_view;
      OdlActionView downloadProgressView = rootView.findViewById(id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.img_add_to_watch_list;
      AddToWatchlistView imgAddToWatchList = rootView.findViewById(id);
      if (imgAddToWatchList == null) {
        break missingId;
      }

      // No lookup is needed, because the root is this view and cannot be missing. A root of
      // another type throws ClassCastException at this cast, before the constructor runs.
      MediaContentCompositeButtonLayout layoutCompositePromoButton = (MediaContentCompositeButtonLayout) rootView;

      return new PlayTrailerWatchlistBtnsIncludeBinding((MediaContentCompositeButtonLayout) rootView,
          downloadProgressView, imgAddToWatchList, layoutCompositePromoButton);
    }
    // Reached only through a break. id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
