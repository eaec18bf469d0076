/*
 * Dagger module that builds ActivationRepo from the account API, configuration and logger; the
 * binding has no scope annotation, so each request gets a new instance.
 */
package evdanix.awl.tv.onboard.activation

import dagger.Module
import dagger.Provides
import evdanix.alexandria.Alexandria
import evdanix.awl.tv.shared.config.ConfigurationRepository
import evdanix.mpp.core.log.MrBob

@Module
object ActivationModule {

    @Provides
    fun provideShortCodeActivationRepository(
        alexandria: Alexandria,
        configuration: ConfigurationRepository,
        mrBob: MrBob
    ): ActivationRepo = ActivationRepo(alexandria, configuration, mrBob)
}
