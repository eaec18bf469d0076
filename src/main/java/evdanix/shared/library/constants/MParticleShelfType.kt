/*
 * Enum that pairs each shelf layout type with its lowercase string value.
 */
package evdanix.shared.library.constants

enum class MParticleShelfType(val value: String) {
  Rotator("rotator"),
  Grid("grid"),
  List("list")
}
