/*
 * Sets the contract for renaming a profile. The presenter binds a model and a view. The view
 * supplies the typed nickname, a text watcher hook and save-button controls, and the model sends
 * the new nickname for a given SimpleProfile, reporting through a ProfileUpdateCallback.
 */
package awl.application.mvp;

import android.text.TextWatcher;

import bond.precious.callback.profile.ProfileUpdateCallback;
import evdanix.awl.core.session.SimpleProfile;

public interface ChangeNicknameMvpContract {

  interface Presenter {
    void bind(Model model, View view);
  }

  interface Model {
    void updateNickname(SimpleProfile profile, String newNickname, ProfileUpdateCallback callback);
  }

  interface View {

    void setNicknameTextWatcher(TextWatcher textWatcher);

    void prefillNickname(String nickname);

    void setSaveButtonOnClickListener(android.view.View.OnClickListener saveButtonOnClickListener);

    String getNickname();

    void setSaveButtonEnabled(boolean enabled);

    /**
     * Takes a drawable resource id for the warning icon together with the text to show.
     */
    void showErrorMessage(int warningIconResId, String errorLabel);
  }
}
