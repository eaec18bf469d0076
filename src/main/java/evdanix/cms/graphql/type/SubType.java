/*
 * Enumerates subtypes, each tied to a raw string equal to its name, and safeValueOf turns such a
 * string back into its constant.
 */
package evdanix.cms.graphql.type;

public enum SubType {
  CONTINUE_WATCHING("CONTINUE_WATCHING"),

  EDITORIAL("EDITORIAL"),

  PERSONALIZED("PERSONALIZED"),

  RECOMMENDED_FOR_YOU("RECOMMENDED_FOR_YOU"),

  RECOMMENDED_FOR_YOU_GENRE("RECOMMENDED_FOR_YOU_GENRE"),

  RECOMMENDED_FOR_YOU_KEYWORD("RECOMMENDED_FOR_YOU_KEYWORD"),

  WATCH_HISTORY("WATCH_HISTORY"),

  WATCH_LIST("WATCH_LIST"),

  /**
   * The unknown enum token
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private SubType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Each call walks values() linearly, and whole-string matching means "RECOMMENDED_FOR_YOU_GENRE"
   * picks that constant, not RECOMMENDED_FOR_YOU, while unmatched input gives $UNKNOWN.
   */
  public static SubType safeValueOf(String rawValue) {
    for (SubType value : values()) {
      if (value.rawValue().equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
