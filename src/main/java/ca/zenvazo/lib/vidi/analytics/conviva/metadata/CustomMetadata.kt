/*
 * Builds the string map of playback tags for a video-analytics session from a video Bundle, the
 * device's network state and the app's package info. getTags is the only entry point. It refreshes
 * the shared ConnectionMonitor first, then fills the map directly from Bundle keys with defaults.
 * Private helpers turn the connection, app version and language code into tag values.
 */
package ca.zenvazo.lib.vidi.analytics.conviva.metadata

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import ca.zenvazo.lib.vidi.analytics.conviva.R
import ca.zenvazo.lib.vidi.util.ConnectionMonitor

internal class CustomMetadata(private val context: Context) {

  private val connectionMonitor = ConnectionMonitor(context)

  fun getTags(videoBundle: Bundle, exoPlayerVersion: String): HashMap<String, String> {
    // Refreshes the mobile type before getConnectionType reads it below, so a cellular connection
    // gets its current tag.
    connectionMonitor.updateMobileConnectionType()

    val convivaTags = HashMap<String, String>()
    convivaTags["contentID"] = videoBundle.getString("video_id", "")
    convivaTags["contentType"] = videoBundle.getString("show_type", "")
    convivaTags["show"] = videoBundle.getString("title", "")
    convivaTags["affiliate"] = videoBundle.getString("affiliate_id", "NA")
    convivaTags["streamingProtocol"] = "DASH"
    convivaTags["connectionType"] = getConnectionType()
    convivaTags["playerVersion"] = exoPlayerVersion

    val authBool = videoBundle.getBoolean("application_auth_sign_in", false)
    val authString = if (authBool) context.getString(R.string.analytics_authenticated) else context.getString(R.string.analytics_unauthenticated)
    convivaTags["accessType"] = authString

    convivaTags["videoSubDomain"] = videoBundle.getString("manifest_host", "")
    convivaTags["brand"] = videoBundle.getString("brand_name", "")

    convivaTags["isDRM"] = videoBundle.getBoolean("is_drm", false).toString()
    // The drmType key is present only when is_drm is true; otherwise the map has no entry for it.
    if (convivaTags["isDRM"].equals("true")) convivaTags["drmType"] = "Widevine"

    convivaTags["appVersion"] = getAppVersion()
    convivaTags["playerConfig"] = ""
    convivaTags["resourceAccess"] = videoBundle.getString("capi_auth_resources", "")
    convivaTags["defaultLanguage"] = getLanguageValue(videoBundle.getString("playback_language", ""))
    convivaTags["category"] = videoBundle.getString("media_type", "")
    convivaTags["genre"] = videoBundle.getString("genre", "")
    convivaTags["channel"] = videoBundle.getString("channel", "")
    convivaTags["carrier"] = "bell"

    return convivaTags
  }

  /**
   * No connection type (null) gives "Offline", and Wi-Fi and Ethernet get fixed labels. Any other
   * type falls back to the mobile tag, or to "NA" when that is null too.
   */
  private fun getConnectionType(): String {
    return connectionMonitor.connectionType?.let {
      when (it) {
        ConnectionMonitor.ConnectionType.WIFI -> "WiFi"
        ConnectionMonitor.ConnectionType.ETHERNET -> "Ethernet"
        else -> connectionMonitor.mobileConnectionType?.tag ?: "NA"
      }
    } ?: "Offline"
  }

  private fun getAppVersion(): String {
    val manager = context.packageManager
    val packageName = context.packageName
    // A missing package yields an empty string, so the appVersion tag is still set.
    return try {
      manager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
      ""
    }
  }

  /**
   * Only "en" and "fr" are mapped; any other code, including the empty default from getTags, gives
   * an empty string.
   */
  private fun getLanguageValue(langCode: String): String {
    return when (langCode) {
      "en" -> "english"
      "fr" -> "french"
      else -> ""
    }
  }
}
