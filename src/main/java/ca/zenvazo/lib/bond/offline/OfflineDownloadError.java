/*
 * Translates offline-download failures into user-facing messages. Each constant carries a string
 * resource id that toString(Context) resolves. getManifestError turns a JSON error body from a
 * manifest request into a constant by reading its "ErrorCode" field. Codes it does not recognise,
 * and bodies it cannot parse, become UNKNOWN.
 */
package ca.zenvazo.lib.bond.offline;

import android.content.Context;

import bond.offline.R;

import org.json.JSONException;
import org.json.JSONObject;

public enum OfflineDownloadError {
    /**
     * Only the VALIDATION_MANIFEST_* constants and UNKNOWN are ever returned by getManifestError.
     * The other constants are picked directly by the code that reports each failure.
     */
    UNKNOWN(R.string.bond_offline_error_unknown),
    ALREADY_EXISTS(R.string.bond_offline_error_exists),
    IS_DELETING(R.string.bond_offline_error_is_deleting),
    LICENSE_DOWNLOAD(R.string.bond_offline_error_license_download),
    VALIDATION_STORAGE(R.string.bond_offline_error_insufficient_free_space),
    VALIDATION_ROOT(R.string.bond_offline_error_root),
    VALIDATION_JWT(R.string.bond_offline_error_jwt_refresh),
    VALIDATION_JWT_DOWNLOAD(R.string.bond_offline_error_jwt_download),
    VALIDATION_SUBSCRIPTION_DOWNLOAD(R.string.bond_offline_error_subscription_required),
    VALIDATION_REGISTRATION(R.string.bond_offline_error_registration),
    VALIDATION_RE_REGISTRATION(R.string.bond_offline_error_re_registration),
    VALIDATION_REGISTRATION_TOO_MANY_DEVICE(R.string.bond_offline_error_re_registration_limit_reached),
    VALIDATION_NETWORK_FAIL(R.string.bond_offline_error_network_fail),
    VALIDATION_CELLULAR(R.string.bond_offline_error_cellular),
    VALIDATION_MANIFEST_NOT_AUTHORIZED(R.string.bond_offline_error_not_authorized),
    VALIDATION_MANIFEST_GEO_LOCATION(R.string.bond_offline_error_geo_location),
    VALIDATION_MANIFEST_CONCURRENCY(R.string.bond_offline_error_manifest_concurrency),
    VALIDATION_MANIFEST_BLACKOUT(R.string.bond_offline_error_blackout),
    VALIDATION_MANIFEST_PROXY(R.string.bond_offline_error_proxy),
    VALIDATION_MANIFEST_PARENTAL(R.string.bond_offline_error_parental),
    VALIDATION_MANIFEST_NOT_ALLOWED(R.string.bond_offline_error_not_allowed),
    VALIDATION_MANIFEST_NOT_DOWNLOADABLE(R.string.bond_offline_error_not_downloadable),
    VALIDATION_MANIFEST_INVALID_CREDENTIALS(R.string.bond_offline_error_invalid_credentials),
    VALIDATION_MANIFEST_CHECKOUT_FAILED(R.string.bond_offline_error_checkout_failed),
    VALIDATION_MANIFEST_MAX_DOWNLOADS(R.string.bond_offline_error_max_downloads),
    VALIDATION_MANIFEST_CONTENT_NOT_AVAILABLE(R.string.bond_offline_error_content_not_available);

    /**
     * Android string resource id for this error's message, fixed per constant when the enum is
     * loaded.
     */
    public final int messageResId;

    OfflineDownloadError(int messageResId) {
        this.messageResId = messageResId;
    }

    /**
     * Overloads rather than overrides Enum.toString(), so the no-argument toString() still yields
     * the constant name. The message is looked up in the given context's current locale.
     */
    public String toString(Context context) {
        return context.getResources().getString(messageResId);
    }

    public static OfflineDownloadError getManifestError(String response) {
        try {
            JSONObject error = new JSONObject(response);
            // getString throws JSONException when the key is absent, so a body without "ErrorCode"
            // ends in the catch below.
            String errorCode = error.getString("ErrorCode");

            // Matches the code as an exact string: {"ErrorCode":"403.73"} gives
            // VALIDATION_MANIFEST_CONCURRENCY, while "403.82" or "500" match no case and fall
            // through to UNKNOWN.
            switch (errorCode) {
                case "403.71":
                    return VALIDATION_MANIFEST_NOT_AUTHORIZED;
                case "403.72":
                    return VALIDATION_MANIFEST_GEO_LOCATION;
                case "403.73":
                    return VALIDATION_MANIFEST_CONCURRENCY;
                case "403.74":
                    return VALIDATION_MANIFEST_BLACKOUT;
                case "403.75":
                    return VALIDATION_MANIFEST_PROXY;
                case "403.76":
                    return VALIDATION_MANIFEST_PARENTAL;
                case "403.77":
                    return VALIDATION_MANIFEST_NOT_ALLOWED;
                case "403.78":
                    return VALIDATION_MANIFEST_NOT_DOWNLOADABLE;
                case "403.79":
                    return VALIDATION_MANIFEST_INVALID_CREDENTIALS;
                case "403.80":
                    return VALIDATION_MANIFEST_CHECKOUT_FAILED;
                case "403.81":
                    return VALIDATION_MANIFEST_MAX_DOWNLOADS;
                case "404":
                    return VALIDATION_MANIFEST_CONTENT_NOT_AVAILABLE;
            }
        } catch (JSONException e) {
            // Malformed JSON and a missing ErrorCode key both land here.
            return OfflineDownloadError.UNKNOWN;
        }

        // Reached when the code parsed but matched none of the cases.
        return OfflineDownloadError.UNKNOWN;
    }
}
