/*
 * Enumerates the breakpoint sizes as GraphQL enum values with their raw strings.
 */
package evdanix.cms.graphql.type;

public enum BreakPoint {
  L("L"),
  
  M("M"),
  
  S("S"),
  
  XL("XL"),
  
  XS("XS"),
  
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BreakPoint(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Never throws: "XL" resolves to XL, while "xl" or null resolves to $UNKNOWN.
   */
  public static BreakPoint safeValueOf(String rawValue) {
    for (BreakPoint enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
