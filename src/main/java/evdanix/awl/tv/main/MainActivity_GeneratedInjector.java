/*
 * Declares one entry method that takes a MainActivity to be injected.
 */
package evdanix.awl.tv.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
