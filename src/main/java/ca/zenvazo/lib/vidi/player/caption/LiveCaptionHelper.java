/*
 * Finds the text renderer of a DefaultTrackSelector and turns captions on or off by changing the
 * selector's parameters. updateMetrics must run first, once mapped track info exists, to cache the
 * renderer index, its track groups and a handled track; enableCaptions does nothing until then.
 * The caption request passed to updateMetrics is applied at most once, on the first call that
 * finds a text renderer.
 */
package ca.zenvazo.lib.vidi.player.caption;

import static com.google.android.exoplayer2.C.TRACK_TYPE_TEXT;
import static com.google.android.exoplayer2.RendererCapabilities.FORMAT_HANDLED;

import android.util.Pair;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public class LiveCaptionHelper {

	private int textIndex = -1;
	private boolean isDisabled;
	private DefaultTrackSelector.SelectionOverride override;
	private TrackGroupArray trackGroups;
	private Pair<Integer, Integer> trackPair = null;
	private boolean isInitialized = false;
	private final DefaultTrackSelector selector;

	public LiveCaptionHelper(DefaultTrackSelector selector) {
		this.selector = selector;
	}

	public void updateMetrics(ExoPlayer player, boolean isCaptionEnable) {
		MappingTrackSelector.MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
		if (info == null) {
			return;
		}
		// Once a text renderer is found the search never runs again, so the cached index, groups
		// and track stay as first found.
		if (textIndex != -1) {
			return;
		}
		for (int rendererIndex = 0; rendererIndex < info.getRendererCount(); rendererIndex++) {
			this.trackGroups = info.getTrackGroups(rendererIndex);
			// Skips renderers that have no track groups or are not text renderers. trackGroups
			// keeps the last renderer inspected, which is why it is cleared below when none
			// matches.
			if (trackGroups.length == 0 || player.getRendererType(rendererIndex) != TRACK_TYPE_TEXT) {
				continue;
			}
			textIndex = rendererIndex;
			break;
		}
		if (textIndex == -1) {
			trackGroups = null;
			return;
		}
		DefaultTrackSelector.Parameters parameters = selector.getParameters();
		// Starts from the selector's current disabled flag and override, so enableCaptions
		// reapplies them unchanged when no handled track exists.
		isDisabled = parameters.getRendererDisabled(textIndex);
		override = parameters.getSelectionOverride(textIndex, trackGroups);
		for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
			TrackGroup textGroup = trackGroups.get(groupIndex);
			for (int trackIndex = 0; trackIndex < textGroup.length; trackIndex++) {
				// Each handled track overwrites trackPair, so the last one wins; handled tracks at
				// (0,1) and (2,0) leave (2,0).
				if (info.getTrackSupport(textIndex, groupIndex, trackIndex) == FORMAT_HANDLED) {
					trackPair = Pair.create(groupIndex, trackIndex);
				}
			}
		}
		if (!isInitialized && isCaptionEnable) {
			isInitialized = true;
			enableCaptions(true);
		}
	}

	public void enableCaptions(boolean enable) {
		if (trackGroups == null || trackGroups.isEmpty()) {
			return;
		}
		// Disabling always clears the override. Enabling changes state only when a handled track
		// was found; otherwise the current flag and override are reapplied.
		if (!enable) {
			isDisabled = true;
			override = null;
		} else if (trackPair != null) {
			isDisabled = false;
			override = new DefaultTrackSelector.SelectionOverride(this.trackPair.first, this.trackPair.second);
		}
		DefaultTrackSelector.ParametersBuilder builder = selector.buildUponParameters();
		builder.setRendererDisabled(textIndex, isDisabled);
		// With no override, every override on the text renderer is cleared, so the selector
		// chooses text tracks by its own rules.
		if (override != null) {
			builder.setSelectionOverride(textIndex, trackGroups, override);
		} else {
			builder.clearSelectionOverrides(textIndex);
		}
		selector.setParameters(builder);
	}
}
