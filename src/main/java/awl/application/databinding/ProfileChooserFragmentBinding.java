/*
 * Binds the profile chooser screen: a ConstraintLayout root with a vertical recycler view for
 * profiles plus a title and a sub-header text view. The inflate overloads build the tree and pass
 * it to bind. bind resolves all three children by id in a fixed order and throws
 * NullPointerException naming the first one it cannot find. Fields are final and set once, so each
 * binding refers to one tree.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.BondVerticalRecyclerView;

public final class ProfileChooserFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list of profiles is shown through this view. The binding only holds the reference; adapter
   * setup happens elsewhere.
   */
  @NonNull
  public final BondVerticalRecyclerView recyclerViewProfiles;

  @NonNull
  public final TextView textViewChooseProfileSubHeader;

  @NonNull
  public final TextView titleChooseProfile;

  private ProfileChooserFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BondVerticalRecyclerView recyclerViewProfiles,
      @NonNull TextView textViewChooseProfileSubHeader, @NonNull TextView titleChooseProfile) {
    this.rootView = rootView;
    this.recyclerViewProfiles = recyclerViewProfiles;
    this.textViewChooseProfileSubHeader = textViewChooseProfileSubHeader;
    this.titleChooseProfile = titleChooseProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileChooserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileChooserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so layout params are generated. Attaching is done by addView below, which
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.profile_chooser_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileChooserFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is recycler view, sub-header, then title. A tree missing both text views reports
    // text_view_choose_profile_sub_header, because it is checked first.
    missingId: {
      id = R.id.recycler_view_profiles;
      BondVerticalRecyclerView recyclerViewProfiles = rootView.findViewById(id);
      if (recyclerViewProfiles == null) {
        break missingId;
      }

      id = R.id.text_view_choose_profile_sub_header;
      TextView textViewChooseProfileSubHeader = rootView.findViewById(id);
      if (textViewChooseProfileSubHeader == null) {
        break missingId;
      }

      id = R.id.title_choose_profile;
      TextView titleChooseProfile = rootView.findViewById(id);
      if (titleChooseProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all lookups
      // have succeeded.
      return new ProfileChooserFragmentBinding((ConstraintLayout) rootView, recyclerViewProfiles,
          textViewChooseProfileSubHeader, titleChooseProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
