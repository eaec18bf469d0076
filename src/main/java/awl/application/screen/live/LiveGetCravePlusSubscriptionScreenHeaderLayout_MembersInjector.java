/*
 * Dagger members injector for the subscription header layout. injectMembers takes a Precious from
 * its provider and writes it to the header's public precious field, and the static injectPrecious
 * lets a caller that already holds both objects set that field directly.
 */
package awl.application.screen.live;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveGetCravePlusSubscriptionScreenHeaderLayout_MembersInjector
        implements MembersInjector<LiveGetCravePlusSubscriptionScreenHeaderLayout> {
    private final Provider<Precious> preciousProvider;

    public LiveGetCravePlusSubscriptionScreenHeaderLayout_MembersInjector(
            Provider<Precious> preciousProvider) {
        this.preciousProvider = preciousProvider;
    }

    public static MembersInjector<LiveGetCravePlusSubscriptionScreenHeaderLayout> create(
            Provider<Precious> preciousProvider) {
        return new LiveGetCravePlusSubscriptionScreenHeaderLayout_MembersInjector(preciousProvider);
    }

    @Override
    public void injectMembers(LiveGetCravePlusSubscriptionScreenHeaderLayout instance) {
        injectPrecious(instance, preciousProvider.get());
    }

    public static void injectPrecious(LiveGetCravePlusSubscriptionScreenHeaderLayout instance, Precious precious) {
        instance.precious = precious;
    }
}
