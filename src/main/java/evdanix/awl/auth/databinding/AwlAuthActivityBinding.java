/*
 * Binds the activity layout's views to typed fields. inflate builds the tree from
 * R.layout.awl_auth_activity without attaching it, optionally adds it to the parent, and then
 * hands the root to bind. bind finds the toolbar layout and the navigation host container by ID
 * and casts the root to ConstraintLayout.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import evdanix.awl.auth.R;
import evdanix.awl.auth.widget.BondToolbarLayout;

/**
 * This class is generated from layout/awl_auth_activity.xml
 */
public final class AwlAuthActivityBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BondToolbarLayout craveTvToolbarLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private AwlAuthActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BondToolbarLayout craveTvToolbarLayout,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.craveTvToolbarLayout = craveTvToolbarLayout;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.awl_auth_activity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the constructor while id still holds the
    // ID being searched. For example, if the toolbar is found but the host container is not, id
    // equals R.id.nav_host_fragment at the throw.
    missingId: {
      id = R.id.crave_tv_toolbar_layout;
      BondToolbarLayout craveTvToolbarLayout = rootView.findViewById(id);
      if (craveTvToolbarLayout == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new AwlAuthActivityBinding((ConstraintLayout) rootView, craveTvToolbarLayout,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
