/*
 * Holds the two sponsorship levels plus $UNKNOWN and translates raw strings to them by exact
 * comparison.
 */
package evdanix.cms.graphql.type;

public enum SponsorshipType {
  PRIMARY("PRIMARY"),
  
  SECONDARY("SECONDARY"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private SponsorshipType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Null or unmatched input yields $UNKNOWN without throwing.
   */
  public static SponsorshipType safeValueOf(String rawValue) {
    for (SponsorshipType value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
