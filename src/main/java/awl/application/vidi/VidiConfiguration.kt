/*
 * Supplies NOOVO as the Vidi brand through an injectable configuration.
 */
package awl.application.vidi

import ca.zenvazo.lib.brand.Brand

import javax.inject.Inject

class VidiConfiguration @Inject constructor() : AbstractVidiConfiguration() {
    override val vidiBrand: Brand = Brand.NOOVO
}
