package awl.application.content

import android.content.Context
import android.text.Spanned

import awl.application.AwlApplication
import awl.application.util.UpsellMessageUtil
import awl.application.v4.session.AuthManager
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider

import bond.core.auth.VideoEntitlementsManager
import bond.raace.model.MetaDataUpgrade

import javax.inject.Inject

/**
 * This class is responsible for determining what the upgrade message should be based on the
 * user of the app and the content they are trying to access. It uses a [UpsellMessageUtil] to
 * actually create the interface message.
 */
class UpgradeMessage(
    val authManager: AuthManager,
    val entitlementsManager: VideoEntitlementsManager,
    val context: Context
) {

    /**
     * Set by the injection call in init; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var messageUtil: UpsellMessageUtil
    /**
     * Read once at construction. With no current profile the user is treated as not the master
     * profile.
     */
    private var isMaster = authManager.currentProfile?.isMaster ?: false
    private val brandConfiguration: BrandConfiguration

    init {
        // Must run in init, before any call to getUpgradeMessage, because that path reads
        // messageUtil.
        AwlApplication.sharedComponent.injectUpgradeMessage(this)
        val appContext = context.applicationContext as AwlCoreComponentProvider
        val coreComponent = appContext.provideAwlCoreComponent()
        brandConfiguration = coreComponent.brandConfiguration
    }

    // ===========================================================================================
    // API
    // ===========================================================================================

    /**
     * Returns the appropriate upgrade message for this content based on the
     * current state of the application.
     *
     * @param resourceCodes an array of codes associated with the item for which we need to determine a message
     * @return a formatted message or null if no message is appropriate
     */
    fun getUpgradeMessage(
        resourceCodes: Array<String>,
        metaDataUpgrades: Array<MetaDataUpgrade>
    ): Spanned? {
        // A signed-out user never gets an upgrade message, whatever the resource codes are.
        return if (authManager.isAuthorized()) {
            doCreateMediaUpgradeMessage(resourceCodes, metaDataUpgrades)
        } else {
            null
        }
    }

    // ===========================================================================================
    // Private Methods
    // ===========================================================================================

    /**
     * Create an appropriate upsell message for media based on the user and the the media's resource codes.
     */
    private fun doCreateMediaUpgradeMessage(
        resourceCodes: Array<String>,
        metaDataUpgradeArr: Array<MetaDataUpgrade>
    ): Spanned? {
        // Subscription need is judged with the brand's no-subscriptions setting. When no
        // subscription is required the result is null, so callers show nothing.
        return if (entitlementsManager.isSubscriptionRequired(
                resourceCodes,
                brandConfiguration.isNoSubscriptionsAllowed
            )
        ) {
            val requiredSubscriptions = entitlementsManager.getRequiredSubscription(resourceCodes)
            messageUtil.getMediaUpgradeMessage(
                context, requiredSubscriptions, isMaster,
                metaDataUpgradeArr
            )
        } else {
            null
        }
    }
}
