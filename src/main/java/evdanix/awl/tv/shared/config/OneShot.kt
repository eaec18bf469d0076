package evdanix.awl.tv.shared.config

import android.content.Context
import android.content.SharedPreferences

/**
 * A container for simple things that are 'one shots', stored as flags in shared preferences.
 * The only way to reset them is to clear the app data.
 */
class OneShot(context: Context) {

    private val sharedPreferences =
        context.getSharedPreferences("oneshot", Context.MODE_PRIVATE)

    private val KEY_ONBOARDING = "onboarding"

    internal fun hasSeenOnBoarding(): Boolean {
        // Defaults to false when never written, so onboarding counts as unseen after install or
        // cleared data.
        return sharedPreferences.getBoolean(KEY_ONBOARDING, false)
    }

    internal fun setHasSeenOnBoarding() {
        // apply() writes to disk asynchronously, but later reads see true straight away.
        sharedPreferences.edit().putBoolean(KEY_ONBOARDING, true).apply()
    }
}
