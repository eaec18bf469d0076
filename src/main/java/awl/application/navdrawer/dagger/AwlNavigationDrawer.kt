package awl.application.navdrawer.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scoping annotation for the navigation drawer components
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AwlNavigationDrawer
