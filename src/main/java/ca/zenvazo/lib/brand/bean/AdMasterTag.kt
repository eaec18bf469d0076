/*
 * Serializable holder for an optional ad unit value, iu.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * iu is nullable.
 */
data class AdMasterTag(val iu: String?) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 3548457
    }
}
