package evdanix.awl.tv.onboard.activation

import evdanix.alexandria.Alexandria
import evdanix.alexandria.extension.auth.ProfileResponse
import evdanix.alexandria.extension.auth.getProfiles
import evdanix.awl.tv.qrcode.QrCodeFragment
import evdanix.awl.tv.shared.config.ConfigurationRepository
import evdanix.mpp.core.jwt.JwtManager
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The activation screen's data: the activation URL and polling interval from the TV activation
 * config, the short-code states of [ActivationRepo], and the account's profiles once activated.
 */
class ActivationModel @Inject constructor(
    private val activationRepo: ActivationRepo,
    private val configuration: ConfigurationRepository,
    private val jwtManager: JwtManager,
    private val alexandria: Alexandria,
    private val mrBob: MrBob,
) {
    val activationState: Flow<ActivationRepo.State> = activationRepo.state

    suspend fun getActivationUrl(): String? = configuration.getActivation().activationUrl

    suspend fun doActivation() {
        val pollingInterval = configuration.getActivation().pollingInterval ?: DEFAULT_POLLING_INTERVAL
        MrBobEvent.Verbose("$this.doActivation() polling every $pollingInterval s").sendTo(mrBob)
        activationRepo.activate(pollingInterval)
    }

    /**
     * Loads the activated account's profiles with its tokens, handed on once no QR code screen hides the
     * activation screen, so that the navigation that follows runs on it.
     */
    suspend fun getProfiles(jwt: String, refresh: String): ProfileResponse {
        jwtManager.setJwt(jwt)
        jwtManager.setRefresh(refresh)
        return alexandria.getProfiles().also { QrCodeFragment.shown.first { !it } }
    }

    private companion object {
        const val DEFAULT_POLLING_INTERVAL = 5
    }
}
