/*
 * Declares an empty Dagger module for the profile selection screen.
 */
package evdanix.awl.tv.onboard.profile

import dagger.Module

@Module
object SelectProfileModule
