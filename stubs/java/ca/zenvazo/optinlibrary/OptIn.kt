// Stand-in for the maker's consent (opt-in) library, which is not in the tree: a user not yet decided is shown the consent screen; the decision it returns is kept on the device and answered from then on.
package ca.zenvazo.optinlibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import ca.zenvazo.optinlibrary.activities.OptInActivity
import ca.zenvazo.optinlibrary.config.OptInConfig

/**
 * Entry point of the consent library.
 */
class OptIn private constructor() {

    enum class DecisionState { ACCEPTED, DECLINED, NOT_DECIDED }

    interface OptInListener {
        fun onOptInActivityOpened()
        fun onDecisionStateResponse(decisionState: DecisionState)
    }

    var config: OptInConfig? = null
        private set

    /** Where the decision is kept, known once a check has run. */
    private var context: Context? = null

    fun setConfig(config: OptInConfig) {
        this.config = config
    }

    /**
     * Answers the listener with the decision kept on the device; with none, opens the consent screen for a result
     * (request code [REQUEST_CODE], which the caller hands back to [onActivityResult]) and tells the listener.
     */
    fun getDecisionState(activity: Activity, listener: OptInListener) {
        val config = checkNotNull(config) { "OptIn.setConfig must be called first" }
        context = activity.applicationContext
        val decided = decisions(activity).getString(DECISION, null)
        if (decided != null) return listener.onDecisionStateResponse(DecisionState.valueOf(decided))
        activity.startActivityForResult(Intent(activity, OptInActivity::class.java).putExtra(OptInActivity.CONFIG, config), REQUEST_CODE)
        listener.onOptInActivityOpened()
    }

    /** Keeps the decision the consent screen finished with; a screen left without one leaves the user undecided. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val decision = data?.getStringExtra(OptInActivity.DECISION)?.takeIf { requestCode == REQUEST_CODE } ?: return
        context?.let { decisions(it).edit().putString(DECISION, decision).apply() }
    }

    private fun decisions(context: Context) = context.getSharedPreferences("optin", Context.MODE_PRIVATE)

    companion object {
        const val REQUEST_CODE = 256
        private const val DECISION = "decision"
        private val instance = OptIn()

        @JvmStatic
        fun getInstance(): OptIn = instance
    }
}
