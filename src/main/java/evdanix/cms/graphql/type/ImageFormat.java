/*
 * Lists the image formats as GraphQL enum values, each holding its raw string.
 */
package evdanix.cms.graphql.type;

public enum ImageFormat {
  NATURAL("NATURAL"),
  
  POSTER("POSTER"),
  
  PROMO_TEASER("PROMO_TEASER"),
  
  PROMO_TEASER_SMALL("PROMO_TEASER_SMALL"),
  
  SQUARE("SQUARE"),
  
  THUMBNAIL("THUMBNAIL"),
  
  THUMBNAIL_WIDE("THUMBNAIL_WIDE"),
  
  UNSUPPORTED_AXIS_TYPE("UNSUPPORTED_AXIS_TYPE"),
  
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ImageFormat(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * "POSTER" returns POSTER; since only whole strings match, "POST" or "poster" returns $UNKNOWN,
   * as does null. UNSUPPORTED_AXIS_TYPE is an ordinary match here, not the fallback.
   */
  public static ImageFormat safeValueOf(String rawValue) {
    for (ImageFormat enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
