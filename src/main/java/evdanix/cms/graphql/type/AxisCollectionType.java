/*
 * Lists the collection types as GraphQL enum values, each constant holding the exact string used
 * on the wire.
 */
package evdanix.cms.graphql.type;

public enum AxisCollectionType {
  COLLECTION("COLLECTION"),
  
  CONTENT("CONTENT"),
  
  MEDIA("MEDIA"),
  
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AxisCollectionType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Case-sensitive scan: "MEDIA" maps to MEDIA, while "media" or null returns $UNKNOWN.
   */
  public static AxisCollectionType safeValueOf(String rawValue) {
    for (AxisCollectionType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
