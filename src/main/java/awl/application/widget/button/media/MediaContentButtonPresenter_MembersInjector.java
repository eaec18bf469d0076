/*
 * Sets the presenter's two public injected fields from providers. injectMembers asks each provider
 * for an instance and assigns precious first, then brandConfiguration. The static inject methods
 * let one field be set directly with a given instance, and create only wraps both providers in a
 * new injector.
 */
package awl.application.widget.button.media;

import awl.core.application.BrandConfiguration;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaContentButtonPresenter_MembersInjector implements MembersInjector<MediaContentButtonPresenter> {
  private final Provider<Precious> preciousProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public MediaContentButtonPresenter_MembersInjector(Provider<Precious> preciousProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    this.preciousProvider = preciousProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  public static MembersInjector<MediaContentButtonPresenter> create(
      Provider<Precious> preciousProvider, Provider<BrandConfiguration> brandConfigurationProvider) {
    return new MediaContentButtonPresenter_MembersInjector(preciousProvider, brandConfigurationProvider);
  }

  @Override
  public void injectMembers(MediaContentButtonPresenter instance) {
    // get() is called on every injection, so each presenter receives whatever instance the
    // provider returns at that moment.
    injectPrecious(instance, preciousProvider.get());
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
  }

  public static void injectPrecious(MediaContentButtonPresenter instance, Precious precious) {
    instance.precious = precious;
  }

  public static void injectBrandConfiguration(MediaContentButtonPresenter instance,
      BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }
}
