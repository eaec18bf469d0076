/*
 * Declares a single method for injecting dependencies into a SplashActivity.
 */
package evdanix.awl.tv.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
