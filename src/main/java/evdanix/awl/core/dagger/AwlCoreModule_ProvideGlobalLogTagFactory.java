/*
 * Supplies the global log tag String from AwlCoreModule.INSTANCE, which takes no inputs, so one
 * shared factory serves all callers.
 */
package evdanix.awl.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwlCoreModule_ProvideGlobalLogTagFactory implements Factory<String> {
  @Override
  public String get() {
    return provideGlobalLogTag();
  }

  public static AwlCoreModule_ProvideGlobalLogTagFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideGlobalLogTag() {
    return Preconditions.checkNotNullFromProvides(AwlCoreModule.INSTANCE.provideGlobalLogTag());
  }

  /**
   * The holder defers building that factory until create first runs; JVM class initialization
   * makes it happen once.
   */
  private static final class InstanceHolder {
    private static final AwlCoreModule_ProvideGlobalLogTagFactory INSTANCE = new AwlCoreModule_ProvideGlobalLogTagFactory();
  }
}
