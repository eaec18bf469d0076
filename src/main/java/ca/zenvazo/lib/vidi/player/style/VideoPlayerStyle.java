/*
 * Supplies the drawable resources, brand colour and text colour for the player controls. Every
 * getter returns a fixed value, so a subclass changes the look by overriding individual getters.
 */
package ca.zenvazo.lib.vidi.player.style;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import ca.zenvazo.lib.vidi.player.R;

public class VideoPlayerStyle {

	@DrawableRes
	public int getPlayPauseDrawable() {
		return R.drawable.bml_player_control_play_pause;
	}

	/**
	 * Returns the same drawable as getPlayPauseDrawable, so both controls look alike unless a
	 * subclass overrides one of them.
	 */
	@DrawableRes
	public int getPlayStopDrawable() {
		return R.drawable.bml_player_control_play_pause;
	}

	@DrawableRes
	public int getZoomDrawable() {
		return R.drawable.bml_player_control_zoom;
	}

	@DrawableRes
	public int getCaptioningDrawable() {
		return R.drawable.bml_player_control_captioning;
	}

	@DrawableRes
	public int getFrCaptioningDrawable() {
		return R.drawable.bml_player_control_captioning_fr;
	}

	@DrawableRes
	public int getInfoDrawable() {
		return R.drawable.bml_player_control_info;
	}

	@DrawableRes
	public int getRewindDrawable() {
		return R.drawable.bml_player_control_rewind;
	}

	@DrawableRes
	public int getForwardDrawable() {
		return R.drawable.bml_player_control_fast_forward;
	}

	@DrawableRes
	public int getBackDrawable() {
		return R.drawable.bml_player_control_back;
	}

	@DrawableRes
	public int getEpisodesDrawable() {
		return R.drawable.bml_player_control_episode_list;
	}

	@DrawableRes
	public int getLiveIndicatorDrawable() {
		return R.drawable.bml_player_control_live_indicator;
	}

	@NonNull
	public String getBrandColorHex() {
		// A hex colour string rather than a resource id, so callers must parse it themselves.
		return "#ff4444";
	}

	public int getTextColorResId() {
		// Refers to the Android platform's colour resource, not one from this library's R class.
		return android.R.color.white;
	}

}
