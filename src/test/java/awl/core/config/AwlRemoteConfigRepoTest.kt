package awl.core.config

import android.app.Application
import awl.core.config.dagger.AwlRemoteConfigModule
import backend.BackendStandIn
import bond.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The phone app's remote configuration of its brand and environment, read by its repository from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AwlRemoteConfigRepoTest {

    private val backend = BackendStandIn.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun remoteConfigOfTheBrandAndEnvironmentIsRead() {
        var config: AwlRemoteConfig? = null
        var failed = false
        AwlRemoteConfigRepo(AwlRemoteConfigModule().provideRetroFit(backend.baseUrl + "/config/"), "awl", "prod")
            .getRemoteConfig(object : AwlRemoteConfigRepo.Callback {
                override fun onRemoteConfigSuccess(remoteConfig: AwlRemoteConfig) { config = remoteConfig }
                override fun onRemoteConfigError() { failed = true }
            })
        idleUntil(5000) { config != null || failed }

        // Values that differ from the model's defaults, so they can only come from the answer.
        assertFalse(config!!.app!!.facebookSdkEnabled)
        assertEquals(10, config!!.app!!.recoReadTimeout)
        assertEquals("Try it free", config!!.copy!!.trialTextEn)
    }
}
