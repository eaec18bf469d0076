package di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Bindings marked with this scope are created once per change-password component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChangePasswordScope
