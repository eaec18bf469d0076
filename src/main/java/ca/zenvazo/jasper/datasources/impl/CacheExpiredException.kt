package ca.zenvazo.jasper.datasources.impl

/**
 * A cached value was found but its time is up; the caller fetches it again.
 */
internal class CacheExpiredException : Exception("The cached value has expired")
