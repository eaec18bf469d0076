/*
 * Holds one profile's id, flags, maturity, nickname, avatar and preferences as read from the
 * server's response.
 */
package bond.usermgmt.model;

import ca.zenvazo.lib.bond.api.usermgmt.model.UserMgmtPreference;

/**
 * A viewer profile of the account, as user management returns it.
 */
public class UserMgmtProfile {
    public final String id = null;
    /**
     * master and hasPin are primitive booleans, so a missing value reads as false, never null.
     */
    public boolean master;
    public boolean hasPin;
    public final String maturity = null;
    public final String nickname = null;
    public final String avatarUrl = null;
    public final UserMgmtPreference preferences = null;

    /**
     * preferences is left out of the string; only the six simple fields are printed.
     */
    @Override
    public String toString() {
        return "UserMgmtProfile{" +
                "id='" + id + '\'' +
                ", master=" + master +
                ", hasPin=" + hasPin +
                ", maturity='" + maturity + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
