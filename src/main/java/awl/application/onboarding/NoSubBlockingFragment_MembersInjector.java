/*
 * Fills a NoSubBlockingFragment's Precious and SessionManager fields for Dagger. injectMembers
 * first runs the parent AbstractAppFragment injection with one pair of providers, then sets this
 * class's own fields from a second pair. The static inject methods each set one field and can also
 * be called on their own.
 */
package awl.application.onboarding;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.v4.session.SessionManager;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoSubBlockingFragment_MembersInjector implements MembersInjector<NoSubBlockingFragment> {
  /**
   * Used only for the parent-class injection in injectMembers.
   */
  private final Provider<Precious> abstractPreciousProvider;

  private final Provider<SessionManager> abstractSessionManagerProvider;

  /**
   * Supplies the fragment's own precious field, separate from the parent's provider.
   */
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NoSubBlockingFragment_MembersInjector(
      Provider<Precious> abstractPreciousProvider,
      Provider<SessionManager> abstractSessionManagerProvider,
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.abstractPreciousProvider = abstractPreciousProvider;
    this.abstractSessionManagerProvider = abstractSessionManagerProvider;
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<NoSubBlockingFragment> create(
      Provider<Precious> abstractPreciousProvider,
      Provider<SessionManager> abstractSessionManagerProvider,
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NoSubBlockingFragment_MembersInjector(abstractPreciousProvider, abstractSessionManagerProvider, preciousProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(NoSubBlockingFragment instance) {
    // Parent fields are filled before the subclass fields. Each provider's get() runs at injection
    // time, so the two pairs may hand out different objects, depending on the bindings.
    AbstractAppFragment_MembersInjector.injectPrecious(instance, abstractPreciousProvider.get());
    AbstractAppFragment_MembersInjector.injectSessionManager(instance, abstractSessionManagerProvider.get());
    injectPrecious(instance, preciousProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectPrecious(NoSubBlockingFragment instance, Precious precious) {
    // Assigns the field directly, so the field can't be private; it must be reachable from this
    // package.
    instance.precious = precious;
  }

  public static void injectSessionManager(NoSubBlockingFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
