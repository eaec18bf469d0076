/*
 * Declares two custom scalars, each pairing a schema type name with the Kotlin class it maps to.
 */
package evdanix.alexandria.cms.graphql.type

import com.apollographql.apollo.api.ScalarType

/** Models custom scalar types in AXIS. */
enum class CustomType : ScalarType {
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  },
  INSTANT {
    override fun typeName(): String = "Instant"

    // Instant maps to kotlin.Any rather than a specific time class.
    override fun className(): String = "kotlin.Any"
  }
}
