/*
 * Binds the offline download activity layout: a LinearLayout root holding a toolbar and a
 * FrameLayout that serves as a fragment container. The inflate overloads build the tree and hand
 * it to bind. bind finds the two children by id, in order, and throws NullPointerException naming
 * the first one that is absent. Fields are final, so each instance refers to a single view tree.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.toolbar.BondToolbarLayout;

public final class OfflineDowloadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BondToolbarLayout craveTvToolbarLayout;

  @NonNull
  public final FrameLayout offlineDownloadFragmentContainer;

  private OfflineDowloadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BondToolbarLayout craveTvToolbarLayout,
      @NonNull FrameLayout offlineDownloadFragmentContainer) {
    this.rootView = rootView;
    this.craveTvToolbarLayout = craveTvToolbarLayout;
    this.offlineDownloadFragmentContainer = offlineDownloadFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineDowloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineDowloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the layout params match it. Attaching is done by the addView below,
    // so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.offline_dowload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineDowloadActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The toolbar is checked before the container, so when both are missing the message names
    // crave_tv_toolbar_layout.
    missingId: {
      id = R.id.crave_tv_toolbar_layout;
      BondToolbarLayout craveTvToolbarLayout = rootView.findViewById(id);
      if (craveTvToolbarLayout == null) {
        break missingId;
      }

      id = R.id.offline_download_fragment_container;
      FrameLayout offlineDownloadFragmentContainer = rootView.findViewById(id);
      if (offlineDownloadFragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have already succeeded.
      return new OfflineDowloadActivityBinding((LinearLayout) rootView, craveTvToolbarLayout,
          offlineDownloadFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
