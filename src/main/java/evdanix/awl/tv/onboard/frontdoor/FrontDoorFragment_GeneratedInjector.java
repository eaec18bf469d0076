/*
 * Declares the one hook a component calls to inject a FrontDoorFragment.
 */
package evdanix.awl.tv.onboard.frontdoor;

public interface FrontDoorFragment_GeneratedInjector {
  void injectFrontDoorFragment(FrontDoorFragment frontDoorFragment);
}
