/*
 * Lists the categories a VidiError can carry, so callers can branch on the kind of failure.
 */
package ca.zenvazo.lib.vidi.video

enum class VidiErrorType {
    BRAND_CONFIG_LOAD_FAILURE,
    AUTHENTICATION_ERROR,
    PLAYER_ERROR,
    ERROR_GENERIC,
    ROOTED_DEVICE_ERROR,
    CAPI_ERROR,
    IMPLEMENTATION_ERROR,
    NO_VALID_CONTEXT_ERROR,
    OFFLINE_PLAYBACK_NOT_RESUMABLE,
}
