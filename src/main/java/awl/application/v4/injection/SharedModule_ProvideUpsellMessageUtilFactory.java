/*
 * Supplies an UpsellMessageUtil from SharedModule.provideUpsellMessageUtil, which takes no
 * dependencies. get() and the static method both end in that one module call.
 */
package awl.application.v4.injection;

import awl.application.util.UpsellMessageUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedModule_ProvideUpsellMessageUtilFactory implements Factory<UpsellMessageUtil> {
  private final SharedModule module;

  public SharedModule_ProvideUpsellMessageUtilFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public UpsellMessageUtil get() {
    return provideUpsellMessageUtil(module);
  }

  public static SharedModule_ProvideUpsellMessageUtilFactory create(SharedModule module) {
    return new SharedModule_ProvideUpsellMessageUtilFactory(module);
  }

  public static UpsellMessageUtil provideUpsellMessageUtil(SharedModule instance) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpsellMessageUtil());
  }
}
