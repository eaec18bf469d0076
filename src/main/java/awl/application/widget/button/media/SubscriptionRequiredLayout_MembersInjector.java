/*
 * Sets the layout's public precious field from a provider. injectMembers asks the provider for an
 * instance and assigns it, and the static injectPrecious assigns a given instance directly. create
 * only wraps the provider in a new injector.
 */
package awl.application.widget.button.media;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionRequiredLayout_MembersInjector implements MembersInjector<SubscriptionRequiredLayout> {
  private final Provider<Precious> preciousProvider;

  public SubscriptionRequiredLayout_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<SubscriptionRequiredLayout> create(
      Provider<Precious> preciousProvider) {
    return new SubscriptionRequiredLayout_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(SubscriptionRequiredLayout instance) {
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectPrecious(SubscriptionRequiredLayout instance, Precious precious) {
    instance.precious = precious;
  }
}
