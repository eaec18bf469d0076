/*
 * Contract for opening the configuration explorer for a player configuration.
 */
package ca.zenvazo.jasper.configexplorer

import ca.zenvazo.jasper.player.JasperPlayerConfiguration

import com.dralanor.trikot.streams.reactive.promise.Promise

interface JasperConfigurationExplorerUseCase {
    /**
     * The Promise completes when the navigation does.
     */
    fun navigateTo(playerConfiguration: JasperPlayerConfiguration): Promise<Unit>
}
