/*
 * Implementers hand out a HagridMigrationBridge instance through one no-argument method.
 */
package evdanix.hagrid

interface HagridMigrationBridgeProvider {
    fun provideHagridMigrationBridge(): HagridMigrationBridge
}
