/*
 * Supplies a CapiDateUtil by passing a log and a language manager to
 * SharedModule.provideCapiDateUtil. The instance form pulls both from providers each time get()
 * runs. The static method lets a caller pass values it already has, as
 * DaggerSharedComponent.getCapiDateUtil does.
 */
package awl.application.v4.injection;

import awl.application.util.CapiDateUtil;
import awl.core.LanguageManager;

import zenvazo.log.Log;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_ProvideCapiDateUtilFactory implements Factory<CapiDateUtil> {
  private final SharedModule module;

  private final Provider<Log> logProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public SharedModule_ProvideCapiDateUtilFactory(SharedModule module, Provider<Log> logProvider, Provider<LanguageManager> languageManagerProvider) {
    this.module = module;
    this.logProvider = logProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public CapiDateUtil get() {
    // Log is fetched before the language manager, so a failing log provider stops the call first.
    return provideCapiDateUtil(module, logProvider.get(), languageManagerProvider.get());
  }

  public static SharedModule_ProvideCapiDateUtilFactory create(SharedModule module, Provider<Log> logProvider, Provider<LanguageManager> languageManagerProvider) {
    return new SharedModule_ProvideCapiDateUtilFactory(module, logProvider, languageManagerProvider);
  }

  public static CapiDateUtil provideCapiDateUtil(SharedModule instance, Log log, LanguageManager languageManager) {
    // A null result from the module method fails with a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCapiDateUtil(log, languageManager));
  }
}
