/*
 * Binds a promo banner row and handles taps on it. setContentData picks the banner image by device
 * class, builds a PromoBannerDTO and registers this presenter as the view's click listener.
 * onContentRowClicked then reads that DTO back from the view. An internal deeplink routes by its
 * type string to a collection, a screen, a content detail page or playback. Only when there is no
 * internal content does it fall back to the web URL. Construction needs a non-null mainActivity
 * whose application provides both the Precious and the core components.
 */
package awl.application.row.promobanner

import android.app.Activity
import android.content.res.Resources
import android.net.Uri
import android.view.View
import awl.application.AbstractWindowActivity
import awl.application.AwlApplication
import awl.application.MainActivity
import awl.application.R
import awl.application.app.base.CastComponent
import awl.application.app.navigation.FragmentOperation
import awl.application.collections.CollectionFragment
import awl.application.content.ContentDetailFragment
import awl.application.content.ContentValidateAndNavigate
import awl.application.row.AbstractContentPresenter
import awl.application.row.AbstractContentView
import awl.application.row.ContentData
import awl.application.screen.ScreenController
import awl.application.util.CollectionBundleExtra
import awl.application.util.ContentRowType
import bond.core.auth.VideoEntitlementsManager
import bond.core.dagger.BondCoreComponentProvider
import bond.precious.Precious
import bond.precious.callback.collections.CollectionTypeCallback
import bond.precious.dagger.BondPreciousComponentProvider
import bond.precious.model.SimpleScreenContentRow
import bond.raace.model.MobileSimpleAxisCollection
import java.io.Serializable

class PromoBannerPresenter
(private var castComponent: CastComponent, private var resources: Resources, private var mainActivity: MainActivity? = null) : AbstractContentPresenter<PromoBannerContentView.PromoBannerDTO, SimpleScreenContentRow>(castComponent) {

    // Read eagerly at construction through mainActivity!!, so mainActivity must already be set
    // when the presenter is created.
    val precious: Precious = (mainActivity!!.application as BondPreciousComponentProvider).provideBondPreciousCoponent().precious

    private var videoEntitlementsManager: VideoEntitlementsManager = (mainActivity!!.application as BondCoreComponentProvider).provideBondCoreComponent().getVideoEntitlementsManager()

    override fun setContentData(contentData: ContentData<SimpleScreenContentRow>) {
        super.setContentData(contentData)
        // determine which image we should be using: tablets use the "S" breakpoint, phones "XS"
        var imageUrl = ""
        // A tablet takes the first image tagged breakpoint "S" and a phone the first tagged "XS".
        // A missing image list, no matching image or a null reference all give an empty string.
        if (resources.getBoolean(R.bool.is_tablet)) {
            imageUrl = contentData.content.images?.firstOrNull { it.breakpoint == "S" }?.bannerImage?.imageRef.orEmpty()
        } else {
            imageUrl = contentData.content.images?.firstOrNull { it.breakpoint == "XS" }?.bannerImage?.imageRef.orEmpty()
        }
        val internalContent = contentData.content.internalContentApps
        val url = contentData.content.url
        val promoBannerDTO = PromoBannerContentView.PromoBannerDTO(image = imageUrl, internalContent = internalContent, url = url)
        view.viewModel = promoBannerDTO
        // Registering this presenter is what routes the view's onClick into onContentRowClicked
        // below.
        view.setOnContentViewClickListener(this)
    }

    override fun onContentRowClicked(view: AbstractContentView<*, *>) {
        val authManager = AwlApplication.bondComponent.authManager
        // The cast holds for views bound through setContentData, whose view model is always a
        // PromoBannerDTO.
        var promoBannerDTO = view.viewModel as PromoBannerContentView.PromoBannerDTO

        // first check for internal deeplinking
        val internalContent = promoBannerDTO.internalContent
        if (internalContent != null) {
            when (internalContent.type) {
                "mobile-simple-axis-collection" -> {
                    // A collection deeplink without an alias ends the click with no action.
                    val alias = internalContent.alias ?: return

                    // The request is asynchronous and navigation happens in the callback. An error
                    // is treated as an unknown media type, so the collection still opens.
                    precious.getAxisCollectionType(alias.namespace, alias.alias,
                            object : CollectionTypeCallback {
                                override fun onRequestSuccess(response: String) {
                                    parseWithMediaType(response)
                                }

                                override fun onRequestError(code: Int, message: String, throwable: Throwable) {
                                    parseWithMediaType(null)
                                }

                                private fun parseWithMediaType(mediaType: String?) {
                                    val title = internalContent.title
                                    // A response that is not an enum constant name throws
                                    // IllegalArgumentException and maps to COLLECTION. A null
                                    // response, which comes from the error path, leaves null, and
                                    // that also becomes COLLECTION below.
                                    val preciousMediaType =
                                            try {
                                                mediaType?.let { MobileSimpleAxisCollection.MediaType.valueOf(it) }
                                            } catch (e: IllegalArgumentException) {
                                                MobileSimpleAxisCollection.MediaType.COLLECTION
                                            }
                                    val collectionBundle =
                                            CollectionBundleExtra(alias.namespace,
                                                    alias.alias,
                                                    title,
                                                    preciousMediaType ?: MobileSimpleAxisCollection.MediaType.COLLECTION)
                                    // The extra is put on the pending navigation entry before
                                    // navigateTo, so the replacing CollectionFragment can read it.
                                    fragmentNavigation.next().putExtra("EXTRA_COLLECTION", collectionBundle)
                                    fragmentNavigation.navigateTo(CollectionFragment::class.java, FragmentOperation.REPLACE, true)
                                }
                            })
                    return
                }
                "mobile-simple-screen" -> {
                    if (mainActivity == null) return
                    val screenType = internalContent.screenType ?: return
                    val screenController = ScreenController(precious, mainActivity as AbstractWindowActivity)
                    // Arguments are evaluated in order, so if screenContentType, the alias or the
                    // title is null, the method returns before loadScreen is called.
                    screenController.loadScreen(screenType,
                            internalContent.screenContentType ?: return,
                            internalContent.alias?.alias ?: return,
                            internalContent.title ?: return)
                    return
                }
                "mobile-simple-axis-media" -> {
                    val seasons = internalContent.seasons
                    // The alias may be null here and is passed on as-is, and seasons is stored as
                    // a Serializable extra.
                    fragmentNavigation.next().putExtra("EXTRA_ALIAS", internalContent.alias?.alias)
                    fragmentNavigation.next().putExtra("EXTRA_SEASON_ALIAS", seasons as Serializable?)
                    fragmentNavigation.navigateTo(ContentDetailFragment::class.java, FragmentOperation.REPLACE, true)
                    return
                }
                "mobile-axis-content" -> {
                    // There is no return in this branch, so control falls through to the URL
                    // check. That check finds nothing to do because internalContent is non-null.
                    val activity = view.context as? Activity ?: return
                    val contentValidateAndNavigate = ContentValidateAndNavigate(activity)
                    contentValidateAndNavigate.checkAndPlayContent(
                            internalContent,
                            internalContent.axisId,
                            internalContent.userAvailablePlaybackOptions,
                            internalContent.resourceCodes,
                            internalContent.agvotCode,
                            internalContent.originalSpokenLanguage,
                            internalContent.screenContentType)
                }
            }
        }

        // then if promoBanner was selected and no deeplink exists we should check the web URL
        promoBannerDTO = view.viewModel as PromoBannerContentView.PromoBannerDTO
        // The web URL is used only when there is no internal content at all. Internal content with
        // an unrecognised type does not fall back to the URL and does nothing.
        val url = if (!promoBannerDTO.url.isNullOrEmpty() && internalContent == null) {
            promoBannerDTO.url
        } else {
            null
        }

        if (url != null) {
            val uri = Uri.parse(url)
            // A URL with scheme https opens in the in-app browser. A non-web URI whose last path
            // segment is "login" opens the sign-in activity only for a user who is not yet
            // authorized. Any other URI is ignored.
            if ("http" == uri.scheme || "https" == uri.scheme) {
                windowComponent.browserNavigation.navigateTo(url)
            } else if (uri.lastPathSegment == "login" && !authManager.isAuthorized()) {
                mainActivity?.launchAwlAuthActivity()
            }
        }
    }

    override fun onHeaderTitleClicked(v: View?, alias: String?, title: String?) {
    }

    // Marks this presenter's rows as the promo banner type.
    override fun getContentRowType(): ContentRowType {
        return ContentRowType.PROMO_BANNER
    }
}
