/*
 * Presenter for the edit-passcode screen. The constructor reads the current profile and the
 * minimum and maximum pin lengths from resources. bind then registers the presenter as the view's
 * click, text and switch listener and sets the title. Typing or toggling keeps save enabled only
 * when the pin length is in range or protection is off. A click disables save and sends either the
 * typed pin or an empty one through the model. The callback re-enables save and then either
 * updates the session and pops back, or shows an error.
 */
package awl.application.profile.manage.passcode;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.mvp.EditPasscodeMvpContract;
import awl.application.v4.session.AuthManager;

import bond.precious.callback.profile.ProfileUpdateCallback;
import evdanix.awl.core.session.SimpleProfile;

public class EditPasscodePresenter implements EditPasscodeMvpContract.Presenter, View.OnClickListener, ProfileUpdateCallback, TextWatcher, CompoundButton.OnCheckedChangeListener
{
	private EditPasscodeMvpContract.View view;
	private EditPasscodeMvpContract.Model model;
	private FragmentNavigation fragmentNavigation;
	private AuthManager authManager;

	private SimpleProfile simpleProfile;
	private int minPasscodeLength;
	private int maxPasscodeLength;

	EditPasscodePresenter(AbstractWindowActivity activity)
	{
		fragmentNavigation = activity.getFragmentNavigation();
		authManager = AwlApplication.bondComponent.getAuthManager();
		// Captured once at construction and replaced by the profile returned from a successful
		// save.
		simpleProfile = authManager.getCurrentProfile();
		minPasscodeLength = activity.getResources().getInteger(R.integer.min_passcode_length);
		maxPasscodeLength = activity.getResources().getInteger(R.integer.max_passcode_length);
	}

	@Override
	public void bind(EditPasscodeMvpContract.Model model, EditPasscodeMvpContract.View view)
	{
		this.view = view;
		this.model = model;

		this.view.setSaveButtonOnClickListener(this);
		this.view.setTextWatcher(this);
		this.view.setPasscodeEnabledOnCheckedChangedListener(this);

		this.view.setTitle(simpleProfile.getNickname());
	}

	@Override
	public void onClick(View v)
	{
		// Stays disabled until a callback arrives, which blocks a second submit while the request
		// is in flight.
		view.setSaveButtonEnabled(false);
		if (view.isPasscodeEnabled())
		{
			model.updatePasscode(simpleProfile, view.getNewPasscode(), this);
		}
		else
		{
			// With the switch off, an empty string is sent as the pin instead of whatever text is
			// in the input.
			model.updatePasscode(simpleProfile, "", this);
		}
	}

	@Override
	public void onRequestSuccess(SimpleProfile profile) {
		simpleProfile = profile;
		AwlApplication.bondComponent.getSessionManager().updateProfile(simpleProfile);
		
		view.setSaveButtonEnabled(true);
		logAnalytics();
		fragmentNavigation.popBackStack();
	}

	@Override
	public void onRequestError(int errorCode, String errorMessage, Throwable throwable)
	{
		AwlApplication.LOGGER.w(errorMessage, throwable);
		view.setSaveButtonEnabled(true);
		view.showErrorMessage(errorCode, errorMessage);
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
		// && binds tighter than ||, so the rule reads "length within min..max, or the switch is
		// off". For example, if both limits were 4, typing "123" keeps save disabled unless the
		// switch is off.
		view.setSaveButtonEnabled(s.length() >= minPasscodeLength && s.length() <= maxPasscodeLength || !view.isPasscodeEnabled());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Same rule as afterTextChanged, but it uses the switch's new state and runs before the
		// input is shown or cleared. When switching off, !isChecked enables save whatever the text
		// is.
		view.setSaveButtonEnabled(view.getNewPasscode().length() >= minPasscodeLength && view.getNewPasscode().length() <= maxPasscodeLength || !isChecked);
		view.setTextInputEnabled(isChecked);
	}

	private void logAnalytics() {
		new AnalyticsHelper.Builder("profile_edited")
				.build()
				.pushEventForLanguageChange();
	}
}
