/*
 * Holds the UI language and playback preferences; playback starts as an empty UserMgmtPlayback
 * instead of null.
 */
package ca.zenvazo.lib.bond.api.usermgmt.model;

public class UserMgmtPreference
{
    public final String uiLanguage;
    public final UserMgmtPlayback playback;

    public UserMgmtPreference()
    {
        this.uiLanguage = null;
        this.playback = new UserMgmtPlayback();
    }
}
