/*
 * Maps subscription raw strings to constants by exact, case-sensitive comparison, returning
 * $UNKNOWN for null or unrecognised strings.
 */
package evdanix.cms.graphql.type;

public enum Subscription {
  CANAL_D("CANAL_D"),

  CANAL_VIE("CANAL_VIE"),

  CINEPOP("CINEPOP"),

  INVESTIGATION("INVESTIGATION"),

  NOOVO("NOOVO"),

  VRAK("VRAK"),

  Z("Z"),

  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private Subscription(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * A prefix such as "CANAL" matches neither CANAL_D nor CANAL_VIE and so returns $UNKNOWN.
   */
  public static Subscription safeValueOf(String rawValue) {
    for (Subscription value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
