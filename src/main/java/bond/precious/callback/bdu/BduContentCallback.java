package bond.precious.callback.bdu;

import bond.precious.callback.PreciousCallback;
import bond.usermgmt.model.BduContent;

/**
 * <p>Handles BDU details requests.</p>
 */

public interface BduContentCallback extends PreciousCallback<BduContent> {

}
