/*
 * Converts between playback language constants and their raw strings, and since FRENCH is the only
 * real value, any other string, or null, resolves to $UNKNOWN.
 */
package evdanix.cms.graphql.type;

public enum PlaybackLanguage {
  FRENCH("FRENCH"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private PlaybackLanguage(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static PlaybackLanguage safeValueOf(String rawValue) {
    for (PlaybackLanguage value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
