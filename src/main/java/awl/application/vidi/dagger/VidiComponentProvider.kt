/*
 * Contract for any object that can hand out a VidiComponent.
 */
package awl.application.vidi.dagger

interface VidiComponentProvider {
    fun provideVidiComponent(): VidiComponent
}
