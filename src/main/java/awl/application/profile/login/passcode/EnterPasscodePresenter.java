/*
 * Drives the enter-passcode screen. It enables the submit button once the typed passcode reaches a
 * minimum length, and sends the login through the shared HomePageViewModel rather than the bound
 * model. It also builds the PIN-reset web link, and asks the model to send a forgotten-passcode
 * email whose outcome is reported by a static callback. Every action first checks a weak reference
 * to the hosting activity and silently does nothing if that activity is gone. bind must be called
 * with a model and a view before pause, text changes or the email request are used, and bind is
 * refused after destroy.
 */
package awl.application.profile.login.passcode;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsScreenData;
import awl.application.app.base.WindowComponent;
import awl.application.mvp.EnterPasscodeMvpContract;
import awl.application.mvp.OnDataFetchedListener;
import awl.application.network.error.AlertDialogMessage;
import awl.application.network.error.ErrorMapping;
import awl.application.network.error.ErrorMessageProvider;
import awl.application.util.ConnectionUtils;
import awl.application.viewmodel.HomePageViewModel;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

import bond.precious.callback.profile.SendForgottenPasscodeEmailCallback;
import bond.precious.model.ErrorCodes;
import evdanix.awl.core.session.SimpleProfile;

import java.lang.ref.WeakReference;

public class EnterPasscodePresenter implements EnterPasscodeMvpContract.Presenter, OnDataFetchedListener<Boolean>, TextWatcher {

    private EnterPasscodeMvpContract.Model model;
    private EnterPasscodeMvpContract.View view;

    /**
     * A weak reference, so the presenter does not keep a finished activity alive.
     */
    private WeakReference<AbstractWindowActivity> windowActivityWeakRef;
    /**
     * Read once in the constructor from an integer resource, and compared against the text length
     * in afterTextChanged.
     */
    private final int minPasscodeLength;
    /**
     * Set only by destroy and checked only in bind, so once this is true every later bind throws.
     */
    private boolean isDestroyed;
    private SimpleProfile simpleProfile;
    private final Resources resources;
    private final Context context;
    private AnalyticsScreenData analyticsScreenData;
    private BrandConfiguration brandConfig;

    HomePageViewModel homePageViewModel;

    EnterPasscodePresenter(AbstractWindowActivity analyticsEmitter, SimpleProfile simpleProfile,
                           AnalyticsScreenData analyticsScreenData, Resources resources,
                           Context context, HomePageViewModel homePageViewModel) {
        // The cast assumes that the activity's Application implements AwlCoreComponentProvider;
        // otherwise it throws ClassCastException.
        brandConfig = ((AwlCoreComponentProvider) analyticsEmitter.getApplication()).provideAwlCoreComponent().getBrandConfiguration();
        windowActivityWeakRef = new WeakReference<>(analyticsEmitter);
        // Uses the activity's own resources here, not the resources parameter that is stored
        // below.
        minPasscodeLength = analyticsEmitter.getResources().getInteger(R.integer.min_passcode_length);

        this.simpleProfile = simpleProfile;
        this.analyticsScreenData = analyticsScreenData;
        this.resources = resources;
        this.context = context;
        this.homePageViewModel = homePageViewModel;
    }

    @Override
    public void doSecondStageLogin(String passcode) {
        AbstractWindowActivity activity = windowActivityWeakRef.get();
        if (activity == null) {
            return;
        }
        // The login goes through homePageViewModel, not the model field, so this works even before
        // bind.
        homePageViewModel.login(simpleProfile.getId(), passcode);
    }

    @Override
    public void pause() {
        // Needs bind to have run first; a null model throws NullPointerException here.
        model.pause();
    }

    @Override
    public void onDataFetchFail(ErrorMapping errorMapping) {
        AbstractWindowActivity activity = windowActivityWeakRef.get();
        if (activity == null) {
            return;
        }

        // Converts the error mapping into a displayable message using the activity as context.
        activity.showErrorDialog(ErrorMessageProvider.getErrorMessage(activity, errorMapping));
    }

    @Override
    public void onDataFetchFail(int errorCode, String errorMessage, Throwable throwable) {
        AbstractWindowActivity activity = windowActivityWeakRef.get();
        if (activity == null) {
            return;
        }
        // With only a default branch, every error code leads to a toast of the raw errorMessage.
        switch (errorCode) {
            default:
                activity.showToast(errorMessage);
                break;
        }
    }

    @Override
    public void destroy() {
        isDestroyed = true;
    }

    @Override
    public void bind(EnterPasscodeMvpContract.Model model, EnterPasscodeMvpContract.View view) {
        // Checked before the null test, so a destroyed presenter throws even when given valid
        // arguments.
        if (isDestroyed) {
            throw new RuntimeException("Presenter is destroyed already cannot bind");
        }
        if (model == null || view == null) {
            throw new RuntimeException("model or view is not set");
        }
        this.model = model;
        this.view = view;
    }

    @Override
    public EnterPasscodeMvpContract.Model getModel() {
        return model;
    }

    @Override
    public EnterPasscodeMvpContract.View getView() {
        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, if the minimum were 4, typing the fourth character enables the button and
        // deleting back to three disables it. The view must already be bound, or this throws
        // NullPointerException.
        if (s.length() >= minPasscodeLength) {
            view.enableButton(true);
        } else {
            view.enableButton(false);
        }
    }

    @Override
    public void navigateToResetPin() {
        AbstractWindowActivity activity = windowActivityWeakRef.get();
        if (activity == null) {
            return;
        }
        String pinResetUrl = AwlApplication.appConfig.getPIN_RESET_URL();
        String brand = brandConfig.getBrandResetPin();
        String returnUrl = brandConfig.getRedirectWebsiteResetPin();
        // String.replace swaps every literal occurrence of each placeholder, inserting the profile
        // id, the brand code and the return URL from the brand configuration.
        pinResetUrl = pinResetUrl.replace("{profileId}", simpleProfile.getId())
                .replace("{brand}", brand).replace("{continue}", returnUrl);
        activity.getBrowserNavigation().navigateTo(pinResetUrl);
    }

    @Override
    public void sendForgottenPinEmail() {
        AbstractWindowActivity activity = windowActivityWeakRef.get();
        if (activity == null) {
            return;
        }
        // The activity is passed as the callback's WindowComponent, and resources and context come
        // from the constructor.
        model.sendForgottenPinEmail(simpleProfile.getId(), new SendForgottenPinEmailCallbackImpl(activity,
                resources, context));
    }

    /**
     * Successful data fetches need no action here.
     */
    @Override
    public void onDataFetched(Boolean isSuccess) {
    }

    /**
     * Declared static, so it holds no hidden reference to the presenter. It does hold a strong
     * reference to the activity for as long as the request keeps the callback.
     */
    private static class SendForgottenPinEmailCallbackImpl implements SendForgottenPasscodeEmailCallback {

        private WindowComponent windowComponent;
        private Resources resources;
        private Context context;

        SendForgottenPinEmailCallbackImpl(WindowComponent windowComponent, Resources res, Context ctx) {
            this.windowComponent = windowComponent;
            this.resources = res;
            this.context = ctx;
        }

        @Override
        public void onRequestSuccess(String response) {
            // Shows a short confirmation toast using the context that was passed in.
            Toast.makeText(context, resources.getString(R.string.email_confirmation_msg),
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRequestError(int errorCode, String errorMessage, Throwable cause) {
            // This specific failure code gets its own dialog, with the code formatted into the
            // message text.
            if (errorCode == ErrorCodes.FAIL_EMAIL_RECOVER) {
                //show error msg about email recovery by code
                windowComponent.showErrorDialog(new AlertDialogMessage(context,
                        resources.getString(R.string.email_recovery_fail_title),
                        resources.getString(R.string.email_recovery_fail_message, errorCode),
                        R.string.ok, new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)));
                // Returns here so the generic dialog below is not shown as well.
                return;
            }
            //For any other error code show a no-connection or generic error message
            boolean isNoNetwork = ConnectionUtils.hasNoInternetConnection(context);
            // Connectivity is checked when the error arrives. If there is no network, the retry
            // title and message are shown; otherwise the generic error pair is shown. Both dialogs
            // use the same button and simply dismiss.
            windowComponent.showErrorDialog(new AlertDialogMessage(context,
                    isNoNetwork ? R.string.retry_dialog_title : R.string.error,
                    isNoNetwork ? R.string.retry_dialog_message : R.string.generic_error_msg,
                    R.string.retry_dialog_button_text, new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)));
        }
    }
}
