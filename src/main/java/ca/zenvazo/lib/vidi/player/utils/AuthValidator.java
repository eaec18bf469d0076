/*
 * Inspects the query parameters of a video's URI to decide whether it carries authentication, and
 * to read single auth values from it. Every method returns false or null rather than throwing when
 * the metadata or URI is missing.
 */
package ca.zenvazo.lib.vidi.player.utils;

import android.net.Uri;
import android.text.TextUtils;

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;

import java.util.HashSet;
import java.util.Set;

public class AuthValidator {

	public static boolean isAuthenticated(VideoMetadata videoMetadata) {
		boolean isAuth = false;

		if (videoMetadata == null) return false;

		Set<String> queryParams = getQueryParams(videoMetadata.getUri());
		// Authenticated when ai and az are both present, or when jwt is present alone. A URI with
		// only ?ai=1 fails, while ?ai=1&az=2 or ?jwt=x passes. Only the names are checked, never
		// their values.
		if((queryParams.contains(PlayerConfig.Auth.TOKEN_AI) && queryParams.contains(PlayerConfig.Auth.TOKEN_AZ))|| queryParams.contains(PlayerConfig.Auth.TOKEN_JWT)){
			isAuth = true;
		}

		return isAuth;
	}
	
	public static String getJwtToken(VideoMetadata videoMetadata) {
		return getAuthParam(videoMetadata, PlayerConfig.Auth.TOKEN_JWT);
	}

	/**
	 * Convenience call to {@see AuthValidator#getAuthParam}.
	 */
	public static String getAuthParam(VideoMetadata videoMetadata, String param) {
		return videoMetadata != null ? getAuthParam(videoMetadata.getUri(), param) : null;
	}

	/**
	 * Retrieves an authentication query param from the uri.
	 *
	 * @param uri uri to check for auth param.
	 */
	public static String getAuthParam(Uri uri, String param) {
		String authParam = null;
		if(uri == null) return authParam;

		// An empty or null parameter name yields null without querying the URI.
		if(!TextUtils.isEmpty(param)) {
			authParam = uri.getQueryParameter(param);
		}

		return authParam;
	}

	private static Set<String> getQueryParams(Uri uri) {
		Set<String> queryParams = new HashSet<>();

		if(uri!=null) queryParams.addAll(uri.getQueryParameterNames());

		return queryParams;
	}
}
