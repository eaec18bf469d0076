/*
 * Lists playback indicators with their raw string forms, and safeValueOf scans them in order,
 * returning $UNKNOWN when none equals the input exactly.
 */
package evdanix.cms.graphql.type;

public enum PlaybackIndicator {
  AUDIO("AUDIO"),
  
  CLOSED_CAPTIONS("CLOSED_CAPTIONS"),
  
  DESCRIBED_VIDEO("DESCRIBED_VIDEO"),

  SUBTITLE("SUBTITLE"),
  
  UH_DEFINITION("UH_DEFINITION"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private PlaybackIndicator(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matching is case-sensitive, so "audio" gives $UNKNOWN, not AUDIO.
   */
  public static PlaybackIndicator safeValueOf(String rawValue) {
    for (PlaybackIndicator value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
