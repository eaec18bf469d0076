package ca.zenvazo.jasper

/**
 * Available styles for a Jasper button.
 */
enum class JasperButtonStyles {
    /**
     * With only two values, a when over this enum is exhaustive.
     */
    DARK,
    LIGHT
}
