/*
 * Routes a navigation request by matching the given type strings, ignoring case, against the
 * SimpleNavigationScreen enums. GRID content goes through a new GridScreenModule. Movies, series
 * and live select a nav tab on MainActivity, and anything else replaces the current fragment with
 * a RotatorHomeScreenFragment.
 */
package awl.application.screen

import awl.application.AbstractWindowActivity
import awl.application.MainActivity
import awl.application.app.navigation.FragmentOperation

import bond.precious.Precious
import bond.precious.model.application.SimpleNavigationScreen

class ScreenController(
    val precious: Precious,
    val windowActivity: AbstractWindowActivity
) {
    fun loadScreen(screentype: String, screencollectiontype: String, alias: String, title: String) {
        // An unmatched string gives null rather than an error. For example, "grid" matches GRID,
        // while an unknown screentype reaches loadDefaultScreen as null and falls through to the
        // rotator screen.
        val screenType = SimpleNavigationScreen.ScreenType.values().find {
            it.name.equals(
                screentype,
                ignoreCase = true
            )
        }
        val screenCollectionType = SimpleNavigationScreen.ScreenContentType.values().find {
            it.name.equals(
                screencollectiontype,
                ignoreCase = true
            )
        }
        // Content type is checked first, so GRID content wins over any screen type.
        if (screenCollectionType == SimpleNavigationScreen.ScreenContentType.GRID) {
            loadGridScreen(alias)
        } else {
            loadDefaultScreen(screenType, alias, title)
        }
    }

    private fun loadGridScreen(alias: String) {
        // A new module is made per call and is not kept here. windowActivity must be a
        // MainActivity, which serves as the WindowComponent, and the brand name stays at its empty
        // default.
        val gridScreen = GridScreenModule(precious, windowActivity as MainActivity)
        gridScreen.navigateToCollectionFragment(alias)
    }

    private fun loadDefaultScreen(screenType: SimpleNavigationScreen.ScreenType?, alias: String, title: String) {
        when (screenType) {
            SimpleNavigationScreen.ScreenType.MOVIES, SimpleNavigationScreen.ScreenType.SERIES -> {
                (windowActivity as MainActivity).navTabController?.selectTab(screenType)
            }
            SimpleNavigationScreen.ScreenType.LIVE -> {
                (windowActivity as MainActivity).navTabController?.selectTab(screenType)
            }
            else -> {
                navigateToRotatorScreenFragment(alias, title)
            }
        }
    }

    private fun navigateToRotatorScreenFragment(alias: String, title: String) {
        // Carries the current fragment's nav tab title and type over to the next fragment's data.
        // It also adds the alias, and the title as the analytics tag.
        val data = windowActivity.fragmentNavigation.next()
        data.putExtra(
            "EXTRA_NAV_TAB_TITLE",
            windowActivity.fragmentNavigation.current().getStringExtra("EXTRA_NAV_TAB_TITLE")
        )
        data.putExtra(
            "EXTRA_NAV_TAB_TYPE",
            windowActivity.fragmentNavigation.current().getSerializable("EXTRA_NAV_TAB_TYPE")
        )
        data.putExtra("EXTRA_ALIAS", alias)
        data.putExtra("EXTRA_ANALYTICS_TAG", title)
        windowActivity.fragmentNavigation
            .navigateTo(RotatorHomeScreenFragment::class.java, FragmentOperation.REPLACE, true)
    }
}
