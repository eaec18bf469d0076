/*
 * Declares the one hook a component calls to inject a RotatorScreen.
 */
package evdanix.awl.tv.screen;

public interface RotatorScreen_GeneratedInjector {
  void injectRotatorScreen(RotatorScreen rotatorScreen);
}
