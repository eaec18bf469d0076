/*
 * Presenter for the step that offers to protect the current profile with a pin before sub-profiles
 * are created. bind registers it as the view's next-button, text and switch listener and fills in
 * the nickname, title and warning. When the pin input is visible, Next saves the typed pin through
 * the model. On success it updates the session and replaces this screen with CreateProfileFragment
 * in sub-profile mode. When the input is hidden, Next marks the master pin as handled in AppData
 * and goes straight to the same screen.
 */
package awl.application.profile.manage.protect;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.app.navigation.FragmentOperation;
import awl.application.mvp.ProtectMasterProfileMvpContract;
import awl.application.profile.login.Screen;
import awl.application.profile.login.create.CreateProfileFragment;
import awl.application.v4.session.AuthManager;
import awl.core.application.AppData;

import bond.precious.callback.profile.ProfileUpdateCallback;
import evdanix.awl.core.session.SimpleProfile;

public class ProtectMasterProfilePresenter implements ProtectMasterProfileMvpContract.Presenter, View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener, ProfileUpdateCallback
{
	private ProtectMasterProfileMvpContract.Model model;
	private ProtectMasterProfileMvpContract.View view;
	private FragmentNavigation fragmentNavigation;
	private AuthManager authManager;
	private AppData appData;
	private Resources resources;

	ProtectMasterProfilePresenter(AbstractWindowActivity activity)
	{
		fragmentNavigation = activity.getFragmentNavigation();
		authManager = AwlApplication.bondComponent.getAuthManager();
		appData = new AppData(activity);
		resources = activity.getResources();
	}

	@Override
	public void onSkipped()
	{
		// Only the skip path sets this flag; onRequestSuccess navigates the same way without
		// setting it.
		appData.setWasMasterPinHandled(true);
		// The screen-type extra is placed on the pending navigation entry from next() before
		// navigateTo is called.
		fragmentNavigation.next().putExtra("EXTRA_PROFILE_SCREEN_TYPE", Screen.CREATE_SUB_PROFILE);
		fragmentNavigation.navigateTo(CreateProfileFragment.class, FragmentOperation.REPLACE, true);
	}

	@Override
	public void bind(ProtectMasterProfileMvpContract.Model model, ProtectMasterProfileMvpContract.View view)
	{
		this.view = view;
		this.model = model;

		this.view.setNextButtonOnClickListener(this);
		this.view.setPasscodeTextWatcher(this);
		this.view.setPasscodeOnCheckedChangeListener(this);

		SimpleProfile simpleProfile = authManager.getCurrentProfile();
		// With no current profile, neither populateUI nor setWarningMessage runs, so the labels
		// keep their layout defaults.
		if (simpleProfile != null) {
			String nickname = simpleProfile.getNickname();
			this.view.populateUI(nickname, resources.getString(R.string.protect_pin_title_text, nickname));
			view.setWarningMessage(resources.getString(R.string.protect_profile_warning_text, nickname));
		}
	}

	@Override
	public void onClick(View v)
	{
		// The choice rests on input visibility, which onCheckedChanged keeps in step with the
		// switch.
		if(view.isPasscodeLayoutVisible())
		{
			model.setPasscode(authManager.getCurrentProfile(), view.getPasscode(), this);
		}
		else
		{
			onSkipped();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		// DO NOTHING
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// DO NOTHING
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Only the lower bound is tested here, unlike the edit screen. For example, with a minimum
		// of 4, three characters keep Next disabled and four enable it.
		view.setNextButtonEnabled(s.length() >= resources.getInteger(R.integer.min_passcode_length));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// The input is shown or hidden and cleared first, and Next is set after that. Switched on,
		// Next starts disabled until a long enough pin is typed; switched off, Next is enabled so
		// a click skips.
		view.setPasscodeLayoutVisibility(isChecked ? View.VISIBLE : View.GONE);
		view.resetPasscodeLayout();
		view.setNextButtonEnabled(!isChecked);
	}

	@Override
	public void onRequestSuccess(SimpleProfile simpleProfile)
	{
		AwlApplication.bondComponent.getSessionManager().updateProfile(simpleProfile);

		fragmentNavigation.next().putExtra("EXTRA_PROFILE_SCREEN_TYPE", Screen.CREATE_SUB_PROFILE);
		fragmentNavigation.navigateTo(CreateProfileFragment.class, FragmentOperation.REPLACE, true);
	}

	@Override
	public void onRequestError(int errorCode, String errorMessage, Throwable throwable)
	{
		AwlApplication.LOGGER.w(errorMessage, throwable);
		// Next is never disabled during the request, so nothing needs re-enabling here.
		view.showErrorMessage(errorMessage);
	}
}
