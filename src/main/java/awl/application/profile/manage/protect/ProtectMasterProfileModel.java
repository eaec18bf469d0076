/*
 * Model for the protect-profile step. setPasscode builds a payload holding only the profile id and
 * the new pin. It then asks Precious to update the profile and report the result to the given
 * callback.
 */
package awl.application.profile.manage.protect;

import awl.application.mvp.ProtectMasterProfileMvpContract;

import bond.precious.Precious;
import bond.precious.callback.profile.ProfileUpdateCallback;
import evdanix.awl.core.session.ProfilePayload;
import evdanix.awl.core.session.SimpleProfile;

public class ProtectMasterProfileModel implements ProtectMasterProfileMvpContract.Model
{

	private Precious precious;

	ProtectMasterProfileModel(Precious precious)
	{
		this.precious = precious;
	}

	@Override
	public void setPasscode(SimpleProfile simpleProfile, String newPasscode, ProfileUpdateCallback profileUpdateCallback)
	{
		ProfilePayload.Builder builder = new ProfilePayload.Builder();
		// simpleProfile must be non-null here; the presenter passes
		// authManager.getCurrentProfile() without a null check.
		builder.setId(simpleProfile.getId());
		builder.setPin(newPasscode);
		ProfilePayload payload = builder.build();
		precious.updateProfile(payload, profileUpdateCallback);
	}
}
