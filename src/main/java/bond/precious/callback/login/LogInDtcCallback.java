package bond.precious.callback.login;

/**
 * <p>Handles user login callbacks.</p>
 */

public interface LogInDtcCallback extends LogInCallback {

}
