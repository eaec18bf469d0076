/*
 * Enumerates link kinds, where rawValue gives the string form and safeValueOf reverses it,
 * scanning constants in declaration order.
 */
package evdanix.cms.graphql.type;

public enum LinkType {
  BANNER_LINK("BANNER_LINK"),
  
  EXTERNAL("EXTERNAL"),
  
  INTERNAL("INTERNAL"),
  
  INTERNAL_TAB("INTERNAL_TAB"),
  
  LIVE_STREAM("LIVE_STREAM"),
  
  USER_MANAGEMENT("USER_MANAGEMENT"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private LinkType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Because equals is called on the constant's string, a null argument returns $UNKNOWN rather
   * than throwing.
   */
  public static LinkType safeValueOf(String rawValue) {
    for (LinkType value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
