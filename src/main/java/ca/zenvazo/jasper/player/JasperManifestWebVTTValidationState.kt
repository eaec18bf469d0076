package ca.zenvazo.jasper.player

/**
 * Enum representing the possible states of the WebVTT manifest's state.
 */
public enum class JasperManifestWebVTTValidationState {
    VALID,
    INVALID,
    NOT_REQUIRED,
    UNKNOWN,
}
