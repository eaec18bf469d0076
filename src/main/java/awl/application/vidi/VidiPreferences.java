/*
 * Stores the Widevine security level string in the "vidi_preferences" preferences file.
 */
package awl.application.vidi;

import android.content.Context;

import zenvazo.persistence.Preferences;

public class VidiPreferences extends Preferences {
    private static final String WIDEVINE_LEVEL = "widevine_level";
    /**
     * The dropped-frame listener compares the stored level to this ignoring case.
     */
    public static final String L3 = "l3";
    
    public VidiPreferences(final Context context) {
        super(context, "vidi_preferences");
    }

    public void setWidevineLevel(final String widevineLevel) {
        putString(WIDEVINE_LEVEL, widevineLevel);
    }

    public String getWidevineLevel() {
        // Returns null when no level has been stored.
        return getSharedPreferences().getString(WIDEVINE_LEVEL, null);
    }
}
