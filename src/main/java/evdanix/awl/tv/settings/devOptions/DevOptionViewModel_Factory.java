/*
 * Creates DevOptionViewModel instances with no arguments. create returns one shared factory held
 * in a lazily initialised nested class, while get and newInstance build a new view model on every
 * call.
 */
package evdanix.awl.tv.settings.devOptions;

import dagger.internal.Factory;

public final class DevOptionViewModel_Factory implements Factory<DevOptionViewModel> {
  @Override
  public DevOptionViewModel get() {
    return newInstance();
  }

  public static DevOptionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevOptionViewModel newInstance() {
    return new DevOptionViewModel();
  }

  private static final class InstanceHolder {
    private static final DevOptionViewModel_Factory INSTANCE = new DevOptionViewModel_Factory();
  }
}
