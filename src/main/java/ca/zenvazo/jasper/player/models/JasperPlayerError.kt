/*
 * Describes one player failure as a JasperPlayerErrorType plus optional platform details, with
 * severity defaulting to CRITICAL and retry left to brand config.
 */
package ca.zenvazo.jasper.player.models

data class JasperPlayerError(
    val type: JasperPlayerErrorType,
    val platformCode: Int? = null,
    val message: String? = null,
    val stackTrace: String? = null,
    val other: Any? = null,
    val severity: JasperPlatformPlayerErrorSeverity = JasperPlatformPlayerErrorSeverity.CRITICAL,
    /**
     * @property canBeRetried is set to [CanBeRetried.USE_BRAND_CONFIG] by default in the constructor.
     */
    val canBeRetried: CanBeRetried = CanBeRetried.USE_BRAND_CONFIG,
) {
    /**
     * These getters read through to type on every access, so errors sharing a type always report
     * the same code and flags.
     */
    val code get() = type.code
    val isFatalForCurrentPlaybackRequest get() = type.isFatalForCurrentPlaybackRequest
    val disruptsPlayerInitialization get() = type.disruptsPlayerInitialization

    enum class CanBeRetried {
        USE_BRAND_CONFIG,
        ENABLED,
        DISABLED,
    }

    companion object {
        /**
         * Placeholder error of type NOT_SET, whose code is therefore null.
         */
        val none = JasperPlayerError(type = JasperPlayerErrorType.NOT_SET)
    }
}
