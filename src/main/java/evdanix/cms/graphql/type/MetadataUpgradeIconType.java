/*
 * Holds three icon display choices plus $UNKNOWN, and safeValueOf converts a raw string to one of
 * these constants by exact match.
 */
package evdanix.cms.graphql.type;

public enum MetadataUpgradeIconType {
  DISPLAY_CHECKMARK_ICON("DISPLAY_CHECKMARK_ICON"),
  
  DISPLAY_LOCK_ICON("DISPLAY_LOCK_ICON"),
  
  DISPLAY_NO_ICON("DISPLAY_NO_ICON"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private MetadataUpgradeIconType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * An input such as "DISPLAY_LOCK" matches nothing because comparison covers the whole string, so
   * it falls through to $UNKNOWN.
   */
  public static MetadataUpgradeIconType safeValueOf(String rawValue) {
    for (MetadataUpgradeIconType value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
