/*
 * A subscribe button that acts only when the current profile is the master profile or there is no
 * current profile, and then sends the user to a subscription page. Signed-out users and users with
 * a BDU provider go to a browser URL from appConfig. Other signed-in users get a magic link from
 * Precious, opened in the PurchaseFlowWebView screen, and they fall back to the browser URL if the
 * link request fails. The application component injects the Precious instance in the constructor.
 */
package awl.application.widget.button.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import awl.application.AwlApplication;
import awl.application.MainActivity;
import awl.application.R;
import awl.application.util.PurchaseFlowWebView;
import awl.application.v4.session.AuthManager;

import bond.precious.Precious;
import bond.precious.callback.magiclink.MagicLinkCallback;

import javax.inject.Inject;

public class GetSubscriptionButton extends LinearLayout implements View.OnClickListener {
    private TextView button;

    /**
     * Public so that the generated injector can assign it directly.
     */
    @Inject
    public Precious precious;

    public GetSubscriptionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GetSubscriptionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GetSubscriptionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Injection runs first, so precious is set before any click can reach onClick.
        AwlApplication.bondComponent.injectGetSubscriptionButton(this);

        LayoutInflater.from(context).inflate(R.layout.button_get_subscription, this, true);

        button = findViewById(R.id.button_subscribe);
        setOnClickListener(this);
    }

    public void setButtonText(String buttonText) {
        button.setText(buttonText);
    }

    @Override
    public void onClick(View v) {
        // The context must be a MainActivity, or this cast throws ClassCastException.
        final MainActivity mainActivity = (MainActivity) getContext();
        final AuthManager authManager = AwlApplication.bondComponent.getAuthManager();

        // A missing current profile counts as master, so the click goes ahead.
        boolean isMasterProfile = authManager.getCurrentProfile() == null
                || authManager.getCurrentProfile().isMaster();

        if (!isMasterProfile) {
            return;
        }

        // There are three outcomes: signed out gives the plain subscribe URL, signed in with a BDU
        // provider gives the BDU subscribe URL, and signed in without one gives the magic link
        // below.
        if (!authManager.isAuthorized() || authManager.getBduProvider() != null) {
            // redirect to subscription page in the browser (BDU page if a provider is set)
            mainActivity.getBrowserNavigation().navigateTo(
                    authManager.getBduProvider() != null
                            ? AwlApplication.appConfig.getCRAVE_SUBSCRIBE_BDU_URL()
                            : AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL()
            );
        } else {
            // open subscription page in WebView through a magic link
            precious.getMagicLink(new MagicLinkCallback() {
                @Override
                public void onRequestSuccess(String token) {
                    // The template's {token} placeholder takes the returned token and {redir}
                    // becomes "subscriptions"; with token "abc", every "{token}" turns into "abc".
                    String magicLinkUrl = AwlApplication.appConfig.getMAGIC_LINK_URL()
                            .replace("{token}", token)
                            .replace("{redir}", "subscriptions");

                    // The built URL rides on the next navigation under the key EXTRA_SCREEN_TITLE,
                    // and navigateTo then opens PurchaseFlowWebView.
                    mainActivity.getActivityNavigation()
                            .next()
                            .putExtra("EXTRA_SCREEN_TITLE", magicLinkUrl);

                    mainActivity.getActivityNavigation()
                            .navigateTo(PurchaseFlowWebView.class);
                }

                // Whatever the code, message or throwable, the user gets the same plain subscribe
                // URL as a signed-out user.
                @Override
                public void onRequestError(int code, String message, Throwable throwable) {
                    // redirect to subscription page in the browser
                    mainActivity.getBrowserNavigation()
                            .navigateTo(AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL());
                }
            });
        }
    }
}
