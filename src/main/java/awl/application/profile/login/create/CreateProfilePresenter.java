/*
 * Presenter for the create-profile screen. It must be bound to a model and a view before use:
 * binding installs text watchers that enable the submit button once the nickname, and the passcode
 * when the view shows one, reach minimum lengths read from resources. Create calls fill in missing
 * languages from the brand configuration and go to the model together with one of two callbacks.
 * On success the profile is logged to analytics and the activity moves to the success fragment. On
 * error the view shows the message. The activity is held weakly and is checked for null before
 * every use.
 */
package awl.application.profile.login.create;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.analytics.AnalyticsScreenData;
import awl.application.app.navigation.ActivityNavigation;
import awl.application.app.navigation.FragmentOperation;
import awl.application.mvp.CreateProfileMvpContract;
import awl.application.session.ProfileLogin;
import awl.application.v4.session.SessionManager;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;
import bond.precious.callback.profile.ProfileCreateCallback;
import bond.precious.callback.profile.ProfileCreateMasterCallback;
import evdanix.awl.core.session.ProfilePayload;
import evdanix.awl.core.session.SimpleProfile;

import zenvazo.util.ApplicationUtil;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class CreateProfilePresenter implements CreateProfileMvpContract.Presenter {

    private static String LOG_TAG = "CreateProfilePresenter";

    /**
     * Read from integer resources in the constructor and fixed after that.
     */
    private final int minPasscodeLength;
    private final int minNicknameLength;
    /**
     * Set by the watchers on each keystroke and combined in toggleButtonState.
     */
    private boolean enableButtonForNickname;
    private boolean enableButtonForPasscode;
    /**
     * A weak reference, so the presenter does not keep the activity reachable. Each use returns
     * early when it has been cleared.
     */
    private WeakReference<AbstractWindowActivity> windowActivityWeakRef;
    private ActivityNavigation activityNavigation;

    private CreateProfileMvpContract.Model model;
    private CreateProfileMvpContract.View view;
    /**
     * Set by destroy(); after that, bind() refuses to run.
     */
    private boolean isDestroyed;
    private AnalyticsScreenData analyticsScreenData;
    private final Context context;

    @Inject
    public Precious precious;

    @Inject
    public SessionManager sManager;

    public CreateProfilePresenter(final AbstractWindowActivity windowActivity, final AnalyticsScreenData analyticsScreenData, final Context context) {
        // Fills precious and sManager before anything else, since the callbacks and onLogOut use
        // them.
        AwlApplication.bondComponent.injectCreateProfilePresenter(this);
        windowActivityWeakRef = new WeakReference<>(windowActivity);
        activityNavigation = windowActivity.getActivityNavigation();
        minPasscodeLength = windowActivity.getResources().getInteger(R.integer.min_passcode_length);
        minNicknameLength = windowActivity.getResources().getInteger(R.integer.min_nickname_length);
        this.analyticsScreenData = analyticsScreenData;
        this.context = context;
    }

    @Override
    public void pause() {
        // Throws if called before bind(), because model is still null then.
        model.pause();
    }

    @Override
    public void destroy() {
        this.isDestroyed = true;
    }

    @Override
    public void bind(final CreateProfileMvpContract.Model model, final CreateProfileMvpContract.View view) {
        if (this.isDestroyed) {
            throw new RuntimeException("Presenter is destroyed already cannot bind");
        }
        // Model and view are both required; if either is null nothing is assigned and bind()
        // throws.
        if (model != null && view != null) {
            this.view = view;
            this.model = model;
            this.view.setNicknameTextWatcher(new NicknameTextWatcher());
            this.view.setPasscodeTextWatcher(new PasscodeTextWatcher());
        } else {
            throw new RuntimeException("model or view is not set");
        }
    }

    @Override
    public void createMasterProfile(String nickname, String uiLanguage, String playbackLanguage) {
        BrandConfiguration appConfig = ((AwlApplication) context.getApplicationContext())
                .provideAwlCoreComponent().getBrandConfiguration();
        // A null language means the brand's default. Example: a null UI language with "fr"
        // playback sends the default plus "fr".
        model.createMasterProfile(nickname,
                uiLanguage == null ? appConfig.defaultLanguage() : uiLanguage,
                playbackLanguage == null ? appConfig.defaultLanguage() : playbackLanguage,
                precious, profileCreateMasterCallback);
    }

    @Override
    public void createSubProfile(String nickname, ProfilePayload.Maturity maturity,
                                 String passcode, String language, String playbackLanguage) {
        BrandConfiguration appConfig = ((AwlApplication) context.getApplicationContext())
                .provideAwlCoreComponent().getBrandConfiguration();
        // Unlike the master path, the payload is built here and includes maturity and PIN.
        ProfilePayload.Builder builder = new ProfilePayload.Builder();
        builder.setMaturity(maturity);
        builder.setNickname(nickname);
        builder.setPin(passcode);
        builder.setLanguage(language == null ? appConfig.defaultLanguage() : language);
        builder.setPlaybackLanguage(playbackLanguage == null ?
                appConfig.defaultLanguage() : playbackLanguage);
        ProfilePayload profilePayload = builder.build();
        model.createSubProfile(profilePayload, precious, profileCreateCallback);
    }

    @Override
    public void doSecondStageLogin(String profileId) {
        // If the activity is gone, no login is started and no progress dialog is shown.
        AbstractWindowActivity windowActivity = windowActivityWeakRef.get();
        if (windowActivity == null) {
            return;
        }
        windowActivity.showNetworkProgressDialog(false);
        ProfileLogin login = new ProfileLogin(windowActivity,
                analyticsScreenData.getAnalyticsScreenName(),
                analyticsScreenData.getAnalyticsScreenType(), context);
        // Master login is sent with no passcode.
        model.doMasterLogin(profileId, null, login);

    }

    @Override
    public void onLogOut() {
        // Navigation finishes before the session is signed out.
        activityNavigation.finish();
        sManager.onSignOut();
    }

    @Override
    public CreateProfileMvpContract.Model getModel() {
        return model;
    }

    @Override
    public CreateProfileMvpContract.View getView() {
        return view;
    }

    /**
     * The passcode rule counts only while the view shows a passcode field. Example: a valid
     * nickname with a 2-character passcode, minimum 4, leaves the button disabled.
     */
    public void toggleButtonState() {
        if (view != null) {
            if (view.isPasscodeEnabled()) {
                // Non-short-circuit & on two booleans gives the same result as &&.
                view.enableButton(enableButtonForNickname & enableButtonForPasscode);
            } else {
                view.enableButton(enableButtonForNickname);
            }
        }
    }

    /**
     * TextWatcher implementation for listening to the nickname text and validates it against the minNicknameLength
     * limit.
     */
    private final class NicknameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The nickname is trimmed before counting. With a minimum of 2, "  a " counts 1 and
            // fails.
            enableButtonForNickname = s.toString().trim().length() >= minNicknameLength;
            toggleButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * TextWatcher implementation for listening to the passcode text and validates it against the
     * minPasscodeLength limit.
     */
    private final class PasscodeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The passcode is not trimmed, so spaces count toward its length.
            enableButtonForPasscode = s.length() >= minPasscodeLength;
            toggleButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Callback on operations success or failure.
     */
    private ProfileCreateCallback profileCreateCallback = new ProfileCreateCallback() {
        @Override
        public void onRequestSuccess(final SimpleProfile simpleProfile) {
            AwlApplication.LOGGER.i("Profile create sub user Success");
            // Only sub-profiles are added to the session manager; the master callback does not add
            // one.
            sManager.addProfile(simpleProfile);
            logAnalytics("profile_added", simpleProfile.getId(), simpleProfile.getMaturity().name(), false);
            final AbstractWindowActivity windowActivity = windowActivityWeakRef.get();
            if (windowActivity == null) {
                return;
            }
            windowActivity.hideSoftKeyboard(0);
            // The profile is attached to the next navigation before navigateTo, so the success
            // fragment receives it.
            windowActivity.getFragmentNavigation().next().putExtra("EXTRA_SIMPLE_PROFILE", simpleProfile);
            windowActivity.getFragmentNavigation().navigateTo(CreateProfileSuccessFragment.class, FragmentOperation.REPLACE, false);
        }

        @Override
        public void onRequestError(final int errorCode, final String message, final Throwable throwable) {
            // The error is posted to the UI thread before the keyboard is hidden and the view is
            // touched.
            ApplicationUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final AbstractWindowActivity windowActivity = windowActivityWeakRef.get();
                    if (windowActivity == null) {
                        return;
                    }
                    windowActivity.hideSoftKeyboard(0);
                    view.showErrorMessage(errorCode, message);
                }
            });
        }
    };

    /**
     * On success this moves to the same success fragment as the sub-profile path, without adding
     * to the session manager or hiding the keyboard.
     */
    private ProfileCreateMasterCallback profileCreateMasterCallback = new ProfileCreateMasterCallback() {
        @Override
        public void onRequestSuccess(SimpleProfile simpleProfile) {
            AwlApplication.LOGGER.i("Profile create master Success");
            logAnalytics("profile_added", simpleProfile.getId(), simpleProfile.getMaturity().name(), true);
            final AbstractWindowActivity windowActivity = windowActivityWeakRef.get();
            if (windowActivity == null) {
                return;
            }
            windowActivity.getFragmentNavigation().next().putExtra("EXTRA_SIMPLE_PROFILE", simpleProfile);
            windowActivity.getFragmentNavigation().navigateTo(CreateProfileSuccessFragment.class, FragmentOperation.REPLACE, false);
        }

        @Override
        public void onRequestError(int errorCode, final String message, Throwable throwable) {
            // Unlike the sub-profile error, this calls the view directly on the callback's thread
            // and does not check the activity.
            view.showErrorMessage(errorCode, message);
        }
    };

    /**
     * Takes the screen name and type from the fragment on top of the stack, and pushes nothing
     * when there is none.
     */
    private void logAnalytics(String urlName, String profileID, String profileType, Boolean isDefaultProfile){
        if(windowActivityWeakRef == null) {
            return;
        }
        final AbstractWindowActivity windowActivity = windowActivityWeakRef.get();
        if (windowActivity == null){
            return;
        }
        if(windowActivity.getFragmentNavigation().getTopFragment() != null) {
            new AnalyticsHelper.Builder(urlName)
                    .addScreenName(windowActivity.getFragmentNavigation().getTopFragment().getAnalyticsScreenName())
                    .addScreenType(windowActivity.getFragmentNavigation().getTopFragment().getAnalyticsScreenType())
                    .addProfileID(profileID)
                    .addProfileType(profileType)
                    .addIsDefaultProfile(isDefaultProfile)
                    .build().pushEvent();
        }
    }
}
