/*
 * Runs the screen that creates a user profile, either the first (master) profile or an extra
 * sub-profile, and passes what the user entered to a CreateProfilePresenter. onCreate decides
 * which kind of screen this is and builds the language options. onViewCreated wires the widgets,
 * creates the presenter and binds it, in that order. Clicks, switch changes and the logout menu
 * item are then forwarded to the presenter. The chosen maturity, the selected maturity item and
 * the chosen UI language are kept in fields between callbacks and read when the create button is
 * pressed.
 */
package awl.application.profile.login.create

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat

import awl.application.AbstractWindowFragment
import awl.application.AwlApplication
import awl.application.R
import awl.application.analytics.AnalyticsHelper
import awl.application.analytics.AnalyticsScreenData
import awl.application.mvp.CreateProfileMvpContract
import awl.application.network.error.AlertDialogMessage
import awl.application.profile.login.Screen
import awl.application.profile.login.Screen.CREATE_MASTER_PROFILE
import awl.application.profile.login.Screen.CREATE_SUB_PROFILE
import awl.application.profile.menu.CustomSettingDetail
import awl.application.util.ConnectionUtils
import awl.application.util.MenuUtil
import awl.application.widget.MaturityItemLayout
import awl.application.widget.NicknameEditTextLayout
import awl.application.widget.PasscodeEditTextLayout
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode
import awl.application.widget.singleSelectList.SelectorType
import awl.application.widget.singleSelectList.SingleSelectAdapter
import awl.application.widget.singleSelectList.SingleSelectListView
import awl.core.LanguageManager
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider

import bond.precious.model.ErrorCodes
import evdanix.awl.core.session.ProfilePayload

import javax.inject.Inject

class CreateProfileFragment internal constructor() : AbstractWindowFragment(),
    CreateProfileMvpContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private var btnCreateProfile: Button? = null
    private var presenter: CreateProfilePresenter? = null
    private var containerView: View? = null
    /**
     * The maturity item currently shown as selected, so the next click can switch it off before
     * switching on the new one.
     */
    private var previousView: MaturityItemLayout? = null
    /**
     * Starts as ADULT and changes only when a maturity item is clicked on the sub-profile screen;
     * the master path never reads it.
     */
    private var maturity = ProfilePayload.Maturity.ADULT
    private var layoutPasscode: PasscodeEditTextLayout? = null
    private var switchSetPasscode: SwitchCompat? = null
    private var edtCreateNickname: NicknameEditTextLayout? = null

    /**
     * Falls back to the sub-profile screen when the navigation arguments name no screen type.
     */
    private var screenType = CREATE_SUB_PROFILE

    // Single Select Language
    private var uiLanguage: String? = null
    private var playbackLanguage: String? = null

    /**
     * Stays empty unless the brand is bilingual, in which case it holds English ("en") and French
     * ("fr").
     */
    private val languageOptions = ArrayList<CustomSettingDetail>()

    @Inject
    lateinit var brandConfiguration: BrandConfiguration
    @Inject
    lateinit var languageManager: LanguageManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because brandConfiguration is read a few lines below and is a
        // lateinit field.
        AwlApplication.bondComponent.injectCreateProfileFragment(this)
        logAnalytics()
        // A missing key, or a value that is not a Screen, gives null from the safe cast, so the
        // screen defaults to CREATE_SUB_PROFILE.
        screenType = fragmentNavigation.current()?.getSerializable("EXTRA_PROFILE_SCREEN_TYPE") as? Screen ?: CREATE_SUB_PROFILE
        layoutCraveTvToolbar?.setTitle(resources.getString(R.string.add_new_profile_text))
        // Only the master screen gets an options menu, which carries the logout item.
        setHasOptionsMenu(screenType == CREATE_MASTER_PROFILE)
        if (brandConfiguration.isBilingual) {
            val englishOption = CustomSettingDetail(
                    resources.getString(R.string.english_text),
                    "en",
                    true
            )
            val frenchOption = CustomSettingDetail(
                    resources.getString(R.string.french_text),
                    "fr",
                    false
            )
            languageOptions.add(englishOption)
            languageOptions.add(frenchOption)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflated view is cached across view re-creation, so the same view is returned and
        // onViewCreated wires it again.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.create_new_profile, container, false)
        }

        return containerView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (brandConfiguration.isBilingual) {
            view.findViewById<TextView>(R.id.fsvod_language_selection_title)?.visibility =
                View.VISIBLE
            view.findViewById<LinearLayout>(R.id.profileLanguageLayout)?.visibility =
                View.VISIBLE
            view.findViewById<SingleSelectListView>(R.id.fsvod_select_language)?.visibility =
                View.VISIBLE
            inflateLanguageSelectorData(view)
        }
        layoutCraveTvToolbar?.setTitle(resources.getString(R.string.add_new_profile_text))
        // A new presenter is made every time the view is created, which replaces any earlier one.
        presenter = CreateProfilePresenter(windowActivity, this as AnalyticsScreenData, lifecycleActivity)
        edtCreateNickname = view.findViewById(R.id.edt_create_nickname)
        edtCreateNickname?.requestFocus()
        layoutPasscode = view.findViewById(R.id.passcode_container)
        switchSetPasscode = view.findViewById(R.id.sw_passcode)
        btnCreateProfile = view.findViewById(R.id.btn_create)
        btnCreateProfile?.setOnClickListener(this)
        // The master screen hides the sub-profile block (maturity and PIN). The sub-profile screen
        // sets a PIN of at most 6 characters and builds the maturity list. Any other Screen value
        // changes nothing.
        when(screenType) {
            CREATE_MASTER_PROFILE -> view.findViewById<LinearLayout>(R.id.subProfileInfoLayout).visibility = View.GONE
            CREATE_SUB_PROFILE -> {
                layoutPasscode?.setLabel(R.string.create_pin_title_text)
                layoutPasscode?.setMaxInputLength(6)
                switchSetPasscode?.setOnCheckedChangeListener(this)
                inflateContentAccessData(ProfilePayload.Maturity.ADULT, view)
            }
            else -> {}
        }
        // Binding comes after every view field is assigned, so any calls the presenter makes back
        // into this view while binding, such as setting text watchers, find those fields already
        // set.
        presenter?.bind(CreateProfileModel(), this)
    }

    /**
     * Builds one selectable item per maturity the brand supports. The title and description come
     * from string arrays by the same index, so each array needs at least as many entries as there
     * are supported maturities. For example, with [ADULT, TEEN] entries 0 and 1 are used. Clearing
     * the group first stops items from doubling when the view is wired again.
     */
    private fun inflateContentAccessData(defaultMaturity: ProfilePayload.Maturity, view: View) {
        val radioGroup = view.findViewById<RadioGroup>(R.id.profile_type_container)
        radioGroup.removeAllViews()
        maturity = defaultMaturity
        val coreComponent = (view.context.applicationContext as AwlCoreComponentProvider).provideAwlCoreComponent()
        val supportedMaturities =
                coreComponent.brandConfiguration.supportedProfileMaturities
        // The lambda parameter maturity shadows the field, so the tag set below is the item's own
        // maturity and the field is left untouched.
        supportedMaturities.forEachIndexed { i, maturity ->
            val itemView = LayoutInflater.from(view.context).inflate(R.layout.maturity_item_layout, radioGroup, false)
            val maturityItemLayout: MaturityItemLayout = itemView.findViewById(R.id.maturity_item_view)
            //Set Click Listener
            maturityItemLayout.setOnClickListener(this)
            //Set Title and description
            maturityItemLayout.setTitle(resources.getStringArray(R.array.create_profile_maturity_title)[i])
            maturityItemLayout.setDescription(resources.getStringArray(R.array.create_profile_maturity_desc)[i])
            //Tag view with its maturity for use on click
            maturityItemLayout.tag = maturity
            //Update Default
            if (maturity == defaultMaturity) {
                maturityItemLayout.setSelectorOn()
                // The default item starts switched on and is remembered so the first user click
                // can switch it off.
                previousView = maturityItemLayout
            }
            radioGroup.addView(itemView)
        }
    }

    /**
     * Each pick from the adapter moves the visible selection and stores the option's value as
     * uiLanguage, which stays null until the user picks.
     */
    private fun inflateLanguageSelectorData(view: View) {
        val singleSelectListView = view.findViewById<SingleSelectListView>(R.id.fsvod_select_language)
        if (singleSelectListView != null) {
            val adapter = SingleSelectAdapter(SelectorType.FSVOD_SELECTION)
            adapter.dataList = languageOptions
            // Observing with the view lifecycle owner drops the observer when the view is
            // destroyed.
            adapter.event.observe(viewLifecycleOwner) { option ->
                singleSelectListView.updateSelection(option)
                uiLanguage = option.value
            }
            singleSelectListView.adapter = adapter
        }
    }

    override fun showErrorMessage(errorCode: Int, message: String) {
        // The retry wording is used only when the device has no connection and the code is
        // NETWORK_FAIL. Every other case gets the generic error, and the passed message is not
        // shown.
        val isNetworkFailed =
                (ConnectionUtils.hasNoInternetConnection(context) && errorCode == ErrorCodes.NETWORK_FAIL)
        val model = AlertDialogMessage(
                windowActivity,
                if (isNetworkFailed) R.string.retry_dialog_title else R.string.error,
                if (isNetworkFailed) R.string.retry_dialog_message else R.string.generic_error_msg,
                R.string.ok,
                AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)
        )
        showErrorDialog(model)
    }

    override fun getAnalyticsScreenType(): String? {
        return "profile"
    }

    override fun showToast(message: String) {
        Toast.makeText(lifecycleActivity, message, Toast.LENGTH_LONG).show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Falls back to "Admin" (master) or "User" (sub-profile) when the nickname widget is
            // missing or returns null.
            R.id.btn_create -> if (screenType == CREATE_MASTER_PROFILE) {
                presenter?.createMasterProfile(
                    edtCreateNickname?.getNickname() ?: "Admin",
                    uiLanguage,
                    playbackLanguage
                )
            } else {
                // The passcode is sent only while the switch is on, so digits typed before
                // switching it off are dropped.
                val passcode = if (switchSetPasscode?.isChecked == true) layoutPasscode?.passcode else null
                presenter?.createSubProfile(
                    edtCreateNickname?.getNickname() ?: "User",
                    maturity,
                    passcode,
                    uiLanguage,
                    playbackLanguage
                )
            }

            // Maturity items behave like radio buttons by hand: the old one is switched off, the
            // clicked one on, and its tag becomes the selected maturity.
            R.id.maturity_item_view -> {
                previousView?.setSelectorOff()
                (v as MaturityItemLayout).setSelectorOn()
                maturity = v.getTag() as ProfilePayload.Maturity
                previousView = v
            }
        }
    }

    /**
     * Switching on only shows the passcode field. Switching off also hides the keyboard and resets
     * the field. Both ways the presenter then re-checks whether the create button should be
     * enabled.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.id == R.id.sw_passcode) {
            if (isChecked) {
                layoutPasscode?.visibility = View.VISIBLE
            } else {
                hideSoftKeyboard(0)
                layoutPasscode?.visibility = View.GONE
                layoutPasscode?.resetPasscodeLayout()
                layoutPasscode?.resetPasscodeLayout()
            }
            presenter?.toggleButtonState()
        }
    }

    override fun isPasscodeEnabled(): Boolean {
        // Reports false when the switch view was not found.
        return switchSetPasscode?.isChecked == true
    }

    override fun enableButton(enable: Boolean) {
        btnCreateProfile?.isEnabled = enable
    }

    override fun setNicknameTextWatcher(textWatcher: TextWatcher) {
        edtCreateNickname?.setTextWatcher(textWatcher)
    }

    override fun setPasscodeTextWatcher(textWatcher: TextWatcher) {
        layoutPasscode?.setTextWatcher(textWatcher)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isTabletView = resources.getBoolean(R.bool.is_tablet)
        // Only tablet layouts get the extra bottom padding and the start, top and end margins. The
        // margins are skipped when the layout's parent params are not FrameLayout params.
        if (isTabletView) {
            val createLayout = containerView?.findViewById<LinearLayout?>(R.id.layout_create_profile)
            createLayout?.setPadding(
                    0, 0, 0,
                    resources.getDimensionPixelSize(R.dimen.profile_layout_padding_bottom)
            )
            val linearLayoutParams = (createLayout?.layoutParams as? FrameLayout.LayoutParams)
            // Add some space at start, top and end
            linearLayoutParams?.setMargins(
                    resources.getDimensionPixelSize(R.dimen.profile_layout_padding_start),
                    resources.getDimensionPixelSize(R.dimen.create_profile_layout_margin_top),
                    resources.getDimensionPixelSize(R.dimen.profile_layout_padding_start), 0
            )
        }
    }

    /**
     * Called from onCreate, so a "screen load" event is pushed once per fragment creation with
     * this screen's name and type.
     */
    fun logAnalytics() {
        AnalyticsHelper.Builder("screen load")
            .addScreenName(getAnalyticsScreenName())
            .addScreenType(getAnalyticsScreenType())
            .build()
            .pushEvent()
    }

    override fun getAnalyticsScreenName(): String? {
        return AnalyticsHelper.getScreenTag("profile", "add")
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The profile and search items are hidden before the superclass prepares the menu.
        MenuUtil.setProfileItemVisibility(menu, false)
        MenuUtil.setSearchVisibility(menu, false)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The logout menu is inflated only when its item is not already present, so rebuilding the
        // menu adds no duplicate.
        if (menu.findItem(R.id.menu_item_logout) == null) {
            inflater.inflate(R.menu.menu_logout, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Logout is handed to the presenter, and the superclass result is still returned for every
        // item.
        if (item.itemId == R.id.menu_item_logout) {
            presenter?.onLogOut()
        }
        return super.onOptionsItemSelected(item)
    }

    private object Maturity {
        fun getMaturity(ordinal: Int): evdanix.awl.core.session.ProfilePayload.Maturity {
            return when (ordinal) {
                0 -> evdanix.awl.core.session.ProfilePayload.Maturity.ADULT
                1 -> evdanix.awl.core.session.ProfilePayload.Maturity.TEEN
                2 -> evdanix.awl.core.session.ProfilePayload.Maturity.OLDER_KID
                3 -> evdanix.awl.core.session.ProfilePayload.Maturity.YOUNGER_KID
                4 -> evdanix.awl.core.session.ProfilePayload.Maturity.PRESCHOOL
                else -> throw RuntimeException("Unhandled Maturity")
            }
        }
    }
}
