package evdanix.awl.tv.shared.config

class CompileTimeConfiguration {
    /**
     * This URL is fixed at build time; the system property awltv.activation_config_url, when set,
     * points it elsewhere (e.g. at the backend stand-in on this machine).
     */
    internal fun getRemoteConfigUrl() = System.getProperty("awltv.activation_config_url") ?: "https://config.example/mobileappconfiguration/awltv/noovo/prod/v1.json"
}
