/*
 * Declares a javax.inject qualifier for telling apart same-typed injected bindings.
 */
package evdanix.awl.core.util

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class HomePageSubscriptionPriceChangeRepoScope
