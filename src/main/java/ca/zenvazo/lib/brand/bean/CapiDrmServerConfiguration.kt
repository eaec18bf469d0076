/*
 * DRM server addresses read from JSON: the license URL from key url and the certificate URL from
 * serverCertificateUrl.
 */
package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CapiDrmServerConfiguration(

    @SerializedName("url")
    val licenseUrl: String,

    @SerializedName("serverCertificateUrl")
    val certificateUrl: String
) : Serializable {

    companion object {
        private const val serialVersionUID = -103L
    }
}
