package ca.zenvazo.jasper.analytics.comscore

/**
 * Represents the type of media being played.
 *
 *  @property CONTENT_LIVE Live content.
 *  @property SHORT_FORM_ON_DEMAND Short-form VOD content.
 *  @property LONG_FORM_ON_DEMAND Long-form VOD content.
 */
enum class JasperComscoreMediaType {
    /**
     * contentDurationInMs does not apply to live content.
     */
    CONTENT_LIVE,
    SHORT_FORM_ON_DEMAND,
    LONG_FORM_ON_DEMAND
}
