/*
 * Wraps a VidiPlayer so reads and writes of its brandConfigData pass straight through, with
 * nothing stored here.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.brand.bean.BrandConfigData

internal class ShouldHaltPlayRequestProperty(private val player: VidiPlayer) {

    var brandConfigData: BrandConfigData?
        get() = player.brandConfigData
        set(value) { player.brandConfigData = value }
}
