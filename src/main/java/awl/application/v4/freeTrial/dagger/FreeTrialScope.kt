/*
 * Dagger scope that keeps a single FreeTrialHelper per FreeTrialComponent instance.
 */
package awl.application.v4.freeTrial.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FreeTrialScope
