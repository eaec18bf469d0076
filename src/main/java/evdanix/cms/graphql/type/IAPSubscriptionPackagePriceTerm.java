/*
 * Lists the subscription price terms as GraphQL enum values, each holding its raw string.
 */
package evdanix.cms.graphql.type;

public enum IAPSubscriptionPackagePriceTerm {
  FOURMONTH("FOURMONTH"),
  
  MONTHLY("MONTHLY"),
  
  NINEMONTH("NINEMONTH"),
  
  SIXMONTH("SIXMONTH"),
  
  THREEMONTH("THREEMONTH"),
  
  YEARLY("YEARLY"),
  
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  IAPSubscriptionPackagePriceTerm(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans in declaration order; "YEARLY" maps to YEARLY, while "yearly", "ANNUAL" or null map to
   * $UNKNOWN instead of throwing.
   */
  public static IAPSubscriptionPackagePriceTerm safeValueOf(String rawValue) {
    for (IAPSubscriptionPackagePriceTerm enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
