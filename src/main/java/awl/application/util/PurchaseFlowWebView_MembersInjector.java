/*
 * Dagger members injector that fills the injected fields of a PurchaseFlowWebView from two
 * providers. The LanguageManager is set through LocaleAwareCompatActivity_MembersInjector, and the
 * Precious instance is assigned directly.
 */
package awl.application.util;

import awl.application.locale.LocaleAwareCompatActivity_MembersInjector;
import awl.core.LanguageManager;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFlowWebView_MembersInjector implements MembersInjector<PurchaseFlowWebView> {
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Precious> preciousProvider;

  public PurchaseFlowWebView_MembersInjector(
      Provider<LanguageManager> languageManagerProvider,
      Provider<Precious> preciousProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<PurchaseFlowWebView> create(
      Provider<LanguageManager> languageManagerProvider,
      Provider<Precious> preciousProvider) {
    return new PurchaseFlowWebView_MembersInjector(languageManagerProvider, preciousProvider);
  }

  @Override
  public void injectMembers(PurchaseFlowWebView instance) {
    // Each provider's get() runs at injection time, once per injectMembers call. The language
    // manager is injected before Precious.
    LocaleAwareCompatActivity_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectPrecious(instance, preciousProvider.get());
  }

  /**
   * Assigns the field directly, so precious must not be private and must be reachable from this
   * package.
   */
  public static void injectPrecious(PurchaseFlowWebView instance, Precious precious) {
    instance.precious = precious;
  }
}
