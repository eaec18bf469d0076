package awl.application.network.error;

/**
 * The kind of a failed request, as the screens report it.
 */
public enum ErrorMapping {
    GENERIC_ERROR
}
