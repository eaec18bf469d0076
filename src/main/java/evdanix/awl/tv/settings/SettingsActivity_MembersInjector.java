/*
 * Sets a SettingsActivity's mrBob field. injectMembers takes one value from the provider on each
 * call and hands it to the static injectMrBob, which assigns the field directly.
 */
package evdanix.awl.tv.settings;

import dagger.MembersInjector;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<MrBob> mrBobProvider;

  public SettingsActivity_MembersInjector(Provider<MrBob> mrBobProvider) {
    this.mrBobProvider = mrBobProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<MrBob> mrBobProvider) {
    return new SettingsActivity_MembersInjector(mrBobProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectMrBob(instance, mrBobProvider.get());
  }

  /**
   * Works without an injector instance, but needs the field to be non-private.
   */
  public static void injectMrBob(SettingsActivity instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }
}
