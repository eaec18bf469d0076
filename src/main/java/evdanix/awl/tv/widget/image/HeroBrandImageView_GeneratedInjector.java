/*
 * Declares a single method for injecting dependencies into a HeroBrandImageView.
 */
package evdanix.awl.tv.widget.image;

public interface HeroBrandImageView_GeneratedInjector {
  void injectHeroBrandImageView(HeroBrandImageView heroBrandImageView);
}
