/*
 * Enumerates the element styles as GraphQL enum values, each bound to its raw string, plus
 * $UNKNOWN for anything else.
 */
package evdanix.cms.graphql.type;

public enum ElementStyle {
  BRAND_ICONS("BRAND_ICONS"),
  
  COLLECTIONS("COLLECTIONS"),
  
  CONTINUE_WATCHING("CONTINUE_WATCHING"),
  
  EPISODIC("EPISODIC"),
  
  EXTERNAL_LINK("EXTERNAL_LINK"),
  
  LIVE("LIVE"),
  
  PERSONALIZED_COLLECTION("PERSONALIZED_COLLECTION"),
  
  POSTERS("POSTERS"),
  
  PROMOTIONAL_TEASERS("PROMOTIONAL_TEASERS"),
  
  PROMOTIONAL_TEASERS_SECTION("PROMOTIONAL_TEASERS_SECTION"),
  
  RECOMMENDED("RECOMMENDED"),
  
  UPSELL("UPSELL"),
  
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ElementStyle(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * The match compares whole raw strings, so "UPSELL" yields UPSELL, while "Upsell", a partial
   * name or null falls back to $UNKNOWN.
   */
  public static ElementStyle safeValueOf(String rawValue) {
    for (ElementStyle enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
