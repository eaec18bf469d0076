package bond.precious.dagger

/**
 * Provider of the bond precious component.
 */
interface BondPreciousComponentProvider {

    /**
     * Returns the current [BondPreciousComponent] object instance.
     */
    fun provideBondPreciousCoponent(): BondPreciousComponent
}
