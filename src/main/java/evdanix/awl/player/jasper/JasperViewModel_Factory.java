/*
 * Builds JasperViewModel instances from four providers. Each call to get pulls a value from every
 * provider and passes them to the view model's constructor in a fixed order: application,
 * Precious, auth manager, then configuration repository.
 */
package evdanix.awl.player.jasper;

import android.app.Application;

import bond.core.BondApiAuthManager;
import bond.precious.Precious;

import dagger.internal.Factory;

import evdanix.awl.tv.shared.config.ConfigurationRepository;

import javax.inject.Provider;

public final class JasperViewModel_Factory implements Factory<JasperViewModel> {
  /**
   * Providers are kept instead of resolved values, so each get resolves its dependencies at that
   * moment under each provider's own scoping.
   */
  private final Provider<Application> appProvider;

  private final Provider<Precious> preciousProvider;

  private final Provider<BondApiAuthManager> authManagerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public JasperViewModel_Factory(Provider<Application> appProvider,
      Provider<Precious> preciousProvider, Provider<BondApiAuthManager> authManagerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.appProvider = appProvider;
    this.preciousProvider = preciousProvider;
    this.authManagerProvider = authManagerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public JasperViewModel get() {
    // Arguments are resolved left to right, so if any provider throws, no view model is built.
    return newInstance(appProvider.get(), preciousProvider.get(), authManagerProvider.get(), configurationRepositoryProvider.get());
  }

  /**
   * Only stores the providers, and nothing is resolved until get is called.
   */
  public static JasperViewModel_Factory create(Provider<Application> appProvider,
      Provider<Precious> preciousProvider, Provider<BondApiAuthManager> authManagerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new JasperViewModel_Factory(appProvider, preciousProvider, authManagerProvider, configurationRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model directly, without
   * going through the providers.
   */
  public static JasperViewModel newInstance(Application app, Precious precious,
      BondApiAuthManager authManager, ConfigurationRepository configurationRepository) {
    return new JasperViewModel(app, precious, authManager, configurationRepository);
  }
}
