/*
 * Builds the request body for a profile. The Builder collects the values, and the private
 * constructor converts them. A maturity value becomes its wire name, and the language settings go
 * into nested preference objects.
 */
package bond.precious.model;

public final class ProfilePayload {
    public final String pin;
    public final String maturity;
    public final String nickname;
    public final String id;
    /**
     * Created when the field is initialised, before the constructor body runs, so the constructor
     * can fill it in.
     */
    public final ProfilePayloadPreferences preferences = new ProfilePayloadPreferences();

    /**
     * These are non-static inner classes, so each instance belongs to an enclosing ProfilePayload.
     */
    public class ProfilePayloadPreferencesPlayback {
        public String language = "en";
    }

    public class ProfilePayloadPreferences {
        public String uiLanguage = "en";
        public ProfilePayloadPreferencesPlayback playback = new ProfilePayloadPreferencesPlayback();
    }

    private ProfilePayload(final Builder builder) {
        pin = builder.pin;
        // A null maturity stays null, and any other value becomes its wire name; for example,
        // PRESCHOOL becomes "PRE_SCHOOL".
        maturity = builder.maturity == null ? null : builder.maturity.getName();
        nickname = builder.nickname;
        id = builder.id;
        // The "en" field default is always replaced here, and an unset builder value becomes "EN".
        preferences.uiLanguage = builder.uiLanguage == null ? "EN" : builder.uiLanguage;
        // The playback language is copied as given, so an unset builder value leaves null in place
        // of the "en" default.
        preferences.playback.language = builder.playbackLanguage;
    }

    public static class Builder {
        private String pin;
        private Maturity maturity;
        private String nickname;
        private String id;
        private String uiLanguage;
        private String playbackLanguage;

        public Builder setPin(final String pin) {
            this.pin = pin;
            return this;
        }

        public Builder setMaturity(final Maturity maturity) {
            this.maturity = maturity;
            return this;
        }

        public Builder setNickname(final String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setId(final String id) {
            this.id = id;
            return this;
        }

        /**
         * Despite its name, this sets the UI language; the playback language has its own setter.
         */
        public Builder setLanguage(final String language) {
            this.uiLanguage = language;
            return this;
        }

        public Builder setPlaybackLanguage(final String language) {
            this.playbackLanguage = language;
            return this;
        }

        public ProfilePayload build() {
            return new ProfilePayload(this);
        }
    }

    public enum Maturity {
        PRESCHOOL("PRE_SCHOOL"),
        YOUNGER_KID("YOUNGER_KID"),
        OLDER_KID("OLDER_KID"),
        TEEN("TEEN"),
        ADULT("ADULT");

        private final String name;

        Maturity(final String name) {
            this.name = name;
        }

        private String getName() {
            return this.name;
        }
    }
}
