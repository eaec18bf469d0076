/*
 * Obtains Android Resources from a Context by calling BondModule.provideResource. The Context is
 * fetched from its provider on each get() call.
 */
package awl.application.v4.injection;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BondModule_ProvideResourceFactory implements Factory<Resources> {
  private final BondModule module;

  private final Provider<Context> contextProvider;

  public BondModule_ProvideResourceFactory(BondModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResource(module, contextProvider.get());
  }

  public static BondModule_ProvideResourceFactory create(BondModule module,
      Provider<Context> contextProvider) {
    return new BondModule_ProvideResourceFactory(module, contextProvider);
  }

  public static Resources provideResource(BondModule instance, Context context) {
    // A null result from the module throws NullPointerException here, rather than being handed to
    // consumers of Resources.
    return Preconditions.checkNotNullFromProvides(instance.provideResource(context));
  }
}
