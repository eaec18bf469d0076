/*
 * Android fragment that serves as the view for protecting the current profile with a pin during
 * profile setup. It inflates the screen and finds the switch, pin input, next button, nickname,
 * avatar and warning text. It then creates a ProtectMasterProfilePresenter with a model over
 * Precious and binds them. The presenter calls back into populateUI, setWarningMessage and the
 * visibility and enable methods below. The options menu offers sign-out, which leads to
 * MainActivity being opened with flags that clear the task.
 */
package awl.application.profile.manage.protect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import awl.application.AbstractWindowFragment;
import awl.application.AwlApplication;
import awl.application.MainActivity;
import awl.application.R;
import awl.application.mvp.ProtectMasterProfileMvpContract;
import awl.application.widget.AvatarView;
import awl.application.widget.InformationalTextLayout;
import awl.application.widget.PasscodeEditTextLayout;

import bond.precious.Precious;
import evdanix.awl.core.session.SimpleProfile;

import javax.inject.Inject;

public class ProtectMasterProfileFragment extends AbstractWindowFragment implements ProtectMasterProfileMvpContract.View
{

	/**
	 * Injected in onCreate and handed to the model in onViewCreated.
	 */
	@Inject
	public Precious precious;

	private SwitchCompat switchPasscode;
	private Button btnNext;
	private ProtectMasterProfileMvpContract.Presenter presenter;

	private PasscodeEditTextLayout edtCreatePasscode;
	private TextView txtNickname;
	private TextView txtProtectPasscode;
	private AvatarView avatarView;
	private InformationalTextLayout layoutWarningMessage;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before onViewCreated, which passes precious to the model.
		AwlApplication.bondComponent.injectProtectMasterProfileFragment(this);

		layoutCraveTvToolbar.setTitle(getResources().getString(R.string.add_new_profile_text));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		return inflater.inflate(R.layout.protect_master_profile_fragment_screen, container, false);
	}

	@Override
	public void populateUI(String nickname, String protect_message)
	{
		txtNickname.setText(nickname);
		txtProtectPasscode.setText(protect_message);

		// The avatar index is the current profile's position in the profile list, and 0 is used
		// when either the profile or the list is null. indexOf returns -1 for a profile not found
		// in the list, and that value is passed on unchanged.
		SimpleProfile profile = authManager.getCurrentProfile();
		if(profile != null && authManager.getProfiles() != null)
		{
			avatarView.setAvatar(authManager.getProfiles().indexOf(profile));
		}
		else{
			avatarView.setAvatar(0);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		switchPasscode = (SwitchCompat) view.findViewById(R.id.switch_passcode);
		edtCreatePasscode = (PasscodeEditTextLayout) view.findViewById(R.id.edt_create_passcode);
		avatarView = (AvatarView) view.findViewById(R.id.avatar_view);
		edtCreatePasscode.setLabel(R.string.create_pin_title_text);
		btnNext = (Button) view.findViewById(R.id.btn_next);
		txtNickname = (TextView) view.findViewById(R.id.txt_nickname);
		txtProtectPasscode = (TextView) view.findViewById(R.id.txt_protect);
		layoutWarningMessage = view.findViewById(R.id.layout_warning_message);

		// bind calls populateUI and setWarningMessage at once, so every widget above must already
		// be looked up before this point.
		presenter = new ProtectMasterProfilePresenter(getWindowActivity());
		ProtectMasterProfileModel model = new ProtectMasterProfileModel(precious);

		presenter.bind(model,  this);
	}

	@Override
	public void setNextButtonOnClickListener(View.OnClickListener clickListener)
	{
		btnNext.setOnClickListener(clickListener);
	}

	@Override
	public void setPasscodeOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener)
	{
		switchPasscode.setOnCheckedChangeListener(checkedChangeListener);
	}

	@Override
	public void setPasscodeTextWatcher(TextWatcher textWatcher)
	{
		edtCreatePasscode.setTextWatcher(textWatcher);
	}

	@Override
	public String getPasscode()
	{
		return edtCreatePasscode.getPasscode();
	}

	@Override
	public void setPasscodeLayoutVisibility(int visibility)
	{
		edtCreatePasscode.setVisibility(visibility);

		// Showing the input moves focus into it; hiding it dismisses the keyboard.
		if (visibility == View.VISIBLE){
			edtCreatePasscode.requestFocus();
		}
		else{
			hideSoftKeyboard(0);
		}
	}

	@Override
	public boolean isPasscodeLayoutVisible() {
		// The presenter checks this visibility, not the switch, to decide between saving a pin and
		// skipping.
		return edtCreatePasscode.getVisibility() == View.VISIBLE;
	}

	@Override
	public void setNextButtonEnabled(boolean isEnabled)
	{
		btnNext.setEnabled(isEnabled);
	}

	@Override
	public void resetPasscodeLayout()
	{
		edtCreatePasscode.resetPasscodeLayout();
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
	{
		inflater.inflate(R.menu.menu_logout, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_item_logout) {
			// Asks the session manager to sign out. The item still falls through to the superclass
			// handler.
			sessionManager.onSignOut();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSignOut() {
		super.onSignOut();
		// Passes NEW_TASK together with CLEAR_TASK so the existing task is cleared and
		// MainActivity becomes its root.
		activityNavigation.navigateTo(MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	}

	@Override
	public void showErrorMessage(String errorMessage)
	{
		// Shows the message text from the error callback as a long toast.
		Toast.makeText(getWindowActivity(), errorMessage, Toast.LENGTH_LONG).show();
	}

	@Override
	public void setWarningMessage(String warningMessage) {
		layoutWarningMessage.setText(warningMessage);
	}
}
