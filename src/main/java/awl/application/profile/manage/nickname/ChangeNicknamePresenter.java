/*
 * Presenter for the nickname screen: it reads the current profile at construction, prefills the
 * view on bind, and installs itself as the save-button listener along with a text watcher. The
 * watcher enables saving only while the trimmed text reaches the minimum length. A click either
 * pops back when nothing changed or sends the trimmed nickname through the model. The result
 * returns here as ProfileUpdateCallback, which updates the session, logs analytics and pops the
 * screen, or re-enables save and shows an error.
 */
package awl.application.profile.manage.nickname;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.mvp.ChangeNicknameMvpContract;

import bond.precious.callback.profile.ProfileUpdateCallback;
import evdanix.awl.core.session.SimpleProfile;

/**
 * Presenter for changing nickname
 */
public class ChangeNicknamePresenter implements ChangeNicknameMvpContract.Presenter, View.OnClickListener, ProfileUpdateCallback {

    private ChangeNicknameMvpContract.View view;
    private ChangeNicknameMvpContract.Model model;
    private FragmentNavigation fragmentNavigation;
    private SimpleProfile simpleProfile;
    private final int minNicknameLength;

    ChangeNicknamePresenter(AbstractWindowActivity windowActivity) {
        AwlApplication.bondComponent.injectNicknamePresenter(this);
        this.fragmentNavigation = windowActivity.getFragmentNavigation();
        this.simpleProfile = AwlApplication.bondComponent.getAuthManager().getCurrentProfile();
        this.minNicknameLength = windowActivity.getResources().getInteger(R.integer.min_nickname_length);
    }

    @Override
    public void bind(ChangeNicknameMvpContract.Model model, ChangeNicknameMvpContract.View view) {
        this.view = view;
        this.model = model;
        this.view.prefillNickname(simpleProfile.getNickname());
        this.view.setSaveButtonOnClickListener(this);
        this.view.setNicknameTextWatcher(new NicknameTextWatcher());
    }

    @Override
    public void onClick(View v) {
        final String nickname = view.getNickname();
        // Save is disabled immediately so repeated taps cannot send duplicate requests; both
        // request callbacks enable it again.
        view.setSaveButtonEnabled(false);

        // The comparison is made after trimming, so " nick " against a stored "nick" counts as
        // unchanged and pops back without any request.
        if(!simpleProfile.getNickname().equals(nickname.trim())) {
            model.updateNickname(simpleProfile, nickname.trim(), this);
        }else {
            fragmentNavigation.popBackStack();
        }
    }

    @Override
    public void onRequestSuccess(SimpleProfile simpleProfile) {

        // The returned profile is pushed to the session before the screen is left.
        AwlApplication.bondComponent.getSessionManager().updateProfile(simpleProfile);
        view.setSaveButtonEnabled(true);
        logAnalytics();
        fragmentNavigation.popBackStack();
    }

    @Override
    public void onRequestError(int code, String message, Throwable throwable) {
        AwlApplication.LOGGER.w(message, throwable);
        view.setSaveButtonEnabled(true);
        view.showErrorMessage(code, message);
    }

    private class NicknameTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // NOOP
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // With a minimum of 3, "  ab " trims to length 2 and disables save, while "abc"
            // enables it.
            view.setSaveButtonEnabled(charSequence.toString().trim().length() >= minNicknameLength);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // NOOP
        }
    }

    private void logAnalytics() {

        new AnalyticsHelper.Builder("profile_edited")
                .build()
                .pushEventForLanguageChange();
    }
}
