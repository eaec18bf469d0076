/*
 * Shows the profile chooser screen: a list of profiles with vertical spacing, a subheader naming
 * the master profile, and a menu with only a logout action. onCreate injects the dependencies.
 * onViewCreated gets the activity-scoped HomePageViewModel, replaces any old presenter with a new
 * one bound to a model over the injected Precious, then starts it. The presenter then drives the
 * screen through the contract methods: it fills the adapter, sets the subheader, sets the click
 * listener and shows errors. onDestroy empties the list and destroys the presenter.
 */
package awl.application.profile.login.chooser

import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import awl.application.AbstractWindowFragment
import awl.application.AwlApplication
import awl.application.R
import awl.application.analytics.AnalyticsHelper
import awl.application.mvp.ProfileChooserMvpContract
import awl.application.util.MenuUtil
import awl.application.util.removeAllItems
import awl.application.util.errors.ErrorInlineViewManager
import awl.application.viewmodel.HomePageViewModel

import bond.precious.Precious
import evdanix.awl.core.session.SimpleProfile

import javax.inject.Inject

class ProfileChooserFragment : AbstractWindowFragment(), ProfileChooserMvpContract.View {

    @Inject
    lateinit var precious: Precious

    //ViewModel to know about home page and its element in profile selected state etc
    lateinit var homePageViewModel: HomePageViewModel

    private var adapter: ProfileListAdapter? = null

    private var presenter: ProfileChooserPresenter? = null

    private var txtSubHeader: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run here, before onViewCreated reads precious to build the model;
        // reading the lateinit field earlier would throw.
        AwlApplication.bondComponent.injectProfileChooserFragment(this)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.profile_chooser_fragment, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This ViewModel is scoped to the host activity, so other fragments of that activity share
        // the same instance.
        homePageViewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)

        errorInlineViewManager.setThemeMode(ErrorInlineViewManager.LIGHT)
        initProfileList(view)

        presenter?.start()
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(lifecycleActivity, message, Toast.LENGTH_LONG).show()
    }

    override fun setSubHeader(masterNickName: String) {
        val subHeader = resources.getString(R.string.profile_chooser_desc_text, masterNickName)
        // The formatted string is parsed as HTML after masterNickName is put in, so any markup in
        // the nickname is rendered too.
        txtSubHeader?.text = Html.fromHtml(subHeader)
    }

    /**
     * Puts the given pixel height below every item, including the last one; the top, left and
     * right offsets stay zero.
     */
    class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.bottom = verticalSpaceHeight
        }
    }

    private fun initProfileList(view: View) {
        txtSubHeader = view.findViewById(R.id.text_view_choose_profile_sub_header)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_profiles)!!
        // This tells the RecyclerView that adapter changes never change its own size, so it can
        // skip a full relayout when items change.
        recyclerView.setHasFixedSize(true)

        val verticalSpaceHeight = resources.getDimensionPixelSize(R.dimen.profile_recycler_item_vertical_spacing)
        recyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(verticalSpaceHeight)
        )

        // A new view on the same fragment instance would otherwise leave the previous presenter
        // bound next to the new one.
        presenter?.destroy()
        presenter = ProfileChooserPresenter(windowActivity,
            this,
            errorInlineViewManager,
            lifecycleActivity,
            homePageViewModel)

        presenter?.bind(ProfileChooserModel(precious), this)

        adapter = ProfileListAdapter(authManager)
        recyclerView.adapter = adapter
    }

    override fun setProfiles(profiles: List<SimpleProfile>) {
        adapter?.setList(profiles)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is emptied before the presenter is destroyed.
        adapter?.setList(arrayListOf())
        presenter?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setOnProfileClickListener(onProfileClickListener: ProfileListAdapter.OnProfileItemClickListener) {
        adapter?.setOnProfileItemClickListener(onProfileClickListener)
    }

    override fun getAnalyticsScreenType(): String =
        "profile"

    override fun getAnalyticsScreenName(): String =
        AnalyticsHelper.getScreenTag("profile", "choose")

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // This clears every item already added to the menu, so only the items from menu_logout
        // remain.
        menu.removeAllItems()

        inflater.inflate(R.menu.menu_logout, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The profile and search entries are hidden again each time the menu is prepared.
        MenuUtil.setProfileItemVisibility(menu, false)
        MenuUtil.setSearchVisibility(menu, false)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.menu_item_logout -> {
                AwlApplication.bondComponent.sessionManager.onSignOut()
                // Returning false leaves the event unconsumed after sign-out starts, so other
                // handlers in the options menu chain still receive it.
                return false
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
