/*
 * Extends a button view model with a publisher of tvOS accept actions.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext

import com.dralanor.trikot.viewmodels.ButtonViewModel

import org.reactivestreams.Publisher

interface JasperUpNextTvosButton : ButtonViewModel {
    val tvosAcceptAction: Publisher<TVOSUpNextButtonAction>
}
