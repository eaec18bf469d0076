/*
 * Sealed set of credit roles, each holding an optional list of member names, with Unsupported
 * carrying only a raw role string.
 */
package evdanix.alexandria.extension.media

sealed class MediaCast {
  data class Cast(val members: List<String>?) : MediaCast()
  data class Writers(val members: List<String>?) : MediaCast()
  data class ExecutiveProducers(val members: List<String>?) : MediaCast()
  data class Unsupported(val role: String) : MediaCast()
}
