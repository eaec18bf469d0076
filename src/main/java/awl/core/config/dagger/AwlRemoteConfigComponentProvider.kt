/*
 * Implemented by whatever object owns and hands out the configuration component.
 */
package awl.core.config.dagger

interface AwlRemoteConfigComponentProvider {
    fun provideAwlRemoteConfigComponent(): AwlRemoteConfigComponent
}
