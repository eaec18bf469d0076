/*
 * Pairs each link button style constant with a raw string equal to its name, and safeValueOf turns
 * such a string back into a constant.
 */
package evdanix.cms.graphql.type;

public enum LinkButtonStyle {
  PRIMARY("PRIMARY"),
  
  SECONDARY("SECONDARY"),
  
  TERTIARY("TERTIARY"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private LinkButtonStyle(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Input that matches no raw value, such as "primary" in lowercase, yields $UNKNOWN instead of
   * throwing.
   */
  public static LinkButtonStyle safeValueOf(String rawValue) {
    for (LinkButtonStyle value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
