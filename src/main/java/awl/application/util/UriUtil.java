package awl.application.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Set;

public class UriUtil {

    /**
     * Within the provided Uri, it will Change the PARAM value to the PARAM_VALUE value.
     */
    public static Uri replaceQueryParamValue(Uri uri, String paramToChange, String paramValue) {
        // Null input gives null.
        Uri newUri = null;
        if (uri != null) {
            Set<String> params = uri.getQueryParameterNames();
            // Rebuilds the query in its original parameter order. A parameter not already present
            // is not added.
            Uri.Builder builder = uri.buildUpon().clearQuery();
            for (String param : params) {
                // Only the first value of a repeated parameter is kept.
                builder.appendQueryParameter(param, param.equals(paramToChange) ? paramValue : uri.getQueryParameter(param));
            }
            newUri = builder.build();
        }
        return newUri;
    }

    /**
     * Within the provided uriString, it will Change the PARAM value to the PARAM_VALUE value.
     * Parses through the URI component and replaces the provided paramToChange's value with
     * the given paramValue.
     */
    public static String replaceQueryParamValue(String uriString, String paramToChange, String paramValue) {
        String newUri = null;
        // Null or empty input gives null.
        if (!TextUtils.isEmpty(uriString)) {
            Uri uri = Uri.parse(uriString);
            newUri = replaceQueryParamValue(uri, paramToChange, paramValue).toString();
        }
        return newUri;
    }

    public static String addSizeToImageUrl(String url, int maxImageSize) {
        if (url != null && maxImageSize > 0) {
            String size = String.valueOf(maxImageSize);
            Uri parsedUri = Uri.parse(url);
            // Appends both size and w with the same value. An existing size or w parameter is kept
            // alongside the new one.
            url = parsedUri.buildUpon()
                    .appendQueryParameter("size", size)
                    .appendQueryParameter("w", size).build().toString();
        }
        return url;
    }
}
