/*
 * Shows the no-subscription blocker, offering the master profile a subscribe button and every
 * profile a logout menu item. Dependencies are injected in onCreate, before the view is built. On
 * a subscribe tap, a profile with no BDU provider gets a magic link from precious, opened in the
 * purchase web view, with the public subscribe page as the fallback on error. A profile with a BDU
 * provider is sent to the BDU subscribe page in the browser. Logout signs the session out, then
 * either restarts at MainActivity or resets the fragment back stack to the rotator home screen.
 */
package awl.application.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import awl.application.AbstractWindowFragment
import awl.application.AwlApplication
import awl.application.MainActivity
import awl.application.R
import awl.application.app.navigation.FragmentOperation
import awl.application.screen.RotatorHomeScreenFragment
import awl.application.util.MenuUtil
import awl.application.util.PurchaseFlowWebView
import awl.application.v4.session.SessionManager

import bond.precious.Precious
import bond.precious.callback.magiclink.MagicLinkCallback

import javax.inject.Inject

class NoSubBlockingFragment : AbstractWindowFragment() {

    @Inject
    lateinit var precious: Precious

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because precious and sessionManager are lateinit, and
        // reading either before this call throws.
        AwlApplication.bondComponent.injectNoSubBlockingFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_no_sub_blocker,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val subscribeButton = view.findViewById<Button>(R.id.blockerSubNow)

        val authManager = AwlApplication.bondComponent.authManager
        val profile = authManager.currentProfile

        // Only the master profile gets the subscribe now button
        if (profile?.isMaster() == true) {
            subscribeButton.visibility = View.VISIBLE
            subscribeButton.setOnClickListener {
                val bduProvider = authManager.bduProvider
                if (bduProvider == null) {
                    precious.getMagicLink(object: MagicLinkCallback {
                        override fun onRequestSuccess(magicLinkToken: String) {
                            // replace fills every {token} and {redir} placeholder in the template.
                            // For example, a template ending in ?t={token}&r={redir} with token
                            // abc becomes ?t=abc&r=subscriptions, and that URL is passed under the
                            // EXTRA_SCREEN_TITLE key.
                            var url = AwlApplication.appConfig.MAGIC_LINK_URL
                            url = url.replace("{token}", magicLinkToken)
                            url = url.replace("{redir}", "subscriptions")
                            activityNavigation.next().putExtra("EXTRA_SCREEN_TITLE", url)
                            activityNavigation.navigateTo(PurchaseFlowWebView::class.java)
                        }

                        // Any failure, whatever its code or message, falls back to the generic
                        // subscribe URL in the external browser.
                        override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                            browserNavigation.navigateTo(AwlApplication.appConfig.CRAVE_SUBSCRIBE_URL)
                        }
                    })
                } else {
                    //open normal subscribe url for BDU flow!
                    browserNavigation.navigateTo(AwlApplication.appConfig.CRAVE_SUBSCRIBE_BDU_URL)
                }
            }
        } else {
            subscribeButton.visibility = View.GONE
        }

    }

    /**
     * Search and profile items are hidden on this screen before the base class prepares the menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        MenuUtil.setSearchVisibility(menu, false)
        MenuUtil.setProfileItemVisibility(menu, false)
        super.onPrepareOptionsMenu(menu)
    }
    
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The logout item is inflated only when it is absent, so a repeated menu creation or a
        // host that already has it does not add a second copy.
        val logoutMenuItem = menu.findItem(R.id.menu_item_logout)
        if (logoutMenuItem == null) {
            inflater.inflate(R.menu.menu_logout, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_logout) {
            // Sign-out happens before navigation is chosen. If neither branch below matches, the
            // session is still ended but the screen stays put.
            sessionManager.onSignOut()
            val activity: NoSubBlockingActivity? = lifecycleActivity as? NoSubBlockingActivity
            // The activity branch applies only when this fragment sits inside
            // NoSubBlockingActivity; that activity is finished after MainActivity is started, so
            // Back cannot return to the blocker.
            when {
                activity != null && activityNavigation != null -> {
                    activityNavigation.navigateTo(MainActivity::class.java)
                    activityNavigation.finish()
                }
                fragmentNavigation != null -> {
                    with(fragmentNavigation!!) {
                        clearBackStack(true)
                        navigateTo(RotatorHomeScreenFragment::class.java, FragmentOperation.REPLACE, true)
                    }
                }
            }
        }
        // The base handler still runs for every item, the logout item included.
        return super.onOptionsItemSelected(item)
    }

}
