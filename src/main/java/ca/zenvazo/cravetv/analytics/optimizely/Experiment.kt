/*
 * Base for Optimizely experiments: it starts the Optimizely client and sends events for the
 * current profile id, with the profile's subscriptions as the one attribute.
 */
package ca.zenvazo.cravetv.analytics.optimizely

import android.content.Context

import bond.core.BondApiAuthManager

import ca.zenvazo.awl.optimizely.di.OptimizelyScope

import com.optimizely.ab.android.sdk.OptimizelyManager

import java.util.HashMap

@OptimizelyScope
abstract class Experiment(private val context: Context,
                          private val optimizelyManager: OptimizelyManager,
                          private val apiAuthManager: BondApiAuthManager) {

    protected fun getAttributes(): HashMap<String, String>? {
        // No subscriptions means null; otherwise they are sorted and joined with ", " so one set
        // always gives one string, e.g. [b, a] gives "a, b".
        val subscriptions = apiAuthManager.subscriptions?: return null
        return hashMapOf(
                "subscriptions" to subscriptions.sorted().toTypedArray().joinToString()
        )
    }

    /**
     * Activate the experiment via optimizely
     * */
    fun activate() {
        optimizelyManager.initialize(context, null){
            // Nothing to do once the client is ready.
        }
    }

    protected fun track(name: String) {
        // With no profile id or subscriptions, no event is sent.
        val profileId = apiAuthManager.profileId?: return
        val attributes = getAttributes()?: return
        optimizelyManager.optimizely.track(name, profileId, attributes)
    }
}
