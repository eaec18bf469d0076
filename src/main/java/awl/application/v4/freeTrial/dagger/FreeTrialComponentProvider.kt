/*
 * Lets callers obtain the FreeTrialComponent from whatever object implements it, without building
 * one themselves.
 */
package awl.application.v4.freeTrial.dagger

interface FreeTrialComponentProvider {
    fun provideFreeTrialComponent() : FreeTrialComponent
}
