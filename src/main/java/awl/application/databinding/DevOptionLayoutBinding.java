/*
 * Holds typed references to the views of the dev_option_layout layout, which has a
 * ConstraintLayout root and ten required child views. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every child by ID in a fixed order and returns a
 * binding only when all ten are found. The first missing ID ends the search and is reported by
 * resource name in a NullPointerException, so a caller gets either every field set or no binding.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.singleSelectList.SingleSelectListView;
import awl.application.widget.toolbar.BondToolbarLayout;

/**
 * The constructor is private, so instances come only from bind, and every public field of a
 * returned binding refers to a view found under the same root.
 */
public final class DevOptionLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button craveRepackagingSettingsBtn;

  @NonNull
  public final BondToolbarLayout craveTvToolbarLayout;

  @NonNull
  public final SingleSelectListView envSelectView;

  @NonNull
  public final TextView envSelectionTitle;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final Button launchAwlAuth;

  @NonNull
  public final Button launchOptIn;

  @NonNull
  public final RelativeLayout mparticleSettingLayout;

  @NonNull
  public final Switch switchMparticle;

  @NonNull
  public final TextView versionInfo;

  private DevOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button craveRepackagingSettingsBtn, @NonNull BondToolbarLayout craveTvToolbarLayout,
      @NonNull SingleSelectListView envSelectView, @NonNull TextView envSelectionTitle,
      @NonNull FrameLayout fragmentContent, @NonNull Button launchAwlAuth,
      @NonNull Button launchOptIn, @NonNull RelativeLayout mparticleSettingLayout,
      @NonNull Switch switchMparticle, @NonNull TextView versionInfo) {
    this.rootView = rootView;
    this.craveRepackagingSettingsBtn = craveRepackagingSettingsBtn;
    this.craveTvToolbarLayout = craveTvToolbarLayout;
    this.envSelectView = envSelectView;
    this.envSelectionTitle = envSelectionTitle;
    this.fragmentContent = fragmentContent;
    this.launchAwlAuth = launchAwlAuth;
    this.launchOptIn = launchOptIn;
    this.mparticleSettingLayout = mparticleSettingLayout;
    this.switchMparticle = switchMparticle;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater drops the root's own layout params and attaches it nowhere;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DevOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params for the root from parent,
    // while attaching is left to the check below.
    View root = inflater.inflate(R.layout.dev_option_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all ten IDs, not only one made by inflate; a root that is
   * not a ConstraintLayout passes every lookup but then fails the cast with a ClassCastException.
   */
  @NonNull
  public static DevOptionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if the first two views exist but env_select_view does not, the block
    // exits with id equal to R.id.env_select_view and the last seven lookups never run.
    missingId: {
      id = R.id.crave_repackaging_settings_btn;
      Button craveRepackagingSettingsBtn = rootView.findViewById(id);
      if (craveRepackagingSettingsBtn == null) {
        break missingId;
      }

      id = R.id.crave_tv_toolbar_layout;
      BondToolbarLayout craveTvToolbarLayout = rootView.findViewById(id);
      if (craveTvToolbarLayout == null) {
        break missingId;
      }

      id = R.id.env_select_view;
      SingleSelectListView envSelectView = rootView.findViewById(id);
      if (envSelectView == null) {
        break missingId;
      }

      id = R.id.env_selection_title;
      TextView envSelectionTitle = rootView.findViewById(id);
      if (envSelectionTitle == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.launch_awl_auth;
      Button launchAwlAuth = rootView.findViewById(id);
      if (launchAwlAuth == null) {
        break missingId;
      }

      id = R.id.launch_opt_in;
      Button launchOptIn = rootView.findViewById(id);
      if (launchOptIn == null) {
        break missingId;
      }

      id = R.id.mparticleSetting_layout;
      RelativeLayout mparticleSettingLayout = rootView.findViewById(id);
      if (mparticleSettingLayout == null) {
        break missingId;
      }

      id = R.id.switch_mparticle;
      Switch switchMparticle = rootView.findViewById(id);
      if (switchMparticle == null) {
        break missingId;
      }

      id = R.id.version_info;
      TextView versionInfo = rootView.findViewById(id);
      if (versionInfo == null) {
        break missingId;
      }

      return new DevOptionLayoutBinding((ConstraintLayout) rootView, craveRepackagingSettingsBtn,
          craveTvToolbarLayout, envSelectView, envSelectionTitle, fragmentContent, launchAwlAuth,
          launchOptIn, mparticleSettingLayout, switchMparticle, versionInfo);
    }
    // getResourceName turns the integer ID into its full resource name ending in id/ and the
    // entry, such as id/version_info, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
