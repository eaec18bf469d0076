/*
 * Dagger members injector that sets a GetSubscriptionButton's public precious field from a
 * Provider.
 */
package awl.application.widget.button.media;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetSubscriptionButton_MembersInjector implements MembersInjector<GetSubscriptionButton> {
  private final Provider<Precious> preciousProvider;

  public GetSubscriptionButton_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<GetSubscriptionButton> create(Provider<Precious> preciousProvider) {
    return new GetSubscriptionButton_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(GetSubscriptionButton instance) {
    // Takes a value from the provider on each injection; whether that value is new or shared
    // depends on how Precious is bound.
    injectPrecious(instance, preciousProvider.get());
  }

  /**
   * Static so that a component can inject an already obtained Precious without building an
   * injector.
   */
  public static void injectPrecious(GetSubscriptionButton instance, Precious precious) {
    instance.precious = precious;
  }
}
