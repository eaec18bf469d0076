/*
 * Supplies AppData to Dagger by resolving a Context provider and passing the value to
 * AwlCoreModule.INSTANCE.provideAppData, with get delegating to the static provideAppData.
 */
package evdanix.awl.core.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.core.application.AppData;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideAppDataFactory implements Factory<AppData> {
  private final Provider<Context> contextProvider;

  public AwlCoreModule_ProvideAppDataFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppData get() {
    return provideAppData(contextProvider.get());
  }

  public static AwlCoreModule_ProvideAppDataFactory create(Provider<Context> contextProvider) {
    return new AwlCoreModule_ProvideAppDataFactory(contextProvider);
  }

  public static AppData provideAppData(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out a null AppData.
    return Preconditions.checkNotNullFromProvides(AwlCoreModule.INSTANCE.provideAppData(context));
  }
}
