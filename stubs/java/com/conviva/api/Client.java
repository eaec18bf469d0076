// Stand-in for the Conviva 2.x client (not served; 4.x moved it): keeps its sessions and attached players in memory, reports nothing.
package com.conviva.api;

import com.conviva.api.player.PlayerStateManager;

import java.util.HashMap;
import java.util.Map;

public class Client {
    public enum ErrorSeverity { FATAL, WARNING }

    private final ClientSettings settings;
    private final SystemFactory systemFactory;
    private final Map<Integer, ContentMetadata> sessions = new HashMap<>();
    private final Map<Integer, PlayerStateManager> players = new HashMap<>();
    private int nextSessionKey = 0;
    private boolean initialized;

    public Client(ClientSettings settings, SystemFactory systemFactory) throws ConvivaException {
        if (settings == null || systemFactory == null) {
            throw new ConvivaException("Client needs settings and a system factory");
        }
        this.settings = settings;
        this.systemFactory = systemFactory;
        this.initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public synchronized int createSession(ContentMetadata metadata) throws ConvivaException {
        checkInitialized();
        int key = nextSessionKey++;
        sessions.put(key, metadata);
        return key;
    }

    /**
     * The content session key is neither checked nor kept here, so the ad session stands alone;
     * Conviva's client ties it to that content session.
     */
    public synchronized int createAdSession(int contentSessionKey, ContentMetadata metadata) throws ConvivaException {
        checkInitialized();
        return createSession(metadata);
    }

    public synchronized void attachPlayer(int sessionKey, PlayerStateManager playerStateManager) throws ConvivaException {
        checkSession(sessionKey);
        players.put(sessionKey, playerStateManager);
    }

    public synchronized void detachPlayer(int sessionKey) throws ConvivaException {
        checkSession(sessionKey);
        players.remove(sessionKey);
    }

    public synchronized void cleanupSession(int sessionKey) throws ConvivaException {
        checkSession(sessionKey);
        players.remove(sessionKey);
        sessions.remove(sessionKey);
    }

    /**
     * Checks the session, then drops the event; Conviva's client sends it to its backend.
     */
    public synchronized void sendCustomEvent(int sessionKey, String eventName, Map<String, Object> attributes) throws ConvivaException {
        checkSession(sessionKey);
    }

    /**
     * Drops the error after the check, where Conviva's client reports it.
     */
    public synchronized void reportError(int sessionKey, String errorMessage, ErrorSeverity severity) throws ConvivaException {
        checkSession(sessionKey);
    }

    public PlayerStateManager getPlayerStateManager() throws ConvivaException {
        checkInitialized();
        return new PlayerStateManager(systemFactory);
    }

    public void releasePlayerStateManager(PlayerStateManager playerStateManager) throws ConvivaException {
        if (playerStateManager != null) {
            playerStateManager.release();
        }
    }

    public synchronized void release() throws ConvivaException {
        sessions.clear();
        players.clear();
        initialized = false;
    }

    private void checkInitialized() throws ConvivaException {
        if (!initialized) {
            throw new ConvivaException("Client has been released");
        }
    }

    private void checkSession(int sessionKey) throws ConvivaException {
        checkInitialized();
        if (!sessions.containsKey(sessionKey)) {
            throw new ConvivaException("No session " + sessionKey);
        }
    }
}
