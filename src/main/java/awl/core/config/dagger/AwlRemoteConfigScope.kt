/*
 * Custom Dagger scope: bindings annotated with it are single instances per component.
 */
package awl.core.config.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AwlRemoteConfigScope
