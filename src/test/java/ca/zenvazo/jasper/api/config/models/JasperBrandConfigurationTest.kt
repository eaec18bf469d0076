/*
 * Checks decoding of a brand configuration from remote JSON, the defaults that fill unset fields,
 * and mergeWith, where an override's set fields replace the remote ones and its unset fields keep
 * them. The remote JSON sets only part of the player, API and advertising sections, so each
 * assertion shows either a parsed value or a default.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class JasperBrandConfigurationTest {

    /**
     * The speeds hold 3.0 and a repeated 1.5 and are out of order, to exercise filtering, sorting
     * and deduplication; the pause ad sets only its width.
     */
    private val remoteJson = """
        {
          "player": {
            "backArrowEnabled": false,
            "closedCaptions": { "stylable": true },
            "playbackSpeed": { "enabled": true, "speeds": [3.0, 1.5, 0.5, 1.5] }
          },
          "api": { "capiBaseUrl": "http://127.0.0.1:8080/capi/" },
          "advertising": { "pauseAd": { "width": 500 } }
        }
    """.trimIndent()

    @Test
    fun parsedValuesWinAndUnsetValuesTakeTheirDefaults() {
        val configuration = Json.decodeFromString(JasperBrandConfiguration.serializer(), remoteJson)
        val player = configuration.playerConfiguration

        assertFalse(player.isBackArrowEnabled())
        // Fullscreen is absent from the JSON, so this true comes from a default.
        assertTrue(player.isFullscreenEnabled())
        assertTrue(player?.closedCaptions.isStylable)
        assertTrue(player?.closedCaptions.isEnabled())
        assertTrue(player.isPlaybackSpeedEnabled())
        // out of range speeds are dropped, the rest sorted without duplicates
        assertEquals(listOf(0.5f, 1.5f), player.playbackSpeedsOrDefault.toList())
        assertEquals("http://127.0.0.1:8080/capi/", configuration.apiConfiguration.getCapiBaseUrlOrDefault())
        assertEquals(500, configuration.advertisingConfiguration?.pauseAd.getWidthOrDefault())
        // The height is unset, so the default constant applies.
        assertEquals(JasperBrandAdvertisingPauseAdConfiguration.PAUSE_AD_HEIGHT_DEFAULT, configuration.advertisingConfiguration?.pauseAd.getHeightOrDefault())
        assertFalse(configuration.advertisingConfiguration?.videoAd.isEnabledForVOD())
    }

    @Test
    fun emptyConfigurationGivesEveryDefault() {
        val configuration = Json.decodeFromString(JasperBrandConfiguration.serializer(), "{}")

        // "{}" decodes to a value equal to the default instance.
        assertEquals(JasperBrandConfiguration.default, configuration)
        assertEquals(JasperBrandApiConfiguration.API_BASE_URL_DEFAULT, configuration.apiConfiguration.getCapiBaseUrlOrDefault())
        assertEquals(PLAYBACK_SPEEDS_DEFAULT.toList(), configuration.playerConfiguration.playbackSpeedsOrDefault.toList())
        // Playback speed is off by default, while the speed list still falls back to the default
        // list.
        assertFalse(configuration.playerConfiguration.isPlaybackSpeedEnabled())
    }

    @Test
    fun overrideWinsWhereSetAndKeepsTheRest() {
        val remote = Json.decodeFromString(JasperBrandConfiguration.serializer(), remoteJson)
        // The override sets the back arrow, captions enabled and VOD pause ads; everything else is
        // left unset.
        val override = JasperBrandConfiguration(
            playerConfiguration = JasperBrandPlayerConfiguration(
                backArrowEnabled = true,
                closedCaptions = JasperBrandPlayerClosedCaptionsConfiguration(enabled = false)
            ),
            advertisingConfiguration = JasperBrandAdvertisingConfiguration(
                pauseAd = JasperBrandAdvertisingPauseAdConfiguration(enabledForVOD = true)
            )
        )

        val merged = remote.mergeWith(override)

        assertTrue(merged.playerConfiguration.isBackArrowEnabled())
        assertFalse(merged.playerConfiguration?.closedCaptions.isEnabled())
        // The override does not set stylable, so the remote true is kept.
        assertTrue(merged.playerConfiguration?.closedCaptions.isStylable)
        assertTrue(merged.playerConfiguration.isPlaybackSpeedEnabled())
        assertTrue(merged.advertisingConfiguration?.pauseAd.isEnabledForVOD())
        // The width survives even though the override supplies its own pauseAd, so merging goes
        // field by field inside nested sections.
        assertEquals(500, merged.advertisingConfiguration?.pauseAd.getWidthOrDefault())
        // The override has no API section, so the merged one equals the remote one.
        assertEquals(remote.apiConfiguration, merged.apiConfiguration)
    }
}
