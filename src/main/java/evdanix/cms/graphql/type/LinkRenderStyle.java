/*
 * Holds link render styles, each keyed by a raw string that matches its constant name, with
 * $UNKNOWN as the catch-all for unrecognised strings.
 */
package evdanix.cms.graphql.type;

public enum LinkRenderStyle {
  BANNER("BANNER"),
  
  BUTTON("BUTTON"),
  
  IMAGE("IMAGE"),
  
  LINK("LINK"),
  
  SHELF_BANNER("SHELF_BANNER"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private LinkRenderStyle(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans values() linearly, and null never matches because equals is called on the constant's
   * string.
   */
  public static LinkRenderStyle safeValueOf(String rawValue) {
    for (LinkRenderStyle value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
