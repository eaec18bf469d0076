/*
 * Maps maturity strings to constants by exact match, so anything else, for example "Teen" with
 * lowercase letters, becomes $UNKNOWN.
 */
package evdanix.cms.graphql.type;

public enum Maturity {
  ADULT("ADULT"),
  
  OLDER_KID("OLDER_KID"),
  
  PRE_SCHOOL("PRE_SCHOOL"),
  
  TEEN("TEEN"),
  
  YOUNGER_KID("YOUNGER_KID"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private Maturity(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Passing "$UNKNOWN" itself also matches inside the loop and returns $UNKNOWN.
   */
  public static Maturity safeValueOf(String rawValue) {
    for (Maturity value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
