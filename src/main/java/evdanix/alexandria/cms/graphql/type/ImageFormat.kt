/*
 * Maps raw image-format strings to enum constants; a string that matches no listed rawValue
 * becomes UNKNOWN__.
 */
package evdanix.alexandria.cms.graphql.type

/** Represents different image formats available in AXIS. */
@Suppress("EnumEntryName")
enum class ImageFormat(
  val rawValue: String
) {
  NATURAL(rawValue = "NATURAL"),

  POSTER(rawValue = "POSTER"),

  PROMO_TEASER(rawValue = "PROMO_TEASER"),

  PROMO_TEASER_SMALL(rawValue = "PROMO_TEASER_SMALL"),

  SQUARE(rawValue = "SQUARE"),

  THUMBNAIL(rawValue = "THUMBNAIL"),

  THUMBNAIL_WIDE(rawValue = "THUMBNAIL_WIDE"),

  /**
   * UNSUPPORTED_AXIS_TYPE is an ordinary listed value. It differs from UNKNOWN__, which only
   * catches strings not in this list.
   */
  UNSUPPORTED_AXIS_TYPE(rawValue = "UNSUPPORTED_AXIS_TYPE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The comparison is exact, so "poster" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ImageFormat {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
