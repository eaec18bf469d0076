/*
 * Shows a Leanback row screen whose adapter comes from the injected RotatorScreenRepo, and logs a
 * "screen_viewed" analytics event once per resume when an ad unit is known. The repo's adUnit
 * LiveData keeps curAdUnit up to date. If the first non-null unit arrives after resume and nothing
 * has been logged yet, the event is logged there; otherwise onResume logs with the cached unit.
 * onPause clears both flags, so every later resume logs again. Each logged view also records the
 * unit's analytics title as the current screen, which the next event reports as its referring
 * screen.
 */
package evdanix.awl.tv.screen

import android.content.Context
import android.os.Bundle
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PresenterSelector
import bond.precious.model.application.SimpleNavigationScreen
import bond.raace.model.AdUnit
import dagger.hilt.android.AndroidEntryPoint
import evdanix.awl.tv.analytics.AnalyticsHelper
import evdanix.awl.tv.analytics.CurrentAnalyticsScreen
import javax.inject.Inject

@AndroidEntryPoint
class RotatorScreen : Hilt_RotatorScreen() {

	@Inject lateinit var screenRepo : RotatorScreenRepo

	private var curAdUnit : AdUnit? = null
	private var screenName : String? = null
	private var screenType : String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		adapter = screenRepo.onCreate(arguments, activity)
		screenName = arguments?.getString("screenName", null)
		// The value is lowercased, so "GRID" is stored as "grid". It is used only as the screen
		// type when the ad unit has no pageType.
		screenType = arguments?.getString("screenType", null)?.lowercase()

		screenRepo.adUnit.observe(this) { adUnit ->
			if (adUnit != null) {
				// Log the view here only if the first ad unit arrives after the screen already resumed
				if (curAdUnit == null && hasResumed && !hasLogged) {
					logAnalytics("screen_viewed", requireContext(), adUnit.analyticsTitle, adUnit)
					adUnit.analyticsTitle?.let { CurrentAnalyticsScreen.currentScreen = it }
				}

				// The unit is cached even when no event was logged here, so the next onResume can
				// log with it.
				curAdUnit = adUnit
			}
		}
	}

	/**
	 * hasResumed is true between onResume and onPause. hasLogged marks that the current resume has
	 * already produced a view event.
	 */
	@Volatile var hasResumed = false
	@Volatile var hasLogged = false
	override fun onResume() {
		super.onResume()
		hasResumed = true
		context?.let {
			if (curAdUnit != null) {
				// This runs on every resume that has a cached unit, so coming back to this screen
				// counts as a new view.
				logAnalytics("screen_viewed", it, curAdUnit!!.analyticsTitle, curAdUnit!!)
				hasLogged = true
				curAdUnit!!.analyticsTitle?.let { CurrentAnalyticsScreen.currentScreen = it }
			}
		}
	}

	override fun onPause() {
		super.onPause()
		hasResumed = false
		hasLogged = false
	}

	override fun onDestroyView() {
		super.onDestroyView()
		screenRepo.onDestroyView()
	}

	private fun logAnalytics(actionName: String, context: Context, title: String?, adUnit: AdUnit) {
		// Screen type takes the unit's pageType and falls back to the argument. Section level 1
		// takes pageType alone, even when it is null. The referring screen is read before the
		// caller updates currentScreen, so it names the screen viewed before this one.
		AnalyticsHelper.Builder(actionName, context)
			.addTitle(title)
				.addScreenType(adUnit.pageType ?: screenType)
				.addSectionLevel1(adUnit.pageType)
				.addReferringScreen(CurrentAnalyticsScreen.currentScreen)
			.build()
			.pushEvent()
	}

	companion object {
		/**
		 * cmsId is the only required argument. screenName and screenType are stored as null when
		 * they are not given.
		 */
		fun newInstance(screenName : String? = null, cmsId: String, screenType : SimpleNavigationScreen.ScreenType? = null) : RotatorScreen {
			return RotatorScreen().apply {
				arguments = Bundle().apply {
					putString("screenName", screenName)
					putString("cmsId", cmsId)
					putString("screenType", screenType?.toString())
				}
			}
		}
	}

	class RowAdapter(cardPresenter: PresenterSelector) : ArrayObjectAdapter(cardPresenter)
}
