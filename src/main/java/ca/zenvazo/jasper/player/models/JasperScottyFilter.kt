package ca.zenvazo.jasper.player.models

/**
 * @property [bondEndpointValue] The value to be passed to the bond endpoint
 * @property [playbackEndpointValue] The value to be passed to the playback endpoint
 * @property [description] A human-readable description of the filter
 */
enum class JasperScottyFilter(
    val bondEndpointValue: String,
    val playbackEndpointValue: String,
    private val description: String
) {
    /**
     * Only bondEndpointValue is unique per entry. BEST and ULTIMATE share "ff" on the playback
     * endpoint, so that endpoint cannot tell them apart.
     */
    DATASAVER(
        bondEndpointValue = "11",
        playbackEndpointValue = "fd",
        description = "Renditions under 640 Kbps"
    ),
    GOOD(
        bondEndpointValue = "12",
        playbackEndpointValue = "fe",
        description = "Renditions under 1856 Kbps"
    ),
    BEST(
        bondEndpointValue = "13",
        playbackEndpointValue = "ff",
        description = "Renditions under 3500 Kbps"
    ),
    ULTIMATE(
        bondEndpointValue = "14",
        playbackEndpointValue = "ff",
        description = "All available renditions"
    ),
    /**
     * Each X entry has the same playbackEndpointValue as the entry without the X prefix, so both
     * resolve alike on the playback endpoint.
     */
    XDATASAVER(
        bondEndpointValue = "21",
        playbackEndpointValue = "fd",
        description = "Renditions under 1856 Kbps + Dolby 5.1 audio"
    ),
    XGOOD(
        bondEndpointValue = "22",
        playbackEndpointValue = "fe",
        description = "Renditions under 1856 Kbps + Dolby 5.1 audio"
    ),
    XBEST(
        bondEndpointValue = "23",
        playbackEndpointValue = "ff",
        description = "Renditions under 3500 Kbps + Dolby 5.1 audio"
    ),
    XULTIMATE(
        bondEndpointValue = "24",
        playbackEndpointValue = "ff",
        description = "All available renditions + Dolby 5.1 audio"
    )
}
