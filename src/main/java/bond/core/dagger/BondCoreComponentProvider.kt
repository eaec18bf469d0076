/*
 * Exposes a built BondCoreComponent to code that needs the core graph.
 */
package bond.core.dagger

interface BondCoreComponentProvider {
    fun provideBondCoreComponent(): BondCoreComponent
}
