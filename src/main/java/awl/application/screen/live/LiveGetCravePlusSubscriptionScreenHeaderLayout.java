/*
 * Renders a header row for the live screen that asks the user to subscribe, choosing the message
 * text and button visibility by whether the current profile is a master profile. The constructor
 * inflates its layout into itself and fills the message from an HTML string resource. It registers
 * itself as the click listener only for master profiles, and onClick then opens a browser
 * destination. Margins come from a dimension resource and are reapplied at creation and on each
 * configuration change. The injected precious field must be set before a tap, because onClick
 * calls it for authorized master profiles that have no BDU provider.
 */
package awl.application.screen.live;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.v4.session.AuthManager;
import awl.application.widget.ContentViewContainerLayout;

import bond.precious.Precious;
import bond.precious.callback.magiclink.MagicLinkCallback;

import javax.inject.Inject;

public class LiveGetCravePlusSubscriptionScreenHeaderLayout extends ContentViewContainerLayout implements View.OnClickListener {

    /**
     * Set by the members injector; only onClick uses it, to request a magic link.
     */
    @Inject
    public Precious precious;
    private TextView textSubscriptionMessage;


    public LiveGetCravePlusSubscriptionScreenHeaderLayout(Context context) {
        this(context, null);
    }

    public LiveGetCravePlusSubscriptionScreenHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGetCravePlusSubscriptionScreenHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts as master, so a missing (null) profile counts as master; only a present profile
        // that is not master turns it false.
        boolean isMaster = true;
        if ((AwlApplication.bondComponent.getAuthManager().getCurrentProfile() != null) && (!AwlApplication.bondComponent.getAuthManager().getCurrentProfile().isMaster())) {
            isMaster = false;
        }
        // RecyclerView params are assigned here because adjustLayoutParams casts getLayoutParams
        // to RecyclerView.LayoutParams and would fail on any other type.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true so the inflated views become children of this layout, which lets
        // the findViewById calls below find them.
        inflater.inflate(R.layout.live_get_subscription_screen_header, this, true);
        textSubscriptionMessage = (TextView) findViewById(R.id.text_subscription_message);

        textSubscriptionMessage.setText(Html.fromHtml(getResources().getString(isMaster ? R.string.live_get_it_now_subscription
                : R.string.live_get_it_now_subscription_not_master)));

        // INVISIBLE rather than GONE keeps the button's space in the layout for non-master
        // profiles.
        findViewById(R.id.btn_get_it_now_live_subscription).setVisibility(isMaster ? View.VISIBLE : View.INVISIBLE);
        // Non-master profiles get no listener, so tapping the header does nothing for them.
        if (isMaster) {
            setOnClickListener(this);
        }
        adjustLayoutParams();

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutParams();
    }

    /**
     * Start and end get the same margin; the resource is read on each call so a configuration
     * change can pick up a different value.
     */
    private void adjustLayoutParams() {
        int padding = getResources().getDimensionPixelSize(R.dimen.playlist_view_left_padding);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
        params.setMarginStart(padding);
        params.setMarginEnd(padding);
        setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // The view's context must be an AbstractWindowActivity, since browser navigation is
        // reached through it.
        final AbstractWindowActivity activity = (AbstractWindowActivity) v.getContext();
        AuthManager authManager = AwlApplication.bondComponent.getAuthManager();

        boolean isMaster = true;
        if ((authManager.getCurrentProfile() != null) && (!authManager.getCurrentProfile().isMaster())) {
            isMaster = false;
        }

        // Only an authorized master profile with no BDU provider requests a magic link; every
        // other case navigates at once.
        if (authManager.isAuthorized() && (authManager.getBduProvider() == null) && isMaster) {
            precious.getMagicLink(new MagicLinkCallback() {
                @Override
                public void onRequestSuccess(String magicLink) {
                    // The configured template has {token} replaced with the returned link and
                    // {redir} with "subscriptions".
                    activity.getBrowserNavigation().navigateTo(AwlApplication.appConfig.getMAGIC_LINK_URL().replace("{token}", magicLink).replace("{redir}", "subscriptions"));
                }

                @Override
                public void onRequestError(int requestId, String errorMessage, Throwable throwable) {
                    // When the magic link request fails, the user still lands on the plain
                    // subscribe URL.
                    activity.getBrowserNavigation().navigateTo(AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL());
                }
            });
        } else {
            // A BDU provider selects the BDU subscribe URL, otherwise the plain one; this branch
            // also covers unauthorized users and non-master profiles.
            activity.getBrowserNavigation().navigateTo(authManager.getBduProvider() != null ? AwlApplication.appConfig.getCRAVE_SUBSCRIBE_BDU_URL() : AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL());
        }
    }
}
