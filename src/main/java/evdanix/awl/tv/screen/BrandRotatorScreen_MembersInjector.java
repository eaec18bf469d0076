/*
 * Fills a BrandRotatorScreen's modelScreen and mrBob fields from two providers. The static setters
 * write the fields directly, so another caller can set a single field without going through the
 * providers.
 */
package evdanix.awl.tv.screen;

import dagger.MembersInjector;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class BrandRotatorScreen_MembersInjector implements MembersInjector<BrandRotatorScreen> {
  private final Provider<RotatorScreenRepo> modelScreenProvider;

  private final Provider<MrBob> mrBobProvider;

  public BrandRotatorScreen_MembersInjector(Provider<RotatorScreenRepo> modelScreenProvider,
      Provider<MrBob> mrBobProvider) {
    this.modelScreenProvider = modelScreenProvider;
    this.mrBobProvider = mrBobProvider;
  }

  public static MembersInjector<BrandRotatorScreen> create(
      Provider<RotatorScreenRepo> modelScreenProvider, Provider<MrBob> mrBobProvider) {
    return new BrandRotatorScreen_MembersInjector(modelScreenProvider, mrBobProvider);
  }

  @Override
  public void injectMembers(BrandRotatorScreen instance) {
    // The repo is resolved and assigned before mrBob, and neither setter checks for null.
    injectModelScreen(instance, modelScreenProvider.get());
    injectMrBob(instance, mrBobProvider.get());
  }

  public static void injectModelScreen(BrandRotatorScreen instance, RotatorScreenRepo modelScreen) {
    instance.modelScreen = modelScreen;
  }

  public static void injectMrBob(BrandRotatorScreen instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }
}
