/*
 * Lists the subscription package types as GraphQL enum values, each holding its raw string.
 */
package evdanix.cms.graphql.type;

public enum IAPSubscriptionPackageType {
  CRAVE_BASIC("CRAVE_BASIC"),
  
  CRAVE_MOBILE("CRAVE_MOBILE"),
  
  CRAVE_STANDARD("CRAVE_STANDARD"),
  
  CRAVE_TOTAL("CRAVE_TOTAL"),
  
  STARZ("STARZ"),
  
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  IAPSubscriptionPackageType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Exact, case-sensitive match against each raw string; anything else, null included, maps to
   * $UNKNOWN rather than throwing.
   */
  public static IAPSubscriptionPackageType safeValueOf(String rawValue) {
    for (IAPSubscriptionPackageType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
