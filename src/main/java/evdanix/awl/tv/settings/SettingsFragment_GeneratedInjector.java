/*
 * Declares the one method through which a SettingsFragment receives its injected fields.
 */
package evdanix.awl.tv.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
