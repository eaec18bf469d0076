/*
 * Extends the ad overlay contract with TV streams: the current ad's position within its break, a
 * counter-or-playing label, an overlay state and generic remote actions.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

import com.dralanor.trikot.viewmodels.LabelViewModel

import org.reactivestreams.Publisher

interface JasperTvPlayerAdOverlayViewModel : JasperPlayerAdOverlayViewModel {

    val currentAdBreakAdPosition: Publisher<Int>

    val adBreakCounterOrAdIsPlayingLabel: LabelViewModel

    val state: Publisher<TvAdOverlayState>

    val remoteAction: JasperViewModelTvAction<JasperTvGenericRemoteAction>
}
