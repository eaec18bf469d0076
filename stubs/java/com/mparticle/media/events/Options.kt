// Stand-in for the mParticle media SDK's event options (not served): the playhead position and custom attributes of one event.
package com.mparticle.media.events

data class Options(
    var currentPlayheadPosition: Long? = null,
    var attributes: Map<String, String> = mapOf()
)
