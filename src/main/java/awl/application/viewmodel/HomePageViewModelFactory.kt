/*
 * Builds HomePageViewModel from dependencies captured at construction, passing the activity
 * through as a weak reference.
 */
package awl.application.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import awl.application.MainActivity
import awl.application.v4.session.AuthManager
import awl.core.application.BrandConfiguration

import bond.core.auth.VideoEntitlementsManager
import bond.precious.Precious

import java.lang.ref.WeakReference

class HomePageViewModelFactory(
    private val activity: WeakReference<MainActivity>,
    private val precious: Precious,
    private val authManager: AuthManager,
    private val entitlementsManager: VideoEntitlementsManager,
    private val brandConfiguration: BrandConfiguration,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored: every request builds a HomePageViewModel and casts it to T, so ask
     * this factory only for that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomePageViewModel(
            activity,
            precious,
            authManager,
            entitlementsManager,
            brandConfiguration
        ) as T
    }
}
