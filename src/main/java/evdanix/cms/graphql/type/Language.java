/*
 * Maps a raw string to one of its constants by exact, case-sensitive match, falling back to
 * $UNKNOWN for any other input, including null.
 */
package evdanix.cms.graphql.type;

public enum Language {
  FRENCH("FRENCH"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private Language(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static Language safeValueOf(String rawValue) {
    for (Language value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
