/*
 * Lets the user type a PIN for a chosen profile and hands the checking to EnterPasscodePresenter,
 * which works against the MVP view contract this fragment implements. onViewCreated builds the
 * presenter with the activity-scoped HomePageViewModel, registers it as the passcode field's text
 * watcher and binds it to a model built on the injected Precious, so injection in onCreate must
 * happen first. The presenter calls back through enableButton and showErrorMessage, while the
 * Enter button and the forgot link route into its second-stage login or reset-PIN navigation. The
 * options menu is cleared before the superclass builds it, and the logout item signs the session
 * out.
 */
package awl.application.profile.login.passcode

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import awl.application.AbstractWindowFragment
import awl.application.AwlApplication
import awl.application.R
import awl.application.analytics.AnalyticsHelper
import awl.application.constant.BundleExtraKey
import awl.application.mvp.EnterPasscodeMvpContract
import awl.application.util.removeAllItems
import awl.application.viewmodel.HomePageViewModel
import awl.application.widget.AvatarView
import awl.application.widget.PasscodeEditTextLayout

import bond.precious.Precious
import evdanix.awl.core.session.SimpleProfile

import javax.inject.Inject

class EnterPasscodeFragment : AbstractWindowFragment(),
    BundleExtraKey,
    EnterPasscodeMvpContract.View,
    View.OnClickListener {

    /**
     * Filled by injectEnterPasscodeFragment in onCreate; it must be set before onViewCreated
     * builds EnterPasscodeModel from it, or the lateinit access throws.
     */
    @Inject
    lateinit var precious: Precious

    private lateinit var presenter: EnterPasscodePresenter

    private var simpleProfile:SimpleProfile? = null

    private var layoutPasscode: PasscodeEditTextLayout? = null
    private var btnEnter: Button? =  null

    private var homePageViewModel: HomePageViewModel? = null


    override fun getAnalyticsScreenName(): String =
        AnalyticsHelper.getScreenTag("profile", "enter passcode")

    override fun getAnalyticsScreenType(): String =
        "profile"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        AwlApplication.bondComponent.injectEnterPasscodeFragment(this)
        simpleProfile = fragmentNavigation.current().getParcelableExtra("EXTRA_SIMPLE_PROFILE")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        layoutCraveTvToolbar?.visibility = android.view.View.VISIBLE
        return inflater.inflate(R.layout.enter_passcode_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read again from the current navigation entry, so the presenter gets the profile of
        // whichever entry is current when the view is built, not only the one seen in onCreate.
        simpleProfile = fragmentNavigation.current().getParcelableExtra("EXTRA_SIMPLE_PROFILE")

        homePageViewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)

        // A new presenter is made each time the view is created, and it shares the view model
        // obtained from the activity's ViewModelProvider with other fragments of the same
        // activity.
        presenter = EnterPasscodePresenter(
            windowActivity,
            simpleProfile,
            this, resources, lifecycleActivity as Context?, homePageViewModel)

        btnEnter = view.findViewById(R.id.btn_enter)
        btnEnter?.setOnClickListener(this)

        val txtForgot = view.findViewById<TextView>(R.id.txt_forgot_passcode)

        val txtError = view.findViewById<TextView>(R.id.txt_nickname)
        layoutPasscode = view.findViewById(R.id.passcode_layout)

        if (simpleProfile != null && authManager.profiles != null) {
            txtError.text = simpleProfile?.nickname
            if (authManager.profiles  != null) {
                // List.indexOf gives -1 when the profile is not in the list, and that value goes
                // to setAvatar unchanged; the avatar is only set when both the profile and the
                // list exist.
                val position = authManager.profiles!!.indexOf(simpleProfile)
                val avatarImageView = view.findViewById<View>(R.id.enter_passcode_avatar) as AvatarView
                avatarImageView.setAvatar(position)
            }
        }


        txtForgot.setText(R.string.profile_forget_pin)
        txtForgot.paintFlags = txtForgot.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        txtForgot.setOnClickListener(this)

        layoutPasscode?.setLabel(R.string.profile_enter_pin)
        layoutPasscode?.setMaxInputLength(resources.getInteger(R.integer.max_passcode_length))
        // The presenter receives every change to the passcode text, which lets it drive the Enter
        // button through enableButton.
        layoutPasscode?.setTextWatcher(presenter)

        val model = EnterPasscodeModel(precious)
        // Binding comes after the views, listeners and watcher are in place, so the presenter
        // starts with a fully wired view.
        presenter.bind(model, this)

    }

    override fun onResume() {
        super.onResume()
        layoutPasscode?.setFocus()
    }

    override fun showErrorMessage() {
        Toast.makeText(lifecycleActivity, "Passcode mismatch. Please enter again!", Toast.LENGTH_LONG).show()
    }

    override fun onClick(v: View) {
        hideSoftKeyboard(0)
        if (v.id == R.id.btn_enter) {
            val passcode = layoutPasscode?.getPasscode()
            if (passcode != null) {
                // Input shorter than min_passcode_length is dropped with no message, so only
                // non-empty codes of at least that length reach the presenter.
                if(!TextUtils.isEmpty(passcode) && passcode.length >= resources.getInteger(R.integer.min_passcode_length)) {
                    presenter.doSecondStageLogin(passcode)
                }
            }

        } else if (v.id == R.id.txt_forgot_passcode) {
            presenter.navigateToResetPin()
        }
    }

    override fun enableButton(enable: Boolean) {
        btnEnter?.isEnabled = enable
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Items are removed before the superclass call, so only what the superclass adds
        // afterwards remains in the menu.
        menu.removeAllItems()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle item selection
        when (item.itemId) {
            R.id.menu_item_logout -> {
                // Logout consumes the event and returns true; every other item is passed on to the
                // superclass.
                AwlApplication.bondComponent.sessionManager.onSignOut()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

}
