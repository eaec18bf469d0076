/*
 * Declares the brand contract each configuration subclass must supply.
 */
package awl.application.vidi

import ca.zenvazo.lib.brand.Brand

abstract class AbstractVidiConfiguration {
    abstract val vidiBrand: Brand
}
