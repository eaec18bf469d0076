package ca.zenvazo.jasper.api.capi.models

/**
 * Marks the parts of the content API model that follow the hubs content types, which may still
 * change: a use has to opt in.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalHubsApi
