// Stand-in for the Conviva 2.x player state manager (not served; 4.x moved it): keeps the reported player state in memory.
package com.conviva.api.player;

import com.conviva.api.Client;
import com.conviva.api.ConvivaException;
import com.conviva.api.SystemFactory;

public class PlayerStateManager {
    public enum PlayerState { STOPPED, PLAYING, BUFFERING, PAUSED, NOT_MONITORED, UNKNOWN }

    private PlayerState playerState = PlayerState.UNKNOWN;
    private int bitrateKbps = -1;
    private String playerType;
    private String playerVersion;
    private IClientMeasureInterface clientMeasureInterface;
    private boolean seeking;
    private boolean released;

    /**
     * The factory is ignored, and the state kept here reaches no session; Conviva's manager
     * reports each change to the session it is attached to.
     */
    public PlayerStateManager(SystemFactory systemFactory) {
    }

    public void setPlayerState(PlayerState state) throws ConvivaException {
        checkNotReleased();
        this.playerState = state;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    public void setBitrateKbps(int bitrateKbps) throws ConvivaException {
        checkNotReleased();
        this.bitrateKbps = bitrateKbps;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    public void setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
    }

    public void setPlayerSeekStart(int seekToPosition) throws ConvivaException {
        checkNotReleased();
        seeking = true;
    }

    public void setPlayerSeekEnd() throws ConvivaException {
        checkNotReleased();
        seeking = false;
    }

    /**
     * Drops the error; Conviva's manager reports it.
     */
    public void sendError(String errorMessage, Client.ErrorSeverity severity) throws ConvivaException {
        checkNotReleased();
    }

    public void setClientMeasureInterface(IClientMeasureInterface clientMeasureInterface) {
        this.clientMeasureInterface = clientMeasureInterface;
    }

    public void removeClientMeasureInterface() {
        this.clientMeasureInterface = null;
    }

    public void cleanup() {
        clientMeasureInterface = null;
        playerState = PlayerState.STOPPED;
    }

    public void release() throws ConvivaException {
        cleanup();
        released = true;
    }

    private void checkNotReleased() throws ConvivaException {
        if (released) {
            throw new ConvivaException("PlayerStateManager has been released");
        }
    }
}
