/*
 * Dagger scope: bindings marked with it exist once per OptimizelyComponent.
 */
package ca.zenvazo.awl.optimizely.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OptimizelyScope
