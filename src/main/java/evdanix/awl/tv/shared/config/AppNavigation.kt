/*
 * Caches a brand's root navigation screens and corporate page links, filling both from one
 * callback-based request that is bridged into a suspend call. Each getter returns its own cached
 * list when it is set. Otherwise it runs the shared load and returns whatever the callbacks
 * stored, which stays null if nothing arrived.
 */
package evdanix.awl.tv.shared.config

import bond.precious.Precious
import bond.precious.callback.screen.NavigationScreensCallback
import bond.precious.model.application.SimpleNavigationScreen
import bond.raace.model.ZenvaZoProductDetails
import bond.raace.model.MobileCorporatePage
import bond.raace.model.OnboardingModel
import evdanix.mpp.core.log.MrBob
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppNavigation @Inject constructor(
    private val precious: Precious,
    private val mrBob: MrBob
) {

    /**
     * Null until a load delivers screens; once set, later calls skip the request whatever
     * brandCmsId they pass.
     */
    private var rootNavigation: List<SimpleNavigationScreen>? = null
    private var corporateLinks: List<MobileCorporatePage>? = null

    suspend fun getRootNavigation(brandCmsId: String): List<SimpleNavigationScreen>? {
        rootNavigation?.let { return it }

        loadAppNavigation(brandCmsId)

        return rootNavigation
    }

    suspend fun getCorporateLinks(brandCmsId: String): List<MobileCorporatePage>? {
        // A null link list, which the callback may deliver, leaves this check false, so each later
        // call requests again.
        corporateLinks?.let { return it }

        loadAppNavigation(brandCmsId)

        return corporateLinks
    }

    // Fills both caches from one request; errors resume as well, leaving the caches as they were
    private suspend fun loadAppNavigation(brandCmsId: String) {
        // The coroutine stays suspended until the finish or error callback resumes it; the loaded
        // callbacks only store data.
        suspendCoroutine { continuation ->
            precious.getNavigationScreens(brandCmsId, object : NavigationScreensCallback {
                override fun onNavigationScreenLoaded(screens: MutableList<SimpleNavigationScreen>) {
                    this@AppNavigation.rootNavigation = screens
                }

                override fun onCorporatePagesLoaded(pageLink: MutableList<MobileCorporatePage>?) {
                    this@AppNavigation.corporateLinks = pageLink
                }

                override fun onRequestFinished() {
                    continuation.resume(Unit)
                }

                override fun onRequestError(code: Int, message: String?, error: Throwable?) {
                    continuation.resume(Unit)
                }

                // Callbacks for data this class does not keep are left empty.
                override fun onZenvaZoProductDetailsLoaded(zenvaZoProductDetails: ZenvaZoProductDetails?) {}

                override fun onIAPElementLoaded(iapElementId: String?) {}

                override fun onRequestSuccess(response: Void?) {}

                override fun onboardingScreenMetaDataLoaded(onboarding: OnboardingModel?) {}
            })
        }
    }
}
