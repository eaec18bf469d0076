/*
 * A Dagger subcomponent in the ODL screen scope that exposes the fragment provider and screen
 * model.
 */
package awl.application.v4.odl.screen

import dagger.Subcomponent

/**
 * ODL Screen related Dagger component.
 */
@Subcomponent(modules = [(OdlScreenModule::class)])
@OdlScreenScope
interface OdlScreenComponent {

    fun getOdlFragmentProvider(): OdlFragmentProvider

    fun getOdlScreenModel(): OdlScreenModel

}
