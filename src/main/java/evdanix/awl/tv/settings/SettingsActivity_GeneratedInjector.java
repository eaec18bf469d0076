/*
 * Declares the one method through which a SettingsActivity receives its injected fields.
 */
package evdanix.awl.tv.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
