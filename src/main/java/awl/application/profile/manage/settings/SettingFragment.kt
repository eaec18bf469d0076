/*
 * Shows the playback and offline-download settings screen and keeps each switch in step with its
 * stored preference. onViewCreated creates the preference stores and hides the sections that the
 * brand configuration or account does not allow. It then sets every switch from stored values and
 * fills the quality list. Row clicks go through onClick, which flips the stored value and mirrors
 * it onto the switch inside that row; picks in the quality list arrive through onChanged and are
 * saved through setVideoPreference. The stores are lateinit and assigned in onViewCreated, so
 * onClick and onChanged depend on it having run first.
 */
package awl.application.profile.manage.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Switch

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import awl.application.AbstractWindowFragment
import awl.application.R
import awl.application.analytics.AnalyticsHelper
import awl.application.databinding.SettingsFragmentBinding
import awl.application.vidi.VidiPreferences
import awl.application.widget.singleSelectList.SelectorType
import awl.application.widget.singleSelectList.SingleSelectAdapter
import awl.application.widget.singleSelectList.SingleSelectListView
import awl.application.widget.singleSelectList.SingleSelectableItem
import awl.core.dagger.AwlCoreComponentProvider

import ca.zenvazo.lib.bond.offline.OfflineDownload
import ca.zenvazo.lib.bond.offline.OfflineDownloadConfig
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences

class SettingFragment : AbstractWindowFragment(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener, Observer<SingleSelectableItem> {
    private lateinit var binding: SettingsFragmentBinding
    private lateinit var videoPreference: VideoPlayerPreferences
    private var videoQualitySelection: SingleSelectListView? = null
    private lateinit var vidiPrefences: VidiPreferences

    /**
     * Decides both which quality entries are offered and whether the HD download row is shown.
     */
    private val isHdVideoQuality: Boolean
        get() {
            return authManager.apiAuthManager.isHdVideoQuality()
        }

    // data for quality selection list
    private val videoQualityData: List<VideoQualityDetail>
        get() =
            if (isHdVideoQuality) {
                // Built fresh on each read, this holds the HD account's four entries, highest
                // first. Each pairs a label and resolution text with the integer saved as
                // videoQuality, and setVideoPreference matches stored values against these
                // integers.
                listOf(
                    VideoQualityDetail(
                        getResources().getString(R.string.ultimate),
                        getResources().getString(R.string.ten_eighty_p),
                        20
                    ),
                    VideoQualityDetail(
                        getResources().getString(R.string.best),
                        getResources().getString(R.string.seven_twenty_p),
                        19
                    ),
                    VideoQualityDetail(
                        getResources().getString(R.string.better),
                        getResources().getString(R.string.five_fourty_p),
                        18
                    ),
                    VideoQualityDetail(
                        getResources().getString(R.string.good),
                        getResources().getString(R.string.three_twenty_p),
                        17
                    )
                )
            } else {
                // Without HD only the two lowest entries remain, so a stored 19 or 20 has no match
                // in this list.
                listOf(
                    VideoQualityDetail(
                        getResources().getString(R.string.better),
                        getResources().getString(R.string.five_fourty_p),
                        18
                    ),
                    VideoQualityDetail(
                        getResources().getString(R.string.good),
                        getResources().getString(R.string.three_twenty_p),
                        17
                    )
                )
            }

    //----------OfflineDownload----------------
    private val isDownloadingHd: Boolean
        get() = OfflineDownloadConfig(lifecycleActivity as FragmentActivity).isDownloadingHd

    /**
     * Each access builds a new OfflineDownloadConfig from the host activity, so these helpers keep
     * no state of their own and need an attached FragmentActivity for the cast to succeed.
     */
    private fun setDownloadingHd(value: Boolean) {
        OfflineDownloadConfig(lifecycleActivity as FragmentActivity).setIsDownloadingHd(value)
    }

    private val isDownloadOnWifiOnly: Boolean
        get() = OfflineDownloadConfig(lifecycleActivity as FragmentActivity).isDownloadOnWifiOnly

    private fun setDownloadOnWifiOnly(value: Boolean) {
        OfflineDownloadConfig(lifecycleActivity as FragmentActivity).setDownloadOnWifiOnly(value)
    }
    //----------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the superclass is not used; the screen's root is the inflated
        // binding.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        videoPreference = VideoPlayerPreferences(lifecycleActivity)
        vidiPrefences = VidiPreferences(lifecycleActivity)
        // Kept in a nullable field so setVideoPreference can reach the list view; it stays null
        // until this point.
        videoQualitySelection = binding.videoQualitySelection
        // These rows forward clicks to onClick, which toggles the matching preference; the safe
        // call skips any row absent from the layout.
        view.findViewById<RelativeLayout>(R.id.wifi_only_group)?.setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.autoPlay_layout)?.setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.l3_group)?.setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.download_wifi_layout)?.setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.download_hd_layout)?.setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.surround_sound_layout)?.setOnClickListener(this)

        // The application object must implement AwlCoreComponentProvider, or this cast throws.
        val awlCoreComponent =
            (requireActivity().application as AwlCoreComponentProvider).provideAwlCoreComponent()
        val brandConfiguration = awlCoreComponent.brandConfiguration

        //Check whether Offline Download feature is enabled or not
        if (!brandConfiguration.isOfflineDownloadEnabled) {
            binding.downloadSettingTitle.visibility = View.GONE
            binding.downloadWifiLayout.visibility = View.GONE
            binding.downloadHdLayout.visibility = View.GONE
        } else {
            binding.switchDownloadQuality.setOnCheckedChangeListener(this)

            binding.switchDownloadOnWifi.isChecked = isDownloadOnWifiOnly
            binding.switchDownloadOnWifi.setOnCheckedChangeListener(this)

            // Called on every screen setup and again after the Wi-Fi-only row toggles, so the
            // download library is always given the current settings.
            OfflineDownload.setDownloadRequirements(context, true)

            // Non-HD accounts get the HD download row hidden and its switch forced off, without
            // changing the stored value.
            if (isHdVideoQuality) {
                binding.downloadHdLayout.visibility = View.VISIBLE
                binding.switchDownloadQuality.isChecked = isDownloadingHd
            } else {
                binding.downloadHdLayout.visibility = View.GONE
                binding.switchDownloadQuality.isChecked = false
            }
        }

        //Check whether Surround Sound feature is enabled or not
        if (!brandConfiguration.isSurroundSoundEnabled(requireContext())) {
            binding.surroundSoundLayout.visibility = View.GONE
        } else {
            binding.switchSurroundSound.isChecked = videoPreference.isSurroundEnabled
            binding.switchSurroundSound.setOnCheckedChangeListener(this)
        }

        // The switch means Wi-Fi only, so it shows the inverse of isCellularAllowed: when cellular
        // is allowed, it is unchecked.
        binding.switchStreamOnWifi.isChecked = !videoPreference.isCellularAllowed
        binding.switchStreamOnWifi.setOnCheckedChangeListener(this)

        binding.switchAutoPlay.isChecked = videoPreference.isUpNextEnabled
        binding.switchAutoPlay.setOnCheckedChangeListener(this)

        // Checked only when the stored level equals l3 in any letter case; a null level leaves it
        // unchecked.
        binding.l3Switch.isChecked = "l3".equals(vidiPrefences.widevineLevel, ignoreCase = true)
        binding.l3Switch.setOnCheckedChangeListener(this)

        // This runs after the offline block, so it can override those switches. For example, if
        // downloads are disabled and isRepackagedBrand is null (so != true holds), the group is
        // hidden and both switches are unchecked. If downloads are disabled for a repackaged brand
        // that is not authorized, the group stays visible.
        if (!authManager.apiAuthManager.isDownloadingEnabled() &&
            (authManager.apiAuthManager.isRepackagedBrand != true || authManager.isAuthorized())
        ) {
            binding.switchDownloadQuality.isChecked = false
            binding.switchDownloadOnWifi.isChecked = false
            binding.downloadSettingsGroup.visibility = View.GONE
        } else {
            binding.downloadSettingsGroup.visibility = View.VISIBLE
        }

        // The adapter's event is observed with the view lifecycle owner, so selections reach
        // onChanged only while the view exists.
        val selectionAdapter =
            SingleSelectAdapter(SelectorType.QUALITY_SELECTION).apply {
                dataList = this@SettingFragment.videoQualityData
                event.observe(viewLifecycleOwner, this@SettingFragment)
            }

        binding.videoQualitySelection.adapter = selectionAdapter
        // Marks and re-saves the stored quality; the value must match an entry in
        // videoQualityData, or first throws.
        setVideoPreference(videoPreference.videoQuality, true)
    }

    override fun getAnalyticsScreenName(): String {
        return AnalyticsHelper.getScreenTag("other", "settings")
    }

    override fun getAnalyticsScreenType(): String {
        return "other"
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {}

    override fun onChanged(videoQualityDetail: SingleSelectableItem?) {
        // The cast assumes the adapter only emits VideoQualityDetail items, as supplied through
        // dataList.
        val selectedQuality = videoQualityDetail as VideoQualityDetail
        // First re-applies the previous stored value without saving, then selects and saves the
        // new one. Example: with 18 stored and 20 picked, updateSelection gets the 540p entry and
        // then the 1080p entry, and videoQuality becomes 20.
        setVideoPreference(videoPreference.videoQuality, false)
        setVideoPreference(selectedQuality.qualityValue, true)
    }

    private fun setVideoPreference(preference: Int, isSelected: Boolean) {
        // first throws NoSuchElementException when no entry has this value, for example a stored
        // 20 when the list holds only 18 and 17.
        videoQualitySelection?.updateSelection(videoQualityData.first { it.qualityValue == preference })
        if (true == isSelected) {
            videoPreference.videoQuality = preference
        }
    }

    override fun onClick(view: View) {
        // Each branch flips the stored value and then reads it back onto the switch. The switch is
        // looked up inside the clicked row, so it must be a child of that row; a switch that is
        // not found is skipped.
        when (view.id) {
            R.id.wifi_only_group -> {
                videoPreference.isCellularAllowed = !videoPreference.isCellularAllowed
                view.findViewById<Switch>(R.id.switch_stream_on_wifi)?.isChecked = !videoPreference.isCellularAllowed
            }
            R.id.autoPlay_layout -> {
                videoPreference.isUpNextEnabled = !videoPreference.isUpNextEnabled
                view.findViewById<Switch>(R.id.switch_autoPlay)?.isChecked = videoPreference.isUpNextEnabled
            }
            R.id.l3_group -> {
                // Unlike the other rows, this one flips the switch first and derives the stored
                // level from it: checked saves l3, and unchecked clears it to null.
                val switchL3 = view.findViewById<Switch>(R.id.l3_switch)
                switchL3.isChecked = !switchL3.isChecked
                vidiPrefences.widevineLevel = if (switchL3.isChecked) {
                    "l3"
                } else {
                    null
                }
            }
            R.id.download_hd_layout -> {
                setDownloadingHd(!isDownloadingHd)
                view.findViewById<Switch>(R.id.switch_download_quality)?.isChecked =
                    isDownloadingHd
            }
            R.id.download_wifi_layout -> {
                setDownloadOnWifiOnly(!isDownloadOnWifiOnly)
                view.findViewById<Switch>(R.id.switch_download_on_wifi)?.isChecked =
                    isDownloadOnWifiOnly
                // Reapplied after the Wi-Fi-only setting changes, as during screen setup.
                OfflineDownload.setDownloadRequirements(context, true)
            }

            R.id.surround_sound_layout -> {
                videoPreference.isSurroundEnabled = !videoPreference.isSurroundEnabled
                view.findViewById<Switch>(R.id.switch_surround_sound)?.isChecked =
                    videoPreference.isSurroundEnabled
            }
        }
    }
}
