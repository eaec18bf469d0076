/*
 * Rewrites URLs: the String form of replaceQueryParamValue parses and delegates to the Uri form,
 * which rebuilds the query with one parameter's value replaced. addSizeToImageUrl appends size and
 * w parameters. Null or empty input yields null, and a non-positive size returns the URL as given.
 */
package evdanix.awl.core;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Set;

public class UriUtil {
    public static Uri replaceQueryParamValue(Uri inputUri, String paramKey, String newParamValue) {
        Uri uri = null;
        if (inputUri != null) {
            Set<String> queryParamNames = inputUri.getQueryParameterNames();

            // The query is rebuilt in order of first occurrence; each name is written once with
            // its first value, and a paramKey that is not already present is not added.
            Uri.Builder uriBuilder = inputUri.buildUpon().clearQuery();

            for (String name : queryParamNames) {
                String value = name.equals(paramKey) ? newParamValue : inputUri.getQueryParameter(name);

                uriBuilder.appendQueryParameter(name, value);
            }

            uri = uriBuilder.build();
        }

        return uri;
    }

    public static String replaceQueryParamValue(String inputUriString, String paramKey, String newParamValue) {
        String uriString = null;
        if (!TextUtils.isEmpty(inputUriString)) {
            Uri inputUri = Uri.parse(inputUriString);

            Uri uri = replaceQueryParamValue(inputUri, paramKey, newParamValue);

            uriString = uri.toString();
        }

        return uriString;
    }

    public static String addSizeToImageUrl(String imageUrl, int sizePx) {
        String result = imageUrl;
        if ((imageUrl != null) && (sizePx > 0)) {
            String strSize = String.valueOf(sizePx);
            // Existing parameters are kept and both are appended, e.g. size 400 on "img.png?a=1"
            // gives "img.png?a=1&size=400&w=400".
            result = Uri.parse(imageUrl).buildUpon()
                    .appendQueryParameter("size", strSize)
                    .appendQueryParameter("w", strSize)
                    .build()
                    .toString();
        }
        return result;
    }
}
