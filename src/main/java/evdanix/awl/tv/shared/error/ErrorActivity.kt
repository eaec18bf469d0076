package evdanix.awl.tv.shared.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import ca.zenvazo.awl.tv.R

/**
 * Full-screen error: hosts the error graph, whose start destination [ErrorFragment] reads the
 * title and message from this activity's extras.
 */
class ErrorActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)
        // The graph is set here, not in the layout, so that the start destination gets the extras.
        (supportFragmentManager.findFragmentById(R.id.error_nav_host) as NavHostFragment).navController
            .setGraph(R.navigation.error_screen, intent.extras)
    }

    companion object {
        /**
         * [error] is a technical description, shown as the message when no [message] is given.
         */
        fun newIntent(
            context: Context,
            title: String? = null,
            message: String? = null,
            error: String? = null,
        ): Intent = Intent(context, ErrorActivity::class.java).apply {
            val args = message ?: error
            putExtras(if (args == null) ErrorFragmentArgs(title).toBundle() else ErrorFragmentArgs(title, args).toBundle())
            // Started from the application context too (view models), which needs a new task.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
