/*
 * Builds the bottom navigation tabs from events observed on the view model's nav tab stream and
 * reports tab activity to a listener. A TabsLoaded event is reordered so the hardcoded Cravings
 * tab and then the live tab come last, and it is stored as JSON in app data. Unhandled events
 * later rebuild the TabLayout from that stored JSON rather than from memory. Corporate pages
 * follow the same store-then-notify path. Selection callbacks pass each tab's NavTab tag to the
 * view model and the listener, and selectTab drives that path programmatically.
 */
package awl.application.widget.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import awl.application.AwlApplication
import awl.application.MainActivity
import awl.application.R
import awl.application.app.base.WindowComponent
import awl.application.app.navigation.FragmentNavigation
import awl.application.screen.NavTab
import awl.application.viewmodel.HomePageViewModel
import awl.application.widget.tab.NavLoadEvent.CorpLoaded
import awl.application.widget.tab.NavLoadEvent.OnboardingScreenMetaDataLoaded
import awl.application.widget.tab.NavLoadEvent.TabsLoaded
import awl.core.dagger.AwlCoreComponentProvider
import bond.precious.Precious
import bond.precious.model.application.SimpleNavigationScreen
import bond.precious.model.application.SimpleNavigationScreen.ScreenType
import bond.precious.model.content.SimpleAlias
import bond.raace.model.MobileCorporatePage
import bond.raace.model.OnboardingModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/**
 * Populates the navigation tabs from the screens delivered through the view model's
 * nav tab events. The loaded tabs are stored as JSON in the app data and the
 * [TabLayout] is rebuilt from that stored list; tab selection is forwarded to the
 * view model and to the [OnNavTabChangeListener].
 */
class NavTabController(
    private val tabLayout: TabLayout,
    private val windowComponent: WindowComponent,
    private val onNavTabChangeListener: OnNavTabChangeListener,
    private val context: Context,
    private val viewModel: HomePageViewModel
) : TabLayout.OnTabSelectedListener,
    Observer<NavLoadEvent> {

    /**
     * Callbacks for the host: tab changes and reselections carry the tab's screen type, while
     * corporate page arrival and load errors carry no data.
     */
    interface OnNavTabChangeListener {
        fun onNavTabChanged(screenType: ScreenType)
        fun onCorporatePagesLoaded()
        fun onTabReselected(screenType: ScreenType)
        fun onTabLoadFailed()
    }

    var isOnboardingScreenShown: Boolean = false

    /**
     * Target of maybeRefreshLayout's re-posted events; it is written only in that method.
     */
    private val event = MutableLiveData<NavLoadEvent>()
    /**
     * Both flags are cleared once their data has been handled in onChanged, and maybeRefreshLayout
     * re-posts data only while the matching flag is set.
     */
    private var tabLayoutNeedsUpdate = false
    private var corporatePagesNeedsUpdate = false


    /**
     * Filled from an OnboardingScreenMetaDataLoaded event; it stays null until one arrives.
     */
    var onboardingModel: OnboardingModel ?= null

    private val fragmentNavigation: FragmentNavigation
    /**
     * Holds the ordering from the last TabsLoaded event, including the Cravings and live entries,
     * and is the list serialized to app data.
     */
    val tabs: MutableList<NavTab> = ArrayList()
    private var tabBarScreens: MutableList<SimpleNavigationScreen> = ArrayList()
    private var mobileCorporatePages: MutableList<MobileCorporatePage> = ArrayList()

    @Inject lateinit var precious: Precious

    init {
        // The navigation is checked before injection and before the listener is registered, so a
        // missing navigation fails construction immediately.
        if (windowComponent.fragmentNavigation == null) {
            throw RuntimeException(
                "FragmentMNavigation is required" +
                        " for NavTabController and it cannot be null."
            )
        }
        AwlApplication.bondComponent.injectNavTabController(this)
        fragmentNavigation = windowComponent.fragmentNavigation
        // A zero height hides the selection indicator, so each tab's selected look comes from its
        // icon and colour selectors.
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.addOnTabSelectedListener(this)
        // The context is cast to MainActivity for use as the lifecycle owner, so any other context
        // type fails with a ClassCastException.
        viewModel.navTabEvent.observe(context as MainActivity, this)
    }

    override fun onChanged(navLoadEvent: NavLoadEvent?) {
        // Loaded screens are turned into tabs and saved as JSON; any other
        // unhandled event rebuilds the tab layout from the saved tabs.
        if (navLoadEvent is TabsLoaded) {
            // Example: screens HOME, LIVE, SERIES produce tabs HOME, SERIES, MY_CRAVINGS, LIVE. If
            // several LIVE screens arrive, only the last is kept because liveNavTab is
            // overwritten.
            tabLayout.removeAllTabs()
            tabBarScreens.clear()
            tabBarScreens.addAll(navLoadEvent.screens)
            tabs.clear()
            var liveNavTab: NavTab? = null
            for (screen in navLoadEvent.screens) {
                if (screen.screenType === ScreenType.LIVE) {
                    // Live Tab must be last in the line.
                    liveNavTab = NavTab(screen.alias, screen.isGrid, screen.screenType, screen.title)
                    continue
                }
                tabs.add(NavTab(screen.alias, screen.isGrid, screen.screenType, screen.title))
            }
            //Hardcoded Cravings entry
            tabs.add(NavTab(SimpleAlias("contentid", "my-cravings"), false, ScreenType.MY_CRAVINGS, context.applicationContext.getString(R.string.my_cravings)))
            // Live Tab goes in the end of the line.
            if (liveNavTab != null) {
                tabs.add(liveNavTab)
            }
            // This branch only saves the tabs; the layout is cleared here and stays empty until a
            // later unhandled event, such as FinishedLoading, reaches the final branch.
            val json = Gson().toJson(tabs)
            (context.applicationContext as AwlCoreComponentProvider)
                .provideAwlCoreComponent()
                    .appData.navTabs = json
            tabLayoutNeedsUpdate = false
        } else if (navLoadEvent is CorpLoaded) {
            mobileCorporatePages.clear()
            mobileCorporatePages.addAll(navLoadEvent.pages)
            // Pages are persisted before the listener is told, so a listener reading
            // corporatePages from app data already sees the new list.
            val json = Gson().toJson(navLoadEvent.pages)
            (context.applicationContext as AwlCoreComponentProvider).provideAwlCoreComponent()
                .appData.corporatePages = json
            onNavTabChangeListener.onCorporatePagesLoaded()
            corporatePagesNeedsUpdate = false
        } else if(navLoadEvent is OnboardingScreenMetaDataLoaded){
            onboardingModel = navLoadEvent.onboarding
        } else if(navLoadEvent is NavLoadEvent.Error){
            onNavTabChangeListener.onTabLoadFailed()
        } else {
            tabLayout.removeAllTabs()
            setNavTabs()
        }
    }

    // Re-posts pending tab and corporate page data, followed by FinishedLoading.
    fun maybeRefreshLayout(){
        // FinishedLoading is posted only if at least one of the two data events was posted first.
        var finishedPosting = false
        if(tabLayoutNeedsUpdate && tabBarScreens.isNotEmpty()) {
            event.value = TabsLoaded(tabBarScreens)
            finishedPosting = true
        }
        if(corporatePagesNeedsUpdate && mobileCorporatePages.isNotEmpty()) {
            event.value = CorpLoaded(mobileCorporatePages)
            finishedPosting = true
        }
        if(finishedPosting){
            event.value = NavLoadEvent.FinishedLoading
        }
    }

    private fun setNavTabs() {
        val navTabs = (context.applicationContext as AwlCoreComponentProvider).provideAwlCoreComponent().appData.navTabs
        val listType = object : TypeToken<ArrayList<NavTab>>() {

        }.type
        // The stored JSON is read back as NavTab objects, so the stored order decides the tab
        // order.
        val navLoadedTabs: MutableList<NavTab> = Gson().fromJson(navTabs, listType)
        for (tab in navLoadedTabs) {
            // Entries without a screen type get no tab.
            val screenType = tab.type ?: continue
            val currentTab = tabLayout.newTab()
            val tabView = LayoutInflater.from(context).inflate(R.layout.home_tab_item_layout, null)
            currentTab.tag = tab
            currentTab.customView = tabView
            currentTab.text = tab.title
            when (screenType) {
                ScreenType.HOME -> currentTab.setIcon(R.drawable.featured_tab_icon_selector)
                ScreenType.SERIES -> currentTab.setIcon(R.drawable.tv_shows_tab_icon_selector)
                ScreenType.MOVIES -> currentTab.setIcon(R.drawable.movies_tab_icon_selector)
                ScreenType.MY_CRAVINGS -> currentTab.setIcon(R.drawable.my_library_tab_icon_selector)
                ScreenType.LIVE -> {
                    (tabView.findViewById<View>(android.R.id.text1) as TextView).setTextColor(
                        context.applicationContext
                            .getColorStateList(R.color.bottom_live_tab_text_color_selector)
                    )
                    currentTab.setIcon(R.drawable.live_tab_icon_selector)
                }
                ScreenType.DEFAULT -> currentTab.setIcon(R.drawable.featured_tab_icon_selector)
                else -> {}
            }

            // Tabs are added unselected so that no selection callback fires while the list is
            // being built.
            tabLayout.addTab(currentTab, false)
        }

        // Selecting the first tab runs onTabSelected, which makes the view model navigate to that
        // tab's screen.
        val tabWithHome = tabLayout.getTabAt(0)
        tabWithHome?.select()
    }

    /**
     * Records the type of the last selected tab, or null if that tab's tag held no NavTab.
     */
    var screenType: ScreenType? = null
        private set
    /**
     * Clear back stack
     */
    fun reset() {
        fragmentNavigation.clearBackStack(true)
        tabLayout.removeAllTabs()
        // An IllegalStateException from flushing transactions is printed and swallowed, so reset
        // still returns normally.
        try {
            fragmentNavigation.executePendingTransactions()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    /**
     * @param tab - The current tab that was selected.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tag that is not a NavTab gives a null type, so neither the view model nor the listener
        // is called.
        val navTab = tab.tag as? NavTab
        val type = navTab?.let {
            viewModel.navigateFromNavTab(it)
            it.type
        }

        if (type != null) {
            onNavTabChangeListener.onNavTabChanged(type)
        }
        screenType = type
    }

    /**
     * Unused
     *
     * @param tab - The tab that was unselected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    /**
     * @param tab - The tab that was reselected.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        var navTab: NavTab? = null
            navTab = tab.tag as NavTab?
        if (navTab != null) {
            // Only tabs tagged with a NavTab report reselection, and they pass the stored type.
            onNavTabChangeListener.onTabReselected(navTab.type)
        }
    }

    /**
     * Manually select a tab
     *
     * @param screenType screenType of the tab to select
     */
    fun selectTab(screenType: ScreenType?) {
        if (screenType == null) {
            return
        }
        val tabCount = tabLayout.tabCount
        if (tabCount > 0) {
            var i = 0
            // Scans in tab order and selects the first tab whose NavTab type matches. Selecting an
            // unselected tab runs onTabSelected, while selecting the current tab runs
            // onTabReselected. If no tab matches, nothing changes.
            do {
                val tab = tabLayout.getTabAt(i++)
                if (tab != null) {
                    val tag = tab.tag as NavTab?
                    if (tag != null && tag.type == screenType) {
                        tab.select()
                        return
                    }
                }
            } while (i < tabCount)
        }
    }
}
