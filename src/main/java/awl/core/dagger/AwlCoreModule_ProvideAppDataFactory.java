/*
 * Dagger factory that has AwlCoreModule build an AppData from the Context supplied by its
 * provider.
 */
package awl.core.dagger;

import android.content.Context;

import awl.core.application.AppData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideAppDataFactory implements Factory<AppData> {
  private final AwlCoreModule module;

  private final Provider<Context> contextProvider;

  public AwlCoreModule_ProvideAppDataFactory(
      AwlCoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppData get() {
    return provideAppData(module, contextProvider.get());
  }

  public static AwlCoreModule_ProvideAppDataFactory create(
      AwlCoreModule module, Provider<Context> contextProvider) {
    return new AwlCoreModule_ProvideAppDataFactory(module, contextProvider);
  }

  /**
   * Static entry used directly by DaggerAwlCoreComponent. It throws NullPointerException if the
   * module returns null.
   */
  public static AppData provideAppData(AwlCoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppData(context));
  }
}
