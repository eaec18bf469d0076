package bond.usermgmt.model;

/**
 * A download that the account keeps on one device.
 */
public class UserMgmtOfflineDownload {
    public final int contentId;
    public final String deviceId;

    public UserMgmtOfflineDownload(int contentId, String deviceId) {
        this.contentId = contentId;
        this.deviceId = deviceId;
    }
}
