/*
 * Produces a BrandConfiguration from an Android Context and a BondApiAuthManager via
 * AppModule.INSTANCE.provideBrandConfiguration. get draws both values from the stored providers
 * each time it is called. The static provideBrandConfiguration throws an exception on a null
 * result, so callers of get never receive null.
 */
package evdanix.awl.tv.hiltmodules;

import android.content.Context;

import bond.core.BondApiAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.core.application.BrandConfiguration;

import javax.inject.Provider;

public final class AppModule_ProvideBrandConfigurationFactory implements Factory<BrandConfiguration> {
  private final Provider<Context> ctxProvider;

  private final Provider<BondApiAuthManager> bondApiAuthManagerProvider;

  public AppModule_ProvideBrandConfigurationFactory(Provider<Context> ctxProvider,
      Provider<BondApiAuthManager> bondApiAuthManagerProvider) {
    this.ctxProvider = ctxProvider;
    this.bondApiAuthManagerProvider = bondApiAuthManagerProvider;
  }

  @Override
  public BrandConfiguration get() {
    return provideBrandConfiguration(ctxProvider.get(), bondApiAuthManagerProvider.get());
  }

  public static AppModule_ProvideBrandConfigurationFactory create(Provider<Context> ctxProvider,
      Provider<BondApiAuthManager> bondApiAuthManagerProvider) {
    return new AppModule_ProvideBrandConfigurationFactory(ctxProvider, bondApiAuthManagerProvider);
  }

  /**
   * Can be called directly with ready values when no providers are at hand, and the same null
   * check applies.
   */
  public static BrandConfiguration provideBrandConfiguration(Context ctx,
      BondApiAuthManager bondApiAuthManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBrandConfiguration(ctx, bondApiAuthManager));
  }
}
