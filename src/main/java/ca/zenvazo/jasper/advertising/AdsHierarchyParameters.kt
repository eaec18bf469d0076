/*
 * Result of ad hierarchy resolution: either Invalid, or an ad unit with a video-ads flag and
 * optional key-value custom params.
 */
package ca.zenvazo.jasper.advertising

sealed class AdsHierarchyParameters {
    object Invalid: AdsHierarchyParameters()
    data class Parameters(val adUnit: String, val shouldRequestVideoAds: Boolean, val customParams: List<Pair<String, String>>?): AdsHierarchyParameters()
}
