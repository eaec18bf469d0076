// Stand-in for the mParticle media SDK's ad break model (not served).
package com.mparticle.media.events

data class MediaAdBreak(
    var id: String? = null,
    var title: String? = null,
    var duration: Long? = null
)
