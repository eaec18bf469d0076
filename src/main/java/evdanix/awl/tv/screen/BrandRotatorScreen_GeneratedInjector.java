/*
 * Declares the one hook a component calls to inject a BrandRotatorScreen.
 */
package evdanix.awl.tv.screen;

public interface BrandRotatorScreen_GeneratedInjector {
  void injectBrandRotatorScreen(BrandRotatorScreen brandRotatorScreen);
}
