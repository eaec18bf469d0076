/*
 * Presents the profile chooser screen: it fills a view with the profiles held by the auth manager
 * and turns a profile tap into either a passcode prompt or a login through the home page view
 * model. bind must run before start or pause, since both reach the lateinit view and model. Each
 * start first reads whether the screen was opened to switch profiles, then rebuilds the shared
 * profile list, and that flag decides whether the active profile is hidden and whether taps are
 * logged to analytics. When the list is empty, an inline error offers a retry that refetches
 * profiles and reruns start on success; destroy blocks any later bind and releases the connection
 * monitor.
 */
package awl.application.profile.login.chooser

import android.content.Context

import awl.application.AbstractWindowActivity
import awl.application.AwlApplication
import awl.application.R
import awl.application.analytics.AnalyticsHelper
import awl.application.analytics.AnalyticsScreenData
import awl.application.mvp.ProfileChooserMvpContract
import awl.application.network.error.AlertDialogMessage
import awl.application.session.FetchProfilesCallback
import awl.application.session.OnProfileListUpdateListener
import awl.application.util.errors.ErrorInlineViewManager
import awl.application.util.errors.OnErrorDisplayActions
import awl.application.v4.session.AuthManager
import awl.application.viewmodel.HomePageViewModel
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode

import bond.precious.Precious
import evdanix.awl.core.session.SimpleProfile

import zenvazo.network.ConnectionMonitor

import java.lang.ref.WeakReference

import javax.inject.Inject

class ProfileChooserPresenter(
        windowActivity: AbstractWindowActivity,
        analyticsScreenData: AnalyticsScreenData,
        private val errorInlineManager: ErrorInlineViewManager,
        context: Context,
        private val homePageViewModel: HomePageViewModel
): ProfileChooserMvpContract.Presenter, ProfileListAdapter.OnProfileItemClickListener {

    /**
     * Filled by the injection call in init, so it is set before fetchProfiles can build a
     * ProfileChooserModel with it.
     */
    @Inject
    lateinit var precious: Precious

    private lateinit var view: ProfileChooserMvpContract.View
    private lateinit var model: ProfileChooserMvpContract.Model
    private val windowActivityWeakRef: WeakReference<AbstractWindowActivity>
    /**
     * Set once by destroy and never cleared, so any bind after destroy throws.
     */
    private var isDestroyed: Boolean = false
    private val simpleProfiles: MutableList<SimpleProfile>
    private val authManager: AuthManager
    /**
     * Recomputed on each start from the current navigation arguments; it gates both the analytics
     * event on tap and the removal of the active profile from the list.
     */
    private var isSwitchProfile: Boolean = false
    private val connectionMonitor: ConnectionMonitor

    init {
        this.simpleProfiles = ArrayList()
        this.windowActivityWeakRef = WeakReference(windowActivity)
        this.authManager = AwlApplication.bondComponent.authManager
        // A null connectionType is taken as offline by both fetchProfiles and
        // onProfileItemClicked.
        this.connectionMonitor = ConnectionMonitor(windowActivity)

        AwlApplication.bondComponent.injectProfileChooserPresenter(this)
        errorInlineManager.setThemeMode(ErrorInlineViewManager.LIGHT)
    }

    /**
     * The flag must be read first because setViewModel filters the list by it.
     */
    override fun start() {
        isSwitchProfileFlow()
        setViewModel()
    }

    override fun pause() {
        getModel().pause()
    }

    override fun destroy() {
        this.isDestroyed = true
        this.connectionMonitor.release()
    }

    override fun bind(model: ProfileChooserMvpContract.Model, view: ProfileChooserMvpContract.View) {
        if (!this.isDestroyed) {
            this.model = model
            this.view = view
        } else {
            throw RuntimeException("Presenter is destroyed already cannot bind")
        }
    }

    override fun getModel(): ProfileChooserMvpContract.Model {
        return this.model
    }

    override fun getView(): ProfileChooserMvpContract.View {
        return this.view
    }

    private fun showInternetConnectionAlert() {
        // If the activity has already been collected, no alert is shown and the caller still
        // returns.
        windowActivityWeakRef.get()?.let {
            it.showErrorDialog(AlertDialogMessage(it,
                    R.string.retry_dialog_title,
                    R.string.retry_dialog_message,
                    R.string.ok,
                    AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)
            ))
        }
    }

    /**
     * When offline, the listener is never called, so a retry from the inline error leaves that
     * error on screen. Each fetch builds a new model around the injected instance.
     */
    private fun fetchProfiles(listener: OnProfileListUpdateListener) {
        if (connectionMonitor.connectionType == null) {
            showInternetConnectionAlert()
            return
        }
        ProfileChooserModel(precious)
                .fetchProfiles(FetchProfilesCallback(AwlApplication.bondComponent.sessionManager, null, listener))
    }

    override fun onProfileItemClicked(simpleProfile: SimpleProfile) {
        if (connectionMonitor.connectionType == null) {
            showInternetConnectionAlert()
            return
        }
        // Taps on profiles not in the manager's current list, or when that list is null, are
        // ignored without feedback; membership relies on SimpleProfile equality.
        if (authManager.profiles?.contains(simpleProfile) == true) {
            val windowActivity = windowActivityWeakRef.get() ?: return
            // Only switching is logged, with the profile id and the name of its maturity enum
            // constant.
            if (isSwitchProfile) {
                val id = simpleProfile.id
                val maturityName: String = simpleProfile.maturity.name
                logAnalytics("profile_switched", id, maturityName)
            }
            windowActivity.fragmentNavigation
            // Profiles with a PIN go to the passcode screen; the rest show the progress dialog and
            // log in directly with no second argument.
            if (simpleProfile.hasPin()) {
                homePageViewModel.navigateToEnterPasscodeScreen(simpleProfile)
            } else {
                windowActivity.showNetworkProgressDialog(false)
                homePageViewModel.login(simpleProfile.id, null)
            }
        }
    }

    private fun setViewModel() {
        // The list persists across start() calls and is replaced, not appended to. When the
        // manager's profiles are null it stays as it was.
        authManager.profiles?.let {
            simpleProfiles.clear()
            simpleProfiles.addAll(it)
        }
        if (simpleProfiles.isEmpty()) {
            errorInlineManager.onError(R.string.generic_error_msg, object : OnErrorDisplayActions {
                override fun onRetryClicked() {
                    fetchProfiles(object : OnProfileListUpdateListener {
                        override fun onProfileListUpdated() {
                            // A successful retry reruns start(), rebuilding the list from the
                            // refreshed manager profiles. A failed retry keeps the inline error
                            // shown.
                            errorInlineManager.dismiss()
                            start()
                        }

                        override fun onProfileListUpdateFailed(message: String, errorCode: Int) {

                        }

                    })
                    // The inline error is dismissed only when the fetch succeeds.
                }

                override fun gotoMyDownload() {

                }

            })
            return
        }
        val currentProfile = authManager.currentProfile
        // When switching, the active profile is not offered as a choice
        if (isSwitchProfile && currentProfile != null) {
            // For profiles A, B and C with B active while switching, the view receives A and C.
            // The stored list itself loses B until the next start refills it from the manager.
            val matchingProfile = simpleProfiles.firstOrNull { it.id == currentProfile.id }
            matchingProfile?.let {
                simpleProfiles.remove(it)
            }
        }
        view.setProfiles(simpleProfiles)
        view.setOnProfileClickListener(this)
        // The subheader is left unchanged when there is no master profile.
        authManager.getMasterProfile()?.let { view.setSubHeader(it.nickname) }
    }

    private fun isSwitchProfileFlow() {
        // If the activity is gone, isSwitchProfile keeps its value from the previous start.
        val window = windowActivityWeakRef.get() ?: return
        isSwitchProfile = window.fragmentNavigation.current().getBoolean("EXTRA_SWITCH_PROFILE")
    }

    private fun logAnalytics(actionName: String, profileID: String, profileType: String) {
        val analyticsHelper = AnalyticsHelper.Builder(actionName)
                .addProfileID(profileID)
                .addProfileType(profileType)
                .build()
        analyticsHelper.pushEvent()
    }
}
