/*
 * Declares the one method through which a DevOptionActivity receives its injected fields.
 */
package evdanix.awl.tv.settings.devOptions;

public interface DevOptionActivity_GeneratedInjector {
  void injectDevOptionActivity(DevOptionActivity devOptionActivity);
}
