/*
 * Declares the method the singleton component uses to inject dependencies into an
 * AwlTvApplication.
 */
package evdanix.awl.tv;

public interface AwlTvApplication_GeneratedInjector {
  void injectAwlTvApplication(AwlTvApplication awlTvApplication);
}
