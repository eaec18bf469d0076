/*
 * Collects the four required children of the login_selector_container layout under a LinearLayout
 * root: a BondToolbarLayout, a FrameLayout with id login_selector_fragment_container, a
 * LinearLayout with id top_background and a TextView with id top_label. inflate creates the tree
 * and passes it to bind, which finds each child by id in a fixed order and aborts on the first one
 * absent, so every public field of a built instance is non-null.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.toolbar.BondToolbarLayout;

public final class LoginSelectorContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BondToolbarLayout craveTvToolbarLayout;

  @NonNull
  public final FrameLayout loginSelectorFragmentContainer;

  @NonNull
  public final LinearLayout topBackground;

  @NonNull
  public final TextView topLabel;

  private LoginSelectorContainerBinding(@NonNull LinearLayout rootView,
      @NonNull BondToolbarLayout craveTvToolbarLayout,
      @NonNull FrameLayout loginSelectorFragmentContainer, @NonNull LinearLayout topBackground,
      @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.craveTvToolbarLayout = craveTvToolbarLayout;
    this.loginSelectorFragmentContainer = loginSelectorFragmentContainer;
    this.topBackground = topBackground;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSelectorContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSelectorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_selector_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSelectorContainerBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, after a break, it still names the child that
    // was not found.
    int id;
    missingId: {
      id = R.id.crave_tv_toolbar_layout;
      BondToolbarLayout craveTvToolbarLayout = rootView.findViewById(id);
      if (craveTvToolbarLayout == null) {
        break missingId;
      }

      id = R.id.login_selector_fragment_container;
      FrameLayout loginSelectorFragmentContainer = rootView.findViewById(id);
      if (loginSelectorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.top_background;
      LinearLayout topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.top_label;
      TextView topLabel = rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }

      // findViewById searched the whole tree under rootView, so these children may sit at any
      // depth, not only directly under the root.
      return new LoginSelectorContainerBinding((LinearLayout) rootView, craveTvToolbarLayout,
          loginSelectorFragmentContainer, topBackground, topLabel);
    }
    // Example: if the toolbar and fragment container are found but top_background is not, the
    // break leaves id at R.id.top_background, top_label is never searched, and the message ends in
    // id/top_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
