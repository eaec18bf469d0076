/*
 * The outcomes of loading navigation data: tab screens, corporate pages, onboarding metadata, an
 * error carrying a code and a message, or a FinishedLoading marker.
 */
package awl.application.widget.tab

import bond.precious.model.application.SimpleNavigationScreen
import bond.raace.model.MobileCorporatePage
import bond.raace.model.OnboardingModel

sealed class NavLoadEvent {
    data class TabsLoaded(val screens: List<SimpleNavigationScreen>) : NavLoadEvent()
    data class CorpLoaded(val pages: List<MobileCorporatePage>) : NavLoadEvent()
    object FinishedLoading : NavLoadEvent()
    /**
     * onboarding may be null even on this success event.
     */
    data class OnboardingScreenMetaDataLoaded(val onboarding: OnboardingModel?) : NavLoadEvent()
    data class Error(val code: Int, val message: String) : NavLoadEvent()
}
