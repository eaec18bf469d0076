/*
 * Dagger members injector for the live fragment that fills the fields of its base class and its
 * own fields. injectMembers first hands precious and the session manager to
 * AbstractAppFragment_MembersInjector, then sets this class's precious and authManager. Two
 * Precious providers exist because the base class and the fragment each receive their own precious
 * value.
 */
package awl.application.screen.live;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.v4.session.AuthManager;
import awl.application.v4.session.SessionManager;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RotatorLiveScreenFragment_MembersInjector
        implements MembersInjector<RotatorLiveScreenFragment> {
    /**
     * Feeds the precious value given to the base-class injector.
     */
    private final Provider<Precious> preciousProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Feeds the precious field declared on the fragment itself.
     */
    private final Provider<Precious> preciousProvider2;

    private final Provider<AuthManager> authManagerProvider;

    /**
     * Arguments must arrive in this order; the two Precious providers share a type, so swapping
     * them would still compile.
     */
    public RotatorLiveScreenFragment_MembersInjector(
            Provider<Precious> preciousProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<Precious> preciousProvider2,
            Provider<AuthManager> authManagerProvider) {
        this.preciousProvider = preciousProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.preciousProvider2 = preciousProvider2;
        this.authManagerProvider = authManagerProvider;
    }

    public static MembersInjector<RotatorLiveScreenFragment> create(
            Provider<Precious> preciousProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<Precious> preciousProvider2,
            Provider<AuthManager> authManagerProvider) {
        return new RotatorLiveScreenFragment_MembersInjector(
                preciousProvider, sessionManagerProvider, preciousProvider2, authManagerProvider);
    }

    @Override
    public void injectMembers(RotatorLiveScreenFragment instance) {
        // Base-class fields are set first, then this class's fields.
        AbstractAppFragment_MembersInjector
                .injectPrecious(instance, preciousProvider.get());
        AbstractAppFragment_MembersInjector
                .injectSessionManager(instance, sessionManagerProvider.get());
        injectPrecious(instance, preciousProvider2.get());
        injectAuthManager(instance, authManagerProvider.get());
    }

    public static void injectPrecious(RotatorLiveScreenFragment instance, Precious precious) {
        instance.precious = precious;
    }

    public static void injectAuthManager(
            RotatorLiveScreenFragment instance, AuthManager authManager) {
        instance.authManager = authManager;
    }
}
