/*
 * Holds process-wide shared values and platform hooks for the library in one object. Replaceable
 * services and values are atomic-delegated properties that start at a `none` placeholder, a
 * default implementation, null or an empty collection. Code that reads one before the platform
 * assigns it gets that starting value. Streamed values are behavior subjects that keep their
 * latest value for new subscribers: platform code pushes into them and other code subscribes.
 */
package ca.zenvazo.jasper

import ca.zenvazo.jasper.accessibility.JasperAccessibilityService
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorService
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.backgroundservice.JasperBackgroundHttpRequestService
import ca.zenvazo.jasper.browser.JasperBrowserService
import ca.zenvazo.jasper.cast.JasperCastPlayerConfiguration
import ca.zenvazo.jasper.cast.JasperCastService
import ca.zenvazo.jasper.clipboard.JasperClipboardService
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.connectivity.JasperConnectivityService
import ca.zenvazo.jasper.player.JasperCustomBlackoutOverride
import ca.zenvazo.jasper.player.JasperCustomContentOverride
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperAuthToken
import ca.zenvazo.jasper.player.models.JasperDeviceScreenSize
import ca.zenvazo.jasper.resource.JasperImageFlowProviderImpl
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionService
import ca.zenvazo.jasper.services.JasperDefaultCapabilityService
import ca.zenvazo.jasper.services.JasperDeviceCapabilityService
import ca.zenvazo.jasper.settings.JasperUserSettings
import ca.zenvazo.jasper.settings.UserSettingsRepositoryImpl
import ca.zenvazo.jasper.storage.JasperFileStorage
import ca.zenvazo.jasper.url.JasperUrlProvider

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.Publishers
import com.russhwolf.settings.Settings

import org.reactivestreams.Publisher

@JasperInternalAPI
object JasperConfiguration {
    var castService: JasperCastService by atomic(JasperCastService.none)
    var fileStorage: JasperFileStorage by atomic(JasperFileStorage.none)
    /**
     * Has no initial value, so subscribers receive nothing until a language is published.
     */
    val uiLanguage = Publishers.behaviorSubject<JasperLanguage>()
    var backgroundHttpRequestService: JasperBackgroundHttpRequestService by atomic(JasperBackgroundHttpRequestService.none)
    /**
     * Also starts without a value; subscribers wait for the first configuration.
     */
    val castPlayerConfiguration = Publishers.behaviorSubject<JasperCastPlayerConfiguration>()
    var platformInformation: JasperPlatformInformation? by atomic(null)
    var deviceId: String? by atomic(null)
    /**
     * Starts false, so the overlay stays hidden until true is published.
     */
    val debugOverlayVisible = Publishers.behaviorSubject(false)
    /**
     * The AtomicReference object itself is passed to the userSettings repository below. A Settings
     * instance stored here later is therefore reachable through that same reference.
     */
    val multiplatformSettings = AtomicReference<Settings?>(null)
    /**
     * Must stay declared after multiplatformSettings. Object properties initialize in declaration
     * order, so an earlier position would pass the reference before it exists.
     */
    var userSettings: JasperUserSettings by atomic(
        UserSettingsRepositoryImpl(multiplatformSettings)
    )
    /**
     * Publishers.never() emits nothing, so subscribers see no connectivity state until a platform
     * publisher is assigned.
     */
    var connectivityPublisher by atomic<Publisher<ConnectivityState>>(Publishers.never())
    /**
     * Subscribers immediately get notConfigured until a real brand configuration is pushed.
     */
    val defaultOfflineRemoteConfiguration = Publishers.behaviorSubject(JasperBrandConfiguration.notConfigured)
    var clipboardService: JasperClipboardService by atomic(JasperClipboardService.none)
    var browserService: JasperBrowserService by atomic(JasperBrowserService.none)
    var urlProvider: JasperUrlProvider by atomic(JasperUrlProvider.none)
    var welredorService: JasperWelredorService by atomic(JasperWelredorService.none)
    /**
     * Starts at NotSet, so subscribers always get a token state right away.
     */
    val authToken = Publishers.behaviorSubject<JasperAuthToken>(JasperAuthToken.NotSet)
    val deviceScreenSize = Publishers.behaviorSubject<JasperDeviceScreenSize>(JasperDeviceScreenSize.notSpecified)
    var platformConfiguration: JasperPlatformConfiguration by atomic(JasperPlatformConfiguration.none)
    /**
     * Null means no manifest types were set, which differs from an empty list.
     */
    var manifestTypes: List<JasperManifestType>? by atomic<List<JasperManifestType>?>(null)
    var connectivityService: JasperConnectivityService by atomic(JasperConnectivityService.none)
    var accessibilityService: JasperAccessibilityService by atomic(JasperAccessibilityService.none)
    /**
     * Both translation maps stay empty until assigned.
     */
    var englishTranslations: Map<String, String> by atomic(emptyMap())
    var frenchTranslations: Map<String, String> by atomic(emptyMap())
    var rootedDeviceDetectionService: JasperRootedDeviceDetectionService by atomic(JasperRootedDeviceDetectionService.none)
    var deviceCapabilityService: JasperDeviceCapabilityService by atomic(
        JasperDefaultCapabilityService()
    )
    var brandImageFlowResourceProvider: JasperImageFlowProvider by atomic(JasperImageFlowProviderImpl())
    var customContentOverride: JasperCustomContentOverride by atomic(JasperCustomContentOverride())
    var customBlackoutOverride: JasperCustomBlackoutOverride by atomic(JasperCustomBlackoutOverride())
}
