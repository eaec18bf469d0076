/*
 * Lists the platform values of IAPElementPlatform as GraphQL enum constants with their raw
 * strings.
 */
package evdanix.cms.graphql.type;

public enum IAPElementPlatform {
  APPLE("APPLE"),
  
  GOOGLE("GOOGLE"),
  
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  IAPElementPlatform(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Returns $UNKNOWN for any string that matches no constant's raw value exactly, null included.
   */
  public static IAPElementPlatform safeValueOf(String rawValue) {
    for (IAPElementPlatform enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
