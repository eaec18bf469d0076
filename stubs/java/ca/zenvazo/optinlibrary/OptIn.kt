// Stand-in for the maker's consent (opt-in) library, which is not in the tree: no consent screen; a decision is asked for only once a configuration is set, and none has been made.
package ca.zenvazo.optinlibrary

import android.app.Activity
import android.content.Intent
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

    fun setConfig(config: OptInConfig) {
        this.config = config
    }

    /**
     * Answers the listener with the user's decision; with no consent screen here, none is ever made.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getDecisionState(activity: Activity, listener: OptInListener) {
        checkNotNull(config) { "OptIn.setConfig must be called first" }
        listener.onDecisionStateResponse(DecisionState.NOT_DECIDED)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    companion object {
        private val instance = OptIn()

        @JvmStatic
        fun getInstance(): OptIn = instance
    }
}
