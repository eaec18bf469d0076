package ca.zenvazo.lib.vidi.player.ima;

/**
 * Holds constants indicating ad pod index.
 */
public class AdPodIndex {
    /**
     * Used to indicate pre-roll from Google IMA.
     */
    public final static int PRE_ROLL = 0;
    /**
     * Used to indicate post-roll from Google IMA.
     */
    public final static int POST_ROLL = -1;
}
