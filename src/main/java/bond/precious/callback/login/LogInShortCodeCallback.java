/*
 * Login callback that adds short-code delivery and timeout events to inherited login steps.
 */
package bond.precious.callback.login;

/**
 * <p>Handles short-code-based logins.</p>
 */

public interface LogInShortCodeCallback extends LogInCallback {

    void onShortCodeReceived(String shortCode, String loginSessionId);

    void onShortCodeTimeout();

}
