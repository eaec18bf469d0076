package bond.precious.callback.screen;

import bond.precious.callback.PreciousCallback;
import bond.raace.model.MobileApps;

/**
 * Callback for requesting app screens
 */
public interface AppScreensCallback extends PreciousCallback<MobileApps> {
}
