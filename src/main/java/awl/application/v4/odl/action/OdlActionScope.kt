/*
 * Dagger scope annotation with runtime retention; OdlActionComponent is the component marked with
 * it.
 */
package awl.application.v4.odl.action

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OdlActionScope
