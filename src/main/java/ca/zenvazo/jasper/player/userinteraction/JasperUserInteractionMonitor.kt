/*
 * Declares an entry point for reporting user interactions and a behavior subject that publishes
 * them.
 */
package ca.zenvazo.jasper.player.userinteraction

import com.dralanor.trikot.streams.reactive.BehaviorSubject

/**
 * Piece that monitors user interactions
 */
public interface JasperUserInteractionMonitor {
    public val userInteractionPublisher: BehaviorSubject<JasperUserInteraction>
    public fun onUserInteraction(userInteraction: JasperUserInteraction)
}
