/*
 * Groups an event's name, type and string attributes into one value.
 */
package evdanix.shared.library

import evdanix.shared.library.constants.EventType

data class EventPayload (
    val eventName: String,
    val eventType: EventType,
    val eventAttributes: Map<String, String>
)
