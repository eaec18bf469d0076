/*
 * Declares the one hook a component calls to inject a BrandRotatorActivity.
 */
package evdanix.awl.tv.screen;

public interface BrandRotatorActivity_GeneratedInjector {
  void injectBrandRotatorActivity(BrandRotatorActivity brandRotatorActivity);
}
