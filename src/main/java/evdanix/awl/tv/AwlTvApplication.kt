/*
 * Application entry point that, once at startup, starts New Relic and mParticle, initialises the
 * bond core auth library with the stored session tokens and configures the Jasper player. A
 * session listener then keeps bond core's tokens in step with the session manager and logs login
 * and logout analytics. It uses lastProfile so that a login is reported once per signed-in session
 * rather than on every token refresh. The player configurator is kept so that later configure
 * calls return early.
 */
package evdanix.awl.tv

import android.content.Context
import bond.core.BondApiAuthManager
import bond.core.PropertyChangedEvent
import ca.zenvazo.awl.tv.R
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.common.JasperAndroidConnectivityPublisher
import ca.zenvazo.jasper.common.JasperConfigurator
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import com.mparticle.MParticle
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.HiltAndroidApp
import evdanix.alexandria.core.session.Profile
import evdanix.alexandria.core.session.SessionManager
import evdanix.awl.player.AwlTVPlayerApplication
import evdanix.awl.tv.analytics.AnalyticsHelper
import evdanix.awl.tv.analytics.MParticleAnalyticsComponent
import evdanix.awl.tv.session.Subscription
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject

@HiltAndroidApp
class AwlTvApplication : Hilt_AwlTvApplication(), AwlTVPlayerApplication {

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var bondApiAuthManager: BondApiAuthManager
    @Inject
    lateinit var mParticleAnalyticsComponent: MParticleAnalyticsComponent
    @Inject
    lateinit var mrBob: MrBob
    @JvmField
    @Inject
    var isAPQFeatureEnabled: Boolean = false
    /**
     * Non-null once the player has been configured; configurePlayerIfNeeded uses it as the done
     * marker.
     */
    private var jasperConfigurator: JasperConfigurator? = null
    /**
     * Profile seen at the last reported login; null means no login has been logged for the current
     * session.
     */
    private var lastProfile: Profile? = null

    override fun onCreate() {
        super.onCreate()

        startNewRelic()
        startMParticle()
        initializeBondCore() // after mParticle
        configurePlayerIfNeeded()
    }

    private fun startNewRelic() {
        MrBobEvent.Verbose("$this.startNewRelic()").sendTo(mrBob)
        NewRelic.withApplicationToken(resources.getString(R.string.nrkey)).start(this)
    }

    private fun startMParticle() {
        AnalyticsManagerProvider.getInstance().addAnalyticsComponent(mParticleAnalyticsComponent)
        MParticle.start(mParticleAnalyticsComponent.options)
    }

    private fun initializeBondCore() {
        MrBobEvent.Verbose("$this.bridgeAuthManagers()").sendTo(mrBob)
        val lang = "fr"
        val admediaLang = "fr"
        val partnerId = "bm9vdm8tYW5kcm9pZF90djpkZWZhdWx0"
        val admediaSubIds = Subscription.defaultSubscriptionMap
        val pushrdrSubId = Subscription.defaultSubscriptionMap
        val sendFavsToPushr = false
        val isAPQFeatureEnabled = this.isAPQFeatureEnabled
        val isTrackingAllowedListener: (PropertyChangedEvent) -> Unit = {}

        // initialize the bond core library first before the session manager subscribes to it
        bondApiAuthManager.initialize(
            sessionManager.getJwt(),
            sessionManager.getRefresh(),
            null,
            lang,
            admediaLang,
            partnerId,
            admediaSubIds,
            pushrdrSubId,
            sendFavsToPushr,
            isAPQFeatureEnabled,
            isTrackingAllowedListener
        )

        sessionManager.addOnStateChangeListener(object : SessionManager.OnStateChangeListener {

            override fun onStateChange(jwt: String?, refresh: String?) {
                MrBobEvent.Debug("${this@AwlTvApplication}.bridgeAuthManager() state change").sendTo(mrBob)

                // A null JWT means signed out: log a logout and clear lastProfile so that the next
                // sign-in is reported again.
                when (jwt) {

                    null -> {
                        logAnalytics("authentication logout", applicationContext, "logout")
                        lastProfile = null
                    }

                    else -> if (lastProfile == null) {
                        // Section level 2 is "choose provider" when the decoded JWT has a
                        // non-empty bdu_provider, and "site membership" when the provider is null
                        // or empty or the decoded JWT is null.
                        val sectionLevel2 =
                            sessionManager.getJwtDecoded()?.bdu_provider.takeUnless { it.isNullOrEmpty() }
                            ?.let { "choose provider" }
                            ?: "site membership"

                        // The login is logged and remembered only once a current profile exists;
                        // without one, a later state change tries again.
                        sessionManager.getCurrentProfile()?.let { profile ->
                            lastProfile = profile
                            logAnalytics(
                                "authentication success",
                                applicationContext,
                                "login",
                                sectionLevel2
                            )
                        }
                    }
                }
                // Runs on every state change, logout included, and reads the tokens back from the
                // session manager rather than using the callback's arguments.
                bondApiAuthManager.setAccessTokens(sessionManager.getJwt(), sessionManager.getRefresh())
            }
        })
    }

    private fun logAnalytics(
        actionName: String,
        context: Context,
        title: String,
        sectionLevel2: String? = null
    ) {
        AnalyticsHelper.Builder(actionName, context)
            .addTitle(title)
            .addScreenType("loginpage")
            .addReferringScreen(null)
            .addSectionLevel1("login")
            .addSectionLevel2(sectionLevel2)
            .addSectionLevel3(null)
            .build().pushEvent()
    }

    override fun configurePlayerIfNeeded() {
        // The first call stores the configurator, so any later call returns here without
        // configuring again.
        if(jasperConfigurator!=null)
             return // already configured
        jasperConfigurator =  // save this so we know we don't need to configure
            JasperConfigurator.configure(this, JasperAndroidConnectivityPublisher(this), null)
                .setUILanguage(JasperLanguage.FR)
    }

    /**
     * Read from bond core on each access, not cached.
     */
    override val piPEnabled: Boolean
        get() = bondApiAuthManager.isPipEnabled()

}
