/*
 * Serializable profile record that the session manager stores as JSON.
 */
package evdanix.alexandria.core.session

import kotlinx.serialization.Serializable

@Serializable
data class Profile(val id: String,
                   val name: String,
                   val hasPin: Boolean,
                   )
