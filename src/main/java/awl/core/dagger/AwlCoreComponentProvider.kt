/*
 * Gives code a way to get an AwlCoreComponent from whichever object implements this.
 */
package awl.core.dagger

interface AwlCoreComponentProvider {

    fun provideAwlCoreComponent() : AwlCoreComponent

}
