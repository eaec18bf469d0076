/*
 * Lists the content types as GraphQL enum values keyed by their raw strings.
 */
package evdanix.cms.graphql.type;

public enum AxisContentType {
  COMINGSOON("COMINGSOON"),
  
  COMMERCIAL("COMMERCIAL"),
  
  EPISODE("EPISODE"),
  
  EVENT("EVENT"),
  
  EXTRA("EXTRA"),
  
  FEATURE("FEATURE"),
  
  GAME("GAME"),
  
  HIGHLIGHT("HIGHLIGHT"),
  
  NEWS("NEWS"),
  
  PROMO("PROMO"),
  
  SEGMENT("SEGMENT"),
  
  SONG("SONG"),
  
  STORY("STORY"),
  
  STREAM("STREAM"),
  
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AxisContentType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Checks each constant's raw string in declaration order and falls back to $UNKNOWN rather than
   * throwing like valueOf; for example "EPISODE" returns EPISODE but "Episode" returns $UNKNOWN.
   */
  public static AxisContentType safeValueOf(String rawValue) {
    for (AxisContentType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
