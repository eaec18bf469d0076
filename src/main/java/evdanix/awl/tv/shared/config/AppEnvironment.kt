package evdanix.awl.tv.shared.config

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import evdanix.awl.core.application.AppData
import javax.inject.Inject

/**
 * The environment the app runs against. It is the one stored in [AppData], from which the build-time
 * config (env/environments.json) is chosen, so a change here takes effect at the next start.
 */
class AppEnvironment @Inject constructor(@ApplicationContext applicationContext: Context) {

    private val appData = AppData(applicationContext)

    var currentEnvironment: Environment
        get() = Environment.from(appData.currentEnvironment.value)
        set(value) {
            appData.currentEnvironment = evdanix.awl.core.util.Environment.from(value.value)
        }
}
