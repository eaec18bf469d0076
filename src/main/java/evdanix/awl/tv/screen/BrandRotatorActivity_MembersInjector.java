/*
 * Sets the mrBob field of a BrandRotatorActivity from a provider. injectMembers asks the provider
 * for a value each time it runs. injectMrBob writes a given value directly, so callers can bypass
 * the provider.
 */
package evdanix.awl.tv.screen;

import dagger.MembersInjector;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class BrandRotatorActivity_MembersInjector implements MembersInjector<BrandRotatorActivity> {
  private final Provider<MrBob> mrBobProvider;

  public BrandRotatorActivity_MembersInjector(Provider<MrBob> mrBobProvider) {
    this.mrBobProvider = mrBobProvider;
  }

  public static MembersInjector<BrandRotatorActivity> create(Provider<MrBob> mrBobProvider) {
    return new BrandRotatorActivity_MembersInjector(mrBobProvider);
  }

  @Override
  public void injectMembers(BrandRotatorActivity instance) {
    injectMrBob(instance, mrBobProvider.get());
  }

  public static void injectMrBob(BrandRotatorActivity instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }
}
