/*
 * An IllegalArgumentException with only a message; catch blocks for IllegalArgumentException also
 * catch it.
 */
package ca.zenvazo.lib.shared.exception;

public class BMNullArgumentException extends IllegalArgumentException {
    public BMNullArgumentException(String message) {
        super(message);
    }
}
