/*
 * Binds the edit_profile_fragment layout, a LinearLayout root with sixteen required views: an
 * avatar, content access rows, language, nickname, passcode and account items, and two plain View
 * dividers. inflate builds the tree and passes its root to bind. bind searches for each ID in the
 * order the fields are declared and returns a binding only when all sixteen are found. The first
 * absent ID stops the search and is reported by resource name in a NullPointerException, so no
 * instance holds a null field.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.profile.manage.account.ManageAccountMenuItemView;
import awl.application.widget.AvatarView;
import awl.application.widget.InformationalTextLayout;

/**
 * Its only getter is getRoot; the children are reached through the public final fields, which are
 * set once in the constructor.
 */
public final class EditProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods, but its ID must still be
   * present for bind to succeed.
   */
  @NonNull
  public final View contentAccessUpperDivider;

  @NonNull
  public final AvatarView editProfileAvatar;

  @NonNull
  public final InformationalTextLayout profileChangeContentAccessContainer;

  @NonNull
  public final RelativeLayout profileContentAccess;

  @NonNull
  public final TextView profileContentLabel;

  @NonNull
  public final TextView profileContentValue;

  @NonNull
  public final AppCompatImageView profileLanguageButton;

  @NonNull
  public final LinearLayout profileLanguageContainer;

  @NonNull
  public final View profileLanguageTopDivider;

  @NonNull
  public final TextView profileLanguageValue;

  @NonNull
  public final ManageAccountMenuItemView profileManageAccountButton;

  @NonNull
  public final AppCompatImageView profileNicknameButton;

  @NonNull
  public final TextView profileNicknameValue;

  @NonNull
  public final AppCompatImageView profilePasscodeButton;

  @NonNull
  public final LinearLayout profilePasscodeContainer;

  @NonNull
  public final TextView profilePasscodeValue;

  /**
   * Private; the only caller is bind, after every argument has passed a null check, so the fields
   * always match views found under this root.
   */
  private EditProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View contentAccessUpperDivider, @NonNull AvatarView editProfileAvatar,
      @NonNull InformationalTextLayout profileChangeContentAccessContainer,
      @NonNull RelativeLayout profileContentAccess, @NonNull TextView profileContentLabel,
      @NonNull TextView profileContentValue, @NonNull AppCompatImageView profileLanguageButton,
      @NonNull LinearLayout profileLanguageContainer, @NonNull View profileLanguageTopDivider,
      @NonNull TextView profileLanguageValue,
      @NonNull ManageAccountMenuItemView profileManageAccountButton,
      @NonNull AppCompatImageView profileNicknameButton, @NonNull TextView profileNicknameValue,
      @NonNull AppCompatImageView profilePasscodeButton,
      @NonNull LinearLayout profilePasscodeContainer, @NonNull TextView profilePasscodeValue) {
    this.rootView = rootView;
    this.contentAccessUpperDivider = contentAccessUpperDivider;
    this.editProfileAvatar = editProfileAvatar;
    this.profileChangeContentAccessContainer = profileChangeContentAccessContainer;
    this.profileContentAccess = profileContentAccess;
    this.profileContentLabel = profileContentLabel;
    this.profileContentValue = profileContentValue;
    this.profileLanguageButton = profileLanguageButton;
    this.profileLanguageContainer = profileLanguageContainer;
    this.profileLanguageTopDivider = profileLanguageTopDivider;
    this.profileLanguageValue = profileLanguageValue;
    this.profileManageAccountButton = profileManageAccountButton;
    this.profileNicknameButton = profileNicknameButton;
    this.profileNicknameValue = profileNicknameValue;
    this.profilePasscodeButton = profilePasscodeButton;
    this.profilePasscodeContainer = profilePasscodeContainer;
    this.profilePasscodeValue = profilePasscodeValue;
  }

  /**
   * Returns the LinearLayout given to bind, not the parent, even when inflate attached it to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater drops the root's own layout params and attaches it nowhere; the
   * caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the root is never attached twice; the check
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be passed as rootView if its tree contains all sixteen IDs and it is itself a
   * LinearLayout.
   */
  @NonNull
  public static EditProfileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a break leaves the failing ID in it. For example, if
    // the first ten views are found but profile_manage_account_button is not, the block exits with
    // that ID, the last five searches never run, and the message names only that view even if
    // others are also missing.
    missingId: {
      id = R.id.content_access_upper_divider;
      View contentAccessUpperDivider = rootView.findViewById(id);
      if (contentAccessUpperDivider == null) {
        break missingId;
      }

      id = R.id.edit_profile_avatar;
      AvatarView editProfileAvatar = rootView.findViewById(id);
      if (editProfileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_change_content_access_container;
      InformationalTextLayout profileChangeContentAccessContainer = rootView.findViewById(id);
      if (profileChangeContentAccessContainer == null) {
        break missingId;
      }

      id = R.id.profile_content_access;
      RelativeLayout profileContentAccess = rootView.findViewById(id);
      if (profileContentAccess == null) {
        break missingId;
      }

      id = R.id.profile_content_label;
      TextView profileContentLabel = rootView.findViewById(id);
      if (profileContentLabel == null) {
        break missingId;
      }

      id = R.id.profile_content_value;
      TextView profileContentValue = rootView.findViewById(id);
      if (profileContentValue == null) {
        break missingId;
      }

      id = R.id.profile_language_button;
      AppCompatImageView profileLanguageButton = rootView.findViewById(id);
      if (profileLanguageButton == null) {
        break missingId;
      }

      id = R.id.profile_language_container;
      LinearLayout profileLanguageContainer = rootView.findViewById(id);
      if (profileLanguageContainer == null) {
        break missingId;
      }

      id = R.id.profile_language_top_divider;
      View profileLanguageTopDivider = rootView.findViewById(id);
      if (profileLanguageTopDivider == null) {
        break missingId;
      }

      id = R.id.profile_language_value;
      TextView profileLanguageValue = rootView.findViewById(id);
      if (profileLanguageValue == null) {
        break missingId;
      }

      id = R.id.profile_manage_account_button;
      ManageAccountMenuItemView profileManageAccountButton = rootView.findViewById(id);
      if (profileManageAccountButton == null) {
        break missingId;
      }

      id = R.id.profile_nickname_button;
      AppCompatImageView profileNicknameButton = rootView.findViewById(id);
      if (profileNicknameButton == null) {
        break missingId;
      }

      id = R.id.profile_nickname_value;
      TextView profileNicknameValue = rootView.findViewById(id);
      if (profileNicknameValue == null) {
        break missingId;
      }

      id = R.id.profile_passcode_button;
      AppCompatImageView profilePasscodeButton = rootView.findViewById(id);
      if (profilePasscodeButton == null) {
        break missingId;
      }

      id = R.id.profile_passcode_container;
      LinearLayout profilePasscodeContainer = rootView.findViewById(id);
      if (profilePasscodeContainer == null) {
        break missingId;
      }

      id = R.id.profile_passcode_value;
      TextView profilePasscodeValue = rootView.findViewById(id);
      if (profilePasscodeValue == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type shows up as
      // a ClassCastException rather than as a missing-view error.
      return new EditProfileFragmentBinding((LinearLayout) rootView, contentAccessUpperDivider,
          editProfileAvatar, profileChangeContentAccessContainer, profileContentAccess,
          profileContentLabel, profileContentValue, profileLanguageButton,
          profileLanguageContainer, profileLanguageTopDivider, profileLanguageValue,
          profileManageAccountButton, profileNicknameButton, profileNicknameValue,
          profilePasscodeButton, profilePasscodeContainer, profilePasscodeValue);
    }
    // getResourceName turns the integer into a full name ending in id/ and the entry, such as
    // id/profile_passcode_value, so the exception points to the layout entry involved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
