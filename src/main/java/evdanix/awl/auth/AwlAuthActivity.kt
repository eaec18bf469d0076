package evdanix.awl.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import awl.application.AbstractAppActivity
import evdanix.awl.core.session.SimpleProfile
import evdanix.awl.auth.databinding.AwlAuthActivityBinding

/**
 * The sign-in screens. The launching intent's action is the sign-in URI: ".../bdu" starts at the
 * TV provider choice, any other at the email sign-in.
 */
class AwlAuthActivity : AbstractAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AwlAuthActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        if (savedInstanceState == null) {
            val graph = navController.navInflater.inflate(R.navigation.awl_auth_nav_graph)
            val entry = intent.action?.let { Uri.parse(it).lastPathSegment }
            graph.setStartDestination(if (entry == "bdu") R.id.awlAuthBduSelectionFragment else R.id.awlAuthSignInFragment)
            navController.graph = graph
        }
    }

    /** The sign-in screens hand the new session to the main screen themselves. */
    override fun onSignIn(simpleProfile: SimpleProfile) {
    }

    override fun onSignOut() {
    }

    override fun getAnalyticsScreenName(): String = "login"

    override fun getAnalyticsScreenType(): String = "login"
}
