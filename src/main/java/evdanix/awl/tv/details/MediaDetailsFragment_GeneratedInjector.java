/*
 * Declares one method that injects dependencies into a MediaDetailsFragment instance.
 */
package evdanix.awl.tv.details;

public interface MediaDetailsFragment_GeneratedInjector {
  void injectMediaDetailsFragment(MediaDetailsFragment mediaDetailsFragment);
}
