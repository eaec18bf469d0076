/*
 * A row item that carries an ad unit, built on a default-constructed MobileSimpleAxisMedia.
 */
package bond.precious.model.content

import bond.raace.model.AdUnit
import bond.raace.model.MobileSimpleAxisMedia

data class AdAxisMediaRowItem(val adUnit: AdUnit)
    : MobileSimpleAxisMediaRowItem(MobileSimpleAxisMedia())
