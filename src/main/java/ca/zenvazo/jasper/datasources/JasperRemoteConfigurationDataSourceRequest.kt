/*
 * Describes an expiring remote configuration fetch: the HTTP request builder, cache key and
 * request type.
 */
package ca.zenvazo.jasper.datasources

import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.ExpiringDataSourceRequest
import com.dralanor.trikot.http.RequestBuilder

class JasperRemoteConfigurationDataSourceRequest(
    val requestBuilder: RequestBuilder,
    override val cacheableId: String,
    override val requestType: DataSourceRequest.Type,
    override val expiredInMilliseconds: Long = 86400000
) : ExpiringDataSourceRequest
