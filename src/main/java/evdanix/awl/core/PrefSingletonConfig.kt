/*
 * Keeps a feature flag in a named preferences file. The companion's getInstance returns one shared
 * object per process, built from the Context passed on the first call.
 */
package evdanix.awl.core

import android.content.Context

import zenvazo.persistence.Preferences

class PrefSingletonConfig(ctx: Context) {
  companion object : SingletonHolder<PrefSingletonConfig, Context>(::PrefSingletonConfig) {
    private const val PREFS_NAME: String = "PrefStorageAPQ"
    private const val IS_APQ_FEATURE_ENABLED: String = "is_apq_feature_enabled"
    private const val IS_ADOBE_ANALYTICS_ENABLED: String = "is_adobe_analytics_enabled"
  }

  private val preferences = Preferences(
    ctx,
    PREFS_NAME
  );

  // null when the flag has never been stored
  fun isAPQFeatureEnabled(): Boolean? =
    if (preferences.sharedPreferences.contains(IS_APQ_FEATURE_ENABLED)) preferences.getBoolean(IS_APQ_FEATURE_ENABLED) else null

  /**
   * A null value is ignored, so once the flag is stored it can be changed but never cleared back
   * to the unset state.
   */
  fun setAPQFeatureEnabled(value: Boolean?) {
    value?.let {
      preferences.putBoolean(IS_APQ_FEATURE_ENABLED, it)
    }
  }
}
