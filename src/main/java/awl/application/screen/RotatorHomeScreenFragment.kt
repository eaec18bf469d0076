/*
 * Home screen fragment that builds its presenter, model, adapter and activity-scoped view model
 * from injected dependencies and the hosting activity. It starts continue-watching rows for
 * authorized users and, on resume, clears stale inline errors and marks the rotator home page
 * visible.
 */
package awl.application.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import awl.application.AbstractAppActivity
import awl.application.AbstractCastActivity
import awl.application.AwlApplication
import awl.application.MainActivity
import awl.application.app.base.NetworkComponent
import awl.application.util.ContentRowType
import awl.application.v4.session.AuthManager
import awl.application.viewmodel.HomePageViewModel
import awl.core.application.BrandConfiguration

import bond.precious.Precious
import bond.precious.model.SimpleScreenContentRow

import java.util.Locale

import javax.inject.Inject

class RotatorHomeScreenFragment : AbstractRotatorScreenFragment<SimpleScreenContentRow>() {
    @Inject
    lateinit var brandConfiguration: BrandConfiguration

    @Inject
    lateinit var precious: Precious

    @Inject
    lateinit var authManager: AuthManager

    private lateinit var homePageViewModel: HomePageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the block below, because the model reads
        // brandConfiguration, precious and authManager.
        AwlApplication.bondComponent.injectRotatorHomeScreenFragment(this)
        (lifecycleActivity as AbstractAppActivity?)?.let {
            // The block runs only when an activity is attached. Its casts throw ClassCastException
            // unless the host is an AbstractCastActivity, a MainActivity and a
            // ViewModelStoreOwner.
            presenter = RotatorHomeScreenPresenter(this, this.analyticsScreenName, navTabTitle, it as AbstractCastActivity, navTabTitle, alias)
            // The brand name is lowercased with the default locale, and the authorization state is
            // captured once at creation. The same presenter serves as both the NetworkComponent
            // and the RotatorHomeScreenPresenter arguments.
            model = RotatorHomeScreenModel(
                alias,
                precious,
                brandConfiguration.brandName.lowercase(Locale.getDefault()),
                authManager.isAuthorized(),
                presenter as NetworkComponent,
                presenter as RotatorHomeScreenPresenter
            )
            rotatorScreenAdapter = RotatorHomeScreenAdapter(this, resources, it as MainActivity)
            // The view model is scoped to the activity, so other fragments of that activity get
            // the same instance.
            homePageViewModel = ViewModelProvider(it as ViewModelStoreOwner)[HomePageViewModel::class.java]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Authorization is rechecked each time the view is created, so continue-watching rows
        // start only for signed-in users.
        if (authManager.isAuthorized()) {
            presenter.startContentPresenters(ContentRowType.CONTINUE_WATCHING)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // An inline error still showing from an earlier visit is dismissed when the screen
        // returns.
        errorInlineViewManager?.let {
            if (it.isShow) it.dismiss()
        }
        homePageViewModel.setRotatorHomePageVisibility(true)
    }
}
