// Stand-in for the mParticle media SDK's ad model (not served).
package com.mparticle.media.events

data class MediaAd(
    var title: String? = null,
    var id: String? = null,
    var advertiser: String? = null,
    var campaign: String? = null,
    var creative: String? = null,
    var placement: String? = null,
    var position: Int? = null,
    var siteId: String? = null,
    var duration: Long? = null
)
