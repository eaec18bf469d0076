/*
 * Keeps the Void result of PreciousCallback and adds one hook per kind of loaded data: navigation
 * screens, corporate pages, product details, a plain IAP text, onboarding metadata, and a separate
 * finish signal, so each part can be delivered as it arrives.
 */
package bond.precious.callback.screen;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.application.SimpleNavigationScreen;
import bond.raace.model.ZenvaZoProductDetails;
import bond.raace.model.MobileCorporatePage;
import bond.raace.model.OnboardingModel;

import java.util.List;

/**
 * Callback for requesting navigation screens
 */
public interface NavigationScreensCallback extends PreciousCallback<Void> {

    void onNavigationScreenLoaded(List<SimpleNavigationScreen> screens);
    void onCorporatePagesLoaded(List<MobileCorporatePage> pages);
    void onZenvaZoProductDetailsLoaded(ZenvaZoProductDetails model);
    void onIAPElementLoaded(String text);
    void onRequestFinished();
    void onboardingScreenMetaDataLoaded(OnboardingModel onboardingModel);
}
