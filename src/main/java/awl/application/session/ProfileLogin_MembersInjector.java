/*
 * Dagger members injector for ProfileLogin. It keeps a Provider of Precious and, on each
 * injectMembers call, takes an instance from that provider and writes it into the public precious
 * field.
 */
package awl.application.session;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileLogin_MembersInjector implements MembersInjector<ProfileLogin> {
  private final Provider<Precious> preciousProvider;

  public ProfileLogin_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<ProfileLogin> create(Provider<Precious> preciousProvider) {
    return new ProfileLogin_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(ProfileLogin instance) {
    injectPrecious(instance, preciousProvider.get());
  }

  /**
   * Being static, this sets the field from a given Precious instance without needing a provider.
   */
  public static void injectPrecious(ProfileLogin instance, Precious precious) {
    instance.precious = precious;
  }
}
