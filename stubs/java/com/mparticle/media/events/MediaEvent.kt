// Stand-in for the mParticle media SDK's media event (not served): turns into a served mParticle core MPEvent.
package com.mparticle.media.events

import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.media.MediaSession

class MediaEvent(
    val session: MediaSession,
    val eventName: String,
    val options: Options? = null
) {
    fun toMPEvent(): MPEvent {
        val attributes = HashMap<String, String>()
        attributes["media_session_id"] = session.sessionId ?: ""
        attributes["content_id"] = session.mediaContentId
        attributes["content_title"] = session.title
        options?.currentPlayheadPosition?.let { attributes["playhead_position"] = it.toString() }
        options?.attributes?.let { attributes.putAll(it) }
        return MPEvent.Builder(eventName, MParticle.EventType.Other)
            .customAttributes(attributes)
            .build()
    }
}
