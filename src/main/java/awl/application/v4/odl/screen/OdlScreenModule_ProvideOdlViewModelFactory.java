/*
 * Exposes OdlScreenModule's provideOdlViewModel method as a Factory for OdlScreenModel. get()
 * resolves the AuthManager Provider and passes the result to the module.
 */
package awl.application.v4.odl.screen;

import awl.application.v4.session.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OdlScreenModule_ProvideOdlViewModelFactory implements Factory<OdlScreenModel> {
  private final OdlScreenModule module;

  private final Provider<AuthManager> authManagerProvider;

  public OdlScreenModule_ProvideOdlViewModelFactory(OdlScreenModule module,
      Provider<AuthManager> authManagerProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public OdlScreenModel get() {
    // Each call resolves the AuthManager again and asks the module for a new model; this class
    // caches nothing.
    return provideOdlViewModel(module, authManagerProvider.get());
  }

  public static OdlScreenModule_ProvideOdlViewModelFactory create(OdlScreenModule module,
      Provider<AuthManager> authManagerProvider) {
    return new OdlScreenModule_ProvideOdlViewModelFactory(module, authManagerProvider);
  }

  public static OdlScreenModel provideOdlViewModel(OdlScreenModule instance,
      AuthManager authManager) {
    // If the module method returns null, a NullPointerException is thrown instead of the null
    // being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideOdlViewModel(authManager));
  }
}
