/*
 * Groups navigation screens, corporate pages, onboarding data, IAP element ids and product details
 * into one value. Every field is nullable and defaults to null, so a partial result can be built
 * with only the parts at hand.
 */
package bond.precious.model

import bond.precious.model.application.SimpleNavigationScreen
import bond.raace.model.ZenvaZoProductDetails
import bond.raace.model.MobileCorporatePage
import bond.raace.model.OnboardingModel

data class NavigationScreenData(val screens: List<SimpleNavigationScreen>? = null,
                                val pages: List<MobileCorporatePage>? = null,
                                val onboarding: OnboardingModel? = null,
                                val iapElementId: List<String>? = null,
                                val zenvaZoProductDetails: ZenvaZoProductDetails? = null)
