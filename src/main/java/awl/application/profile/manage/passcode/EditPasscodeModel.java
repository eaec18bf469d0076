/*
 * Model for the edit-passcode screen. updatePasscode builds a profile payload holding the
 * profile's id, the new pin and its UI language. It then sends the payload through Precious, which
 * reports back on the callback the presenter supplied.
 */
package awl.application.profile.manage.passcode;

import awl.application.mvp.EditPasscodeMvpContract;

import bond.precious.Precious;
import bond.precious.callback.profile.ProfileUpdateCallback;
import evdanix.awl.core.session.ProfilePayload;
import evdanix.awl.core.session.SimpleProfile;

public class EditPasscodeModel implements EditPasscodeMvpContract.Model
{

	private Precious precious;

	EditPasscodeModel(Precious precious)
	{
		this.precious = precious;
	}

	@Override
	public void updatePasscode(SimpleProfile simpleProfile, String newPasscode, ProfileUpdateCallback profileUpdateCallback)
	{
		ProfilePayload.Builder builder = new ProfilePayload.Builder();
		builder.setId(simpleProfile.getId());
		// The presenter passes an empty string here when the enable switch is off.
		builder.setPin(newPasscode);
		builder.setLanguage(simpleProfile.getUiLanguage());

		precious.updateProfile(builder.build(), profileUpdateCallback);
	}
}
