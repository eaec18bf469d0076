/*
 * Requests a screen's contents by alias and, when rows come back through the ScreenContentCallback
 * methods this class implements, opens the first row in a CollectionFragment as a grid. The
 * pending request is kept in the file-level future, which each call overwrites. Only the
 * row-loaded callbacks act, so a failed request opens nothing.
 */
package awl.application.screen

import awl.application.AwlApplication
import awl.application.app.base.WindowComponent
import awl.application.app.navigation.FragmentOperation
import awl.application.collections.CollectionFragment
import awl.application.util.CollectionBundleExtra

import bond.precious.Precious
import bond.precious.callback.screen.ScreenContentCallback
import bond.precious.model.SimpleScreenContentRow
import bond.raace.model.MobileLink
import bond.raace.model.MobileScreen
import bond.raace.model.MobileSimpleAxisCollection

import java.util.concurrent.Future

import javax.inject.Inject

/** Pending screen content request. */
var future: Future<*>? = null

/**
 * This module allow to load Grid screen media and opens the first loaded row in a collection fragment.
 */
class GridScreenModule @Inject constructor(var precious: Precious,
                                           var windowComponent: WindowComponent,
                                           var brandName: String = "") : ScreenContentCallback {

    fun navigateToCollectionFragment(alias: String) {
        // Passes this module as the callback along with the current authorization state. The
        // returned future replaces any earlier one without cancelling it.
        future = precious.getAppScreenContents("contentid",
            alias,
            brandName,
            0,
            false,
            null,
            null,
            this,
            AwlApplication.bondComponent.authManager.isAuthorized(),
            false)
    }

    /**
     * A single loaded row is wrapped in a one-item list so both callback forms share the same
     * handling.
     */
    override fun onScreenRowContentLoaded(content: SimpleScreenContentRow) = onScreenRowContentLoaded(mutableListOf(content))

    fun onScreenRowContentLoaded(list: List<SimpleScreenContentRow>) {
        // Does nothing when no rows arrived or the first row's content is null or empty. Rows
        // after the first are ignored.
        if (list.size > 0 && !list[0].content.isNullOrEmpty()) {

            val row = list[0]

            val contentType = list[0].content[0].contentType

            // The media type comes from the first item's content type, with case ignored:
            // "Mobile-Axis-Content" gives CONTENT, "mobile-simple-axis-media" gives MEDIA, and any
            // other value gives COLLECTION.
            val mediaType = when {
                contentType.equals("mobile-axis-content", ignoreCase = true) -> MobileSimpleAxisCollection.MediaType.CONTENT
                contentType.equals("mobile-simple-axis-media", ignoreCase = true) -> MobileSimpleAxisCollection.MediaType.MEDIA
                else -> MobileSimpleAxisCollection.MediaType.COLLECTION
            }

            val bridge = windowComponent.fragmentNavigation
            // Both extras are put on the data from next() before navigateTo, so CollectionFragment
            // receives the row's namespace, alias, title and media type, plus the grid flag.
            bridge.next()
                .putExtra("EXTRA_COLLECTION", CollectionBundleExtra(row.alias.namespace, row.alias.alias, row.title, mediaType))
            bridge.next()
                .putExtra("EXTRA_IS_GRID", true)
            bridge.navigateTo(CollectionFragment::class.java, FragmentOperation.REPLACE, true)
        }
    }

    /**
     * The preload, success, error and secondary-nav callbacks are deliberately empty.
     */
    override fun onScreenPreload(screens: MutableList<SimpleScreenContentRow>, mobileScreen: MobileScreen<*>?) = Unit

    override fun onRequestSuccess(screens: List<SimpleScreenContentRow>?) = Unit

    override fun onRequestError(code: Int, message: String?, t: Throwable?) = Unit

    override fun onSecondaryNavTitle(renderAs: ScreenContentCallback.RenderAs?, title: String?) = Unit

    override fun onSecondaryNavLinks(links: List<MobileLink>?) = Unit

}
