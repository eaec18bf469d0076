/*
 * Sets the single MrBob field of an ActivationFragment. injectMembers takes one value from the
 * provider and passes it to the static injectMrBob, which assigns it directly.
 */
package evdanix.awl.tv.onboard.activation;

import dagger.MembersInjector;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class ActivationFragment_MembersInjector implements MembersInjector<ActivationFragment> {
  private final Provider<MrBob> mrBobProvider;

  public ActivationFragment_MembersInjector(Provider<MrBob> mrBobProvider) {
    this.mrBobProvider = mrBobProvider;
  }

  public static MembersInjector<ActivationFragment> create(Provider<MrBob> mrBobProvider) {
    return new ActivationFragment_MembersInjector(mrBobProvider);
  }

  @Override
  public void injectMembers(ActivationFragment instance) {
    injectMrBob(instance, mrBobProvider.get());
  }

  public static void injectMrBob(ActivationFragment instance, MrBob mrBob) {
    // A plain assignment with no null check, so whatever the provider returns is stored. The field
    // must be visible from this package.
    instance.mrBob = mrBob;
  }
}
