/*
 * Dagger module supplying BondComponent with SessionManager, AuthManager, Resources and
 * AuthConstraints. Because BondComponent has no scope, Dagger calls each provider on every
 * request. The module keeps the two managers in fields so that one module instance hands out one
 * of each.
 */
package awl.application.v4.injection

import android.content.Context
import android.content.res.Resources

import awl.application.brand.AuthConstraints
import awl.application.brand.AuthConstraintsImpl
import awl.application.v4.session.AuthManager
import awl.application.v4.session.SessionManager
import awl.core.LanguageManager
import awl.core.application.AppData

import bond.core.BondApiAuthManager
import bond.core.auth.VideoEntitlementsManager

import dagger.Module
import dagger.Provides

@Module
class BondModule(val  userAgent: String) {

    @Provides
    fun provideSessionManager(videoEntitlementsManager: VideoEntitlementsManager, authManager: AuthManager, languageManager: LanguageManager): SessionManager {
        // Built on the first request; later calls return the stored instance and ignore the
        // arguments they are given.
        sessionManager = sessionManager
                ?: SessionManager(videoEntitlementsManager, authManager, languageManager)
        return sessionManager!!
    }

    @Provides
    fun provideAuthManager(appData: AppData, bondAuthManager: BondApiAuthManager, languageManager: LanguageManager): AuthManager {
        // Cached the same way as SessionManager, and provideSessionManager receives this stored
        // AuthManager through Dagger.
        authManager = authManager ?: AuthManager(appData, bondAuthManager, languageManager)
        return authManager!!
    }

    @Provides
    fun provideResource(context: Context) : Resources {
        return context.resources
    }

    @Provides
    fun provideAuthUIConstraints(resource: Resources,
                                 authManager: AuthManager,
                                 videoEntitlementsManager: VideoEntitlementsManager,
                                 languageManager: LanguageManager): AuthConstraints {
        // Not cached: each request builds a new AuthConstraintsImpl that shares the cached
        // AuthManager.
        return AuthConstraintsImpl(resource, authManager, videoEntitlementsManager, languageManager)
    }

    private var sessionManager : SessionManager? = null
    private var authManager : AuthManager? = null
}
