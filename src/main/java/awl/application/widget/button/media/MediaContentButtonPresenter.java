/*
 * Handles taps on media content buttons by choosing where to go from the button's type and, for
 * internal buttons, its state. External buttons open their URL in the browser. Internal buttons
 * start playback, open a subscribe or sign-in flow, show channel access, or route by content type
 * to a screen, a detail page or a collection. The constructor registers the presenter as the
 * view's click listener, so every click arrives in onButtonClicked. Navigation goes through the
 * window component: extras are put on next() first, then navigateTo is called, so the destination
 * receives them.
 */
package awl.application.widget.button.media;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.MainActivity;
import awl.application.app.base.WindowComponent;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.app.navigation.FragmentOperation;
import awl.application.collections.CollectionFragment;
import awl.application.content.ContentDetailFragment;
import awl.application.content.ContentValidateAndNavigate;
import awl.application.mvp.MediaContentButtonMvpContract;
import awl.application.profile.manage.access.ChannelAccessFragment;
import awl.application.screen.ScreenController;
import awl.application.util.CollectionBundleExtra;
import awl.application.util.PurchaseFlowWebView;
import awl.application.v4.session.AuthManager;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;
import bond.precious.callback.collections.CollectionTypeCallback;
import bond.precious.callback.magiclink.MagicLinkCallback;
import bond.raace.model.MobileButtonStyle;
import bond.raace.model.MobileSimpleAxisCollection;

import java.util.Arrays;

import javax.inject.Inject;

public class MediaContentButtonPresenter implements MediaContentButtonMvpContract.Presenter {
    /**
     * Sent as the login reason extra when a primary sign-in button starts authentication.
     */
    private final String LOGIN_REASON = "video play button";

    private WindowComponent windowComponent;
    private final MediaContentButtonMvpContract.View view;

    @Inject public BrandConfiguration brandConfiguration;


    /**
     * Not member-injected; the constructor fetches it from the application component after
     * injection has run.
     */
    AuthManager authManager;

    @Inject
    public Precious precious;

    public MediaContentButtonPresenter(WindowComponent windowComponent,
                                       MediaContentButtonMvpContract.View view){
       // Injection must run first so precious and brandConfiguration are set before any click can
       // use them.
       AwlApplication.bondComponent.injectMediaContentButtonPresenter(this);
        this.windowComponent = windowComponent;
        this.view = view;

        authManager = AwlApplication.bondComponent.getAuthManager();
        // Wires the view's button clicks back into onButtonClicked.
        this.view.setOnButtonClickListener(this);
    }

    /**
     * A null button type does nothing. Button state matters only for INTERNAL buttons; EXTERNAL
     * buttons only open a non-empty URL.
     */
    @Override
    public void onButtonClicked(final View buttonView, final AbstractMediaContentButtonLayout.ViewModel viewModel) {
        if (viewModel.getButtonType() != null) {
            switch (viewModel.getButtonType()) {
                case INTERNAL:
                    switch (viewModel.getButtonState()) {
                        case UNAUTHED_PLAY:
                            playContent(buttonView, viewModel);
                            break;
                        case GET_ADD_ON:
                        case SUBSCRIBE_TO_WATCH:
                        case SUBSCRIBE:
                            // Authorized users without a BDU provider get a magic link, and only
                            // when the current profile exists and is master; any other profile
                            // gets no navigation from this branch. Unauthorized users and BDU
                            // users go to the browser instead.
                            if (authManager.isAuthorized()  && authManager.getBduProvider() == null) {
                                if (authManager.getCurrentProfile() != null && authManager.getCurrentProfile().isMaster()) {
                                    // Asynchronous: navigation happens later in a callback, not
                                    // before onButtonClicked returns.
                                    precious.getMagicLink(new MagicLinkCallback() {
                                        @Override
                                        public void onRequestSuccess(String data) {
                                            // Fills the configured template: {token} becomes the
                                            // returned token and {redir} becomes subscriptions,
                                            // e.g. token abc turns {token} into abc.
                                            String finMagicLink = AwlApplication.appConfig.getMAGIC_LINK_URL()
                                                    .replace("{token}", data)
                                                    .replace("{redir}", "subscriptions");
                                            // The finished URL is put under the EXTRA_SCREEN_TITLE
                                            // key on the next activity navigation before
                                            // navigating to the purchase web view.
                                            windowComponent.getActivityNavigation().next().putExtra("EXTRA_SCREEN_TITLE", finMagicLink);
                                            windowComponent.getActivityNavigation().navigateTo(PurchaseFlowWebView.class);
                                        }
                                        @Override
                                        public void onRequestError(int i, String s, Throwable throwable) {
                                            // If the link request fails, the plain subscribe URL
                                            // opens in the browser as a fallback.
                                            String crtUrl = AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL();
                                            windowComponent.getBrowserNavigation()
                                                    .navigateTo(crtUrl);
                                        }
                                    });
                                }
                            } else {
                                // Users with a BDU provider get the BDU subscribe URL; anyone else
                                // reaching here, such as an unauthorized user, gets the standard
                                // one.
                                String crtUrl =authManager.getBduProvider() != null
                                        ? AwlApplication.appConfig.getCRAVE_SUBSCRIBE_BDU_URL()
                                        : AwlApplication.appConfig.getCRAVE_SUBSCRIBE_URL();
                                windowComponent.getBrowserNavigation()
                                        .navigateTo(crtUrl);
                            }
                            break;
                        case SIGN_IN:
                            // Only primary-style sign-in buttons react; a secondary sign-in button
                            // does nothing.
                            if (viewModel.getButtonStyle() == MobileButtonStyle.PRIMARY) {
                                FragmentNavigation fragmentNavigation = windowComponent.getFragmentNavigation();
                                // The view model and login reason are stored on the fragment
                                // navigation's next() before the auth activity launches. The
                                // button's context must be an AbstractWindowActivity or the cast
                                // throws ClassCastException.
                                fragmentNavigation.next().putExtra("EXTRA_MEDIA_CONTENT_VIEW_MODEL", viewModel);
                                fragmentNavigation.next().putExtra("EXTRA_LOGIN_REASON", LOGIN_REASON);
                                ((AbstractWindowActivity)buttonView.getContext()).launchAwlAuthActivity();
                            }
                            break;
                        case HOW_TO_UNLOCK: {
                            FragmentNavigation fragmentNavigation = windowComponent.getFragmentNavigation();
                            // These extras keep back navigation enabled on the channel access
                            // screen and hide its button.
                            fragmentNavigation.next().putExtra("EXTRA_ALWAYS_ENABLE_BACK_NAVIGATION", true);
                            fragmentNavigation.next().putExtra("SHOW_BUTTON", false);
                            fragmentNavigation.navigateTo(ChannelAccessFragment.class, FragmentOperation.REPLACE, true);
                            break;
                        }
                        case PLAY:
                        case RESUME:
                            // PLAY and RESUME do nothing for unauthorized users.
                            if (authManager.isAuthorized()) {
                                // Play tracking runs only when the brand configuration has its
                                // key. It runs before the profile check, so a play is recorded
                                // even when playback is then skipped.
                                if (brandConfiguration.getOptimizelyKey() != null) {
                                    AwlApplication.optimizelyShelfTrackingExperiment.trackPlay(viewModel.getAxisMediaAxisId());
                                }
                                //Avoid MyProfile NPE
                                if(authManager.getCurrentProfile() == null){
                                    AwlApplication.LOGGER.w("Profile is missing.");
                                    return;
                                }
                                playContent(buttonView, viewModel);
                            }
                            break;
                        case UNKNOWN:
                        case TRAILER:
                            // For these states, routing depends on the view model's type string,
                            // not on its state.
                            handleInternalContent(buttonView, viewModel);
                            break;
                    }
                    break;
                case EXTERNAL:
                    // A null or empty URL is ignored.
                    if (!TextUtils.isEmpty(viewModel.getUrl())) {
                        windowComponent.getBrowserNavigation().navigateTo(viewModel.getUrl());
                    }
                    break;
            }
        }
    }

    /**
     * Takes the content type from the internal content when there is one, otherwise from the view
     * model itself. ContentValidateAndNavigate, built on the button's Activity context, then
     * checks the content and starts playback.
     */
    private void playContent(View buttonView, AbstractMediaContentButtonLayout.ViewModel viewModel) {
        String contentType=null;
        if(viewModel!=null && viewModel.getInternalContent()!=null) {
            contentType = viewModel.getInternalContent().getScreenContentType();
        } else {
            contentType = viewModel.getContentType();
        }
        ContentValidateAndNavigate validateAndNavigate = new ContentValidateAndNavigate((Activity) buttonView.getContext());
        validateAndNavigate.checkAndPlayContent(viewModel.getAxisId(), viewModel.getAvailablePlaybackOptions(), viewModel.getResourceCodes(), viewModel.getAgvot(), viewModel.getOriginalPlaybackLanguage(), contentType);
    }

    /**
     * Switches on the view model's type string; any type not listed does nothing, and a null type
     * throws NullPointerException at the switch.
     */
    private void handleInternalContent(View buttonView, AbstractMediaContentButtonLayout.ViewModel viewModel) {
        switch (viewModel.getType()) {
            case "mobile-simple-screen":
                // Casts the window component to MainActivity and loads the screen by its screen
                // type, content type, alias and title.
                new ScreenController(precious, (MainActivity) windowComponent).loadScreen(
                        viewModel.getInternalContent().getScreenType(),
                        viewModel.getInternalContent().getScreenContentType(),
                        viewModel.getAlias(),
                        viewModel.getTitle());
                break;
            case "mobile-axis-content":
                String contentType = null;
                if (viewModel.getInternalContent() != null) {
                    contentType = viewModel.getInternalContent().getScreenContentType();
                } else {
                    contentType = viewModel.getContentType();
                }
                ContentValidateAndNavigate validateAndNavigate = new ContentValidateAndNavigate((Activity) buttonView.getContext());
                // Unlike playContent, this passes the view model itself as the first argument.
                validateAndNavigate.checkAndPlayContent(viewModel, viewModel.getAxisId(), viewModel.getAvailablePlaybackOptions(), viewModel.getResourceCodes(), viewModel.getAgvot(), viewModel.getOriginalPlaybackLanguage(), contentType);
                break;
            case "mobile-simple-axis-media":
                FragmentNavigation fragmentNavigation = windowComponent.getFragmentNavigation();
                // Alias and seasons go on the next fragment navigation, so the detail fragment
                // opens with them.
                fragmentNavigation.next().putExtra("EXTRA_ALIAS", viewModel.getAlias());
                fragmentNavigation.next().putExtra("EXTRA_SEASON_ALIAS", viewModel.getSeasons());
                fragmentNavigation.navigateTo(ContentDetailFragment.class, FragmentOperation.REPLACE, true);
                break;
            case "mobile-simple-axis-collection":
                // The collection's media type is fetched first. Success and failure both end in
                // parseWithMediaType, so the collection opens either way.
                precious.getAxisCollectionType(viewModel.getNamespace(), viewModel.getAlias(), new CollectionTypeCallback() {
                    @Override
                    public void onRequestSuccess(String collectionType) {
                        parseWithMediaType(collectionType);
                    }

                    @Override
                    public void onRequestError(int i, String s, Throwable throwable) {
                        parseWithMediaType(null);
                    }

                    // Matches the returned string against MediaType names, ignoring case; a null
                    // or unmatched value becomes COLLECTION. E.g. "collection" maps to COLLECTION
                    // by name, and "xyz" falls back to COLLECTION.
                    private void parseWithMediaType(String mediaType) {
                        MobileSimpleAxisCollection.MediaType validMediaType = MobileSimpleAxisCollection.MediaType.COLLECTION;
                        if (mediaType != null) {
                            validMediaType = Arrays.stream(MobileSimpleAxisCollection.MediaType.values())
                                    .filter(v -> v.name().equalsIgnoreCase(mediaType))
                                    .findAny()
                                    .orElse(MobileSimpleAxisCollection.MediaType.COLLECTION);
                        }

                        // Namespace, alias, title and the resolved media type are bundled into a
                        // single extra for the collection fragment.
                        CollectionBundleExtra collectionBundleExtra = new CollectionBundleExtra(viewModel.getNamespace(), viewModel.getAlias(), viewModel.getTitle(), validMediaType);
                        windowComponent.getFragmentNavigation().next().putExtra("EXTRA_COLLECTION", collectionBundleExtra);
                        windowComponent.getFragmentNavigation().navigateTo(CollectionFragment.class, FragmentOperation.REPLACE, true);
                    }
                });

                break;
        }
    }
}
