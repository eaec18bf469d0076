/*
 * Parcelable holder of playback analytics values. Callers set a play location and an auth BDU, and
 * the app version and VIDI base URL are read from AwlApplication whenever an instance is built.
 * Only playLocation and authBDU are written to the parcel, in that order.
 */
package awl.application.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import awl.application.AwlApplication;

public class AnalyticsData implements Parcelable {

    private String playLocation;
    /**
     * Field initializers also run in the Parcel constructor, so a copy rebuilt from a parcel takes
     * these two values from the receiving process, not from the sender.
     */
    private String appVersion = AwlApplication.VERSION_NAME;
    private String vidiBaseURL = AwlApplication.appConfig.getVIDI_BASE_URL();
    private String authBDU;

    public AnalyticsData(String playLocation) {
        this.playLocation = playLocation;
    }

    public void setPlayLocation(final String playLocation) {
        this.playLocation = playLocation;
    }

    public String getPlayLocation() {
        return playLocation;
    }

    public String getAuthBDU() {
        return authBDU;
    }

    public void setAuthBDU(final String authBDU) {
        this.authBDU = authBDU;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getVidiBaseURL() {
        return vidiBaseURL;
    }

    /**
     * Reads must follow writeToParcel's order exactly: playLocation first, then authBDU.
     */
    public AnalyticsData(Parcel in) {
        this.playLocation = in.readString();
        this.authBDU = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playLocation);
        dest.writeString(authBDU);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AnalyticsData> CREATOR = new Parcelable.Creator<AnalyticsData>() {
        public AnalyticsData createFromParcel(Parcel in) {
            return new AnalyticsData(in);
        }

        public AnalyticsData[] newArray(int size) {
            return new AnalyticsData[size];
        }
    };
}
