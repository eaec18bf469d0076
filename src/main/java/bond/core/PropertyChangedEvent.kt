package bond.core

/**
 * A change in the values held by [BondApiAuthManager], handed to the callback given to its
 * initialize, so that the app can persist them.
 */
sealed class PropertyChangedEvent {
    data class AccessTokens(val jwt: String?, val refresh: String?) : PropertyChangedEvent()
    data class DeviceId(val deviceId: String?) : PropertyChangedEvent()
}
