/*
 * Groups the network configurations of five API clients into one mutable holder.
 */
package bond.core

import zenvazo.network.NetworkConfig

data class BondNetworkConfigProvider(
    var  userMgmtNetworkConfig: NetworkConfig,
    var recoNetworkConfig: NetworkConfig,
    var papiNetworkConfig: NetworkConfig,
    var capiNetworkConfig: NetworkConfig,
    var shoeqlNetworkConfig: NetworkConfig
)
