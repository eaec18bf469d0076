/*
 * Serializable holder of the platform, platform type and content ad-unit data that SuperImaParams
 * reads to build its ad unit.
 */
package ca.zenvazo.lib.vidi.video

import java.io.Serializable

data class SuperImaConfig(val platform: String, val platformType: String, val axisContent: ImaAxisContent) :
    Serializable
