/*
 * Dagger factory that takes a BrandConfiguration from AwlCoreModule's
 * provideBrandConfiguration_v2, with no other inputs.
 */
package awl.core.dagger;

import awl.core.application.BrandConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwlCoreModule_ProvideBrandConfiguration_v2Factory
    implements Factory<BrandConfiguration> {
  private final AwlCoreModule module;

  public AwlCoreModule_ProvideBrandConfiguration_v2Factory(AwlCoreModule module) {
    this.module = module;
  }

  @Override
  public BrandConfiguration get() {
    return provideBrandConfiguration_v2(module);
  }

  public static AwlCoreModule_ProvideBrandConfiguration_v2Factory create(AwlCoreModule module) {
    return new AwlCoreModule_ProvideBrandConfiguration_v2Factory(module);
  }

  /**
   * Rejects a null module result with NullPointerException. The component calls this helper each
   * time it needs a brand configuration.
   */
  public static BrandConfiguration provideBrandConfiguration_v2(AwlCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandConfiguration_v2());
  }
}
