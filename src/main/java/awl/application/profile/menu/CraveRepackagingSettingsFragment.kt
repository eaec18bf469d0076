/*
 * Shows a preference screen loaded from an XML resource and wires change listeners onto its
 * switches. The master switch is enabled only while the auth manager reports authorization, and
 * the settings category is shown only while that switch is on. The other switches write straight
 * through to VideoPlayerPreferences or OfflineDownloadConfig when they flip.
 */
package awl.application.profile.menu

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import awl.application.lifecycleActivity
import androidx.preference.SwitchPreferenceCompat

import awl.application.AwlApplication
import awl.application.R

import ca.zenvazo.lib.bond.offline.OfflineDownloadConfig
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.VideoQuality

class CraveRepackagingSettingsFragment  : PreferenceFragmentCompat(){

    companion object {
        fun newInstance(): CraveRepackagingSettingsFragment {
            return CraveRepackagingSettingsFragment()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.crave_repackaging_preferences, rootKey)

        val craveRepackagingPreference: SwitchPreferenceCompat? = findPreference(getString(R.string.crave_repackaging_settings_key))
        val allSettingsPreference: PreferenceCategory? = findPreference(getString(R.string.all_crave_repackaging_settings_category_key))
        val hdVideoQualityPreference: SwitchPreferenceCompat? = findPreference(getString(R.string.hd_video_quality_key))
        val enableDownloadsPreference: SwitchPreferenceCompat? = findPreference(getString(R.string.downloads_enabled_dtc_key))

        // When not authorized, the switch is disabled and also forced off, so a value turned on
        // earlier cannot stay on, and the visibility check below then hides the category.
        if (AwlApplication.bondComponent.authManager.isAuthorized()) {
            craveRepackagingPreference?.isEnabled = true
        } else {
            craveRepackagingPreference?.apply {
                isEnabled = false
                isChecked = false
            }
        }

        // Sets the category's starting visibility from the stored switch state, since the change
        // listener only fires on later user changes.
        if (craveRepackagingPreference != null) {
            allSettingsPreference?.isVisible = craveRepackagingPreference.isChecked
        }

        craveRepackagingPreference?.setOnPreferenceChangeListener { _, newValue ->
            allSettingsPreference?.isVisible = newValue as Boolean
            // This is a JVM system property, so it lasts only for the running process and is
            // separate from the stored preference.
            System.setProperty("debug.cravetv.is_crave_repackaging_subscriptions", newValue.toString())
            // Returning true accepts the new value so the preference stores it.
            true
        }

        hdVideoQualityPreference?.setOnPreferenceChangeListener { _, newValue ->
            val videoQuality = VideoQuality(VideoPlayerPreferences(requireContext()))
            val currentQaulity = VideoPlayerPreferences(requireContext()).videoQuality
            // A stored quality of zero or below counts as unset. For example, unset and switched
            // on stores 20, while unset and switched off stores 18. A stored 19 switched off
            // becomes 18, and a stored 18 switched on is left as is.
            if (currentQaulity <= 0) {
                // No concrete quality stored yet, so store one
                videoQuality.quality = if (newValue as Boolean) 20 else 18
            } else if (!(newValue as Boolean) && (currentQaulity == 20 ||
                currentQaulity == 19)
            ) {
                videoQuality.quality = 18
            }

            setDownloadOnWifi(newValue as Boolean)
            true
        }

        enableDownloadsPreference?.setOnPreferenceChangeListener { _, newValue ->
            val value = (newValue as Boolean)
            setDownloadingInHd(value)
            setDownloadOnWifi(value)
            true
        }

    }

    private fun setDownloadingInHd(newValue: Boolean) {
        OfflineDownloadConfig(lifecycleActivity as FragmentActivity).setIsDownloadingHd(newValue)
    }

    private fun setDownloadOnWifi(newValue: Boolean) {
        OfflineDownloadConfig(lifecycleActivity as FragmentActivity).setDownloadOnWifiOnly(newValue)
    }
}
