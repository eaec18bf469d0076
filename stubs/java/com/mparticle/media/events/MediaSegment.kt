// Stand-in for the mParticle media SDK's segment model (not served).
package com.mparticle.media.events

data class MediaSegment(
    var title: String? = null,
    var index: Int? = null,
    var duration: Long? = null
)
