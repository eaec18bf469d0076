/*
 * Shows the current profile's settings screen and decides, from the profile and the brand
 * configuration, which rows are visible and clickable. onCreateView injects the dependencies and
 * inflates the layout, onViewCreated sets visibility, listeners, maturity text and avatar once,
 * and onResume refreshes the nickname, PIN and language values each time the screen returns to the
 * front. Clicks on the registered rows go to onClick, which hands navigation to the
 * activity-scoped HomePageViewModel. getLanguageDisplayName turns the language codes held by
 * LanguageManager into one label.
 */
package awl.application.profile.manage

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import awl.application.AbstractWindowActivity
import awl.application.AbstractWindowFragment
import awl.application.AwlApplication
import awl.application.hideKeyboard
import awl.application.R
import awl.application.analytics.AnalyticsHelper
import awl.application.profile.manage.account.ManageAccountMenuItemView
import awl.application.util.SettingsPermissionUtil
import awl.application.viewmodel.HomePageViewModel
import awl.application.widget.AvatarView
import awl.application.widget.InformationalTextLayout
import awl.core.LanguageManager
import awl.core.application.BrandConfiguration

import evdanix.awl.core.session.SimpleProfile

import javax.inject.Inject

class EditProfileFragment : AbstractWindowFragment(), View.OnClickListener {

    @Inject
    lateinit var brandConfiguration: BrandConfiguration

    @Inject
    lateinit var languageManager: LanguageManager

    lateinit var viewModel: HomePageViewModel

    override fun getAnalyticsScreenType(): String =
        "profile"

    override fun getAnalyticsScreenName(): String =
        AnalyticsHelper.getScreenTag("profile", "edit")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Injection happens here, before onViewCreated reads brandConfiguration and
        // languageManager; touching either lateinit field earlier would throw.
        AwlApplication.bondComponent.injectEditProfileFragment(this)
        return inflater.inflate(R.layout.edit_profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so the navigation calls in onClick reach the
        // same instance other fragments of that activity use.
        viewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)

        val currentProfile = authManager.currentProfile
        // This array is indexed by the profile maturity's ordinal below, so its order must match
        // the enum order: ordinal 2 shows the third entry, and an ordinal past the array's end
        // throws.
        val maturitiesList = resources.getStringArray(R.array.maturities)

        layoutCraveTvToolbar?.setTitle(getString(R.string.edit_profile))

        // hide/show change nickname button
        if (SettingsPermissionUtil.canChangeNickname(currentProfile)) {
            view.findViewById<View>(R.id.profile_nickname_button).visibility = View.VISIBLE
            val changeNicknameButton = view.findViewById<View>(R.id.profile_nickname_button)
            changeNicknameButton.setOnClickListener(this)
        } else {
            view.findViewById<View>(R.id.profile_nickname_button).visibility = View.GONE
        }

        // hide/show change passcode button
        if (SettingsPermissionUtil.canChangePasscode(currentProfile)) {
            view.findViewById<View>(R.id.profile_passcode_button).setOnClickListener(this)
            view.findViewById<View>(R.id.profile_passcode_container).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.profile_passcode_container).visibility = View.GONE
        }

        // hide/show content access section
        if (currentProfile?.isMaster == true) {
            // A null profile does not count as master here (null == true is false), so the section
            // is shown for it but no maturity text is filled in.
            view.findViewById<View>(R.id.profile_content_access).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.profile_content_access).visibility = View.VISIBLE
            view.findViewById<View>(R.id.profile_change_content_access_container).visibility =
                View.VISIBLE

            // populate content access section
            currentProfile?.maturity?.ordinal?.let { maturityOrdinal ->
                view.findViewById<TextView>(R.id.profile_content_value).text = maturitiesList[maturityOrdinal]
            }
            val changeContentAccessWarning =
                resources.getString(R.string.profile_content_access_warning)
            // The warning resource is parsed as HTML so its markup renders as styled text.
            view.findViewById<InformationalTextLayout>(R.id.profile_change_content_access_container).setText(
                Html.fromHtml(changeContentAccessWarning)
            )
        }

        // hide/show manage account button
        val accountButton =
            view.findViewById<ManageAccountMenuItemView>(R.id.profile_manage_account_button)
        // brands with no account management service
        if (brandConfiguration.accountManagementService == null) {
            // The upper divider is made visible in all three branches; only the account button
            // changes.
            accountButton.visibility = View.GONE
            view.findViewById<View>(R.id.content_access_upper_divider).visibility = View.VISIBLE
            // brands with account management service
        } else {
            // show the manage account button for the master or if there is no current profile
            if (currentProfile?.isMaster == true || currentProfile == null) {
                // With no current profile the button is shown, the same as for the master profile.
                accountButton.visibility = View.VISIBLE
                view.findViewById<View>(R.id.content_access_upper_divider).visibility = View.VISIBLE
                accountButton.setAbstractWindowActivity(lifecycleActivity as AbstractWindowActivity?)
                // manage account button should be hidden for other profiles
            } else {
                accountButton.visibility = View.GONE
                view.findViewById<View>(R.id.content_access_upper_divider).visibility = View.VISIBLE
            }
        }

        // The language button only gets a listener on bilingual brands, so onClick never sees its
        // id otherwise.
        if (brandConfiguration.isBilingual) {
            view.findViewById<View>(R.id.profile_language_button).setOnClickListener(this)
        }

        val profiles = authManager.profiles
        if (profiles != null) {
            // indexOf gives -1 when the current profile is not in the list, and that value is
            // passed to setAvatar unchanged.
            view.findViewById<AvatarView>(R.id.edit_profile_avatar)
                .setAvatar(profiles.indexOf(currentProfile))
        }

        if (currentProfile != null) {
            view.findViewById<AvatarView>(R.id.edit_profile_avatar)
                .setLockIconVisible(currentProfile.hasPin())
        }
    }

    override fun onResume() {
        super.onResume()

        // Everything in onResume runs on each return to this screen, so changes made on the name,
        // PIN or language screens appear without rebuilding the view.
        hideKeyboard()

        val currentProfile = authManager.currentProfile
        // A null nickname leaves whatever text the field already had.
        currentProfile?.nickname?.let { nickname ->
            requireView().findViewById<TextView>(R.id.profile_nickname_value).text =
                nickname
        }

        // show the pin placeholder (or no pin)
        requireView().findViewById<TextView>(R.id.profile_passcode_value).setText(
            if (currentProfile?.hasPin() == true) {
                R.string.pin_placeholder
            } else {
                R.string.change_pin_not_set
            }
        )

        if (brandConfiguration.isBilingual) {
            requireView().findViewById<View>(R.id.profile_language_container).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.profile_language_value).text =
                getLanguageDisplayName(currentProfile)
        }
    }

    /**
     * Only the three rows given this listener can reach here; any other id throws.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.profile_nickname_button -> {
                // edit name
                val profile = authManager.currentProfile
                // An empty string stands in for a missing nickname so the name screen always
                // receives a non-null value.
                viewModel.navigateToEditProfileNameScreen(
                    profile?.nickname ?: "",
                    analyticsScreenName
                )
            }
            R.id.profile_passcode_button -> {
                // edit passcode
                viewModel.navigateToEditProfilePinScreen(analyticsScreenName)
            }
            R.id.profile_language_button -> {
                // edit language preference
                viewModel.navigateToEditProfileLanguageScreen(
                    authManager.currentProfile?.uiLanguage ?: "",
                    analyticsScreenName
                )
            }
            else -> {
                throw RuntimeException("Unhandled switch condition for MyProfile edit")
            }
        }
    }

    /**
     * Builds the label from LanguageManager's current values; the profile argument is not read.
     */
    private fun getLanguageDisplayName(currentProfile: SimpleProfile?): String {
        var displayLanguage: String = ""
        // Codes other than en and fr leave the display label empty.
        when (languageManager.displayLanguage.value) {
            "en" -> displayLanguage = resources.getString(R.string.english_text)
            "fr" -> displayLanguage = resources.getString(R.string.french_text)
        }

        if (!brandConfiguration.isBilingual) {
            return displayLanguage
        }

        var playbackLanguage: String = ""
        when (languageManager.playbackLanguage.value) {
            // A null playback language means no fixed choice, shown with the ask-me string.
            null -> playbackLanguage = resources.getString(R.string.edit_playback_language_askme)
            "en" -> playbackLanguage = resources.getString(R.string.english_text)
            "fr" -> playbackLanguage = resources.getString(R.string.french_text)
        }

        // Matching labels collapse to one: display en with playback en gives the English text
        // alone, while display en with playback fr gives the English text, " | ", then the French
        // text.
        return if (displayLanguage == playbackLanguage) displayLanguage else "$displayLanguage | $playbackLanguage"
    }
}
