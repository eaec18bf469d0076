package bond.usermgmt.model;

/**
 * A short code to sign in on another device: the code shown, the url where to enter it and the id
 * that the login exchanges once it is entered.
 */
public class UserMgmtShortCode {
    public final String id = null;
    public final String value = null;
    public final String url = null;

    @Override
    public String toString() {
        return "UserMgmtShortCode{" +
                "id='" + id + '\'' +
                ", value='" + value + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
