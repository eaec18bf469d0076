/*
 * Five constants declared in the order XS, S, M, L, XL, which sets their ordinals.
 */
package bond.raace.model

enum class BreakPoint {
    XS, S, M, L, XL
}
