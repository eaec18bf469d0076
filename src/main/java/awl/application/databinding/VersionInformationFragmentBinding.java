/*
 * Binds the version_information_fragment layout, a ConstraintLayout root with five TextViews for
 * the token, update and version sections. bind resolves the five children one at a time, in the
 * order of the fields, inside a labeled block. The first null lookup breaks out and the method
 * throws with that view's resource name, so a binding exists only when all five are present.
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

public final class VersionInformationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tokenSectionTitle;

  @NonNull
  public final TextView updateInfo;

  @NonNull
  public final TextView updateSectionTitle;

  @NonNull
  public final TextView versionInfo;

  @NonNull
  public final TextView versionInfoLabel;

  private VersionInformationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tokenSectionTitle, @NonNull TextView updateInfo,
      @NonNull TextView updateSectionTitle, @NonNull TextView versionInfo,
      @NonNull TextView versionInfoLabel) {
    this.rootView = rootView;
    this.tokenSectionTitle = tokenSectionTitle;
    this.updateInfo = updateInfo;
    this.updateSectionTitle = updateSectionTitle;
    this.versionInfo = versionInfo;
    this.versionInfoLabel = versionInfoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.version_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionInformationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and is definitely assigned before any break, which lets
    // the code after the block read it. If update_info is the first view missing, the three views
    // after it are never searched.
    missingId: {
      id = R.id.token_section_title;
      TextView tokenSectionTitle = rootView.findViewById(id);
      if (tokenSectionTitle == null) {
        break missingId;
      }

      id = R.id.update_info;
      TextView updateInfo = rootView.findViewById(id);
      if (updateInfo == null) {
        break missingId;
      }

      id = R.id.update_section_title;
      TextView updateSectionTitle = rootView.findViewById(id);
      if (updateSectionTitle == null) {
        break missingId;
      }

      id = R.id.version_info;
      TextView versionInfo = rootView.findViewById(id);
      if (versionInfo == null) {
        break missingId;
      }

      id = R.id.version_info_label;
      TextView versionInfoLabel = rootView.findViewById(id);
      if (versionInfoLabel == null) {
        break missingId;
      }

      // All five lookups succeeded at this point; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new VersionInformationFragmentBinding((ConstraintLayout) rootView, tokenSectionTitle,
          updateInfo, updateSectionTitle, versionInfo, versionInfoLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
