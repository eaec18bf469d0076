/*
 * Declares a view model that groups the cast ads, up-next and skip banner view models.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.cast.ads.JasperCastAdsViewModel
import ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel
import ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel

import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Implemented by JasperCastBannerContainerImpl, which lets at most one of these banners show.
 */
interface JasperCastBannerContainer : ViewModel {
    val adsBannerView: JasperCastAdsViewModel
    val upNextBannerView: JasperCastUpNextViewModel
    val skipViewModel: JasperCastSkipViewModel
}
