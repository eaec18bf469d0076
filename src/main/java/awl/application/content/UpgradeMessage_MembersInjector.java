/*
 * Dagger members injector for UpgradeMessage. injectMembers takes an UpsellMessageUtil from the
 * provider and stores it in the instance's messageUtil field through injectMessageUtil.
 */
package awl.application.content;

import awl.application.util.UpsellMessageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeMessage_MembersInjector implements MembersInjector<UpgradeMessage> {
  private final Provider<UpsellMessageUtil> messageUtilProvider;

  public UpgradeMessage_MembersInjector(Provider<UpsellMessageUtil> messageUtilProvider) {
    this.messageUtilProvider = messageUtilProvider;
  }

  public static MembersInjector<UpgradeMessage> create(
      Provider<UpsellMessageUtil> messageUtilProvider) {
    return new UpgradeMessage_MembersInjector(messageUtilProvider);
  }

  @Override
  public void injectMembers(UpgradeMessage instance) {
    // A new get call is made for each injection, so whether instances share one util depends on
    // the provider's scope.
    injectMessageUtil(instance, messageUtilProvider.get());
  }

  public static void injectMessageUtil(UpgradeMessage instance, UpsellMessageUtil messageUtil) {
    instance.messageUtil = messageUtil;
  }
}
