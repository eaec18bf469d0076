/*
 * Maps raw navigation type strings to constants, keeping NONE, a real value, apart from $UNKNOWN,
 * which marks a string that matched no constant.
 */
package evdanix.cms.graphql.type;

public enum NavigationType {
  LABEL("LABEL"),
  
  LOGO("LOGO"),
  
  NONE("NONE"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private NavigationType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Null input returns $UNKNOWN.
   */
  public static NavigationType safeValueOf(String rawValue) {
    for (NavigationType value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
