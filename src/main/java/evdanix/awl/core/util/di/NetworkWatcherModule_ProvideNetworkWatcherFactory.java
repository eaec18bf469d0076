/*
 * Provides a NetworkWatcher for dependency injection. get() takes a Context from the injected
 * provider and passes it to NetworkWatcherModule.INSTANCE.provideNetworkWatcher.
 * checkNotNullFromProvides rejects a null result. The static create and provideNetworkWatcher let
 * callers build the factory or get a watcher straight from a Context.
 */
package evdanix.awl.core.util.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.core.util.NetworkWatcher;

import javax.inject.Provider;

public final class NetworkWatcherModule_ProvideNetworkWatcherFactory implements Factory<NetworkWatcher> {
  private final Provider<Context> ctxProvider;

  public NetworkWatcherModule_ProvideNetworkWatcherFactory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public NetworkWatcher get() {
    return provideNetworkWatcher(ctxProvider.get());
  }

  public static NetworkWatcherModule_ProvideNetworkWatcherFactory create(
      Provider<Context> ctxProvider) {
    return new NetworkWatcherModule_ProvideNetworkWatcherFactory(ctxProvider);
  }

  public static NetworkWatcher provideNetworkWatcher(Context ctx) {
    return Preconditions.checkNotNullFromProvides(NetworkWatcherModule.INSTANCE.provideNetworkWatcher(ctx));
  }
}
