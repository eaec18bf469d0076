/*
 * Shows a message and an upgrade button for content that needs a subscription. Master status is
 * read once at construction, and a missing profile counts as master. Only master profiles get a
 * visible button with a click listener. A click uses the activity given through
 * setAbstractNavigationActivity to open either a magic link in the purchase web view or a
 * subscribe URL in the browser, like the presenter's subscribe handling.
 */
package awl.application.widget.button.media;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import awl.application.AbstractNavigationActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.util.PurchaseFlowWebView;
import awl.application.v4.session.AuthManager;

import bond.precious.Precious;
import bond.precious.callback.magiclink.MagicLinkCallback;
import evdanix.awl.core.session.SimpleProfile;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SubscriptionRequiredLayout extends RelativeLayout {

    /**
     * Held weakly so the layout does not keep the activity alive. Clicks do nothing until it is
     * set, or once the activity is gone.
     */
    private WeakReference<AbstractNavigationActivity> navigationActivityWeakRef;
    private TextView message;
    private boolean isMaster;

    @Inject
    public Precious precious;

    public SubscriptionRequiredLayout(Context context) {
        this(context, null);
    }

    public SubscriptionRequiredLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscriptionRequiredLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection and inflation come before init, because init looks up views in the inflated
        // layout and its click handler uses precious.
        AwlApplication.bondComponent.injectSubscriptionRequiredLayout(this);
        LayoutInflater.from(context).inflate(R.layout.upgrade_subscription_layout, this, true);
        SimpleProfile currentProfile = AwlApplication.bondComponent.getAuthManager().getCurrentProfile();
        // Evaluated only once; a later profile change does not update the button.
        isMaster = (currentProfile == null || currentProfile.isMaster());
        init();
    }

    private void init() {
        message = findViewById(R.id.season_unavailable_tv);

        Button button = findViewById(R.id.season_unavailable_button);
        button.setText(R.string.content_not_available_upgrade_text);
        // Non-master profiles get no listener, and their button is INVISIBLE, which still keeps
        // its space in the layout, unlike GONE.
        if (isMaster) {
            button.setOnClickListener(v -> {
                if (navigationActivityWeakRef != null) {
                    AbstractNavigationActivity activity = navigationActivityWeakRef.get();
                    if (activity == null) {
                        return;
                    }
                    AuthManager authManager = AwlApplication.bondComponent.getAuthManager();
                    if (authManager.isAuthorized() && authManager.getBduProvider() == null) {
                        // A null profile still counts as master here, unlike in the presenter's
                        // check.
                        if (authManager.getCurrentProfile() == null || authManager.getCurrentProfile().isMaster()) {
                            precious.getMagicLink(new MagicLinkCallback() {
                                @Override
                                public void onRequestSuccess(String data) {
                                    // Same template fill as in the presenter: {token} becomes the
                                    // returned token and {redir} becomes subscriptions.
                                    String finMagicLink = AwlApplication.appConfig.getMAGIC_LINK_URL()
                                            .replace("{token}", data)
                                            .replace("{redir}", "subscriptions");
                                    // The callback keeps the activity it got at click time, so it
                                    // navigates with that activity even if the weak reference has
                                    // cleared since.
                                    activity.getActivityNavigation().next().putExtra("EXTRA_SCREEN_TITLE", finMagicLink);
                                    activity.getActivityNavigation()
                                            .navigateTo(PurchaseFlowWebView.class);
                                }
                                @Override
                                public void onRequestError(int i, String s, Throwable throwable) {
                                    activity.getBrowserNavigation()
                                            .navigateTo(AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL());
                                }
                            });
                        }
                    } else{
                        // Unauthorized users and BDU users go straight to the browser, with the
                        // BDU or the standard subscribe URL.
                        activity.getBrowserNavigation()
                                .navigateTo(authManager.getBduProvider() != null
                                        ? AwlApplication.appConfig.getCRAVE_SUBSCRIBE_BDU_URL()
                                        : AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL());
                    }
                }
            });
        }
        button.setVisibility(isMaster ? VISIBLE : INVISIBLE);
    }

    public void setAbstractNavigationActivity(final AbstractNavigationActivity activity){
        navigationActivityWeakRef = new WeakReference<>(activity);
    }

    /**
     * A null message hides the whole layout rather than clearing the text. A later non-null
     * message sets the text but does not make the layout visible again.
     */
    public void setMessage(Spanned message) {
        if (message != null) {
            this.message.setText(message);
        } else {
            setVisibility(GONE);
        }
    }
}
