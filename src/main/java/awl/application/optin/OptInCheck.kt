/*
 * Decides whether to run the external opt-in library check, and when it does, configures the
 * library and has it report a decision state to the caller's listener. Nothing happens unless the
 * remote config has an optin section, whose string form becomes the library config. If
 * unauthenticated opt-in is enabled in the brand configuration, every user is checked. Otherwise
 * only a master profile is checked, and then only when its BDU is whitelisted or when the BDU or
 * the whitelist is missing.
 */
package awl.application.optin

import awl.application.AwlApplication
import awl.application.MainActivity
import awl.application.R
import awl.application.v4.session.AuthManager
import awl.core.LanguageManager
import awl.core.application.BrandConfiguration

import ca.zenvazo.optinlibrary.OptIn
import ca.zenvazo.optinlibrary.OptIn.OptInListener
import ca.zenvazo.optinlibrary.config.OptInConfig

import javax.inject.Inject

class OptInCheck  @Inject constructor(private val _languageManager: LanguageManager, private val _brandConfiguration: BrandConfiguration, private val _authManager: AuthManager) {

    fun perform(activity: MainActivity, listener: OptInListener) {
        AwlApplication.remoteConfig?.optin?.toString()?.let {
            performAuthCheck(it,activity,listener)
        }
    }

    private fun performAuthCheck(configJson: String, activity: MainActivity, listener: OptInListener) {
        AwlApplication.LOGGER.i("OptIn Check enabled for Unauth = ${_brandConfiguration.isOptinUnauthEnabled}")

        if(_brandConfiguration.isOptinUnauthEnabled) {
            AwlApplication.LOGGER.i("OptIn Check being performed for Unauth..")
            performLibraryCheck(configJson,activity,listener)
        }else if(_authManager.currentProfile != null && _authManager.currentProfile!!.isMaster) {
            AwlApplication.LOGGER.i("OptIn Check : Found master profile")
            if (AwlApplication.remoteConfig != null){
                val bdu = _authManager.bduProvider
                val whitelistedBdus = AwlApplication.remoteConfig?.optinBDUs

                // If either the BDU or the whitelist is null, the profile is handled as
                // direct-to-consumer and checked without any whitelist match.
                if(bdu != null && whitelistedBdus != null) {
                    AwlApplication.LOGGER.i("bdu and whitelist not null")
                    // The loop does not stop at a match, so a BDU listed twice in the whitelist
                    // runs the library check twice.
                    for (optinBdu in whitelistedBdus) {
                        if(bdu == optinBdu) {
                            AwlApplication.LOGGER.i("OptIn Check being performed for BDU..")
                            performLibraryCheck(configJson,activity,listener)
                        }
                    }
                }else{
                    AwlApplication.LOGGER.i("OptIn Check being performed for DTC..")
                    performLibraryCheck(configJson,activity,listener)
                }
            }
        }
    }

    private fun performLibraryCheck(configJson: String, activity: MainActivity, listener: OptInListener){
    
            // Only an exact "en" display language selects English; every other value, null
            // included, gives French.
            val languageCode = if (_languageManager.displayLanguage.value == "en") {
                OptInConfig.LanguageCode.ENGLISH
            } else {
                OptInConfig.LanguageCode.FRENCH
            }

        // Building the config or requesting the decision may throw. The throwable is logged only
        // when it has a message, and the listener then gets no callback.
        try {
            val value =  OptInConfig.Builder(configJson)
                .setToolbarLogoResourceId(R.drawable.ic_brand_logo)
                .setAuthToken(_brandConfiguration.optInApiKey)
                .setDefaultLanguageCode(languageCode)
                .build(activity)
            OptIn.getInstance().setConfig(value)
            OptIn.getInstance().getDecisionState(activity, listener)
        } catch (throwable: Throwable) {
            throwable.message?.let {
                AwlApplication.LOGGER.e(it, throwable)
            }
        }

    }
}
