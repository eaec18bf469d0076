/*
 * Dagger factory that builds a ChangePasswordRepo from a Precious. Every get() pulls a Precious
 * from the provider and passes it to newInstance, so each call creates a new repo. This class
 * caches nothing.
 */
package ca.zenvazo.awl.change_password;

import bond.precious.Precious;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordRepo_Factory implements Factory<ChangePasswordRepo> {
  private final Provider<Precious> preciousProvider;

  public ChangePasswordRepo_Factory(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  @Override
  public ChangePasswordRepo get() {
    return newInstance(preciousProvider.get());
  }

  /**
   * Static entry point used when wiring the graph. It only stores the provider, and nothing is
   * resolved until get() is called.
   */
  public static ChangePasswordRepo_Factory create(Provider<Precious> preciousProvider) {
    return new ChangePasswordRepo_Factory(preciousProvider);
  }

  public static ChangePasswordRepo newInstance(Precious precious) {
    return new ChangePasswordRepo(precious);
  }
}
