/*
 * Names the media types as GraphQL enum values, each wrapping the matching raw string.
 */
package evdanix.cms.graphql.type;

public enum AxisMediaType {
  CAMPAIGN("CAMPAIGN"),
  
  LINEAR("LINEAR"),
  
  MOVIE("MOVIE"),
  
  MUSIC("MUSIC"),
  
  NEWS("NEWS"),
  
  SERIES("SERIES"),
  
  SPECIAL("SPECIAL"),
  
  SPORTS("SPORTS"),
  
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AxisMediaType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Exact string match only: "NEWS" gives NEWS, and anything unmatched, null included, gives
   * $UNKNOWN.
   */
  public static AxisMediaType safeValueOf(String rawValue) {
    for (AxisMediaType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
