/*
 * Binds the profile-protection screen layout, whose root is a ScrollView, to typed fields for its
 * avatar, passcode input, switch, warning area, button and two text views. inflate builds the view
 * tree and delegates to bind, which looks up all seven views in order and throws a
 * NullPointerException naming the first absent ID. All seven fields are required, so a
 * successfully built binding holds no null views.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.AvatarView;
import awl.application.widget.InformationalTextLayout;
import awl.application.widget.PasscodeEditTextLayout;

public final class ProtectMasterProfileFragmentScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final PasscodeEditTextLayout edtCreatePasscode;

  @NonNull
  public final InformationalTextLayout layoutWarningMessage;

  @NonNull
  public final SwitchCompat switchPasscode;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtProtect;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ProtectMasterProfileFragmentScreenBinding(@NonNull ScrollView rootView,
      @NonNull AvatarView avatarView, @NonNull Button btnNext,
      @NonNull PasscodeEditTextLayout edtCreatePasscode,
      @NonNull InformationalTextLayout layoutWarningMessage, @NonNull SwitchCompat switchPasscode,
      @NonNull TextView txtNickname, @NonNull TextView txtProtect) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnNext = btnNext;
    this.edtCreatePasscode = edtCreatePasscode;
    this.layoutWarningMessage = layoutWarningMessage;
    this.switchPasscode = switchPasscode;
    this.txtNickname = txtNickname;
    this.txtProtect = txtProtect;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static ProtectMasterProfileFragmentScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtectMasterProfileFragmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.protect_master_profile_fragment_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtectMasterProfileFragmentScreenBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so its last value identifies the missing view after a break.
    int id;
    missingId: {
      // Views are checked in this order: avatar, button, passcode layout, warning layout, switch,
      // nickname and protect text; the first null stops the search, so later views are not looked
      // up.
      id = R.id.avatar_view;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_create_passcode;
      PasscodeEditTextLayout edtCreatePasscode = rootView.findViewById(id);
      if (edtCreatePasscode == null) {
        break missingId;
      }

      id = R.id.layout_warning_message;
      InformationalTextLayout layoutWarningMessage = rootView.findViewById(id);
      if (layoutWarningMessage == null) {
        break missingId;
      }

      id = R.id.switch_passcode;
      SwitchCompat switchPasscode = rootView.findViewById(id);
      if (switchPasscode == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = rootView.findViewById(id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_protect;
      TextView txtProtect = rootView.findViewById(id);
      if (txtProtect == null) {
        break missingId;
      }

      // The root is cast to ScrollView; inflating a layout whose root is another type fails here
      // with a ClassCastException.
      return new ProtectMasterProfileFragmentScreenBinding((ScrollView) rootView, avatarView, btnNext,
          edtCreatePasscode, layoutWarningMessage, switchPasscode, txtNickname, txtProtect);
    }
    // For example, if switch_passcode is absent, id still holds R.id.switch_passcode and its
    // resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
