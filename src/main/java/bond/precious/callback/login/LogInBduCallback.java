package bond.precious.callback.login;

/**
 * <p>Handles BDU login callbacks.</p>
 */

public interface LogInBduCallback extends LogInCallback {

}
