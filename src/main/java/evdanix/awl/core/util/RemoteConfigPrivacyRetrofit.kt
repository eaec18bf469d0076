/*
 * Dependency-injection qualifier that tells apart bindings of the same type.
 */
package evdanix.awl.core.util

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RemoteConfigPrivacyRetrofit
