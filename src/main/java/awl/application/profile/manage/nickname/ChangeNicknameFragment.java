/*
 * Screen fragment that lets the user edit the current profile's nickname, serving as the view for
 * ChangeNicknamePresenter. onCreate injects Precious, onCreateView inflates the layout, and
 * onViewCreated looks up the text field and save button before building and binding the presenter
 * and model, so the presenter can rely on both widgets. Failures of the save request appear as a
 * dialog whose wording depends on whether the device is offline.
 */
package awl.application.profile.manage.nickname;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import awl.application.AbstractWindowFragment;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.mvp.ChangeNicknameMvpContract;
import awl.application.network.error.AlertDialogMessage;
import awl.application.util.ConnectionUtils;
import awl.application.widget.NicknameEditTextLayout;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;

import bond.precious.Precious;

import javax.inject.Inject;

/**
 * Fragment to change nickname
 */
public class ChangeNicknameFragment extends AbstractWindowFragment implements ChangeNicknameMvpContract.View {

    @Inject
    public Precious precious;

    private Button btnSave;
    private NicknameEditTextLayout nicknameEditTextLayout;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, ahead of onViewCreated, which hands precious to
        // ChangeNicknameModel.
        AwlApplication.bondComponent.injectChangeNicknameFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to container itself.
        return inflater.inflate(R.layout.edit_nickname_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutCraveTvToolbar.setTitle(getString(R.string.edit_nickname_title));

        nicknameEditTextLayout = (NicknameEditTextLayout) view.findViewById(R.id.change_nickname_edittext);
        btnSave = (Button) view.findViewById(R.id.change_nickname_save_button);

        // Presenter and model are not kept in fields; they stay reachable through the click
        // listener and text watcher the presenter installs on the widgets.
        new ChangeNicknamePresenter(getWindowActivity()).bind(new ChangeNicknameModel(precious), this);
    }

    @Override
    public void setSaveButtonOnClickListener(View.OnClickListener onClickListener) {
        btnSave.setOnClickListener(onClickListener);
    }

    @Override
    public void prefillNickname(String nickname) {
        nicknameEditTextLayout.setNickname(nickname);
    }

    @Override
    public String getNickname() {
        return nicknameEditTextLayout.getNickname();
    }

    @Override
    public void showErrorMessage(int errorCode, String message) {
        // Without a connection the dialog uses the retry title and message, otherwise a generic
        // error title and message; either way its single action only dismisses it.
        boolean hasNoInternetConnection = ConnectionUtils.hasNoInternetConnection(getContext());
        AlertDialogMessage dialogMessage;
        dialogMessage = new AlertDialogMessage(
                getContext(),
                hasNoInternetConnection ? R.string.retry_dialog_title : R.string.error,
                hasNoInternetConnection ? R.string.retry_dialog_message : R.string.generic_error_msg,
                R.string.retry_dialog_button_text,
                new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG));
        showErrorDialog(dialogMessage);
    }

    @Override
    public void setNicknameTextWatcher(TextWatcher textWatcher) {
        nicknameEditTextLayout.setTextWatcher(textWatcher);
    }

    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        btnSave.setEnabled(enabled);
    }

    @Override
    public String getAnalyticsScreenName() {
        // The analytics tag of the current navigation entry, defaulting to an empty string, is
        // combined with the fixed screen name by AnalyticsHelper.getScreenTag.
        String path = fragmentNavigation.current().getStringExtra("EXTRA_ANALYTICS_TAG","");
        return AnalyticsHelper.getScreenTag(path, "change nickname");
    }

    @Override
    public String getAnalyticsScreenType() {
        return "profile";
    }
}
