/*
 * An IllegalStateException with only a message; catch blocks for IllegalStateException also catch
 * it.
 */
package ca.zenvazo.lib.shared.exception;

public class BMIllegalStateException extends IllegalStateException {
    public BMIllegalStateException(String message) {
        super(message);
    }
}
