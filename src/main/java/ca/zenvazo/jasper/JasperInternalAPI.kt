package ca.zenvazo.jasper

/**
 * Marks the library's process-wide holders, meant for the library and its platform glue rather
 * than for apps.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class JasperInternalAPI
