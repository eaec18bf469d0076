/*
 * Supplies a PlatformUtil built by SharedModule.INSTANCE from a Context. The factory keeps only
 * the context provider, and each get resolves it and delegates to the static providePlatformUtil,
 * which rejects a null result with Preconditions.checkNotNullFromProvides. Callers that already
 * hold a Context can skip the factory and call that static method directly.
 */
package evdanix.awl.tv.shared;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.tv.shared.platform.PlatformUtil;

import javax.inject.Provider;

public final class SharedModule_ProvidePlatformUtilFactory implements Factory<PlatformUtil> {
  private final Provider<Context> contextProvider;

  public SharedModule_ProvidePlatformUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlatformUtil get() {
    return providePlatformUtil(contextProvider.get());
  }

  public static SharedModule_ProvidePlatformUtilFactory create(Provider<Context> contextProvider) {
    return new SharedModule_ProvidePlatformUtilFactory(contextProvider);
  }

  public static PlatformUtil providePlatformUtil(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.providePlatformUtil(context));
  }
}
