/*
 * Binds the manage_profile_activity layout: a LinearLayout root with a BondToolbarLayout and a
 * FrameLayout with id fragment_content. Both inflate methods end in bind, which finds the toolbar
 * first and the frame second and throws on the first missing one, so an instance exists only when
 * both children were found. The same two ids also appear in main_activity, and each binding
 * resolves them only within its own tree.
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

public final class ManageProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BondToolbarLayout craveTvToolbarLayout;

  @NonNull
  public final FrameLayout fragmentContent;

  private ManageProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BondToolbarLayout craveTvToolbarLayout, @NonNull FrameLayout fragmentContent) {
    this.rootView = rootView;
    this.craveTvToolbarLayout = craveTvToolbarLayout;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageProfileActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the id that failed.
    int id;
    missingId: {
      id = R.id.crave_tv_toolbar_layout;
      BondToolbarLayout craveTvToolbarLayout = rootView.findViewById(id);
      if (craveTvToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      return new ManageProfileActivityBinding((LinearLayout) rootView, craveTvToolbarLayout,
          fragmentContent);
    }
    // Example: with the toolbar present but fragment_content absent, id is R.id.fragment_content
    // here and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
