/*
 * Produces AuthConstraints through BondModule.provideAuthUIConstraints, combining Android
 * Resources, the AuthManager, the VideoEntitlementsManager and the LanguageManager. The
 * constructor stores the module and four providers. get() resolves each provider once per call, in
 * that order, and hands the values to the static method, which invokes the module and checks the
 * result. The static create and provideAuthUIConstraints methods let a component either wire this
 * factory or call the module with ready objects.
 */
package awl.application.v4.injection;

import android.content.res.Resources;

import awl.application.brand.AuthConstraints;
import awl.application.v4.session.AuthManager;
import awl.core.LanguageManager;

import bond.core.auth.VideoEntitlementsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BondModule_ProvideAuthUIConstraintsFactory implements Factory<AuthConstraints> {
  private final BondModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<VideoEntitlementsManager> videoEntitlementsManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public BondModule_ProvideAuthUIConstraintsFactory(BondModule module,
      Provider<Resources> resourcesProvider, Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> videoEntitlementsManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.authManagerProvider = authManagerProvider;
    this.videoEntitlementsManagerProvider = videoEntitlementsManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  /**
   * Each call invokes the module again. Whether the same AuthConstraints instance is shared
   * depends on how the component wraps this factory.
   */
  @Override
  public AuthConstraints get() {
    return provideAuthUIConstraints(module, resourcesProvider.get(), authManagerProvider.get(), videoEntitlementsManagerProvider.get(), languageManagerProvider.get());
  }

  public static BondModule_ProvideAuthUIConstraintsFactory create(BondModule module,
      Provider<Resources> resourcesProvider, Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> videoEntitlementsManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new BondModule_ProvideAuthUIConstraintsFactory(module, resourcesProvider, authManagerProvider, videoEntitlementsManagerProvider, languageManagerProvider);
  }

  public static AuthConstraints provideAuthUIConstraints(BondModule instance, Resources resources,
      AuthManager authManager, VideoEntitlementsManager videoEntitlementsManager,
      LanguageManager languageManager) {
    // Throws NullPointerException if the module returns null, rather than passing null on to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthUIConstraints(resources, authManager, videoEntitlementsManager, languageManager));
  }
}
