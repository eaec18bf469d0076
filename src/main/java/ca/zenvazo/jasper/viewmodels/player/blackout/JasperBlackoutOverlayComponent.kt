/*
 * Builds the phone and TV blackout overlay view models from one blackout stream and one set of
 * translations. Each is created lazily on first access and then reused. Both get the brand's
 * back-arrow setting wrapped as a single-value publisher, and the player's back navigation as
 * their back action.
 */
package ca.zenvazo.jasper.viewmodels.player.blackout

import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.viewmodels.player.blackout.impl.JasperBlackoutOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.blackout.impl.JasperTvBlackoutOverlayViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

class JasperBlackoutOverlayComponent(
    player: JasperKorePlayer,
    blackout: Publisher<JasperBlackout>,
    i18N: I18N
) {
    val viewModel: JasperBlackoutOverlayViewModel by lazy {
        JasperBlackoutOverlayViewModelImpl(
            i18N,
            blackout,
            player.brandConfiguration.playerConfiguration.isBackArrowEnabled().just(),
            player::navigateBack
        )
    }

    /**
     * Takes the same four arguments as the phone view model, so both variants follow the same
     * blackout stream.
     */
    val tvViewModel: JasperTvBlackoutOverlayViewModel by lazy {
        JasperTvBlackoutOverlayViewModelImpl(
            i18N,
            blackout,
            player.brandConfiguration.playerConfiguration.isBackArrowEnabled().just(),
            player::navigateBack
        )
    }
}
