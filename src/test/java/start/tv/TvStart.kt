package start.tv

import backend.AndroidKeyStoreStandIn
import backend.BackendStandIn

/**
 * What the device and the network give the TV app before it starts: the keystore, and the backend
 * stand-in (on a free port, or the one env/environments.json names) behind the TV's fixed URLs.
 */
object TvStart {
    fun begin(port: Int = 0): BackendStandIn {
        AndroidKeyStoreStandIn.install()
        return BackendStandIn.start(port).also { pointTvAt(it.baseUrl) }
    }

    /** The settings that point the TV's fixed URLs at the backend stand-in. */
    fun pointTvAt(baseUrl: String) {
        System.setProperty("awltv.remote_config_url", "$baseUrl/config/awltv/noovo/prod/v1.json/")
        System.setProperty("awltv.activation_config_url", "$baseUrl/config/awltv/noovo/prod/v1.json")
        System.setProperty("awltv.account_api_url", baseUrl)
        System.setProperty("jasper.remote_config_url", "$baseUrl/config/")
    }
}
