/*
 * Enumerates the user actions in the player, such as playback, scrubbing, skipping, menus,
 * captions, ads and error prompts, as telemetry event types. Each constant can also be turned into
 * a `JasperUserInteraction`, which pairs the action with free-form string context. The constants
 * are grouped loosely by feature, and several come in open/close or start/stop pairs.
 */
package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

enum class JasperUserInteractionType : JasperTelemetryEventType {
    PLAY,
    PAUSE,
    STOP,
    START_SCRUB,
    END_SCRUB,
    SEEK_TO_LIVE,
    SKIP_FORWARD,
    SKIP_BACKWARD,
    START_SKIP,
    END_SKIP,
    SKIP_INTRO,
    SKIP_RECAP,
    ENTER_FULLSCREEN,
    EXIT_FULLSCREEN,
    OPEN_INFO_PANEL,
    CLOSE_INFO_PANEL,
    MUTE,
    UNMUTE,
    ENABLED_CLOSED_CAPTION,
    DISABLED_CLOSED_CAPTION,
    CLOSED_CAPTIONS_CHANGE,
    CLOSED_CAPTIONS_DRAG,
    UP_NEXT_PLAY,
    UP_NEXT_ACCEPTED,
    UP_NEXT_REJECTED,
    UP_NEXT_SIGN_IN,
    BACK,
    OPEN_EPISODE_SELECTOR,
    CLOSE_EPISODE_SELECTOR,
    OPEN_SETTINGS,
    CLOSE_SETTINGS,
    EPISODE_SELECTOR_EPISODE_START,
    EPISODE_SELECTOR_SEASON_SELECT,
    RELATED_CONTENT_EPISODE_START,
    WATCH_AGAIN,
    ADVANCED_SETTINGS_TAB,
    ADVANCED_SETTINGS_DEBUG_OVERLAY,
    SHARE_TAB,
    SHARE_OPTION,
    SPEED_TAB,
    OPEN_SPEED,
    CLOSE_SPEED,
    SPEED_CHANGE,
    QUALITY_TAB,
    QUALITY_CHANGE,
    PICTURE_IN_PICTURE_START,
    PICTURE_IN_PICTURE_STOP,
    CAST_MENU,
    AIRPLAY_MENU,
    CLOSE_FLOAT_PLAYER,
    OPEN_LANGUAGE,
    CLOSE_LANGUAGE,
    LANGUAGE_CHANGE,
    DESCRIBED_VIDEO_CHANGE,
    DESCRIBED_VIDEO_ACTIVATED,
    DESCRIBED_VIDEO_DEACTIVATED,
    OPEN_MULTIPLEX,
    VOLUME_CHANGE,
    BANNER_AD_CLOSE,
    BANNER_AD_REDIRECT,
    PAUSE_AD_REDIRECT,
    VIDEO_AD_LEARN_MORE,
    ERROR_RETRY,
    LOADING_RETRY,
    WIFI_ERROR_CONTINUE,
    WIFI_ERROR_SETTINGS,
    WIFI_ERROR_EXIT,
    ERROR_SIGN_IN,
    ERROR_CLOSE;

    /**
     * Wraps this constant and the given context in a new `JasperUserInteraction`. With no argument
     * the context is an empty map, so for example `PLAY.toUserInteraction()` carries `PLAY` and no
     * keys. This is internal, so only code in the same module can build interactions this way.
     */
    internal fun toUserInteraction(context: Map<String, String> = emptyMap()): JasperUserInteraction {
        return JasperUserInteraction(this, context)
    }
}
