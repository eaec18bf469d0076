/*
 * Shows a brand rotator page whose adapter, current ad unit and page logo come from
 * RotatorScreenRepo, keyed by the cmsId argument that newInstance sets. The repo builds the
 * adapter in onCreate and is told about view teardown in onDestroyView. Screen-view analytics
 * depend on whether the ad unit arrives before or after the fragment resumes, which curAdUnit and
 * hasResumed track. The logo observer maps a logo name onto a level of a level-list badge.
 */
package evdanix.awl.tv.screen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.view.View

import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.TitleView

import bond.raace.model.AdUnit

import ca.zenvazo.awl.tv.R

import dagger.hilt.android.AndroidEntryPoint

import evdanix.awl.tv.analytics.AnalyticsHelper
import evdanix.awl.tv.analytics.CurrentAnalyticsScreen
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent

import javax.inject.Inject

@AndroidEntryPoint
class BrandRotatorScreen : Hilt_BrandRotatorScreen() {
    companion object {
        fun newInstance(cmsId : String) : BrandRotatorScreen {
            return BrandRotatorScreen().apply {
                arguments = Bundle().apply {
                    putString("cmsId", cmsId)
                }
            }
        }
    }

    /**
     * Last ad unit received from the repo. It stays null until the first one arrives, which is how
     * the observer recognises the first emission.
     */
    private var curAdUnit: AdUnit? = null

    @Volatile
    var hasResumed = false

    @Volatile
    var hasLogged = false

    @Inject lateinit var modelScreen : RotatorScreenRepo

    @Inject lateinit var mrBob : MrBob

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the header to off right at the onCreate stage
        headersState = HEADERS_DISABLED
        // The repo receives the arguments that carry cmsId, together with the hosting activity,
        // and its return value becomes the page adapter.
        adapter = modelScreen.onCreate(arguments, activity) as ObjectAdapter

        modelScreen.adUnit.observe(this) { adUnit ->
            if (adUnit == null) {
                return@observe
            }
            // Log the first ad unit only when the screen has already resumed
            if (curAdUnit == null && hasResumed && !hasLogged) {
                logAnalytics("screen_viewed", requireContext(), adUnit.analyticsTitle, adUnit)
            }
            curAdUnit = adUnit
        }
    }

    override fun onResume() {
        super.onResume()
        hasResumed = true

        // Every resume logs the current ad unit again. The event reads CurrentAnalyticsScreen
        // before it is overwritten with this title, so the referring screen is the previous one.
        context?.let { context ->
            curAdUnit?.let { adUnit ->
                logAnalytics("screen_viewed", context, adUnit.analyticsTitle, adUnit)
                adUnit.analyticsTitle?.let { title ->
                    CurrentAnalyticsScreen.currentScreen = title
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Change the logo upon arrival
        modelScreen.pageLogo.observe(viewLifecycleOwner) { pageLogo ->
            pageLogo?.let { logoName ->
                MrBobEvent.Verbose("$this.pageLogo: Loading $logoName").sendTo(mrBob)

                val pageTitleView = titleView
                if (pageTitleView is TitleView) {
                    val levelList = resources.getStringArray(R.array.awl_tv_brand_icon_idx)
                    var index = -1
                    // Case-insensitive linear search. If the logo name matches the third entry of
                    // the string array, index becomes 2 and that level is selected below. A name
                    // that is not in the array leaves the badge unchanged.
                    for (i in levelList.indices) {
                        if (levelList[i].equals(logoName, ignoreCase = true)) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val badgeDrawable = resources.getDrawable(R.drawable.ic_channel_page_badge) as LevelListDrawable
                        badgeDrawable.level = index
                        // current is the drawable picked for the level just set, so the title view
                        // receives that single drawable rather than the whole level list.
                        pageTitleView.badgeDrawable = badgeDrawable.current
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        modelScreen.onDestroyView()
    }

    private fun logAnalytics(actionName: String, context: Context, title:String?, adUnit: AdUnit) {
        val helper = AnalyticsHelper.Builder(actionName, context)
            .addTitle(title)
            .addScreenType(adUnit.pageType)
            .addSectionLevel1(adUnit.pageType)
            .addReferringScreen(CurrentAnalyticsScreen.currentScreen)
            .build()
        helper.pushEvent()
    }
}
