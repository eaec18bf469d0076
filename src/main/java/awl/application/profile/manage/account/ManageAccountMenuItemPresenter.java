/*
 * Presenter that decides whether the manage-account menu entry is visible and, on a click,
 * requests a magic-link token and opens a browser URL built from it. The constructor captures
 * navigation, auth state and brand configuration, and bind then stores the model and view and
 * applies visibility at once. A click calls the model with this presenter as callback, so
 * onRequestSuccess or onRequestError runs later and reports failures through the view.
 */
package awl.application.profile.manage.account;

import android.text.TextUtils;
import android.view.View;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.app.navigation.BrowserNavigation;
import awl.application.mvp.ManageAccountMenuItemMvpContract;
import awl.application.v4.session.AuthManager;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

import evdanix.awl.core.session.SimpleProfile;

import java.lang.ref.WeakReference;

public class ManageAccountMenuItemPresenter implements ManageAccountMenuItemMvpContract.Presenter {

    private WeakReference<BrowserNavigation> browserNavigationWeakRef;
    private ManageAccountMenuItemMvpContract.View view;
    private ManageAccountMenuItemMvpContract.Model model;
    private AuthManager authManager;
    private BrandConfiguration brandConfiguration;


    ManageAccountMenuItemPresenter(AbstractWindowActivity windowActivity) {

        // Navigation is held weakly so a pending magic-link request does not keep it alive;
        // onRequestSuccess silently drops the result once it has been cleared.
        this.browserNavigationWeakRef = new WeakReference<>(windowActivity.getBrowserNavigation());
        this.authManager = AwlApplication.bondComponent.getAuthManager();

        brandConfiguration = ((AwlCoreComponentProvider) windowActivity.getApplicationContext())
                .provideAwlCoreComponent()
                .getBrandConfiguration();
    }

    @Override
    public void bind(ManageAccountMenuItemMvpContract.Model model, ManageAccountMenuItemMvpContract.View view) {
        this.model = model;
        this.view = view;

        initView();
    }

    private void initView() {

        boolean authorized = authManager.isAuthorized();
        SimpleProfile currentProfile = authManager.getCurrentProfile();

        // The entry is shown when authorized, when there is no current profile, or when the
        // profile is master, so only an unauthorized non-master profile hides it.
        if (authorized || currentProfile == null || currentProfile.isMaster()) {
            view.show();
            view.setOnManageAccountClickListener(this);
        }
        else {
            view.hide();
        }

    }

    @Override
    public void onClick(View v) {

        model.fetchMagicLink(this);

    }

    @Override
    public void onRequestSuccess(String magicLinkToken) {

        BrowserNavigation navigation = browserNavigationWeakRef.get();

        if (navigation == null) { return; }

        if (!TextUtils.isEmpty(magicLinkToken)) {

            String manageAccountUrl = AwlApplication.appConfig.getMAGIC_LINK_URL();

            // Placeholders are replaced in turn, e.g. token={token}&p={profileId}&r={redir} with
            // token abc and profile 7 becomes token=abc&p=7&r=manageAccount. The service is then
            // appended after an ampersand, so the configured template is expected to already
            // contain a query part.
            manageAccountUrl = manageAccountUrl.replace("{token}", magicLinkToken);
            manageAccountUrl = manageAccountUrl.replace("{profileId}", authManager.getCurrentProfile().getId());
            manageAccountUrl = manageAccountUrl.replace("{redir}", "manageAccount");
            manageAccountUrl = manageAccountUrl.concat("&service=" + brandConfiguration.getAccountManagementService());

            navigation.navigateTo(manageAccountUrl);
        }
        else {
            view.showErrorMessage("Unable to navigate to account on browser page");
        }
    }

    @Override
    public void onRequestError(int code, String message, Throwable throwable) {
        // The error code and message from the request are not shown; the user always sees the same
        // fixed text.
        view.showErrorMessage("Unable to navigate to account on browser page");
    }
}
