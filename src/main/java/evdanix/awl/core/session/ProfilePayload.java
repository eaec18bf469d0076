package evdanix.awl.core.session;

/**
 * {@link ProfilePayload} is a container class for creating a profile.
 */
public final class ProfilePayload {

    public final String pin;

    public final String maturity;

    public final String nickname;

    public final String id;

    public boolean hasPin;

    public final ProfilePayloadPreferences preferences = new ProfilePayloadPreferences();

    /**
     * Copies builder values once. Maturity becomes its wire string (PRESCHOOL gives "PRE_SCHOOL"),
     * and a null maturity stays null.
     */
    private ProfilePayload(Builder builder) {
        this.pin = builder.pin;
        this.maturity = builder.maturity != null ? builder.maturity.getName() : null;
        this.nickname = builder.nickname;
        this.id = builder.id;
        this.hasPin = builder.hasPin;
        // A null UI language falls back to "EN".
        this.preferences.uiLanguage = builder.uiLanguage == null ? "EN" : builder.uiLanguage;
        // There is no fallback here: an unset playback language stores null over the field
        // default.
        this.preferences.playback.language = builder.playbackLanguage;
    }

    /**
     * Non-static inner class, so each instance belongs to a ProfilePayload; only the preferences
     * field creates one.
     */
    public class ProfilePayloadPreferences {
        public String uiLanguage = "en";
        public ProfilePayloadPreferencesPlayback playback = new ProfilePayloadPreferencesPlayback();
    }

    public class ProfilePayloadPreferencesPlayback {
        public String language = "en";
    }

    /**
     * Enum class that maps a {@link Maturity} to its corresponding profile type string value.
     */
    public enum Maturity {
        /**
         * Wire strings differ from constant names, so use getName, not name(). Same strings as
         * SimpleProfile.Maturity, but a separate type.
         */
        PRESCHOOL("PRE_SCHOOL"),
        YOUNGER_KID("YOUNGER_KID"),
        OLDER_KID("OLDER_KID"),
        TEEN("TEEN"),
        ADULT("ADULT");

        private final String name;

        Maturity(String name) {
            this.name = name;
        }

        /**
         * Private, yet readable by the enclosing ProfilePayload constructor, its only caller.
         */
        private String getName() {
            return name;
        }
    }

    /**
     * Builder class for the {@link ProfilePayload} class.
     */
    public static class Builder {

        private String pin;

        private Maturity maturity;

        private String nickname;

        private boolean hasPin;

        // When editing a profile (that has an ID)
        private String id;

        private String uiLanguage;

        private String playbackLanguage;

        /**
         * The profile PIN.
         *
         * @param pin the profile pin value.
         * @return the corresponding {@link Builder}.
         */
        public Builder setPin(String pin) {
            this.pin = pin;
            return this;
        }

        /**
         * The profile maturity.
         *
         * @param maturity the profile maturity value.
         * @return the corresponding {@link Builder}.
         */
        public Builder setMaturity(Maturity maturity) {
            this.maturity = maturity;
            return this;
        }

        /**
         * The profile nickname.
         *
         * @param nickname the profile nickname value.
         * @return the corresponding {@link Builder}.
         */
        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        /**
         * The id of the profile you are editing.
         *
         * @param id the profile id value.
         * @return the corresponding {@link Builder}.
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Whether the profile has a PIN.
         *
         * @param hasPin to indicate if the profile has PIN or not.
         * @return the corresponding {@link Builder}.
         */
        public Builder setHasPin(boolean hasPin) {
            this.hasPin = hasPin;
            return this;
        }

        public Builder setLanguage(String uiLanguage) {
            this.uiLanguage = uiLanguage;
            return this;
        }

        public Builder setPlaybackLanguage(String playbackLanguage) {
            this.playbackLanguage = playbackLanguage;
            return this;
        }

        /**
         * There is no validation: every field is optional, and the builder can be reused for more
         * payloads.
         */
        public ProfilePayload build() {
            return new ProfilePayload(this);
        }
    }
}
