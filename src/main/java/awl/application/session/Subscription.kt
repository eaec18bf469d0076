/*
 * Maps each branded subscription to its resource code, an uppercase value, a UI string resource
 * and a brand icon, with OTHER as the blank fallback entry; ofResourceCode turns a code string
 * back into an entry.
 */
package awl.application.session

import androidx.annotation.DrawableRes
import awl.application.R

enum class Subscription(val resourceCode: String,
                        val uaValue: String,
                        val localizedUIValue: Int,
                        @DrawableRes val brandIcon: Int,
                        val primaryLanguage: Int = R.string.french_code) {
    NOOVO        ("noovo",
                  "NOOVO",
                  R.string.access_no_subscription,
                  R.drawable.ic_noovo_brand_icon),
    CANAL_D      ("cand",
                  "CANAL_D",
                  R.string.access_no_subscription,
                  R.drawable.ic_noovo_d_brand_icon),
    CANAL_VIE    ("canv",
                  "CANAL_VIE",
                  R.string.access_no_subscription,
                  R.drawable.ic_noovo_vie_brand_icon),
    INVESTIGATION("invn",
                  "INVESTIGATION",
                  R.string.access_no_subscription,
                  R.drawable.ic_noovo_investigation_brand_icon),
    VRAK         ("vrak",
                  "VRAK",
                  R.string.access_no_subscription,
                  R.drawable.ic_noovo_vrak_brand_icon),
    Z            ("ztele",
                  "Z",
                  R.string.access_no_subscription,
                  R.drawable.ic_noovo_z_brand_icon),
    /**
     * Its empty resource code means ofResourceCode("") returns OTHER.
     */
    OTHER        ("",
                  "",
                  R.string.empty_string,
                  R.drawable.ic_blank_brand_icon);

    companion object {
        /**
         * Matching ignores case, so "ZTELE" gives Z, and a code that no entry has, such as "abc",
         * gives null.
         */
        fun ofResourceCode(resourceCode: String): Subscription? =
                values().find { it.resourceCode.equals(resourceCode, true) }
    }
}
