/*
 * Gathers app configuration from several injected sources behind one class. Activation settings
 * come from remote config, and errors are logged rather than thrown. Onboarding state and
 * activation expiry let a non-null runtime override take precedence over the stored or passed-in
 * value. Navigation and corporate links are mapped into the local data classes. The current
 * environment is read from and written to appEnvironment.
 */
package evdanix.awl.tv.shared.config

import evdanix.mpp.core.config.RuntimeConfiguration
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject

class ConfigurationRepository @Inject constructor (
    private val compileTime: CompileTimeConfiguration,
    private val oneShot:OneShot,
    private val remoteConfig: RemoteConfig,
    private val runtime: RuntimeConfiguration,
    private val appNavigation: AppNavigation,
    private val mrBob:MrBob,
    private val appEnvironment: AppEnvironment
) {

    data class Activation(val pollingInterval:Int? = null, val activationUrl:String? = null)

    suspend fun getActivation(): Activation {
        with(remoteConfig.getActivation()) {
            val data = when(this) {
                is RemoteConfig.Data.Error -> {
                    // On an error result the message is logged and data becomes null, so callers
                    // get an Activation with both fields null instead of an exception.
                    MrBobEvent.Error("${this@ConfigurationRepository}.getActivation(): $message").sendTo(mrBob)
                    null
                }
                is RemoteConfig.Data.Activation -> this
            }

            return Activation(
                data?.pollingInterval,
                data?.activationUrl
            )
        }
    }

    fun getActivationExpiryTime(initialValue:Int): Int {
        val activationExpiryTimeOverride = runtime.activationExpiryOverride

        // A non-null runtime override replaces initialValue and is logged, e.g. an override of 300
        // returns 300 whatever initialValue is.
        return if (activationExpiryTimeOverride != null) {
            MrBobEvent.Info("${this}.getActivationExpiryTime() using override $activationExpiryTimeOverride").sendTo(mrBob)
            activationExpiryTimeOverride
        } else {
            initialValue
        }
    }

    fun hasSeenOnBoarding(): Boolean {
        val onboardingSeenOverride = runtime.hasSeenOnboardingOverride
        // The override wins in both directions: an override of false returns false even after
        // setHasSeenOnBoarding stored true.
        return if (onboardingSeenOverride != null) {
            MrBobEvent.Info("${this}.hasSeenOnBoarding() using override $onboardingSeenOverride").sendTo(mrBob)
            onboardingSeenOverride
        } else {
            oneShot.hasSeenOnBoarding()
        }
    }

    fun setHasSeenOnBoarding() {
        oneShot.setHasSeenOnBoarding()
    }

    data class RootNavigationItem(val title:String,
                                  val cmsId:String,
                                  val screenType: String? = null
    )

    data class CorporateLinkItem(val title:String, val url:String)

    fun isVidiAdsDisabled() = false

    var currentEnvironment: Environment
        get() = appEnvironment.currentEnvironment
        set(value) { appEnvironment.currentEnvironment = Environment.from(value.value) }

    /**
     * Retrieve the root navigation according to the brand cmsId.
     */
    suspend fun getRootNavigation(brandCmsId:String): List<RootNavigationItem>? {
        MrBobEvent.Verbose("${this}.getRootNavigation()").sendTo(mrBob)

        // Returns null when appNavigation yields null. Each cmsId joins namespace and alias with a
        // slash, e.g. namespace "brand" and alias "home" give "brand/home". A null title makes the
        // mapping throw.
        return appNavigation.getRootNavigation(brandCmsId)?.map {
            RootNavigationItem(
                it.title!!,
                "${it.alias.namespace}/${it.alias.alias}",
                it.screenType.name
            )
        }
    }

    /**
     * Returns null when no links are available, otherwise copies each title and url.
     */
    suspend fun getCorporateLinks(brandCmsId:String) = appNavigation.getCorporateLinks(brandCmsId)?.map { CorporateLinkItem(it.title, it.url) }
}
