/*
 * Holds two string keys used to toggle player features by name.
 */
package ca.zenvazo.lib.vidi.player

class PlayerKeys {
    companion object {
        const val LOE_BUTTON_ENABLED = "player_loe_button_enabled"
        const val END_SCREEN_ENABLED = "player_end_screen_enabled"
    }
}
