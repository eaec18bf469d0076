package bond.precious.callback.device;

import bond.precious.callback.PreciousCallback;
import bond.usermgmt.model.UserMgmtDevice;

/**
 * <p>Handles request to register new device.</p>
 */

public interface RegisterDeviceCallback extends PreciousCallback<UserMgmtDevice> {

}
