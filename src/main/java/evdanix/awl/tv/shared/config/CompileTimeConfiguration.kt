package evdanix.awl.tv.shared.config

class CompileTimeConfiguration {
    /**
     * This URL is fixed at build time and is never chosen at runtime.
     */
    internal fun getRemoteConfigUrl() = "https://config.example/mobileappconfiguration/awltv/noovo/prod/v1.json"
}
