/*
 * Runs the second-stage sign-in, with a profile id and PIN, through Precious and reacts to the
 * result on the screen that started it. A caller builds an instance from an activity, then calls
 * login or loginFromSplash. The request goes to doSecondStageLogIn with the inner Callback. On
 * success the callback records the session, logs analytics, may sync offline downloads and picks
 * the next screen. On failure it shows an error dialog. The activity and its navigation are held
 * weakly, so each callback looks them up again and returns early if they are gone.
 */
package awl.application.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.MainActivity;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.app.navigation.ActivityNavigation;
import awl.application.network.error.AlertDialogMessage;
import awl.application.offlinedownload.OfflineDownloadHelper;
import awl.application.onboarding.NoSubBlockingActivity;
import awl.application.profile.manage.access.ChannelAccessActivity;
import awl.application.util.ConnectionUtils;
import awl.application.v4.session.AuthManager;
import awl.application.v4.session.SessionManager;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.core.application.AppData;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

import bond.core.auth.VideoEntitlementsManager;
import bond.core.dagger.BondCoreComponentProvider;
import bond.precious.Precious;
import bond.precious.model.account.SimpleAccountDetails;
import bond.precious.callback.login.LogInSecondStageCallback;
import bond.precious.model.SimpleLogin;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Helper class to do profile second stage login
 */
public class ProfileLogin {
    /**
     * Set by the injection call at the start of the constructor, so it is ready before any login
     * call uses it.
     */
    public @Inject
    Precious precious;
    private AuthManager authManager;
    private SessionManager sessionManager;
    private VideoEntitlementsManager entitlementsManager;
    private BrandConfiguration brandConfiguration;

    private String screenName;
    private String screenType;

    /**
     * By default a bad PIN shows a dialog whose only button dismisses it. loginFromSplash replaces
     * this field, and the replacement stays for every later login made on the same instance.
     */
    private Callback callback = new Callback(false);
    private final Context context;

    /**
     * Weak references let a pending request finish without keeping the activity alive. The
     * callbacks must therefore treat each of them as possibly null.
     */
    private WeakReference<AbstractWindowActivity> windowActivityWeakRef;
    private WeakReference<ActivityNavigation> activityNavigationWeakRef;
    
    public ProfileLogin(AbstractWindowActivity windowActivity, String screenName, String screenType, Context context) {
        AwlApplication.bondComponent.injectProfileLogin(this);

        this.windowActivityWeakRef = new WeakReference<>(windowActivity);
        // The navigation object is taken from the activity once, here, rather than each time it is
        // used.
        this.activityNavigationWeakRef = new WeakReference<>(windowActivity.getActivityNavigation());
        this.sessionManager = AwlApplication.bondComponent.getSessionManager();
        this.authManager = AwlApplication.bondComponent.getAuthManager();
        this.entitlementsManager = ((BondCoreComponentProvider) windowActivity.getApplication()).provideBondCoreComponent().getVideoEntitlementsManager();
        this.brandConfiguration = ((AwlCoreComponentProvider)context.getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration();
        this.screenName = screenName;
        this.screenType = screenType;
        this.context = context;
    }

    public Future login(final String profileId, final String pin) {
        return login(profileId, pin, true);
    }

    /**
     * When the spinner is requested, the activity must still exist. If it is gone, this returns
     * null and sends no request, so callers must allow for a null Future. Without the spinner, the
     * request is sent either way.
     */
    public Future login(final String profileId, final String pin, boolean showSpinner) {
        if (showSpinner) {
            AbstractWindowActivity windowActivity = windowActivityWeakRef.get();
            if (windowActivity == null) return null;
            windowActivity.showNetworkProgressDialog(false);
        }
        // The result reaches whichever callback the field holds at this moment.
        return precious.doSecondStageLogIn(profileId, pin, callback);
    }

    /**
     * Sends no PIN and shows no spinner. Switching the field means a bad-credential reply offers a
     * Log in button that leads to the login screen instead of a plain OK.
     */
    public Future loginFromSplash(final String profileId) {
        callback = new Callback(true);
        return login(profileId, null, false);
    }

    public void logAnalytics(String action, String label) {
        // The bundle's flag is true whenever a BDU provider is set, and the provider itself is
        // passed alongside it.
        Bundle extra = AnalyticsHelper.getLoginBundleExtra(action, authManager.getBduProvider() != null, screenName, screenType, authManager.getBduProvider(), label, null);
        new AnalyticsHelper.Builder(action, extra).build().pushEvent();
    }

    private class Callback implements LogInSecondStageCallback {

        /**
         * True gives the bad-PIN dialog a Log in button; false gives it only OK.
         */
        boolean doLogInOnFailure;

        private Callback(boolean doLogInOnFailure) {
            this.doLogInOnFailure = doLogInOnFailure;
        }

        @Override
        public void onAccountDetailsFetched(SimpleAccountDetails details) {
        }

        @Override
        public void onReEnterPin() {
            final AbstractWindowActivity windowActivity = windowActivityWeakRef.get();
            if (windowActivity == null) return;
            windowActivity.dismissNetworkProgressDialog();
            // This case is always logged with the label "401", whatever the request returned.
            logAnalytics("authentication error", "401");
            AlertDialogMessage alertMessage = (doLogInOnFailure) ?
                    new AlertDialogMessage(windowActivity, R.string.error, R.string.profile_bad_credential, R.string.log_in, new AlertDialogAction(AlertDialogActionCode.GO_TO_LOGIN_SCREEN)) :
                    new AlertDialogMessage(windowActivity, R.string.error, R.string.profile_bad_credential, R.string.ok, new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG));
            windowActivity.showErrorDialog(alertMessage);
        }

        @Override
        public void onRequestSuccess(SimpleLogin simpleLogin) {
            final AbstractWindowActivity windowActivity = windowActivityWeakRef.get();
            if (windowActivity == null) return;

            // AppData is read here for the channel-access-seen flag used in the branches below.
            AppData appData = ((AwlCoreComponentProvider) context.getApplicationContext()).provideAwlCoreComponent().getAppData();

            // The JWT, refresh token, all profiles and the current provider are stored before any
            // navigation, so the next screen starts with a signed-in session.
            sessionManager.onSignIn(simpleLogin.getJwt(), simpleLogin.getRefresh(), simpleLogin.getAllProfiles(), authManager.getBduProvider());
            logAnalytics("authentication success", "");

            BrandConfiguration brandConfiguration = ((AwlCoreComponentProvider) context.getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration();
            if (brandConfiguration.isOfflineDownloadEnabled()) {
                OfflineDownloadHelper.syncOfflineDownloadsOnLogin(context, authManager);
            }

            final ActivityNavigation activityNavigation = activityNavigationWeakRef.get();
            if (activityNavigation == null) return;

            // The branches are tested in order. First, a subscription block when the brand does
            // not allow users without subscriptions and this user has none. Next, a restart of
            // MainActivity if the login came from it. Next, a one-time channel access screen.
            // Otherwise, MainActivity opens in a cleared task. Example: the brand allows no
            // subscriptions, the login came from a screen other than MainActivity, access is not
            // yet seen and channel access is enabled, so the third branch runs.
            if (!brandConfiguration.isNoSubscriptionsAllowed() && !entitlementsManager.getHasSubscriptions()) {
                activityNavigation.navigateTo(NoSubBlockingActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activityNavigation.finishWithResult(3);
            } else if (windowActivity.getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
                activityNavigation.finishWithResult(3);
                activityNavigation.navigateTo(MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (!appData.getAccessSeen() && brandConfiguration.isChannelAccessEnabled()) {
                // The extra is added through next() before navigateTo is called.
                activityNavigation.next().putExtra("SHOW_BUTTON", true);
                activityNavigation.navigateTo(ChannelAccessActivity.class);
                // Once this flag is set, later logins skip this branch and fall through to the
                // MainActivity one.
                appData.setAccessSeen(true);
                activityNavigation.finishWithResult(3);
            } else {
                activityNavigation.finishWithResult(3);
                activityNavigation.navigateTo(MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            windowActivity.dismissNetworkProgressDialog();
        }

        @Override
        public void onRequestError(int code, String message, Throwable throwable) {
            // This is logged before the activity check, so the error is recorded even after the
            // screen is gone. The label is the numeric code as text; for example, 500 becomes
            // "500".
            logAnalytics("authentication error", String.valueOf(code));
            final AbstractWindowActivity windowActivity = windowActivityWeakRef.get();
            if (windowActivity == null) return;

            windowActivity.dismissNetworkProgressDialog();
            // Connectivity chooses the wording: offline shows the retry title and message,
            // otherwise the generic error appears. Both dialogs use the retry button text, and
            // that button only dismisses the dialog.
            final boolean isOffline = ConnectionUtils.hasNoInternetConnection(windowActivity);
            AlertDialogMessage alertMessage;
            alertMessage = new AlertDialogMessage(windowActivity,
                    isOffline ? R.string.retry_dialog_title : R.string.error,
                    isOffline ? R.string.retry_dialog_message : R.string.generic_error_msg,
                    R.string.retry_dialog_button_text,
                    new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)
            );
            windowActivity.showErrorDialog(alertMessage);
        }
    }
}
