/*
 * Dagger subcomponent under NetworkScope that hands out the OkHttpClient built from NetworkModule.
 */
package awl.application.v4.injection

import dagger.Subcomponent

import okhttp3.OkHttpClient

@NetworkScope
@Subcomponent(modules = [NetworkModule::class])
interface NetworkComponent {

    fun getOkhttp() : OkHttpClient
}
