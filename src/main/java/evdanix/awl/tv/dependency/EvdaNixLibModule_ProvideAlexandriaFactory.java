/*
 * Produces an Alexandria by handing a SessionManager, a JwtManager, a MrBob and a base URI string
 * to EvdaNixLibModule.INSTANCE.provideAlexandria. get() pulls all four from their providers on
 * every call and keeps no result, so each call runs the module method again. Both get() and the
 * static provideAlexandria route through Dagger's Preconditions check, which turns a null from the
 * module into a NullPointerException. create() and the constructor do the same thing, storing the
 * four providers.
 */
package evdanix.awl.tv.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.alexandria.Alexandria;
import evdanix.alexandria.core.session.SessionManager;
import evdanix.mpp.core.jwt.JwtManager;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class EvdaNixLibModule_ProvideAlexandriaFactory implements Factory<Alexandria> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<JwtManager> jwtManagerProvider;

  private final Provider<MrBob> mrBobProvider;

  /**
   * A plain String with no qualifier in this class; which String binding feeds it is decided where
   * the factory is constructed.
   */
  private final Provider<String> baseUriProvider;

  public EvdaNixLibModule_ProvideAlexandriaFactory(
      Provider<SessionManager> sessionManagerProvider, Provider<JwtManager> jwtManagerProvider,
      Provider<MrBob> mrBobProvider, Provider<String> baseUriProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.jwtManagerProvider = jwtManagerProvider;
    this.mrBobProvider = mrBobProvider;
    this.baseUriProvider = baseUriProvider;
  }

  @Override
  public Alexandria get() {
    // Java evaluates the arguments left to right, so if an earlier provider throws, the later ones
    // are never asked.
    return provideAlexandria(sessionManagerProvider.get(), jwtManagerProvider.get(), mrBobProvider.get(), baseUriProvider.get());
  }

  public static EvdaNixLibModule_ProvideAlexandriaFactory create(
      Provider<SessionManager> sessionManagerProvider, Provider<JwtManager> jwtManagerProvider,
      Provider<MrBob> mrBobProvider, Provider<String> baseUriProvider) {
    return new EvdaNixLibModule_ProvideAlexandriaFactory(sessionManagerProvider, jwtManagerProvider, mrBobProvider, baseUriProvider);
  }

  public static Alexandria provideAlexandria(SessionManager sessionManager,
      JwtManager jwtManager, MrBob mrBob, String baseUri) {
    // A null from the module method is stopped here as a NullPointerException rather than being
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(EvdaNixLibModule.INSTANCE.provideAlexandria(sessionManager, jwtManager, mrBob, baseUri));
  }
}
