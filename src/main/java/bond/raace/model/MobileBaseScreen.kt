/*
 * Base screen content that can be built empty, from explicit values, or from a parcel.
 */
package bond.raace.model

import android.os.Parcel

open class MobileBaseScreen : BaseRaaceContent {

    constructor()

    constructor(parcel: Parcel) : this() {
        // Parses the parcel through a throwaway BaseRaaceContent, then copies its three fields
        // onto this instance.
        val content = BaseRaaceContent(parcel)
        alias = content.alias
        type = content.type
        sqlId = content.sqlId
    }

    constructor(alias: Alias, type: String, sqlId: String) : this() {
        this.alias = alias
        this.type = type
        this.sqlId = sqlId
    }

}
