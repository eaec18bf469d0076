/*
 * Groups the cast, playback, tracks and user settings helpers that
 * KorePlayerDependencyProvider.providePlatformPlayerHelperProvider returns for one platform
 * player. userSettingsHelper uses an impl-package class as its type.
 */
package ca.zenvazo.jasper.player.provider

import ca.zenvazo.jasper.player.helper.PlatformPlayerCastHelper
import ca.zenvazo.jasper.player.helper.PlatformPlayerPlaybackHelper
import ca.zenvazo.jasper.player.helper.PlatformPlayerTracksHelper
import ca.zenvazo.jasper.player.helper.impl.PlatformPlayerUserSettingsHelper

interface PlatformPlayerHelperProvider {
    val castHelper: PlatformPlayerCastHelper

    val playbackHelper: PlatformPlayerPlaybackHelper

    val tracksHelper: PlatformPlayerTracksHelper

    val userSettingsHelper: PlatformPlayerUserSettingsHelper
}
