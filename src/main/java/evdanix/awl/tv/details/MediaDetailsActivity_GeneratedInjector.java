/*
 * Declares one method that injects dependencies into a MediaDetailsActivity instance.
 */
package evdanix.awl.tv.details;

public interface MediaDetailsActivity_GeneratedInjector {
  void injectMediaDetailsActivity(MediaDetailsActivity mediaDetailsActivity);
}
