package ca.zenvazo.jasper.common

import android.content.Context
import android.content.ContextWrapper
import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.common.accessibility.AndroidJasperAccessibilityService
import ca.zenvazo.jasper.common.analytics.welredor.AndroidWelredorService
import ca.zenvazo.jasper.common.cast.AndroidCastService
import ca.zenvazo.jasper.common.services.AndroidClipboardService
import ca.zenvazo.jasper.common.services.AndroidRootedDeviceDetectionService
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformType
import ca.zenvazo.jasper.player.models.JasperAuthToken
import ca.zenvazo.jasper.settings.JasperUserSettings
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.welredor.android.Welredor
import org.reactivestreams.Publisher

/**
 * The Android entry point of the player library: the app calls [configure] once at its start,
 * which hands the platform's services to [JasperConfiguration], then keeps the signed-in user's
 * token, the device id and the interface language up to date.
 */
object JasperConfigurator {
    /**
     * The app's Welredor instance, or null when the app has none (Welredor analytics then reports
     * itself unavailable).
     */
    var welredorInstance: Welredor? = null
        private set

    fun configure(
        context: Context,
        connectivityPublisher: Publisher<ConnectivityState>,
        welredor: Welredor?
    ): JasperConfigurator {
        val application = context.applicationContext as? ContextWrapper ?: ContextWrapper(context)
        welredorInstance = welredor
        JasperConfiguration.platformConfiguration = AndroidJasperPlatformConfiguration()
        JasperConfiguration.platformInformation = JasperPlatformInformation(JasperPlatform.ANDROID_TV, JasperPlatformType.TV)
        // The media3 player plays DASH with Widevine (the content API's .mpd manifests).
        JasperConfiguration.manifestTypes = listOf(JasperManifestType.DASH_WIDEVINE)
        JasperConfiguration.connectivityPublisher = connectivityPublisher
        JasperConfiguration.fileStorage = AndroidFileStorage(application.filesDir.absolutePath)
        JasperConfiguration.clipboardService = AndroidClipboardService(application)
        JasperConfiguration.rootedDeviceDetectionService = AndroidRootedDeviceDetectionService(application)
        JasperConfiguration.accessibilityService = AndroidJasperAccessibilityService(application)
        JasperConfiguration.welredorService = AndroidWelredorService()
        JasperConfiguration.castService = AndroidCastService(application)
        return this
    }

    fun setUILanguage(language: JasperLanguage): JasperConfigurator {
        JasperConfiguration.uiLanguage.value = language
        return this
    }

    fun setAuthToken(accessToken: String, refreshToken: String): JasperConfigurator {
        JasperConfiguration.authToken.value = JasperAuthToken.Value(accessToken, refreshToken)
        return this
    }

    fun setDeviceId(deviceId: String?): JasperConfigurator {
        JasperConfiguration.deviceId = deviceId
        return this
    }

    /**
     * The brand configuration override sent along when content is cast; nothing happens before a
     * cast player configuration exists.
     */
    fun updateCastPlayerConfigurationOverride(configurationOverride: JasperBrandConfiguration?) {
        JasperConfiguration.castPlayerConfiguration.value?.let {
            JasperConfiguration.castPlayerConfiguration.value = it.copyWithNewConfigurationOverride(configurationOverride)
        }
    }

    fun getUserSettings(): JasperUserSettings = JasperConfiguration.userSettings
}
