package bond.precious.model.jwt;

import bond.usermgmt.model.UserMgmtLogin;

/**
 * Wraps a UserMgmtLogin. Each getter reads the login fields directly, so later changes to the
 * login show through.
 */
public class SimpleJwt {
    private final UserMgmtLogin userMgmtLogin;

    public SimpleJwt(UserMgmtLogin userMgmtLogin) {
        this.userMgmtLogin = userMgmtLogin;
    }

    /**
     * @return the JWT access token.
     */
    public String getJwt() {
        return userMgmtLogin.accessToken;
    }

    /**
     * @return the refresh token.
     */
    public String getRefresh() {
        return userMgmtLogin.refreshToken;
    }

    /**
     * @return the time until the JWT will expire.
     */
    public int getExpiresIn() {
        return userMgmtLogin.expiresIn;
    }
}
