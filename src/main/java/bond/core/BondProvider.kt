/*
 * Bundles the network configuration and the shared auth manager into one value.
 */
package bond.core

data class BondProvider(val networkConfigProvider: BondNetworkConfigProvider, val apiAuthManager: BondApiAuthManager)
