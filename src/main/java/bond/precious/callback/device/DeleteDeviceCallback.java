package bond.precious.callback.device;

import bond.precious.callback.PreciousCallback;

/**
 * <p>Handles requests to delete a device.</p>
 */

public interface DeleteDeviceCallback extends PreciousCallback<String> {

}
