/*
 * Dagger scope for instances shared within one screen component.
 */
package awl.application.v4.odl.screen

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class OdlScreenScope
