package ca.zenvazo.jasper.cast.usecase

/**
 * Plays the episode picked in the episode selector on the receiver a web player casts to.
 */
interface JasperWebCastEpisodeSelectorUseCase {
    fun updateCastContent(castRequest: CastRequest)
}
