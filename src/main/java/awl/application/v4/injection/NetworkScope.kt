/*
 * Runtime-retained Dagger scope, used on NetworkModule's OkHttp provider, that keeps one client
 * per scoped component.
 */
package awl.application.v4.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkScope
