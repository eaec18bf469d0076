/*
 * Sets the one injected field of a HeroBrandImageView. injectMembers takes a MrBob from the stored
 * provider on each call and assigns it to the view's mrBob field, which must therefore be visible
 * within this package.
 */
package evdanix.awl.tv.widget.image;

import dagger.MembersInjector;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class HeroBrandImageView_MembersInjector implements MembersInjector<HeroBrandImageView> {
  private final Provider<MrBob> mrBobProvider;

  public HeroBrandImageView_MembersInjector(Provider<MrBob> mrBobProvider) {
    this.mrBobProvider = mrBobProvider;
  }

  public static MembersInjector<HeroBrandImageView> create(Provider<MrBob> mrBobProvider) {
    return new HeroBrandImageView_MembersInjector(mrBobProvider);
  }

  @Override
  public void injectMembers(HeroBrandImageView instance) {
    injectMrBob(instance, mrBobProvider.get());
  }

  public static void injectMrBob(HeroBrandImageView instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }
}
