/*
 * Merges three remote activity flags into one chosen banner, then derives from that choice a
 * hidden stream for each child banner view model and for the container, so at most one banner
 * shows at a time.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.viewmodels.cast.ads.JasperCastAdsViewModelImpl
import ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModelImpl
import ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import org.reactivestreams.Publisher

class JasperCastBannerContainerImpl(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase
) : MutableViewModel(), JasperCastBannerContainer {
    /**
     * NONE stands for no active banner; the other values name the child that should show.
     */
    private enum class CastBanner {
        NONE,
        ADS,
        UP_NEXT,
        SKIP
    }

    private val isAdSessionActive: Publisher<Boolean> = castRemoteUseCase.isAdSessionActive
    private val isUpNextActive: Publisher<Boolean> = castRemoteUseCase.isUpNextActive
    private val isSkipActive: Publisher<Boolean> = castRemoteUseCase.isSkipActive
    /**
     * Ads outrank up-next, which outranks skip: flags (false, true, true) give UP_NEXT. A change
     * to (false, true, false) still gives UP_NEXT, so distinctUntilChanged emits nothing new.
     */
    private val activeBanner: Publisher<CastBanner> = isAdSessionActive.safeCombine(
        isUpNextActive,
        isSkipActive
    ).map { (isAd, isUpNext, isSkip) ->
        when {
            isAd -> CastBanner.ADS
            isUpNext -> CastBanner.UP_NEXT
            isSkip -> CastBanner.SKIP
            else -> CastBanner.NONE
        }
    }.distinctUntilChanged().shared()

    /**
     * Each child is hidden whenever another banner, or none, is active.
     */
    override val adsBannerView: JasperCastAdsViewModelImpl = JasperCastAdsViewModelImpl(i18N, activeBanner.map { it != CastBanner.ADS }.distinctUntilChanged())
    override val upNextBannerView: JasperCastUpNextViewModelImpl = JasperCastUpNextViewModelImpl(i18N, castRemoteUseCase, activeBanner.map { it != CastBanner.UP_NEXT }.distinctUntilChanged())
    override val skipViewModel: JasperCastSkipViewModelImpl =
        JasperCastSkipViewModelImpl(i18N, castRemoteUseCase, activeBanner.map { it != CastBanner.SKIP }.distinctUntilChanged())

    /**
     * The container hides only when all three flags are false.
     */
    override var hidden: Publisher<Boolean> = activeBanner.map { it == CastBanner.NONE }.distinctUntilChanged()
}
