package awl.application.v4.vls

import javax.inject.Scope

/**
 * Instances marked with this scope are created once per VlsComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VlsScope
