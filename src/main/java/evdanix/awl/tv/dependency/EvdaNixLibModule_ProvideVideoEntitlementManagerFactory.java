/*
 * Builds a VideoEntitlementsManager by passing a provided MrBob to
 * EvdaNixLibModule.INSTANCE.provideVideoEntitlementManager. Each get() asks the MrBob provider and
 * calls the module again, keeping no instance. A null from the module is turned into a
 * NullPointerException.
 */
package evdanix.awl.tv.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.alexandria.core.session.VideoEntitlementsManager;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class EvdaNixLibModule_ProvideVideoEntitlementManagerFactory implements Factory<VideoEntitlementsManager> {
  private final Provider<MrBob> mrBobProvider;

  public EvdaNixLibModule_ProvideVideoEntitlementManagerFactory(Provider<MrBob> mrBobProvider) {
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public VideoEntitlementsManager get() {
    // Every call yields whatever the module returns this time; this class does nothing to ensure a
    // single shared manager.
    return provideVideoEntitlementManager(mrBobProvider.get());
  }

  public static EvdaNixLibModule_ProvideVideoEntitlementManagerFactory create(
      Provider<MrBob> mrBobProvider) {
    return new EvdaNixLibModule_ProvideVideoEntitlementManagerFactory(mrBobProvider);
  }

  public static VideoEntitlementsManager provideVideoEntitlementManager(MrBob mrBob) {
    return Preconditions.checkNotNullFromProvides(EvdaNixLibModule.INSTANCE.provideVideoEntitlementManager(mrBob));
  }
}
