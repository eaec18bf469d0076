/*
 * Maps raw screen type strings to constants, where DEFAULT is an ordinary member and $UNKNOWN is
 * what safeValueOf returns when nothing matches.
 */
package evdanix.cms.graphql.type;

public enum ScreenType {
  DEFAULT("DEFAULT"),
  
  HOME("HOME"),
  
  LIVE("LIVE"),
  
  MOVIES("MOVIES"),
  
  TV_SERIES("TV_SERIES"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private ScreenType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans values() in declaration order using exact string comparison.
   */
  public static ScreenType safeValueOf(String rawValue) {
    for (ScreenType value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
