/*
 * Dagger component for core app services. Its factory takes the Application, Context, Display, a
 * global log tag and a module, and stores them unchanged. The three stored platform objects are
 * returned directly. BrandConfiguration, AppData, AppConfig, Log and LanguageManager are built
 * through the static module helpers on every request, with no caching.
 */
package awl.core.dagger;

import android.app.Application;
import android.content.Context;
import android.view.Display;

import awl.core.LanguageManager;
import awl.core.application.AppConfig;
import awl.core.application.AppData;
import awl.core.application.BrandConfiguration;

import zenvazo.log.Log;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerAwlCoreComponent implements AwlCoreComponent {
  private final Application application;

  private final Context context;

  private final Display display;

  private final AwlCoreModule awlCoreModule;

  private final String globalLogTag;

  private final DaggerAwlCoreComponent awlCoreComponent = this;

  private DaggerAwlCoreComponent(
      AwlCoreModule awlCoreModuleParam,
      Application applicationParam,
      Context contextParam,
      Display displayParam,
      String globalLogTagParam) {
    this.application = applicationParam;
    this.context = contextParam;
    this.display = displayParam;
    this.awlCoreModule = awlCoreModuleParam;
    this.globalLogTag = globalLogTagParam;
  }

  public static AwlCoreComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public Application getApplication() {
    return application;
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public Display getDisplay() {
    return display;
  }

  @Override
  public BrandConfiguration getBrandConfiguration() {
    return AwlCoreModule_ProvideBrandConfiguration_v2Factory.provideBrandConfiguration_v2(
        awlCoreModule);
  }

  @Override
  public AppData getAppData() {
    return AwlCoreModule_ProvideAppDataFactory.provideAppData(awlCoreModule, context);
  }

  @Override
  public AppConfig getAppConfig() {
    // Calls getAppData itself, so every AppConfig request also builds a new AppData.
    return AwlCoreModule_ProvideAppConfigFactory.provideAppConfig(
        awlCoreModule, context, getAppData());
  }

  @Override
  public Log getLog() {
    return AwlCoreModule_ProvideLogFactory.provideLog(awlCoreModule, globalLogTag);
  }

  @Override
  public LanguageManager getLanguageManager() {
    // Both inputs are built anew for this call: a new AppData through getAppData and a new
    // BrandConfiguration from the module.
    return AwlCoreModule_ProvideLanguageManagerFactory.provideLanguageManager(
        awlCoreModule,
        getAppData(),
        AwlCoreModule_ProvideBrandConfiguration_v2Factory.provideBrandConfiguration_v2(
            awlCoreModule));
  }

  private static final class Factory implements AwlCoreComponent.Factory {
    @Override
    public AwlCoreComponent create(
        Application applicationParam,
        Context contextParam,
        Display displayParam,
        String globalLogTagParam,
        AwlCoreModule awlCoreModuleParam) {
      // Every argument, the module included, is required; a null throws NullPointerException
      // before construction, so the component's fields are never null.
      Preconditions.checkNotNull(applicationParam);
      Preconditions.checkNotNull(contextParam);
      Preconditions.checkNotNull(displayParam);
      Preconditions.checkNotNull(globalLogTagParam);
      Preconditions.checkNotNull(awlCoreModuleParam);
      return new DaggerAwlCoreComponent(
          awlCoreModuleParam,
          applicationParam,
          contextParam,
          displayParam,
          globalLogTagParam);
    }
  }
}
