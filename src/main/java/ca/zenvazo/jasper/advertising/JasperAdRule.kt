/*
 * Ad rule kinds, each with the string type it carries.
 */
package ca.zenvazo.jasper.advertising

enum class JasperAdRule(val type: String) {
    MID("mid"),
    NO_ADS("noads"),
    PRE("pre"),
    PRE_MID("premid")
}
