/*
 * Gets an Android Display from SharedModule.INSTANCE using a Context pulled from its provider. get
 * resolves the context on each call and forwards it to the static provideDisplay, which throws
 * through Preconditions.checkNotNullFromProvides if the module returns null.
 */
package evdanix.awl.tv.shared;

import android.content.Context;
import android.view.Display;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_ProvideDisplayFactory implements Factory<Display> {
  private final Provider<Context> contextProvider;

  public SharedModule_ProvideDisplayFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Display get() {
    return provideDisplay(contextProvider.get());
  }

  public static SharedModule_ProvideDisplayFactory create(Provider<Context> contextProvider) {
    return new SharedModule_ProvideDisplayFactory(contextProvider);
  }

  public static Display provideDisplay(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideDisplay(context));
  }
}
