package ca.zenvazo.jasper.datasources

import com.dralanor.trikot.datasources.DataSource
import com.dralanor.trikot.datasources.ExpiringDataSourceRequest

/**
 * A device storage cache whose entries expire after the request's expiredInMilliseconds.
 */
internal interface ExpiringStorageDataSource<R : ExpiringDataSourceRequest, T> : DataSource<R, T>
