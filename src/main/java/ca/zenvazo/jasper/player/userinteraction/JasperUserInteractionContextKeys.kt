/*
 * Defines the string keys a user interaction's context map uses, covering timestamps, content ids,
 * season, option and value, track, described video, on-screen position edges and error code.
 */
package ca.zenvazo.jasper.player.userinteraction

public object JasperUserInteractionContextKeys {


    /**
     * Identity extension that returns the receiver unchanged, so each key below equals its literal
     * text.
     */
    private fun String.asContextKey() = this
    public val TIMESTAMP: String = "timestamp".asContextKey()
    public val START_TIMESTAMP: String = "startTimestamp".asContextKey()
    public val END_TIMESTAMP: String = "endTimestamp".asContextKey()
    /**
     * These key strings are what appear before each colon in JasperUserInteraction.toString
     * output.
     */
    public val CURRENT_CONTENT_ID: String = "currentContentId".asContextKey()
    public val NEXT_CONTENT_ID: String = "nextContentId".asContextKey()
    public val SEASON_NUMBER: String = "seasonNumber".asContextKey()
    public val OPTION: String = "option".asContextKey()
    public val VALUE: String = "value".asContextKey()
    public val TRACK: String = "track".asContextKey()
    public val DESCRIBED_VIDEO: String = "describedVideo".asContextKey()
    public val POSITION_LEFT: String = "positionLeft".asContextKey()
    public val POSITION_RIGHT: String = "positionRight".asContextKey()
    public val POSITION_TOP: String = "positionTop".asContextKey()
    public val POSITION_BOTTOM: String = "positionBottom".asContextKey()
    public val ERROR_CODE: String = "errorCode".asContextKey()


}
