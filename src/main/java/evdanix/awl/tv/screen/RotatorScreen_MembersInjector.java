/*
 * Sets the screenRepo field of a RotatorScreen from a RotatorScreenRepo provider. injectMembers
 * resolves the provider once per call and delegates to injectScreenRepo. That setter assigns the
 * field directly and can also take a repo obtained elsewhere.
 */
package evdanix.awl.tv.screen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RotatorScreen_MembersInjector implements MembersInjector<RotatorScreen> {
  private final Provider<RotatorScreenRepo> screenRepoProvider;

  public RotatorScreen_MembersInjector(Provider<RotatorScreenRepo> screenRepoProvider) {
    this.screenRepoProvider = screenRepoProvider;
  }

  public static MembersInjector<RotatorScreen> create(
      Provider<RotatorScreenRepo> screenRepoProvider) {
    return new RotatorScreen_MembersInjector(screenRepoProvider);
  }

  @Override
  public void injectMembers(RotatorScreen instance) {
    injectScreenRepo(instance, screenRepoProvider.get());
  }

  public static void injectScreenRepo(RotatorScreen instance, RotatorScreenRepo screenRepo) {
    instance.screenRepo = screenRepo;
  }
}
