/*
 * Holds one viewer profile, built either from a UserMgmtProfile received from user management or
 * from a Parcel when passed between Android components. Both sources fill the same fields, and
 * writeToParcel writes them in the exact order the Parcel constructor reads them back. The server
 * maturity string becomes a Maturity constant through getByName. Equality and hashing depend only
 * on id. Apart from the persisted-PIN flag, which is set by callers and never parceled, the state
 * does not change after construction.
 */
package evdanix.awl.core.session;

import android.os.Parcel;
import android.os.Parcelable;

import bond.usermgmt.model.UserMgmtProfile;

/**
 * Representation of a viewer profile. Is a cleaner implementation of {@link UserMgmtProfile}.
 */
public class SimpleProfile implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; it passes the work to the protected
     * Parcel constructor.
     */
    public static final Creator<SimpleProfile> CREATOR = new Creator<SimpleProfile>() {
        @Override
        public SimpleProfile createFromParcel(Parcel in) {
            return new SimpleProfile(in);
        }

        @Override
        public SimpleProfile[] newArray(int size) {
            return new SimpleProfile[size];
        }
    };

    private final String id;

    private final boolean isMaster;

    private final boolean hasPin;

    private final Maturity maturity;

    private final String nickname;

    private final String avatarUrl;

    private String uiLanguage = null;
    private String playbackLanguage = null;

    /**
     * Not written by writeToParcel, so a copy rebuilt from a Parcel always starts with false,
     * whatever the sender held.
     */
    private boolean hasPersistedPin = false;

    /**
     * Must read fields in the same order writeToParcel writes them; a field added to one method
     * must be added to the other at the same position. The boolean flags come back as bytes, so
     * any non-zero byte reads as true.
     */
    protected SimpleProfile(Parcel in) {
        id = in.readString();
        isMaster = in.readByte() != 0;
        hasPin = in.readByte() != 0;
        maturity = (Maturity) in.readSerializable();
        nickname = in.readString();
        avatarUrl = in.readString();
        uiLanguage = in.readString();
        playbackLanguage = in.readString();
    }

    public SimpleProfile(UserMgmtProfile userMgmtProfile) {
        id = userMgmtProfile.id;
        isMaster = userMgmtProfile.master;
        hasPin = userMgmtProfile.hasPin;
        // Fails if the server maturity is null (NullPointerException) or matches none of the five
        // names (RuntimeException), so the profile cannot be built in either case.
        maturity = Maturity.getByName(userMgmtProfile.maturity);
        nickname = userMgmtProfile.nickname;
        avatarUrl = userMgmtProfile.avatarUrl;

        // Preferences and their playback part may each be absent; the matching language then stays
        // null.
        if (userMgmtProfile.preferences != null){
            uiLanguage = userMgmtProfile.preferences.uiLanguage;
            if (userMgmtProfile.preferences.playback!=null){
                playbackLanguage = userMgmtProfile.preferences.playback.language;
            }
        }
    }

    public Maturity getMaturity() {
        return maturity;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUiLanguage() {
        return uiLanguage;
    }

    public String getPlaybackLanguage() {
        return playbackLanguage;
    }

    /**
     * Enum class that maps a {@link Maturity} to its corresponding profile type string value.
     */
    public enum Maturity {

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
         * Matches the server value, not the constant name: "PRE_SCHOOL" gives PRESCHOOL, while
         * "PRESCHOOL" matches nothing and throws.
         */
        private static Maturity getByName(String name) {
            for (Maturity maturity : Maturity.values()) {
                if (name.equals(maturity.name)) {
                    return maturity;
                }
            }
            throw new RuntimeException("Unknown profile type.");
        }
    }

    @Override
    public String toString() {
        return "SimpleProfile{" +
                "id='" + id + '\'' +
                ", isMaster=" + isMaster +
                ", hasPin=" + hasPin +
                ", maturity=" + maturity +
                ", nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", uiLanguage='" + uiLanguage + '\'' +
                ", playbackLanguage='" + playbackLanguage + '\'' +
                 '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SimpleProfile that = (SimpleProfile) o;
        // Two profiles with the same id are equal even if their nickname or languages differ. A
        // null id throws here and in hashCode.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Is the profile associated with kids content or not.
     * It is determined by looking at the profile maturity setting.
     *
     * @return true if the profile is accessing the kids content, false otherwise.
     */
    public boolean isKids() {
        // TEEN, ADULT and a null maturity all count as not kids.
        return maturity == Maturity.OLDER_KID || maturity == Maturity.YOUNGER_KID || maturity == Maturity.PRESCHOOL;
    }

    public boolean hasPin() {
        return hasPin;
    }

    public void setPersistedPin(boolean hasPersistedPin) {
        this.hasPersistedPin = hasPersistedPin;
    }

    public boolean hasPersistedPin() {
        return hasPersistedPin;
    }

    public String getId() {
        return id;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor. Booleans are written as 1 or 0
        // because they are stored as bytes.
        dest.writeString(id);
        dest.writeByte((byte) (isMaster ? 1 : 0));
        dest.writeByte((byte) (hasPin ? 1 : 0));
        dest.writeSerializable(maturity);
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        dest.writeString(uiLanguage);
        dest.writeString(playbackLanguage);
    }
}
