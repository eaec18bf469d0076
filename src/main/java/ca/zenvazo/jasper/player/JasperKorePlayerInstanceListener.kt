/*
 * Exposes a behavior subject that replays the latest emitted JasperKorePlayer to each new
 * subscriber.
 */
package ca.zenvazo.jasper.player

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

public class JasperKorePlayerInstanceListener {
    public val koreInstance: BehaviorSubject<JasperKorePlayer> = Publishers.behaviorSubject()
}
