/*
 * Fetches an application's navigation data with one ShoeQl query and splits the response into
 * separate callbacks for navigation screens, corporate pages, the onboarding screen, in-app
 * purchase elements and product details. run() starts the query and then calls doWait(), and both
 * response paths end in doNotifyAll(). On success, each section is parsed by its own method, which
 * catches its own missing data or bad items, and onRequestFinished is posted last. Every callback
 * is posted to the handler, so results arrive on the handler's thread in the order they were
 * posted.
 */
package bond.precious.runnable.screen;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.callback.screen.NavigationScreensCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.application.SimpleNavigationScreen;
import bond.precious.runnable.PreciousRunnable;
import bond.raace.model.AccountFeature;
import bond.raace.model.AceImage;
import bond.raace.model.ZenvaZoProductDetails;
import bond.raace.model.MobileCorporatePage;
import bond.raace.model.OnboardingModel;
import bond.raace.model.TopBannerImage;
import bond.shoeql.ShoeQl;
import bond.shoeql.ShoeQlCallback;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import evdanix.cms.graphql.ApplicationScreensQuery;
import evdanix.cms.graphql.fragment.AccountTypeData;
import evdanix.cms.graphql.fragment.FeatureData;
import evdanix.cms.graphql.fragment.SplashOnboarding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NavigationScreensRunnable extends PreciousRunnable<NavigationScreensCallback> {

    private final String appId;

    public NavigationScreensRunnable(String appId,
                                     BondProvider bondProvider,
                                     BondApiClientProvider bondApiClientProvider,
                                     NavigationScreensCallback callback,
                                     Handler handler) {
        super(bondProvider,
                bondApiClientProvider,
                callback,
                handler);
        this.appId = appId;
    }

    @Override
    public void run() {
        super.run();
        // A new ShoeQl client is built on every run from the configured ShoeQL base URI and the
        // provider's auth manager.
        final String shoeQlUrl = getBondProvider().getNetworkConfigProvider().getShoeqlNetworkConfig().getBaseUri().toString();
        final ShoeQl shoeQl = new ShoeQl(shoeQlUrl, getBondProvider().getApiAuthManager());
        shoeQl.getApplicationLinks(appId, new ShoeQlCallback<ApplicationScreensQuery.Data>() {
            @Override
            public void onResponseSuccess(Response<ApplicationScreensQuery.Data> response) {

                // The order of these calls is the order in which the section callbacks are queued
                // on the handler. onRequestFinished is posted after them, so it runs after every
                // section callback these calls post.
                doNavigationScreensLoaded(response);
                doCorporatePagesLoaded(response);
                doOnboardingScreenLoaded(response);
                doIAPElementLoaded(response);
                doZenvaZoAccountTypeProductDetailsLoaded(response);
                getHandler().post(() -> getCallback().onRequestFinished());
                // Called after every post on this path, matching the doWait() at the end of run().
                doNotifyAll();
            }

            @Override
            public void onResponseFailure(ApolloException e, String errorMessage) {
                getHandler().post(() -> {
                    // There are three error shapes, all with NETWORK_FAIL. An ApolloException is
                    // passed on with a fixed message. A plain message is logged and wrapped in a
                    // new Throwable. When neither is present, a fixed "null error message" text is
                    // used.
                    if (e != null) {
                        getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", e);
                    } else {
                        if (errorMessage != null) {
                            getLog().e(errorMessage);
                            Throwable throwable = new Throwable(errorMessage);
                            getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, errorMessage, throwable);
                        } else {
                            getLog().e("Response Failure: null error message");
                            Throwable throwable = new Throwable("Response Failure: null error message");
                            getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Response Failure: null error message", throwable);
                        }
                    }
                });
                doNotifyAll();
            }
        });
        // Comes after the query call, so run() does not return as soon as the request starts; both
        // callback paths call doNotifyAll().
        doWait();
    }

    private void doNavigationScreensLoaded(Response<ApplicationScreensQuery.Data> response) {
        List<ApplicationScreensQuery.NavigationLink> navigationLinks = new ArrayList<>();
        try {
            // Any null along response.getData().app().navigationLinks() throws inside the try and
            // leaves the list empty.
            navigationLinks.addAll(response.getData().app().navigationLinks());
        } catch (Exception e) {
            getLog().d("No screens found.");
        }
        List<SimpleNavigationScreen> screens = new ArrayList<>();
        for (ApplicationScreensQuery.NavigationLink link : navigationLinks) {
            try {
                // A link that the SimpleNavigationScreen constructor rejects is logged and
                // skipped; the other links keep their order.
                SimpleNavigationScreen simpleNavigationScreen = new SimpleNavigationScreen(link);
                screens.add(simpleNavigationScreen);
            } catch (Exception e) {
                getLog().w("Ignoring item " + link, e);
            }
        }

        // Posted even when the list is empty.
        getHandler().post(() -> getCallback().onNavigationScreenLoaded(screens));
    }

    private void doCorporatePagesLoaded(Response<ApplicationScreensQuery.Data> response) {
        List<ApplicationScreensQuery.CorporateLink> corporateLinks = new ArrayList<>();
        try {
            corporateLinks.addAll(response.getData().app().corporateLinks());
        } catch (Exception e) {
            getLog().d("No corporate links found.");
        }
        List<MobileCorporatePage> corporatePages = new ArrayList<>();

        for (ApplicationScreensQuery.CorporateLink link : corporateLinks) {
            try {
                String title = link.fragments().linkData().linkLabel();
                String url = link.fragments().linkData().url();

                // requireNonNull turns a missing label or URL into an exception, so that link is
                // skipped instead of producing a page with null fields. The third argument is
                // always null.
                MobileCorporatePage corporatePage = new MobileCorporatePage(
                        Objects.requireNonNull(title, "title is null"),
                        Objects.requireNonNull(url, "url is null"),
                        null
                );
                corporatePages.add(corporatePage);
            } catch (Exception e) {
                getLog().w("Ignoring item " + link, e);
            }
        }
        // Posted even when no corporate page survives.
        getHandler().post(() -> getCallback().onCorporatePagesLoaded(corporatePages));
    }

    private void doOnboardingScreenLoaded(Response<ApplicationScreensQuery.Data> response) {
        SplashOnboarding splashOnboarding = null;
        OnboardingModel onboardingModel = null;
        SplashOnboarding.Link onbordingScreenLink = null;

        try {
            // If any step of this chain is null, the remaining locals stay null and the next try
            // fails too, so the model stays null.
            splashOnboarding = response.getData().app().splashScreen().fragments().splashOnboarding();
            onbordingScreenLink = splashOnboarding.link();
        } catch (Exception e) {
            getLog().d("No splash screen found.");
        }

        try {
            // A null link, link data or image throws here and leaves onboardingModel null. Null
            // plain values, such as the summary, are passed through unchanged.
            onboardingModel = new OnboardingModel(
                    onbordingScreenLink.fragments().linkData().linkLabel(),
                    splashOnboarding.dismissButtonText(),
                    splashOnboarding.id(),
                    onbordingScreenLink.fragments().linkData().url(),
                    splashOnboarding.summary(),
                    splashOnboarding.image().url(),
                    splashOnboarding.title()
            );
        } catch (Exception e) {
            getLog().w("Ignoring item " + onbordingScreenLink, e);
        }
        // Copied into an effectively final local so the lambda can capture it. The callback
        // receives null when no onboarding model was built.
        OnboardingModel finalOnboardingModel = onboardingModel;
        getHandler().post(() -> getCallback().onboardingScreenMetaDataLoaded(finalOnboardingModel));
    }

    private void doIAPElementLoaded(Response<ApplicationScreensQuery.Data> response) {

        // Only elements whose platform is "GOOGLE", in any letter case, are reported, one callback
        // per element. Missing data is caught and treated as no elements.
        try {
            for (ApplicationScreensQuery.IapElement element : response.getData().app().iapElements()) {
                if (element.platform() != null && element.platform().rawValue().equalsIgnoreCase("GOOGLE")) {

                    // Each matching element is posted as soon as it is found. If a later element
                    // throws, the elements already posted still reach the callback.
                    getHandler().post(() -> {
                        getCallback().onIAPElementLoaded(element.id());
                    });
                }
            }
        } catch (Exception e) {
            getLog().d("No IAP elements found.");
        }
    }

    private void doZenvaZoAccountTypeProductDetailsLoaded(Response<ApplicationScreensQuery.Data> response) {

        // Null data or a null app yields no product details. The method then returns without
        // posting, so this section's callback does not fire at all.
        ApplicationScreensQuery.ProductDetails productDetails = response.getData() != null && response.getData().app() != null
                ? response.getData().app().productDetails() : null;
        List<TopBannerImage> topBannerImages = new ArrayList<>();
        List<AccountFeature> accountFeatures = new ArrayList<>();

        if (productDetails == null) {
            return;
        }
        AccountTypeData accountTypeData = productDetails.fragments().accountTypeData();

        // Banners whose conversion fails are logged and left out; the remaining banners keep their
        // order.
        accountTypeData.topBannerImages().forEach(topBannerImage -> {
            // A banner with a null image makes requireNonNull throw, and that banner is skipped.
            try {
                AceImage aceImage = new AceImage(
                        Objects.requireNonNull(topBannerImage.fragments().topBannerImagesData().image()).fragments().imageData().altText(),
                        Objects.requireNonNull(topBannerImage.fragments().topBannerImagesData().image()).fragments().imageData().url()
                );
                topBannerImages.add(new TopBannerImage(
                        topBannerImage.fragments().topBannerImagesData().breakPoint(),
                        aceImage
                ));
            } catch (Exception e) {
                getLog().w("Ignoring item " + topBannerImage, e);
            }
        });

        accountTypeData.features().forEach(feature -> {
            FeatureData.Icon icon = feature.fragments().featureData().icon();
            FeatureData.SecondaryIcon secondaryIcon = feature.fragments().featureData().secondaryIcon();
            // A missing icon or secondary icon becomes a null image instead of causing the feature
            // to be skipped.
            AceImage imageIcon = icon != null ? new AceImage(icon.fragments().imageData().altText(), icon.fragments().imageData().url()) : null;
            AceImage imageSecondaryIcon = secondaryIcon != null ? new AceImage(secondaryIcon.fragments().imageData().altText(), secondaryIcon.fragments().imageData().url()) : null;

            try {
                accountFeatures.add(new AccountFeature(
                        feature.fragments().featureData().featureTagLine(),
                        imageIcon,
                        imageSecondaryIcon
                ));
            } catch (Exception e) {
                // A feature that fails here is dropped after its stack trace is printed, not
                // logged through getLog().
                e.printStackTrace();
            }
        });

        // Built from the offer text plus whatever banners and features survived; either list can
        // be empty.
        ZenvaZoProductDetails zenvaZoProductDetails = new ZenvaZoProductDetails(
                accountTypeData.offerText(),
                topBannerImages,
                accountFeatures
        );

        getHandler().post(() -> getCallback().onZenvaZoProductDetailsLoaded(zenvaZoProductDetails));
    }
}
