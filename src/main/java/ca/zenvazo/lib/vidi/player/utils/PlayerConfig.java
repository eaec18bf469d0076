/*
 * Holds string keys shared across the player library, grouped into nested classes by use. The
 * groups cover app metadata and intent extras, bundle values, metadata naming classes, auth query
 * parameters, device info and broadcasts.
 */
package ca.zenvazo.lib.vidi.player.utils;

public class PlayerConfig {

	/**
	 * Keys read from app metadata and intent extras.
	 */
	public static class Developer {
		/**
		 * The BMLIB_ keys are looked up in application metadata, where PlayerUtil reads the Cast
		 * and root-detection flags.
		 */
		public static final String BMLIB_CHROMECAST_ENABLED = "ca.zenvazo.lib.CAST_ENABLED";
		public static final String BMLIB_ROOT_DETECTION_ENABLED = "ca.zenvazo.lib.common.security.ROOT_DETECTION_ENABLED";
		public static final String BMLIB_ADS_ENABLED = "ca.zenvazo.lib.player.ADS_ENABLED";
		public static final String KEY_ERROR_MAP = "error_map";
		public static final String KEY_SHOW_CELLULAR_STREAM_MSG = "show_cellular_stream_msg";
		public static final String KEY_FORCED_DRM_LEVEL = "forced_drm_level";
		public static final String KEY_VIDEO_METADATA = "video_metadata";

		/**
		 * Indicates whether the Cast feature is enabled for this Activity
		 */
		public static final String KEY_IS_CHROMECAST_ENABLED = "is_cast_enabled";
	}

	public static class Bundle {
		public static final String CONTENT_BREAKS = "content_breaks";
		public static final String AUDIO_CAPTURE_POLICY = "audio_capture_policy";
		public static final String PAUSE_AD_UNIT_ID = "pause_ad_unit_id";
		public static final String UP_NEXT_PROMPT_INFO = "upnext_promptInfo";
		public static final String KEY_DESTINATION = "destination";
	}

	public static class Class {
		public static final String TAG_METADATA_PLAYER_STYLE_CLASS = "ca.zenvazo.lib.player.STYLE";
		public static final String TAG_METADATA_LAYER_FACTORY_CLASS = "ca.zenvazo.lib.player.LAYER_FACTORY";
	}

	public static class Auth {
		/**
		 * AuthValidator treats a URI as authenticated when ai and az appear together or jwt
		 * appears alone. jwt is also the parameter getJwtToken reads.
		 */
		public static final String TOKEN_AI = "ai";
		public static final String TOKEN_AZ = "az";
		public static final String TOKEN_JWT = "jwt";

		/**
		 * Not part of the validator's authentication check, which looks only at ai, az and jwt.
		 */
		public static final String TOKEN_REFRESH = "refresh_token";
		public static final String AIS_ID = "ais_id";

		public static final String SUBSCRIPTION_TYPE = "subscription_type";
		public static final String AFFILIATE = "affiliate";
		public static final String MATURITY = "maturity";
	}

	public static class Device {
		public static final String KEY_DEVICE_ID = "did";
	}

	/**
	 * Action strings and extra names for broadcast Intents. Senders and receivers must use the
	 * same constants for the intents to match.
	 */
	public static class Broadcast{
		/**
		 * Broadcast action sent when content has expired.
		 */
		public static final String ACTION_CONTENT_EXPIRE = "bond.offline.action.VIDEO_EXPIRED";

		/**
		 * Broadcast action for a playback update of content.
		 */
		public static final String ACTION_CONTENT_PLAYBACK_UPDATE = "bond.offline.action.PLAYBACK_UPDATE";

		/**
		 * Extra holding the content id.
		 */
		public static final String KEY_CONTENT_ID = "bond.offline.EXTRA_CONTENT_ID";

		/**
		 * Where user last left playback.
		 */
		public static final String KEY_CONTENT_POSITION = "bond.offline.EXTRA_POSITION";

		/**
		 * Broadcast Intent action for PIP controls
		 */
		public static final String ACTION_PIP_PLAY_PAUSE = "vidiplayer.pip.ACTION_PIP_PLAY_PAUSE";
	}
}
