/*
 * Declares the one method through which a LogOutConfirmationFragment receives its injected fields.
 */
package evdanix.awl.tv.settings;

public interface LogOutConfirmationFragment_GeneratedInjector {
  void injectLogOutConfirmationFragment(LogOutConfirmationFragment logOutConfirmationFragment);
}
