/*
 * Declares the single method the activity component calls to inject dependencies into an
 * AbstractJasperPlayerActivity instance.
 */
package evdanix.awl.player.jasper;

public interface AbstractJasperPlayerActivity_GeneratedInjector {
  void injectAbstractJasperPlayerActivity(
      AbstractJasperPlayerActivity abstractJasperPlayerActivity);
}
