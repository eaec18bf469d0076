/*
 * Wraps a user-management login as its access token, refresh token, the active profile and the
 * full profile list, each profile converted to SimpleProfile. It can be built from those login
 * objects or restored from a Parcel. Parcel reads and writes must stay in the same field order.
 */
package bond.precious.model;

import android.os.Parcel;
import android.os.Parcelable;

import zenvazo.util.DefensiveUtil;

import bond.usermgmt.model.UserMgmtLogin;
import bond.usermgmt.model.UserMgmtProfile;

import evdanix.awl.core.session.SimpleProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Simplified login surfacing the jwt, refresh token, the current profile and all profiles.
 */
public class SimpleLogin implements Parcelable {

    private final String jwt;
    private final String refresh;
    private final SimpleProfile profile;
    private final ArrayList<SimpleProfile> allProfiles;

    public SimpleLogin(final UserMgmtLogin login, final UserMgmtProfile currentProfile,
                       final List<UserMgmtProfile> allProfileList) {
        this.jwt = login.accessToken;
        this.refresh = login.refreshToken;
        // A null current profile leaves profile null instead of failing.
        this.profile = currentProfile != null ? new SimpleProfile(currentProfile) : null;
        final ArrayList<SimpleProfile> allProfiles = new ArrayList<>();
        // A null profile list gives an empty list, so allProfiles is never null after this
        // constructor.
        if (allProfileList != null) {
            for (UserMgmtProfile userProfile : allProfileList) {
                allProfiles.add(new SimpleProfile(userProfile));
            }
        }
        this.allProfiles = allProfiles;
    }

    @Override
    public String toString() {
        return "SimpleLogin{" +
                "jwt='" + jwt + '\'' +
                ", refresh='" + refresh + '\'' +
                ", profile=" + profile +
                '}';
    }

    /**
     * Equality and hashing use only the refresh token, so two logins with the same refresh token
     * match even if jwt or profiles differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleLogin that = (SimpleLogin) o;

        return refresh.equals(that.refresh);
    }

    @Override
    public int hashCode() {
        return refresh.hashCode();
    }

    public String getJwt() {
        return jwt;
    }

    public String getRefresh() {
        return refresh;
    }

    public SimpleProfile getProfile() {
        return profile;
    }

    /**
     * Callers get the stored list passed through DefensiveUtil.copyList, typed as List.
     */
    public List<SimpleProfile> getAllProfiles() {
        return DefensiveUtil.copyList(allProfiles);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: jwt, refresh, profile, then the
     * profile list; changing one side alone misaligns the data.
     */
    protected SimpleLogin(final Parcel in) {
        jwt = in.readString();
        refresh = in.readString();
        profile = in.readParcelable(SimpleProfile.class.getClassLoader());
        allProfiles = in.readArrayList(SimpleProfile.class.getClassLoader());
    }

    public static final Creator<SimpleLogin> CREATOR = new Creator<SimpleLogin>() {
        @Override
        public SimpleLogin createFromParcel(final Parcel in) {
            return new SimpleLogin(in);
        }

        @Override
        public SimpleLogin[] newArray(final int size) {
            return new SimpleLogin[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags value i is passed on to the nested profile so it parcels with the same flags.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeString(jwt);
        parcel.writeString(refresh);
        parcel.writeParcelable(profile, i);
        parcel.writeList(allProfiles);
    }
}
