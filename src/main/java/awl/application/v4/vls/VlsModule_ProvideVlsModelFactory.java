/*
 * Supplies VlsModel by calling VlsModule's provideVlsModel method, rather than the constructor,
 * with four dependencies resolved from Providers on each get(). A null result from the module is
 * rejected with an exception.
 */
package awl.application.v4.vls;

import awl.application.v4.session.AuthManager;
import awl.core.LanguageManager;

import zenvazo.log.Log;

import bond.precious.Precious;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VlsModule_ProvideVlsModelFactory implements Factory<VlsModel> {
  private final VlsModule module;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Precious> preciousProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Log> logProvider;

  public VlsModule_ProvideVlsModelFactory(VlsModule module,
      Provider<LanguageManager> languageManagerProvider, Provider<Precious> preciousProvider,
      Provider<AuthManager> authManagerProvider, Provider<Log> logProvider) {
    this.module = module;
    this.languageManagerProvider = languageManagerProvider;
    this.preciousProvider = preciousProvider;
    this.authManagerProvider = authManagerProvider;
    this.logProvider = logProvider;
  }

  @Override
  public VlsModel get() {
    // The arguments follow the module method's order (language manager, Precious, auth manager,
    // log), which differs from VlsModel's constructor order, so both must be kept in step with
    // that signature.
    return provideVlsModel(module, languageManagerProvider.get(), preciousProvider.get(), authManagerProvider.get(), logProvider.get());
  }

  public static VlsModule_ProvideVlsModelFactory create(VlsModule module,
      Provider<LanguageManager> languageManagerProvider, Provider<Precious> preciousProvider,
      Provider<AuthManager> authManagerProvider, Provider<Log> logProvider) {
    return new VlsModule_ProvideVlsModelFactory(module, languageManagerProvider, preciousProvider, authManagerProvider, logProvider);
  }

  public static VlsModel provideVlsModel(VlsModule instance, LanguageManager languageManager,
      Precious precious, AuthManager authManager, Log log) {
    // checkNotNullFromProvides throws a NullPointerException when provideVlsModel returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVlsModel(languageManager, precious, authManager, log));
  }
}
