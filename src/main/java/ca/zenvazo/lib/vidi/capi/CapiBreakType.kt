/*
 * Two break kinds, INTRO and RECAP, as plain enum constants.
 */
package ca.zenvazo.lib.vidi.capi

public enum class CapiBreakType {
    INTRO,
    RECAP
}
