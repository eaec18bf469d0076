/*
 * Lists screen collection kinds, each storing a raw string equal to its name, and resolves raw
 * strings back to constants with $UNKNOWN as fallback.
 */
package evdanix.cms.graphql.type;

public enum ScreenCollectionType {
  GRID("GRID"),
  
  LIVE("LIVE"),
  
  PRODUCT_DETAILS("PRODUCT_DETAILS"),
  
  PROMO("PROMO"),
  
  ROTATOR("ROTATOR"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private ScreenCollectionType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Null or unmatched input returns $UNKNOWN.
   */
  public static ScreenCollectionType safeValueOf(String rawValue) {
    for (ScreenCollectionType value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
