package awl.application.screen

import bond.precious.model.application.SimpleNavigationScreen
import bond.precious.model.content.SimpleAlias

/**
 * One tab of the home navigation, made from a navigation screen; kept as JSON in AppData.
 */
data class NavTab(
    val alias: SimpleAlias,
    val isGrid: Boolean,
    val type: SimpleNavigationScreen.ScreenType,
    val title: String
)
