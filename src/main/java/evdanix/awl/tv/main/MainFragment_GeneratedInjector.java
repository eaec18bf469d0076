/*
 * Declares one entry method that takes a MainFragment to be injected.
 */
package evdanix.awl.tv.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
