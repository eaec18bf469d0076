/*
 * Holds a snapshot of a user-management profile that can be passed between Android components as a
 * Parcelable. An instance is built either from a UserMgmtProfile or from a Parcel written by
 * writeToParcel, and both paths read and write the fields in the same order. Equality and hashing
 * use only the id. The maturity string is mapped to the nested enum by its wire name.
 */
package bond.precious.model;

import android.os.Parcel;
import android.os.Parcelable;

import bond.usermgmt.model.UserMgmtProfile;

import ca.zenvazo.lib.bond.api.usermgmt.model.UserMgmtPreference;

public class SimpleProfile implements Parcelable {
    private final String id;

    private final boolean isMaster;

    private final boolean hasPin;

    private final Maturity maturity;

    private final String nickname;

    private final String avatarUrl;

    /**
     * Not final because it is assigned only when the source profile has preferences; otherwise it
     * stays null.
     */
    private String uiLanguage = null;

    private String playbackLanguage = null;

    /**
     * The fields are read in exactly the order writeToParcel writes them, so any change to one
     * method must be made in the other.
     */
    protected SimpleProfile(Parcel in) {
        id = in.readString();
        // Each boolean is stored as one byte, and any nonzero byte reads as true.
        isMaster = in.readByte() != 0;
        hasPin = in.readByte() != 0;
        maturity = (Maturity) in.readSerializable();
        nickname = in.readString();
        avatarUrl = in.readString();
        uiLanguage = in.readString();
        playbackLanguage = in.readString();
    }

    public SimpleProfile(final UserMgmtProfile userMgmtProfile) {
        id = userMgmtProfile.id;
        isMaster = userMgmtProfile.master;
        hasPin = userMgmtProfile.hasPin;
        // Throws when the profile's maturity string matches no wire name.
        maturity = Maturity.getByName(userMgmtProfile.maturity);
        nickname = userMgmtProfile.nickname;
        avatarUrl = userMgmtProfile.avatarUrl;
        UserMgmtPreference preferences = userMgmtProfile.preferences;
        // When preferences are missing, both languages stay null; when only the playback section
        // is missing, only playbackLanguage stays null.
        if (preferences != null) {
            uiLanguage = preferences.uiLanguage;
            if (preferences.playback != null) {
                playbackLanguage = preferences.playback.language;
            }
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
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleProfile that = (SimpleProfile) o;

        // Identity rests on id alone, so two profiles with the same id but different nicknames are
        // equal, which matches hashCode.
        return id.equals(that.id);

    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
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

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (isMaster ? 1 : 0));
        dest.writeByte((byte) (hasPin ? 1 : 0));
        dest.writeSerializable(maturity);
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        dest.writeString(uiLanguage);
        dest.writeString(playbackLanguage);
    }

    public boolean isKids() {
        // True only for the three child tiers; TEEN, ADULT and a null maturity give false.
        return (maturity == Maturity.OLDER_KID || maturity == Maturity.YOUNGER_KID || maturity == Maturity.PRESCHOOL);
    }

    public boolean hasPin() {
        return hasPin;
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

        /**
         * Searches linearly by wire name, so "PRE_SCHOOL" yields PRESCHOOL, while "PRESCHOOL"
         * matches nothing and throws. A null name throws NullPointerException at the equals call.
         */
        private static Maturity getByName(final String name) {
            for (Maturity maturity : Maturity.values()) {
                if (name.equals(maturity.name)) {
                    return maturity;
                }
            }
            throw new RuntimeException("Unknown profile type.");
        }
    }

    public String getId() {
        return id;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public Maturity getMaturity() {
        return maturity;
    }

    public String getNickname() {
        return nickname;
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
}
