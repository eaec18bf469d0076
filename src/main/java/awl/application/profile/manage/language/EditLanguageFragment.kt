/*
 * Lets the user pick a UI language and, on bilingual brands, a playback language, then saves both
 * to the current profile. onAttach injects dependencies and reads the current languages from
 * languageManager. onViewCreated builds the option lists from those values and wires the selection
 * adapters, which only update the pending choices in memory. Pressing save disables the button and
 * sends one profile update with this fragment as the callback. On success it logs analytics,
 * broadcasts changed languages, updates the session, leaves the screen and refreshes the nav tabs;
 * on error it re-enables saving and shows a retry dialog.
 */
package awl.application.profile.manage.language

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import awl.application.AbstractWindowFragment
import awl.application.AwlApplication
import awl.application.R
import awl.application.analytics.AnalyticsHelper
import awl.application.databinding.EditUiLanguageFragmentBinding
import awl.application.network.error.AlertDialogMessage
import awl.application.profile.menu.CustomSettingDetail
import awl.application.viewmodel.HomePageViewModel
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode
import awl.application.widget.singleSelectList.SelectorType
import awl.application.widget.singleSelectList.SingleSelectAdapter
import awl.core.LanguageManager
import awl.core.application.BrandConfiguration

import bond.precious.callback.profile.ProfileUpdateCallback
import evdanix.awl.core.session.ProfilePayload
import evdanix.awl.core.session.SimpleProfile

import javax.inject.Inject

/**
 * Fragment to edit language settings
 */
class EditLanguageFragment : AbstractWindowFragment(), ProfileUpdateCallback {

    /**
     * Home page view model, refreshed after a profile update
     */
    private lateinit var viewModel: HomePageViewModel
    /**
     * Current UI Language
     */
    private lateinit var currentUILanguage: String

    /**
     * Current Playback Language
     */
    private var currentPlaybackLanguage: String? = null

    /**
     * Set to true by logAnalytics when either saved language differs from languageManager's value,
     * and read afterwards by logMParticleAnalytics; nothing here resets it to false.
     */
    private var languageEdited: Boolean = false

    @Inject
    lateinit var brandConfiguration: BrandConfiguration
    @Inject
    lateinit var languageManager: LanguageManager

    /**
     * View bindings
     */
    private lateinit var binding: EditUiLanguageFragmentBinding

    /**
     * UI Language options
     */
    private val languageOptions: MutableList<CustomSettingDetail> = mutableListOf()

    /**
     * Playback Language options
     */
    private val playbackLanguageOptions: MutableList<CustomSettingDetail> = mutableListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen first, because languageManager and brandConfiguration are
        // lateinit and are read on the next lines.
        AwlApplication.bondComponent.injectEditLanguageFragment(this)
        // Precondition: the display language must already be set, otherwise the !! throws and the
        // fragment fails to attach.
        currentUILanguage = languageManager.displayLanguage.value!!
        // May be null; a null value marks the "ask every time" row as selected in
        // setPlaybackLanguageOptionsList.
        currentPlaybackLanguage = languageManager.playbackLanguage.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = EditUiLanguageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Init viewModel
        viewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)

        // Toolbar
        layoutCraveTvToolbar.setTitle(getString(R.string.edit_language_title))

        // The lists are built from the values read in onAttach; for example, if currentUILanguage
        // is "fr", the French row is selected and the English row is not.
        setLanguageOptionsList()

        setPlaybackLanguageOptionsList()

        // Select Language component
        val selectLanguage = binding.fsvodSelectLanguage
        val languageAdapter = SingleSelectAdapter(SelectorType.FSVOD_SELECTION)
        languageAdapter.dataList = languageOptions
        // The tapped item is matched back to its entry in languageOptions by value; first throws
        // if nothing matches. The choice only updates currentUILanguage and is not saved until the
        // save button is pressed.
        languageAdapter.event.observe(viewLifecycleOwner) { item ->
            val language = item as CustomSettingDetail
            val filterLanguage = languageOptions.first { it.value == language.value }
            selectLanguage.updateSelection(filterLanguage)
            currentUILanguage = language.value
        }
        selectLanguage.setAdapter(languageAdapter)

        // Select Playback Language component
        if (brandConfiguration.isBilingual) {
            binding.fsvodSelectPlaybacklanguage.visibility = View.VISIBLE
            binding.fsvodPlaybackLanguageLy.visibility = View.VISIBLE
            // Playback language warning
            binding.layoutWarningMessage.visibility = View.VISIBLE

            val selectPlaybackLanguage = binding.fsvodSelectPlaybacklanguage
            val playbackLanguageAdapter = SingleSelectAdapter(SelectorType.LANGUAGE_SELECTION)
            playbackLanguageAdapter.dataList = playbackLanguageOptions

            // Works the same way as the UI-language observer, except that it writes to
            // currentPlaybackLanguage using the option's stored value.
            playbackLanguageAdapter.event.observe(viewLifecycleOwner) { item ->
                val language = item as CustomSettingDetail
                val filterLanguage = playbackLanguageOptions.first { it.value == language.value }
                selectPlaybackLanguage.updateSelection(filterLanguage)
                currentPlaybackLanguage = language.value
            }
            selectPlaybackLanguage.setAdapter(playbackLanguageAdapter)

            /**Tooltips need Android O; below that the info icon is hidden**/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // View.tooltipText exists only from API 26 (Android O), hence the version check.
                binding.toolTipButton.tooltipText =
                    resources.getString(R.string.edit_profile_language_popover)
            } else {
                //hide the info icon
                binding.toolTipButton.visibility = View.GONE
            }
        }

        /** Update the profile */
        binding.editLanguageSaveButton.setOnClickListener {
            // Disabling the button blocks repeated requests while one is in flight. onRequestError
            // or the missing-profile branch enables it again; on success the screen is popped
            // instead.
            it.isEnabled = false
            updateLanguages(currentUILanguage, currentPlaybackLanguage)
        }
    }

    /**
     *Helper method to save the changes
     */
    private fun updateLanguages(displayLanguage: String, playbackLanguage: String?) {
        // Save new UI & Playback Language
        val profile = AwlApplication.bondComponent.authManager.currentProfile
        // With no current profile no request is sent, so neither callback runs and the save
        // button is enabled again here.
        if (profile == null) {
            binding.editLanguageSaveButton.isEnabled = true
            return
        }
        profile?.let {
            // The payload carries the profile id and both pending languages. The result arrives in
            // onRequestSuccess or onRequestError, since this fragment is passed as the
            // ProfileUpdateCallback.
            precious.updateProfile(ProfilePayload.Builder().apply {
                setId(it.id)
                setLanguage(displayLanguage)
                setPlaybackLanguage(playbackLanguage)
            }.build(), this@EditLanguageFragment)
        }
    }

    /**
     * Function add the language option with selected language value
     */
    @VisibleForTesting
    fun setLanguageOptionsList() {
        val englishOption = resources.getString(R.string.english_text)
        val isEnglishSelected = "en" == currentUILanguage
        val englishLangItem = CustomSettingDetail(englishOption, "en", isEnglishSelected)
        // Clearing first keeps repeated calls, for example when the view is recreated or in tests,
        // from adding duplicates. The order is fixed: English at index 0 and French at index 1.
        languageOptions.clear()
        languageOptions.add(0, englishLangItem)

        val frenchOption = resources.getString(R.string.french_text)
        val isFrenchSelected = "fr" == currentUILanguage
        val frenchLangItem = CustomSettingDetail(frenchOption, "fr", isFrenchSelected)
        languageOptions.add(1, frenchLangItem)
    }

    /**
     * Function add the playback language option with selected value
     */
    @VisibleForTesting
    fun setPlaybackLanguageOptionsList() {
        val englishOption = resources.getString(R.string.english_text)
        val isEnglishSelected = "en" == currentPlaybackLanguage
        val englishLangItem = CustomSettingDetail(englishOption, "en", isEnglishSelected)
        // Same fixed order as the UI list, with a third "ask every time" row added at index 2.
        playbackLanguageOptions.clear()
        playbackLanguageOptions.add(0, englishLangItem)

        val frenchOption = resources.getString(R.string.french_text)
        val isFrenchSelected = "fr" == currentPlaybackLanguage
        val frenchLangItem = CustomSettingDetail(frenchOption, "fr", isFrenchSelected)
        playbackLanguageOptions.add(1, frenchLangItem)

        val askEveryTimeOption = resources.getString(R.string.app_menu_ask_every_time)
        // A language other than "en", "fr" or null selects no row at all; for example, "es" leaves
        // all three rows unselected.
        val isAskEveryTimeSelected = currentPlaybackLanguage == null
        val askEveryTimeLangItem =
            CustomSettingDetail(askEveryTimeOption, "", isAskEveryTimeSelected)
        playbackLanguageOptions.add(2, askEveryTimeLangItem)
    }

    override fun onRequestSuccess(simpleProfile: SimpleProfile?) {
        // logAnalytics must run before logMParticleAnalytics because it sets languageEdited. Both
        // comparison steps run before sessionManager.updateProfile, so they compare against
        // languageManager's values as they are at that moment.
        logAnalytics(simpleProfile)
        updateNewRelicAttribute(simpleProfile)
        // A null profile skips the session update, but the screen is still popped and the nav tabs
        // are still refreshed.
        simpleProfile?.apply {
            AwlApplication.bondComponent.sessionManager.updateProfile(this)
        }
        logMParticleAnalytics()
        fragmentNavigation.popBackStack()
        viewModel.getNavTabs()
    }

    /**
     * Broadcasts changed languages so New Relic attributes get updated
     */
    private fun updateNewRelicAttribute(simpleProfile: SimpleProfile?) {
        // Broadcasts need the activity as the LocalBroadcastManager context, so nothing is sent
        // while the fragment is detached.
        if (simpleProfile != null && windowActivity != null) {
            // Example: the saved profile has "fr" and the manager holds "en", so
            // UPDATE_UI_LANGUAGE is broadcast with "fr" as EventData.
            if (simpleProfile.uiLanguage != languageManager.displayLanguage.value) {
                val intent = Intent("UPDATE_UI_LANGUAGE")
                intent.putExtra("EventData", simpleProfile.uiLanguage)
                LocalBroadcastManager.getInstance(windowActivity).sendBroadcast(intent)
            }
            if (simpleProfile.playbackLanguage != languageManager.playbackLanguage.value) {
                val intent = Intent("UPDATE_PLAYBACK_LANGUAGE")
                intent.putExtra("EventData", simpleProfile.playbackLanguage)
                LocalBroadcastManager.getInstance(windowActivity).sendBroadcast(intent)
            }
        }
    }

    /**
     * Logs data for analytics
     */
    private fun logAnalytics(simpleProfile: SimpleProfile?) {
        if (simpleProfile != null) {
            // The !! throws if the display language has become null. Each changed language pushes
            // its own event, so changing both languages pushes two "change profile language"
            // events.
            if (simpleProfile.uiLanguage != languageManager.displayLanguage.value!!) {
                languageEdited = true
                AnalyticsHelper.Builder("change profile language")
                    .addScreenName(analyticsScreenName)
                    .addScreenType(analyticsScreenType)
                    .addProfileLanguage(simpleProfile.uiLanguage)
                    .build().pushEventForLanguageChange()
            }
            if (simpleProfile.playbackLanguage != languageManager.playbackLanguage.value) {
                languageEdited = true
                AnalyticsHelper.Builder("change profile language")
                    .addScreenName(analyticsScreenName)
                    .addScreenType(analyticsScreenType)
                    .addPlaybackLanguage(simpleProfile.playbackLanguage)
                    .build().pushEventForLanguageChange()
            }
        }
    }

    /**
     * Logs mParticle analytics
     */
    private fun logMParticleAnalytics() {
        // At most one "profile_edited" event is pushed per save, however many languages changed.
        if (languageEdited) {
            AnalyticsHelper.Builder("profile_edited")
                .build().pushEventForLanguageChange()
        }
    }


    override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
        // Re-enabling the button lets the user retry; the dialog's action only dismisses it and
        // does not resend the request.
        binding.editLanguageSaveButton.isEnabled = true
        windowActivity.showErrorDialog(
            AlertDialogMessage(
                lifecycleActivity as FragmentActivity,
                R.string.retry_dialog_title,
                R.string.retry_dialog_message,
                R.string.retry_dialog_button_text,
                AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)
            )
        )
    }
    /**
     * Builds the screen tag from three parts; logAnalytics reads it through analyticsScreenName.
     */
    override fun getAnalyticsScreenName(): String = AnalyticsHelper.getScreenTag(
       "profile", "edit", "edit language"
    )
    override fun getAnalyticsScreenType() = "profile"

}
