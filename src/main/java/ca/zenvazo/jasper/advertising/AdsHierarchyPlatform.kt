/*
 * Maps each ad hierarchy platform family to the string value it carries.
 */
package ca.zenvazo.jasper.advertising

enum class AdsHierarchyPlatform(val value: String) {
    WEB("web"),
    MOBILE("mapp"),
    TV("cotv")
}
