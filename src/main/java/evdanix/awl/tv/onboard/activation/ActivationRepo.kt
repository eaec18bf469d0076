/*
 * Runs one short-code activation per activate call and reports progress only through state, so
 * callers collect state rather than a return value. A reply that is not a code, or a code without
 * an id, ends at Error. Otherwise the states go Info, then one Heartbeat per unbound poll, then
 * Activated or Timeout.
 */
package evdanix.awl.tv.onboard.activation

import evdanix.alexandria.Alexandria
import evdanix.alexandria.extension.auth.ShortCodeResponse
import evdanix.alexandria.extension.auth.checkShortCodeBinding
import evdanix.alexandria.extension.auth.getShortCode
import evdanix.awl.tv.shared.config.ConfigurationRepository
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Short-code activation of the device: asks the account API for a code, then polls its binding
 * until the code is bound to an account (Activated) or expires (Timeout). Times are in seconds.
 */
class ActivationRepo(
    private val alexandria: Alexandria,
    private val configuration: ConfigurationRepository,
    private val mrBob: MrBob,
) {
    sealed class State {
        object Idle : State()
        data class Info(val shortCode: String?, val timeout: Int?) : State()
        data class Heartbeat(val timeLeft: Int) : State()
        data class Activated(val jwt: String?, val refresh: String?) : State()
        data class Error(val code: Int, val message: String) : State()
        object Timeout : State()
    }

    /**
     * Starts at Idle and is never reset by activate, so a second call keeps showing the previous
     * outcome until the new short-code reply arrives.
     */
    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state

    suspend fun activate(pollingInterval: Int) {
        val info = when (val response = alexandria.getShortCode()) {
            is ShortCodeResponse.Info -> response
            is ShortCodeResponse.Error -> return error(response.code, response.message)
            is ShortCodeResponse.Activated -> return error(0, "Unexpected activation")
        }
        val id = info.id ?: return error(0, "Short code without id")
        // The countdown length comes from the config lookup, which is given the server's timeout,
        // or DEFAULT_TIMEOUT when the reply has none.
        val timeout = configuration.getActivationExpiryTime(info.timeout ?: DEFAULT_TIMEOUT)
        _state.value = State.Info(info.shortCode, timeout)

        var timeLeft = timeout
        while (true) {
            // Multiplying by a Long keeps large intervals from overflowing Int milliseconds.
            delay(pollingInterval * 1000L)
            timeLeft -= pollingInterval
            when (val binding = alexandria.checkShortCodeBinding(id)) {
                is ShortCodeResponse.Activated -> {
                    _state.value = State.Activated(binding.jwt, binding.refresh)
                    return
                }
                // Not bound yet: the code stays valid until it expires.
                else -> MrBobEvent.Verbose("$this.activate() not activated yet: $binding").sendTo(mrBob)
            }
            // The binding is checked before time runs out, so a code bound on the last poll still
            // ends Activated. With interval 7 and timeout 600, 5 seconds are left after 85 polls
            // and -2 after the 86th, which ends at Timeout after 602 s.
            if (timeLeft <= 0) {
                _state.value = State.Timeout
                return
            }
            _state.value = State.Heartbeat(timeLeft)
        }
    }

    /**
     * Returns Unit, so callers can write return error(...) to log, publish Error and stop activate
     * in one step.
     */
    private fun error(code: Int, message: String) {
        MrBobEvent.Error("$this.activate(): $code $message").sendTo(mrBob)
        _state.value = State.Error(code, message)
    }

    private companion object {
        const val DEFAULT_TIMEOUT = 600
    }
}
