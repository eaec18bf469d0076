/*
 * Dagger members injector for RotatorLiveScreenAdapter. injectMembers takes a Precious from its
 * provider and assigns it to the adapter's public precious field; the static injectPrecious sets
 * that field on an instance the caller already has.
 */
package awl.application.screen.live;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RotatorLiveScreenAdapter_MembersInjector implements MembersInjector<RotatorLiveScreenAdapter> {
    private final Provider<Precious> preciousProvider;

    public RotatorLiveScreenAdapter_MembersInjector(Provider<Precious> preciousProvider) {
        this.preciousProvider = preciousProvider;
    }

    public static MembersInjector<RotatorLiveScreenAdapter> create(
            Provider<Precious> preciousProvider) {
        return new RotatorLiveScreenAdapter_MembersInjector(preciousProvider);
    }

    @Override
    public void injectMembers(RotatorLiveScreenAdapter instance) {
        injectPrecious(instance, preciousProvider.get());
    }

    public static void injectPrecious(RotatorLiveScreenAdapter instance, Precious precious) {
        instance.precious = precious;
    }
}
