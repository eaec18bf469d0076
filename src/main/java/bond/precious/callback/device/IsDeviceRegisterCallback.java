package bond.precious.callback.device;

import bond.precious.callback.PreciousCallback;

/**
 * <p>Handles request to check if device is already registered.</p>
 */

public interface IsDeviceRegisterCallback extends PreciousCallback<Boolean> {

}
