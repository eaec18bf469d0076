/*
 * Declares the one hook a component calls to inject a SelectProfileFragment.
 */
package evdanix.awl.tv.onboard.profile;

public interface SelectProfileFragment_GeneratedInjector {
  void injectSelectProfileFragment(SelectProfileFragment selectProfileFragment);
}
