package ca.zenvazo.lib.vidi.player.upnext

/**
 * Up Next Jump
 *
 * When enabled, holds the time to jump to
 */

data class UpNextJump(val enabled: Boolean, val jumpTime: Int)
