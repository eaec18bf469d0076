/*
 * Declares one entry method that takes an OnBoardActivity to be injected.
 */
package evdanix.awl.tv.onboard;

public interface OnBoardActivity_GeneratedInjector {
  void injectOnBoardActivity(OnBoardActivity onBoardActivity);
}
