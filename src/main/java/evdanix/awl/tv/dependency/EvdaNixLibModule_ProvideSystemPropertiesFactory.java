/*
 * Supplies SystemProperties from the no-argument
 * EvdaNixLibModule.INSTANCE.provideSystemProperties. It takes no inputs, so create() always
 * returns one shared factory, while each get() calls the module method afresh.
 */
package evdanix.awl.tv.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.mpp.core.system.SystemProperties;

public final class EvdaNixLibModule_ProvideSystemPropertiesFactory implements Factory<SystemProperties> {
  @Override
  public SystemProperties get() {
    return provideSystemProperties();
  }

  public static EvdaNixLibModule_ProvideSystemPropertiesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemProperties provideSystemProperties() {
    // Through the null check, a null from the module raises NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(EvdaNixLibModule.INSTANCE.provideSystemProperties());
  }

  private static final class InstanceHolder {
    private static final EvdaNixLibModule_ProvideSystemPropertiesFactory INSTANCE = new EvdaNixLibModule_ProvideSystemPropertiesFactory();
  }
}
