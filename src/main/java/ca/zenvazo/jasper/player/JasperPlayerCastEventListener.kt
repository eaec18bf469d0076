package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperCastState

/**
 * Every callback has an empty default body, so an implementation overrides only the cast events it
 * needs and ignores the rest.
 */
interface JasperPlayerCastEventListener {
    /**
     * Called when cast device are either available or not available.
     *
     * @param devicesAreAvailable - devices availability status
     */
    fun onDevicesAreAvailableChanged(devicesAreAvailable: Boolean) {}

    /**
     *  Called when cast connection state changed.
     *
     *  @param state - cast connection state
     */
    fun onCastConnectionStateChanged(state: JasperCastState) {}

    /**
     *  Called when cast remote player state changed.
     *
     *  @param state - cast remote player state
     */
    fun onCastPlayerStateChanged(state: JasperCastPlayerState) {}
}
