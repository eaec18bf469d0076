/*
 * Decides what happens when a user tries to play a piece of content: a blocking dialog, the
 * sign-in, channel access or language selection screen, or the player. The first
 * checkAndPlayContent overload handles locked content by authorization and brand settings and
 * otherwise hands off to the second. The second runs the maturity, platform, language and playback
 * checks in that order, so the first failing check wins. Both overloads share state captured at
 * construction: managers from the application components, the activity's navigation, its top
 * fragment and the platform-support flag. Dialogs go through the activity's window component, and
 * the screens are started from the wrapped activity.
 */
package awl.application.content

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

import awl.application.AbstractCastActivity
import awl.application.AbstractWindowActivity
import awl.application.AwlApplication
import awl.application.R
import awl.application.analytics.AnalyticsData
import awl.application.app.base.WindowComponent
import awl.application.app.navigation.FragmentNavigation
import awl.application.app.navigation.FragmentOperation
import awl.application.network.error.AlertDialogMessage
import awl.application.profile.manage.access.ChannelAccessFragment
import awl.application.v4.vls.VlsActivity
import awl.application.vidi.VidiPreferences
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode
import awl.core.LanguageManager
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider
import awl.vidi.VidiPlayerStreamingActivity
import awl.vidi.util.URIBuilderUtil.VideoURIBuilder

import bond.core.dagger.BondCoreComponentProvider
import bond.raace.model.Language
import bond.raace.model.MobileAxisContent.AvailablePlaybackOption

/**
 * The wrapped activity must be an AbstractWindowActivity and an AbstractCastActivity that is also
 * a WindowComponent, and its application context must implement both component providers;
 * otherwise the casts below throw ClassCastException during construction.
 */
class ContentValidateAndNavigate(private val activity: Activity) {

    private val authManager = AwlApplication.bondComponent.authManager
    private val videoEntitlementsManager =
        (activity.applicationContext as BondCoreComponentProvider).provideBondCoreComponent().getVideoEntitlementsManager()
    private val brandConfiguration: BrandConfiguration
    private val languageManager: LanguageManager

    init {
        val component = (activity.applicationContext as AwlCoreComponentProvider).provideAwlCoreComponent()
        brandConfiguration = component.brandConfiguration
        languageManager = component.languageManager
    }

    private val fragmentNavigation = (activity as AbstractWindowActivity).fragmentNavigation
    private val windowComponent: WindowComponent? = activity as AbstractCastActivity as WindowComponent
    /**
     * Captured once at construction, so dialogs and analytics use the fragment that was on top
     * when this object was made; when it is null, dialogs that need its resources are skipped.
     */
    private val appFragment = fragmentNavigation.topFragment
    /**
     * Read once at construction, so this instance does not see a later change in platform support.
     */
    private var isShowPlatformNotSupportedAlert = !authManager.apiAuthManager.isPlatformSupported()

    fun checkAndPlayContent(
        viewModel: Parcelable,
        axisId: Int,
        playbackOptions: Array<AvailablePlaybackOption>?,
        resourceCodes: Array<String>?,
        agvot: String?,
        originalPlaybackLanguage: String?,
        screenContentType: String?
    ) {
        // Locked content never reaches the playback checks: a signed-out user goes to sign-in, a
        // signed-in user goes to channel access when the brand enables it, and anyone else gets an
        // upgrade dialog.
        if (AwlApplication.bondComponent.authConstraints.isContentLocked(playbackOptions, resourceCodes)) {
            if (!authManager.isAuthorized()) {
                navigateToLoginScreen(viewModel)
            } else if (brandConfiguration.isChannelAccessEnabled) {
                navigateToChannelAccessScreen()
            } else {
                // With null resource codes no message is built, so nothing is shown.
                resourceCodes?.let {
                    val upgradeMessage = UpgradeMessage(
                        authManager,
                        videoEntitlementsManager,
                        activity
                    )
                    // No metadata upgrades are passed; a null result, for example when no
                    // subscription is required for these codes, means no dialog is shown.
                    val message = upgradeMessage.getUpgradeMessage(it, arrayOf())?.toString()
                    message?.let {
                        appFragment?.resources?.getString(R.string.title_subscription)?.let {
                            showDialog(
                                it,
                                message
                            )
                        }
                    }
                }
            }
        } else {
            checkAndPlayContent(
                axisId,
                playbackOptions,
                resourceCodes,
                agvot,
                originalPlaybackLanguage,
                screenContentType
            )
        }
    }

    fun checkAndPlayContent(
        axisId: Int,
        playbackOptions: Array<AvailablePlaybackOption>?,
        resourceCodes: Array<String>?,
        agvot: String?,
        originalPlaybackLanguage: String?,
        screenContentType: String?
    ) {
        // Branch order matters: content failing the maturity check shows only the rating dialog
        // even on an unsupported platform, and promo-like content skips the platform alert but can
        // still be sent to language selection.
        when {
            !videoEntitlementsManager.isMatureEnough(agvot) -> {
                appFragment?.resources?.let {
                    showDialog(
                        it.getString(R.string.alert_dialog_agvot_title),
                        it.getString(R.string.alert_dialog_agvot_play_message, agvot)
                    )
                }
            }
            isShowPlatformNotSupportedAlert && !isPromo(screenContentType) -> {
                appFragment?.resources?.let {
                    showDialog(
                        it.getString(R.string.platform_not_supported_admin_title),
                        it.getString(
                            if (authManager.currentProfile?.isMaster == true) {
                                R.string.platform_not_supported_admin_message
                            } else {
                                R.string.platform_not_supported_message
                            }
                        )
                    )
                }
            }
            isLanguageSelectionRequired(playbackOptions) -> {
                // Analytics extras are set before the selection screen is started so that they go
                // with this navigation.
                setAnalyticsParam()
                navigateToLanguageSelectionScreen(
                    axisId,
                    playbackOptions,
                    resourceCodes,
                    originalPlaybackLanguage
                )
            }
            else -> {
                // Null options become an empty array before the stored playback language is
                // resolved.
                val selectedPlaybackLanguage =
                    VideoURIBuilder.getSelectedPlaybackLanguage(
                        languageManager.playbackLanguage.value,
                        playbackOptions ?: arrayOf()
                    )

                // Unlike the language-selection path, this URI carries the resolved playback
                // language.
                val videoUri = VideoURIBuilder.buildURI(
                    brandConfiguration.brandName,
                    axisId.toString(),
                    selectedPlaybackLanguage,
                    null,
                    VidiPreferences(activity).widevineLevel
                )

                val intent = Intent(activity, VidiPlayerStreamingActivity::class.java)
                intent.data = videoUri
                setAnalyticsParam()
                // Started for a result, so the result comes back to this activity's
                // onActivityResult with request code 6.
                activity.startActivityForResult(intent, 6)
            }
        }
    }

    /**
     * Only launches the auth activity and returns the navigation object unchanged.
     */
    private fun navigateToLoginScreen(viewModel: Parcelable): FragmentNavigation =
        fragmentNavigation.also {
            (activity as AbstractWindowActivity).launchAwlAuthActivity()
        }

    private fun navigateToChannelAccessScreen() = fragmentNavigation.also {
        // Both extras are put on what next() returns before navigateTo replaces the current
        // fragment with ChannelAccessFragment.
        it.next().putExtra("EXTRA_ALWAYS_ENABLE_BACK_NAVIGATION", true)
        it.next().putExtra("SHOW_BUTTON", false)
        it.navigateTo(ChannelAccessFragment::class.java, FragmentOperation.REPLACE, true)
    }

    private fun navigateToLanguageSelectionScreen(
        videoId: Int,
        availablePlaybackLanguages: Array<AvailablePlaybackOption>?,
        resourceCodes: Array<String>?,
        preferredSpokenlanguage: String?
    ) {
        // Same test as isLanguageSelectionRequired; when called from checkAndPlayContent it has
        // already passed.
        if (availablePlaybackLanguages != null &&
            availablePlaybackLanguages.size > 1 &&
            languageManager.playbackLanguage.value == null &&
            brandConfiguration.isBilingual
        ) {
            val intent = Intent(activity, VlsActivity::class.java)
            // The flag is true when the preferred language matches Language.EN's string form,
            // ignoring case, and it defaults to true when no preferred language is given.
            if (preferredSpokenlanguage != null) {
                intent.putExtra(
                    VlsActivity.EXTRA_IS_ORIGINALLY_EN,
                    preferredSpokenlanguage.equals(Language.EN.toString(), true)
                )
            } else {
                intent.putExtra(VlsActivity.EXTRA_IS_ORIGINALLY_EN, true)
            }
            // No language is set in this URI.
            intent.data = VideoURIBuilder.buildURI(
                brandConfiguration.brandName,
                videoId.toString(),
                null,
                null,
                VidiPreferences(activity).widevineLevel
            )
            activity.startActivityForResult(intent, VlsActivity.REQUEST_CODE)
        }
    }

    /**
     * All four conditions must hold: for example, two options with a stored playback language
     * return false, and playback starts directly.
     */
    private fun isLanguageSelectionRequired(availablePlaybackLanguages: Array<AvailablePlaybackOption>?): Boolean {
        return availablePlaybackLanguages != null &&
            availablePlaybackLanguages.size > 1 &&
            languageManager.playbackLanguage.value == null &&
            brandConfiguration.isBilingual
    }

    /**
     * Does nothing without a top fragment or screen name; otherwise it puts AnalyticsData into the
     * next navigation's extras and passes the name and bduProvider, or "site membership" when that
     * is null, to the URI builder.
     */
    private fun setAnalyticsParam() {
        appFragment?.analyticsScreenName?.let {
            fragmentNavigation.next()
                .putExtra("EXTRA_ANALYTICS_PARAMS", AnalyticsData(it) as Parcelable)
            VideoURIBuilder.setAnalyticsParams(
                it,
                AwlApplication.bondComponent.authManager.bduProvider
                    ?: "site membership"
            )
        }
    }

    /**
     * The dialog has a single OK button that dismisses it; nothing is shown when windowComponent
     * is null.
     */
    private fun showDialog(title: String, message: String) {
        windowComponent?.showErrorDialog(
            AlertDialogMessage(
                activity,
                title,
                message,
                R.string.ok,
                AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)
            )
        )
    }

    /**
     * Matching ignores case, so "Promo" or "HIGHLIGHT" count as promo, while null never does.
     */
    private fun isPromo(screenContentType: String?) = screenContentType != null &&
        (screenContentType.equals("promo", true) ||
            screenContentType.equals("extra", true) ||
            screenContentType.equals("highlight", true) ||
            screenContentType.equals("segment", true))
}
