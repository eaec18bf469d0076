/*
 * Dagger factory that builds a ChangePasswordViewModel from a ChangePasswordRepo. Every get() asks
 * the provider for a repo and wraps it in a new view model through newInstance, so this factory
 * holds no instance between calls.
 */
package ca.zenvazo.awl.change_password;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordRepo> repoProvider;

  public ChangePasswordViewModel_Factory(Provider<ChangePasswordRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<ChangePasswordRepo> repoProvider) {
    return new ChangePasswordViewModel_Factory(repoProvider);
  }

  /**
   * Also usable directly, for example in tests, to build a view model from a repo that already
   * exists, without any provider.
   */
  public static ChangePasswordViewModel newInstance(ChangePasswordRepo repo) {
    return new ChangePasswordViewModel(repo);
  }
}
