/*
 * Builds AwlNavigationDrawerRepo objects for dependency injection. It holds one Provider per
 * constructor argument, and each get() call asks every provider for a current value and passes the
 * six values, in constructor order, to newInstance. create() is the static entry that
 * DaggerAwlNavigationDrawerComponent.initialize uses to wire its own providers in, while
 * newInstance builds a repo directly from values that are already resolved.
 */
package awl.application.navdrawer;

import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;

import awl.application.v4.session.AuthManager;
import awl.core.application.AppData;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwlNavigationDrawerRepo_Factory implements Factory<AwlNavigationDrawerRepo> {
  /**
   * Providers are stored instead of their values, so each dependency is resolved when get() runs
   * rather than when the factory is built.
   */
  private final Provider<AppData> appDataProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  private final Provider<Precious> preciousProvider;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public AwlNavigationDrawerRepo_Factory(Provider<AppData> appDataProvider,
      Provider<AuthManager> authManagerProvider, Provider<Resources> resourcesProvider,
      Provider<BrandConfiguration> brandConfigurationProvider, Provider<Precious> preciousProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.appDataProvider = appDataProvider;
    this.authManagerProvider = authManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
    this.preciousProvider = preciousProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  /**
   * No caching happens here, so every call constructs a new repo. The component gets a single
   * shared repo only because it wraps this factory with DoubleCheck.
   */
  @Override
  public AwlNavigationDrawerRepo get() {
    return newInstance(appDataProvider.get(), authManagerProvider.get(), resourcesProvider.get(), brandConfigurationProvider.get(), preciousProvider.get(), lifecycleOwnerProvider.get());
  }

  /**
   * The component passes its own providers here: parent-component adapters for app data, auth,
   * brand configuration and Precious, and constant providers for the bound resources and lifecycle
   * owner.
   */
  public static AwlNavigationDrawerRepo_Factory create(Provider<AppData> appDataProvider,
      Provider<AuthManager> authManagerProvider, Provider<Resources> resourcesProvider,
      Provider<BrandConfiguration> brandConfigurationProvider, Provider<Precious> preciousProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    return new AwlNavigationDrawerRepo_Factory(appDataProvider, authManagerProvider, resourcesProvider, brandConfigurationProvider, preciousProvider, lifecycleOwnerProvider);
  }

  public static AwlNavigationDrawerRepo newInstance(AppData appData, AuthManager authManager,
      Resources resources, BrandConfiguration brandConfiguration, Precious precious,
      LifecycleOwner lifecycleOwner) {
    // The argument order follows the repo constructor. All six types differ, so two swapped
    // arguments would fail to compile instead of being passed silently.
    return new AwlNavigationDrawerRepo(appData, authManager, resources, brandConfiguration, precious, lifecycleOwner);
  }
}
