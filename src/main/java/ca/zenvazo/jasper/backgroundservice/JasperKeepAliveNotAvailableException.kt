package ca.zenvazo.jasper.backgroundservice

/**
 * The platform cannot send the keep-alive requests that continue in the background.
 */
class JasperKeepAliveNotAvailableException : Exception("Background keep-alive requests are not available on this platform")
