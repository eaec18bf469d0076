/*
 * Keeps the two values in final fields, set once in the constructor and printed by toString.
 */
package zenvazo.capi;

/**
 * Simple holder for the CAPI credential values.
 */
public class CapiAuthInfo {
    public final String ai;
    public final String az;

    /**
     * Null is accepted for either value.
     */
    public CapiAuthInfo(final String ai, final String az) {
        this.ai = ai;
        this.az = az;
    }

    @Override
    public String toString() {
        return "CapiAuthInfo{" + "ai='" + this.ai + '\'' + ", az='" + this.az + '\'' + '}';
    }
}
