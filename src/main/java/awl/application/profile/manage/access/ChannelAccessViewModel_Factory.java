/*
 * Creates ChannelAccessViewModel instances for Dagger by taking an AccessRepo from its provider
 * and passing it to the constructor through newInstance.
 */
package awl.application.profile.manage.access;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelAccessViewModel_Factory implements Factory<ChannelAccessViewModel> {
  private final Provider<AccessRepo> accessRepoProvider;

  public ChannelAccessViewModel_Factory(Provider<AccessRepo> accessRepoProvider) {
    this.accessRepoProvider = accessRepoProvider;
  }

  @Override
  public ChannelAccessViewModel get() {
    // Builds a new view model on every call, with an AccessRepo freshly obtained from the
    // provider.
    return newInstance(accessRepoProvider.get());
  }

  public static ChannelAccessViewModel_Factory create(
      Provider<AccessRepo> accessRepoProvider) {
    return new ChannelAccessViewModel_Factory(accessRepoProvider);
  }

  public static ChannelAccessViewModel newInstance(AccessRepo accessRepo) {
    return new ChannelAccessViewModel(accessRepo);
  }
}
