/*
 * Lists media filter kinds, each tied to a raw string identical to its name, and converts strings
 * back to constants without throwing for unknown input.
 */
package evdanix.cms.graphql.type;

public enum MediaFilter {
  GENRES("GENRES"),
  
  LANGUAGE("LANGUAGE"),
  
  NETWORKS("NETWORKS"),
  
  PACKAGE("PACKAGE"),
  
  SUPPORT("SUPPORT"),
  
  TYPE("TYPE"),
  
  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private MediaFilter(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Returns the first match, and since every raw value differs, at most one constant can match.
   */
  public static MediaFilter safeValueOf(String rawValue) {
    for (MediaFilter value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
