// Stand-in for the Adobe media heartbeat configuration (not served): plain fields.
package com.adobe.primetime.va.simple;

public class MediaHeartbeatConfig {
    public String trackingServer;
    public String channel;
    public String playerName;
    public String appVersion;
    public String ovp;
    public Boolean ssl;
    public Boolean debugLogging;
}
