/*
 * Declares one entry method that takes an ActivationFragment to be injected.
 */
package evdanix.awl.tv.onboard.activation;

public interface ActivationFragment_GeneratedInjector {
  void injectActivationFragment(ActivationFragment activationFragment);
}
