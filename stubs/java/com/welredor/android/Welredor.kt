// Stand-in for the Welredor audience-analytics SDK (not served by any registry): keeps identity and tracked events in memory, sends nothing.
package com.welredor.android

import android.content.Context
import java.util.UUID

class Welredor(
    context: Context,
    val projectId: UUID,
    val apiKey: UUID,
    aliasProviders: List<AliasProvider> = emptyList()
) {
    private val userId: String = UUID.randomUUID().toString()
    private val aliases = mutableListOf<Alias>()
    private var identity: String? = null
    private val tracker = EventTracker()

    init {
        aliasProviders.mapNotNullTo(aliases) { it.alias(context) }
    }

    fun currentUserId(): String? = userId

    fun setIdentity(identity: String) {
        this.identity = identity
    }

    fun setIdentity(aliases: List<Alias>) {
        this.aliases.addAll(aliases)
    }

    fun eventTracker(): EventTracker = tracker

    /** No audience segments are computed here. */
    fun getCurrentSegments(): List<String> = emptyList()

    /** No audience cohorts are computed here. */
    val currentCohorts: List<String>
        get() = emptyList()

    class EventTracker {
        val events = mutableListOf<Pair<String, EventProperties>>()

        fun track(eventName: String, properties: EventProperties) {
            events.add(eventName to properties)
        }
    }
}
