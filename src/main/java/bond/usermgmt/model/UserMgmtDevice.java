package bond.usermgmt.model;

import android.os.Build;

/**
 * A device registration: sent with this device's name and platform, returned with the id the server
 * gave it.
 */
public class UserMgmtDevice {
    public final String id = null;
    public final String name = Build.MANUFACTURER + " " + Build.MODEL;
    public final String platform = "android";

    @Override
    public String toString() {
        return "UserMgmtDevice{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
