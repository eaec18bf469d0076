package evdanix.alexandria.cms.graphql.type

/** Authentication states known to the GraphQL schema. */
@Suppress("EnumEntryName")
enum class AuthenticationState(
  val rawValue: String
) {
  AUTH(rawValue = "AUTH"),

  UNAUTH(rawValue = "UNAUTH"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive; any unrecognised value, including an empty string,
     * yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AuthenticationState {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
