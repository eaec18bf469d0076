package evdanix.awl.core.util

import javax.inject.Qualifier

/**
 * Binding annotation.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class GraphQlEndpoint
