/*
 * Builds the body of a profile request. The two language arguments are wrapped into nested
 * objects, preferences.uiLanguage and preferences.playback.language, so the JSON has that nesting.
 */
package bond.usermgmt.model;

/**
 * The body of a profile creation or update. A null id (a new profile) or pin is left out of the
 * JSON.
 */
public class UserMgmtProfilePayload {
    public final String id;
    public final String pin;
    public final String maturity;
    public final String nickname;
    public final Preferences preferences;
    /**
     * A boxed Boolean, so a payload built without it holds null, not false.
     */
    public final Boolean master;

    /**
     * The six-argument form passes null for master.
     */
    public UserMgmtProfilePayload(String id, String pin, String maturity, String nickname,
                                  String uiLanguage, String playbackLanguage) {
        this(id, pin, maturity, nickname, uiLanguage, playbackLanguage, null);
    }

    public UserMgmtProfilePayload(String id, String pin, String maturity, String nickname,
                                  String uiLanguage, String playbackLanguage, Boolean master) {
        this.id = id;
        this.pin = pin;
        this.maturity = maturity;
        this.nickname = nickname;
        // preferences and playback are always created, even when both languages are null, so the
        // nested objects are never null themselves.
        this.preferences = new Preferences(uiLanguage, new Playback(playbackLanguage));
        this.master = master;
    }

    public static class Preferences {
        public final String uiLanguage;
        public final Playback playback;

        Preferences(String uiLanguage, Playback playback) {
            this.uiLanguage = uiLanguage;
            this.playback = playback;
        }
    }

    public static class Playback {
        public final String language;

        Playback(String language) {
            this.language = language;
        }
    }
}
