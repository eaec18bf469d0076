package ca.zenvazo.jasper.datasources

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import com.dralanor.trikot.datasources.DataSource

/**
 * The brand configuration read from the remote configuration server, cached on the device.
 */
internal interface JasperRemoteConfigurationNetworkDataSource :
    DataSource<JasperRemoteConfigurationDataSourceRequest, JasperBrandConfiguration>
