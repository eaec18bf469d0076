/*
 * Maps one-letter rating code strings to constants by exact match and returns $UNKNOWN for other
 * input, so "l" or "LM" yields $UNKNOWN.
 */
package evdanix.cms.graphql.type;

public enum RatingCode {
  L("L"),

  M("M"),

  N("N"),

  S("S"),

  V("V"),

  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private RatingCode(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static RatingCode safeValueOf(String rawValue) {
    for (RatingCode value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
