/*
 * Lists the authentication states as GraphQL enum constants, each paired with its raw wire string.
 */
package evdanix.cms.graphql.type;

public enum AuthenticationState {
  AUTH("AUTH"),
  
  UNAUTH("UNAUTH"),
  
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AuthenticationState(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Any unmatched, differently cased or null string yields $UNKNOWN instead of an exception.
   */
  public static AuthenticationState safeValueOf(String rawValue) {
    for (AuthenticationState enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
