package awl.application.app.navigation;

import android.content.Intent;
import android.net.Uri;

import awl.application.AbstractNavigationActivity;
import awl.application.AwlApplication;

/**
 * Open a configured browser to a specific url.
 */
public class BrowserNavigation {

    private AbstractNavigationActivity activity;

    /**
     * Constructor
     *
     * @param activity The application's activity.
     */
    public BrowserNavigation(AbstractNavigationActivity activity) {
        this.activity = activity;
    }

    /**
     * Start an implicit intent to open a browser and navigate to a URL.
     *
     * @param url - A non-null string representing a valid URL.
     */
    public void navigateTo(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException when nothing handles the intent. Checking
        // resolveActivity first turns that case into a logged warning.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            AwlApplication.LOGGER.w("No browser installed or found to handle the intent. [URL = '" + url + "']");
        }
    }

    public void navigateToPlaystore() {
        // The market scheme resolves only when a store app is installed. Otherwise the method only
        // logs, and there is no web fallback.
        String url = "market://details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            AwlApplication.LOGGER.w("Playstore not installed or found to handle the intent. [URL = '" + url + "']");
        }
    }
}
