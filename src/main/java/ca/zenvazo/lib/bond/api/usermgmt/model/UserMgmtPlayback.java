/*
 * Holds a playback language, which the only constructor sets to null.
 */
package ca.zenvazo.lib.bond.api.usermgmt.model;

public class UserMgmtPlayback
{
    public final String language;

    public UserMgmtPlayback()
    {
        this.language = null;
    }
}
