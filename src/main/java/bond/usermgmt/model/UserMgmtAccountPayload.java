package bond.usermgmt.model;

/**
 * The body of an account creation, echoed back by the server.
 */
public class UserMgmtAccountPayload {
    public final String email;
    public final String password;
    public final String phoneNumber;

    public UserMgmtAccountPayload(String email, String password, String phoneNumber) {
        this.email = email;
        this.password = password;
        this.phoneNumber = phoneNumber;
    }
}
