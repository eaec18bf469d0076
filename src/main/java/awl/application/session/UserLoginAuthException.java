/*
 * A checked exception type that carries nothing but a message.
 */
package awl.application.session;

public class UserLoginAuthException extends Exception {

    public UserLoginAuthException(String message) {
        super(message);
    }

}
