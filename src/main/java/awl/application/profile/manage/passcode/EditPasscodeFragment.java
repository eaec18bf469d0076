/*
 * Android fragment that serves as the view of the edit-passcode screen. It inflates the layout and
 * finds the save button, the enable switch and the passcode input. It then builds an
 * EditPasscodePresenter and an EditPasscodeModel and binds them, after which the presenter drives
 * the widgets through the contract methods below. Injection happens in onCreate, so precious is
 * set before onViewCreated hands it to the model. Failures are shown as a dialog whose wording
 * depends only on whether the device is offline.
 */
package awl.application.profile.manage.passcode;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import awl.application.AbstractWindowFragment;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.mvp.EditPasscodeMvpContract;
import awl.application.network.error.AlertDialogMessage;
import awl.application.util.ConnectionUtils;
import awl.application.widget.PasscodeEditTextLayout;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;

import bond.precious.Precious;

import javax.inject.Inject;

public class EditPasscodeFragment extends AbstractWindowFragment implements EditPasscodeMvpContract.View
{


	/**
	 * Filled by the component call in onCreate and read once in onViewCreated to build the model.
	 */
	@Inject
	public Precious precious;

	private Switch passcodeSwitch;
	private Button saveButton;
	private PasscodeEditTextLayout passcodeEditTextLayout;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onViewCreated, which reads precious to create the model.
		AwlApplication.bondComponent.injectEditPasscodeFragment(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.edit_passcode_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		layoutCraveTvToolbar.setTitle(getString(R.string.edit_pin));

		saveButton = (Button) view.findViewById(R.id.change_passcode_save_button);
		passcodeSwitch = (Switch) view.findViewById(R.id.change_passcode_switch);
		passcodeEditTextLayout = (PasscodeEditTextLayout) view.findViewById(R.id.change_passcode_edittext);
		passcodeEditTextLayout.setLabel(R.string.type_your_pin_text);
		
		// The presenter is kept only in a local variable. It stays reachable because bind
		// registers it as the click, text and switch listener on these widgets.
		EditPasscodePresenter presenter = new EditPasscodePresenter(getWindowActivity());
		EditPasscodeModel model = new EditPasscodeModel(precious);
		presenter.bind(model, this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		passcodeEditTextLayout.setFocus();
	}

	@Override
	public void setTitle(String nickname)
	{
		// Looks the title up through getView(), so it only works once the view exists; bind calls
		// it from onViewCreated, which satisfies that.
		TextView title = (TextView) getView().findViewById(R.id.change_passcode_title);
		title.setText(getString(R.string.protect_pin_title_text, nickname));
	}

	@Override
	public void setTextWatcher(TextWatcher textWatcher)
	{
		passcodeEditTextLayout.setTextWatcher(textWatcher);
	}

	@Override
	public String getNewPasscode()
	{
		return passcodeEditTextLayout.getPasscode();
	}

	@Override
	public boolean isPasscodeEnabled()
	{
		return passcodeSwitch.isChecked();
	}

	@Override
	public void setSaveButtonEnabled(boolean isEnabled)
	{
		saveButton.setEnabled(isEnabled);
	}

	@Override
	public void setTextInputEnabled(boolean isChecked)
	{
		passcodeEditTextLayout.setEnabled(isChecked);
		// Turning the switch off hides the input (GONE), dismisses the keyboard and clears the
		// layout, so any pin typed earlier is dropped. Turning it on moves focus into the input.
		passcodeEditTextLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
		if(!isChecked)
		{
			hideSoftKeyboard(0);
			passcodeEditTextLayout.resetPasscodeLayout();
		}
		else
		{
			passcodeEditTextLayout.requestFocus();
		}
	}

	@Override
	public void setSaveButtonOnClickListener(View.OnClickListener clickListener)
	{
		saveButton.setOnClickListener(clickListener);
	}

	@Override
	public void setPasscodeEnabledOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener checkedChangeListener)
	{
		passcodeSwitch.setOnCheckedChangeListener(checkedChangeListener);
	}

	@Override
	public void showErrorMessage(int errorCode, String errorMessage) {
		// Connectivity alone picks the text: offline gets the retry title and message, any other
		// failure gets the generic error. errorCode and errorMessage do not feed into the dialog.
		boolean connectionUnavailable = ConnectionUtils.hasNoInternetConnection(getContext());

		AlertDialogMessage edtPasscodeAlertDialogMessage;
		edtPasscodeAlertDialogMessage = new AlertDialogMessage(getContext(),
				connectionUnavailable ? R.string.retry_dialog_title : R.string.error,
				connectionUnavailable ? R.string.retry_dialog_message : R.string.generic_error_msg,
				R.string.retry_dialog_button_text, new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG));
		showErrorDialog(edtPasscodeAlertDialogMessage);
	}

	@Override
	public String getAnalyticsScreenName() {
		// Passes the EXTRA_ANALYTICS_TAG extra of the current navigation entry, or an empty string
		// when it is absent, to getScreenTag together with the fixed name.
		return AnalyticsHelper.getScreenTag(
				fragmentNavigation.current().getStringExtra("EXTRA_ANALYTICS_TAG", ""),
				"edit passcode");
	}

	@Override
	public String getAnalyticsScreenType() {
		return "profile";
	}
}
