/*
 * Player helpers for three jobs: feature flags resolved from app metadata and the launching
 * intent, a display title built from video metadata, and date checks. The date checks parse
 * schedule strings with a caller-supplied pattern and compare them to the current time. The two
 * static fields are shared, mutable process-wide state. Parsing and formatting create a new
 * SimpleDateFormat on every call.
 */
package ca.zenvazo.lib.vidi.player.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import zenvazo.util.ApplicationUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PlayerUtil {

	/**
	 * The Z letter stands for a numeric zone offset such as -0500.
	 */
	public static final String DATE_PATTERN_ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ";

	// When set, Cast is reported as disabled
	public static boolean isChromecastDisabled = false;

	public static int maxQuality = 0;

	public static boolean isPlayServicesConnected(@NonNull Context context) {
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
				== ConnectionResult.SUCCESS;
	}

	/**
	 * Check if Cast is enabled, from the app metadata or the Activity's intent extra.
	 * Always false on televisions.
	 *
	 * @param context current Context
	 */
	public static boolean isChromecastEnabled(@NonNull Context context) {
		// Televisions and the static disable flag override every other setting.
		if (ApplicationUtil.isTelevision(context) || isChromecastDisabled) {
			return false;
		}
		final Bundle metadata = ApplicationUtil.getMetadata(context);
		// App metadata wins over the intent extra. The extra is read only when the key is absent
		// and the context is an Activity.
		if (metadata != null && metadata.containsKey(PlayerConfig.Developer.BMLIB_CHROMECAST_ENABLED)) {
			return metadata.getBoolean(PlayerConfig.Developer.BMLIB_CHROMECAST_ENABLED);
		} else if (context instanceof Activity) {
			Activity activity = (Activity) context;
			Intent intent = activity.getIntent();
			if (intent != null) {
				return intent.getBooleanExtra(PlayerConfig.Developer.KEY_IS_CHROMECAST_ENABLED, true);
			}
		}
		// A non-Activity context, or an Activity without an intent, falls through to enabled.
		return true;
	}

	/**
	 * Checks whether root detection is enabled in the app metadata.
	 *
	 * @param context current Context
	 * @return the metadata value, true if it is not set
	 */
	public static boolean isRootDetectionEnabled(@NonNull Context context) {
		final Bundle metadata = ApplicationUtil.getMetadata(context);
		if (metadata != null && metadata.containsKey(PlayerConfig.Developer.BMLIB_ROOT_DETECTION_ENABLED)) {
			return metadata.getBoolean(PlayerConfig.Developer.BMLIB_ROOT_DETECTION_ENABLED);
		}
		return true;
	}

	/**
	 * Formats the Title for display on player/cast player.
	 */
	public static String formatVideoTitle(Context context, VideoMetadata videoMetadata) {
		Resources res = context.getResources();
		String mediaType = videoMetadata.getMediaType();
		// Switching on a null String would throw NullPointerException, so null is mapped to the
		// empty string and reaches the default case.
		if (mediaType == null) mediaType = "";

		String title;
		switch (mediaType) {
			case "episode":
				// The resource string receives show name, season, episode and episode name as
				// format arguments, in that order.
				title = res.getString(R.string.bml_player_control_show_title, videoMetadata.getShowName(), videoMetadata.getSeason(),
						videoMetadata.getEpisode(), videoMetadata.getEpisodeName());
				break;

			case "feature":
				title = videoMetadata.getShowName();
				break;

			case "stream":
				String showName = videoMetadata.getShowName();
				// With a show name, the name is formatted into the string fetched for the video's
				// content language. Without one, the plain live string is used.
				if (!TextUtils.isEmpty(showName)) {
					title = String.format(ContextKt.getText(context, R.string.bml_player_control_Live_on,
							videoMetadata.getContentLanguage()), showName);
				} else {
					/** We don't know which channel is this, so we say title is "LIVE" */
					title = ContextKt.getText(context, R.string.bml_player_control_live, videoMetadata.getContentLanguage());
				}
				break;

			default:
				title = videoMetadata.getShowName();
				break;
		}

		return title;

	}

	public static boolean isTimeWithin(String startDateTimeString, String endDateTimeString, String pattern) throws ParseException {
		Date startDateTime = getDate(startDateTimeString, pattern);
		Date endandTime = getDate(endDateTimeString, pattern);
		// The locale changes only calendar conventions, not the instant, so currentTime is simply
		// now.
		Calendar calendar = Calendar.getInstance(Locale.CANADA);

		Date currentTime = calendar.getTime();

		// Equal start and end times always give false. Otherwise both bounds are inclusive, so a
		// current time equal to either counts as within.
		return (!startDateTime.equals(endandTime) && (startDateTime.equals(currentTime) || startDateTime.before(currentTime)) &&
				(endandTime.equals(currentTime) || endandTime.after(currentTime)));
	}

	public static long timeTillNextShow(String startDateTimeString, String pattern) throws ParseException {
		Date startDateTime = getDate(startDateTimeString, pattern);
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		Date currentDateTime = calendar.getTime();

		long milliseconds = startDateTime.getTime() - currentDateTime.getTime();
		// Integer division truncates toward zero before one is added: 4500 ms gives 5, 0 gives 1,
		// and a start 4500 ms in the past gives -3.
		return milliseconds / 1000 + 1;
	}

	public static String getDateAsString(Date date, String pattern) {
		// A null date or empty pattern yields null instead of an exception.
		if (date == null || TextUtils.isEmpty(pattern)) return null;
		return new SimpleDateFormat(pattern, Locale.CANADA).format(date);
	}

	public static  Date getDate(String date, String pattern) throws ParseException {
		// Throws ParseException when the start of the string does not match the pattern. Trailing
		// text after a match is ignored.
		return new SimpleDateFormat(pattern, Locale.CANADA).parse(date);
	}
}
