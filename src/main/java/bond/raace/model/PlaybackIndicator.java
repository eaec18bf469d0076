/*
 * Enumerates playback indicators, each holding a raw string equal to its constant name, with
 * $UNKNOWN as the fallback constant.
 */
package bond.raace.model;

public enum PlaybackIndicator {
  CLOSED_CAPTIONS("CLOSED_CAPTIONS"),
  DESCRIBED_VIDEO("DESCRIBED_VIDEO"),
  UH_DEFINITION("UH_DEFINITION"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PlaybackIndicator(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }
}
