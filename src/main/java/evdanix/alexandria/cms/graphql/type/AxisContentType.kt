/*
 * Maps raw content-type strings from GraphQL responses to enum constants; any string that matches
 * no listed rawValue becomes UNKNOWN__, so parsing never throws.
 */
package evdanix.alexandria.cms.graphql.type

/** Represents various types of content supported by AXIS. */
@Suppress("EnumEntryName")
enum class AxisContentType(
  val rawValue: String
) {
  COMINGSOON(rawValue = "COMINGSOON"),

  COMMERCIAL(rawValue = "COMMERCIAL"),

  EPISODE(rawValue = "EPISODE"),

  EVENT(rawValue = "EVENT"),

  EXTRA(rawValue = "EXTRA"),

  FEATURE(rawValue = "FEATURE"),

  GAME(rawValue = "GAME"),

  HIGHLIGHT(rawValue = "HIGHLIGHT"),

  NEWS(rawValue = "NEWS"),

  PROMO(rawValue = "PROMO"),

  SEGMENT(rawValue = "SEGMENT"),

  SONG(rawValue = "SONG"),

  STORY(rawValue = "STORY"),

  STREAM(rawValue = "STREAM"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Runs an exact, case-sensitive linear scan of values(). For example, "EPISODE" gives EPISODE,
     * while "episode" or "" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AxisContentType {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
