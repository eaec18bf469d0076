/*
 * Dagger members injector that fills an AbstractAppFragment's precious and sessionManager fields.
 * injectMembers pulls one value from each provider at call time and hands it to a static helper
 * that assigns the field directly. The helpers are public and static, so a subclass's injector can
 * reuse them for the inherited fields.
 */
package awl.application;

import awl.application.v4.session.SessionManager;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractAppFragment_MembersInjector implements MembersInjector<AbstractAppFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AbstractAppFragment_MembersInjector(Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AbstractAppFragment> create(Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AbstractAppFragment_MembersInjector(preciousProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AbstractAppFragment instance) {
    // Providers are queried on each call; whether a fresh or shared instance comes back depends on
    // the binding's scope.
    injectPrecious(instance, preciousProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectPrecious(AbstractAppFragment instance, Precious precious) {
    // Direct assignment needs the field to be visible from this package, so it cannot be private.
    instance.precious = precious;
  }

  public static void injectSessionManager(AbstractAppFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
