/*
 * Builds GridScreenModule instances for Dagger: the three providers are held, and each get() call
 * pulls one fresh value from every provider and passes them, in a fixed order, to newInstance,
 * which calls the module constructor.
 */
package awl.application.screen;

import awl.application.app.base.WindowComponent;

import bond.precious.Precious;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridScreenModule_Factory implements Factory<GridScreenModule> {
  private final Provider<Precious> preciousProvider;

  private final Provider<WindowComponent> windowComponentProvider;

  private final Provider<String> brandNameProvider;

  public GridScreenModule_Factory(
      Provider<Precious> preciousProvider,
      Provider<WindowComponent> windowComponentProvider,
      Provider<String> brandNameProvider) {
    this.preciousProvider = preciousProvider;
    this.windowComponentProvider = windowComponentProvider;
    this.brandNameProvider = brandNameProvider;
  }

  @Override
  public GridScreenModule get() {
    return newInstance(
        preciousProvider.get(), windowComponentProvider.get(), brandNameProvider.get());
  }

  public static GridScreenModule_Factory create(
      Provider<Precious> preciousProvider,
      Provider<WindowComponent> windowComponentProvider,
      Provider<String> brandNameProvider) {
    return new GridScreenModule_Factory(
        preciousProvider, windowComponentProvider, brandNameProvider);
  }

  /**
   * Static so callers that already hold resolved values can build the module without providers;
   * arguments go to the constructor in the same order.
   */
  public static GridScreenModule newInstance(
      Precious precious, WindowComponent windowComponent, String brandName) {
    return new GridScreenModule(precious, windowComponent, brandName);
  }
}
