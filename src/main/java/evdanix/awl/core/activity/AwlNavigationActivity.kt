/*
 * Declares the navigation actions a host screen must support: content playback by axis id with its
 * options and constraints, internal and external links, show, collection and app screens, and the
 * screens for subscription, sign-in, devices and relinking.
 */
package evdanix.awl.core.activity

import bond.raace.model.MobileAxisContent

interface AwlNavigationActivity {

  fun navigateToContentPlayback(
    axisId: Int,
    playbackOptions: Array<MobileAxisContent.AvailablePlaybackOption?>?,
    authConstraints: List<MobileAxisContent.AuthConstraint?>?,
    resourceCodes: Array<String?>?,
    agvot: String?,
    originalPlaybackLanguage: String?,
    screenContentType: String?
  )

  fun navigateToInternalLink(internalUrl: String)
  fun navigateToExternalLink(url: String)
  fun navigateToShowPage(axisId: String)
  fun navigateToCollectionScreen(title: String, namespace: String, alias: String)
  fun navigateToAppScreen(
    title: String,
    screenType: String,
    screenCollectionType: String,
    namespace: String,
    alias: String
  )

  fun navigateToUpsellSubscription()
  fun navigateToSignInScreen()
  fun navigateToManageSub()
  fun navigateToManageDevice()
  fun navigateToRelinkScreen()
}
