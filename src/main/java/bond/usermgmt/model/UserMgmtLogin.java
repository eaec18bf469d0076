/*
 * Holds the two tokens and their lifetime, read from the snake_case keys named by each
 * @SerializedName.
 */
package bond.usermgmt.model;

import com.google.gson.annotations.SerializedName;

/**
 * The tokens returned by the user management login (OAuth token response).
 */
public class UserMgmtLogin {

    @SerializedName("access_token")
    public final String accessToken = null;

    @SerializedName("refresh_token")
    public final String refreshToken = null;

    /**
     * expiresIn is a primitive int, not final, so a response without expires_in leaves it at 0
     * rather than null.
     */
    @SerializedName("expires_in")
    public int expiresIn;

    @Override
    public String toString() {
        return "UserMgmtLogin{" +
                "accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", expiresIn=" + expiresIn +
                '}';
    }
}
