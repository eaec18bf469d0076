/*
 * Has the same fields as UserMgmtPreference, but both start as null, playback included.
 */
package ca.zenvazo.lib.bond.api.usermgmt.model;

public class UserMgmtPreferencePayload
{
    public final String uiLanguage;
    public final UserMgmtPlayback playback;

    public UserMgmtPreferencePayload()
    {
        this.uiLanguage = null;
        this.playback = null;
    }
}
