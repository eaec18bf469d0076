/*
 * Sets the contract for choosing a profile after login. The model fetches profiles through a
 * FetchProfilesCallback and performs the second-stage login with a passcode and profile id,
 * reporting to a ProfileLogin. The view shows the list and forwards item clicks, and the presenter
 * drives start, pause and destroy.
 */
package awl.application.mvp;

import awl.application.profile.login.chooser.ProfileListAdapter;
import awl.application.session.FetchProfilesCallback;
import awl.application.session.ProfileLogin;

import evdanix.awl.core.session.SimpleProfile;

import java.util.List;

public interface ProfileChooserMvpContract {

  interface View {
    void showErrorMessage(String errorMessage);

    void setProfiles(List<SimpleProfile> profiles);

    void setSubHeader(String subHeader);

    /**
     * The click listener belongs to ProfileListAdapter, so the view hands it to its list adapter.
     */
    void setOnProfileClickListener(
        ProfileListAdapter.OnProfileItemClickListener onProfileItemClickListener);

  }

  interface Model {
    void fetchProfiles(FetchProfilesCallback fetchProfilesCallback);

    void pause();

    /**
     * Model offers both pause and cancel, so pending fetches or logins can be suspended or dropped
     * separately.
     */
    void cancel();

    void doSecondStageLogin(String passcode, String profileId, ProfileLogin profileLogin);
  }

  interface Presenter {
    void bind(Model model, ProfileChooserMvpContract.View view);

    void start();

    void pause();

    void destroy();

    View getView();

    Model getModel();
  }
}
