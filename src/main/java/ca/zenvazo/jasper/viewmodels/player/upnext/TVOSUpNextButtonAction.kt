/*
 * Pairs an action with whether running it should dismiss the native content proposal.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext

import com.dralanor.trikot.viewmodels.properties.ViewModelAction

class TVOSUpNextButtonAction(
    val action: ViewModelAction,
    val shouldDismissNativeContentProposalOnAction: Boolean
)
