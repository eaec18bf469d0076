/*
 * Declares one method that injects dependencies into a MediaSeasonsBrowseFragment instance.
 */
package evdanix.awl.tv.details;

public interface MediaSeasonsBrowseFragment_GeneratedInjector {
  void injectMediaSeasonsBrowseFragment(MediaSeasonsBrowseFragment mediaSeasonsBrowseFragment);
}
