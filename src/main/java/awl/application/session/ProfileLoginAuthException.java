/*
 * A checked exception type that carries nothing but a message.
 */
package awl.application.session;

public class ProfileLoginAuthException extends Exception {

    public ProfileLoginAuthException(String message) {
        super(message);
    }

}
