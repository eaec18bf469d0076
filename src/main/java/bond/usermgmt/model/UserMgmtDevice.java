package bond.usermgmt.model;

import android.os.Build;

/**
 * A device registration: sent with this device's name and platform, and its own id when the caller
 * has one; returned with the id the server keeps for it.
 */
public class UserMgmtDevice {
    public final String id;
    public final String name = Build.MANUFACTURER + " " + Build.MODEL;
    public final String platform = "android";

    public UserMgmtDevice() {
        this(null);
    }

    public UserMgmtDevice(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "UserMgmtDevice{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
