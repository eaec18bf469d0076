package bond.precious.callback.jwt;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.jwt.SimpleJwt;

/**
 * <p>Handles jwt refresh request.</p>
 */

public interface JwtRefreshCallback extends PreciousCallback<SimpleJwt> {

}
