/*
 * Binds the passcode entry screen: a ScrollView holding an avatar view, a nickname text, a
 * passcode input layout, a forgot-passcode text and an enter button. inflate builds
 * R.layout.enter_passcode_fragment and passes the root to bind. bind fetches the five children by
 * id in a fixed order. The binding is built only when every lookup succeeds; otherwise bind throws
 * with the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.AvatarView;
import awl.application.widget.PasscodeEditTextLayout;

public final class EnterPasscodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final AvatarView enterPasscodeAvatar;

  @NonNull
  public final PasscodeEditTextLayout passcodeLayout;

  @NonNull
  public final TextView txtForgotPasscode;

  @NonNull
  public final TextView txtNickname;

  private EnterPasscodeFragmentBinding(@NonNull ScrollView rootView, @NonNull Button btnEnter,
      @NonNull AvatarView enterPasscodeAvatar, @NonNull PasscodeEditTextLayout passcodeLayout,
      @NonNull TextView txtForgotPasscode, @NonNull TextView txtNickname) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.enterPasscodeAvatar = enterPasscodeAvatar;
    this.passcodeLayout = passcodeLayout;
    this.txtForgotPasscode = txtForgotPasscode;
    this.txtNickname = txtNickname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflater returns the new root; the parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.enter_passcode_fragment, parent, false);
    // addView is done here instead of by the inflater; with attachToParent true, a null parent
    // causes a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPasscodeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored just before its lookup, so when a lookup returns null the break exits with
    // id set to that view.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.enter_passcode_avatar;
      AvatarView enterPasscodeAvatar = rootView.findViewById(id);
      if (enterPasscodeAvatar == null) {
        break missingId;
      }

      id = R.id.passcode_layout;
      PasscodeEditTextLayout passcodeLayout = rootView.findViewById(id);
      if (passcodeLayout == null) {
        break missingId;
      }

      id = R.id.txt_forgot_passcode;
      TextView txtForgotPasscode = rootView.findViewById(id);
      if (txtForgotPasscode == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = rootView.findViewById(id);
      if (txtNickname == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the layout's root is of another type.
      return new EnterPasscodeFragmentBinding((ScrollView) rootView, btnEnter, enterPasscodeAvatar,
          passcodeLayout, txtForgotPasscode, txtNickname);
    }
    // getResourceName yields the package:type/name form, e.g. ending in id/txt_nickname, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
