/*
 * Builds AwlRemoteConfigRepo on a Retrofit instance pointed at the backend's /config/ path, passed
 * for both of the repository's Retrofit parameters. Its LanguageManager gets a BrandConfiguration
 * built as a dynamic proxy. The test then reads the remote config synchronously and checks four of
 * its fields.
 */
package evdanix.awl.core.application

import android.app.Application
import backend.BackendStandIn
import evdanix.awl.core.session.LanguageManager
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The TV app's remote configuration, read by its repository from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AwlRemoteConfigRepoTest {

    private val backend = BackendStandIn.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun remoteConfigOfTheBrandAndEnvironmentIsRead() {
        // The base URL ends in '/' because Retrofit rejects a base URL without a trailing slash.
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl + "/config/").addConverterFactory(GsonConverterFactory.create()).build()
        // Only the language lookups run while the repository is built; the brand answers French and English.
        val brand = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BrandConfiguration::class.java)) { _, method, _ ->
            if (method.name == "enabledLanguages") listOf("fr", "en") else "fr"
        } as BrandConfiguration
        val repo = AwlRemoteConfigRepo(retrofit, retrofit, "noovo", "prod",
            LanguageManager(AppData(RuntimeEnvironment.getApplication()), brand))

        // Retrofit's body() is null for an unsuccessful response, so !! fails the test there.
        val config = repo.getRemoteConfig().body()!!

        assertFalse(config.apqFeatureEnabled)
        assertEquals(true, config.papiFeatureEnabled)
        // recoReadTimeout sits under the nested app object, so app must be present in the
        // response.
        assertEquals(10, config.app!!.recoReadTimeout)
        assertEquals("Essayez gratuitement", config.copy!!.trialTextFr)
    }
}
