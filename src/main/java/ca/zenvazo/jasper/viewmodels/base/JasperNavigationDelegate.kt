package ca.zenvazo.jasper.viewmodels.base

/**
 * What a view model controller asks of its screen: each controller names its own subtype.
 */
interface JasperNavigationDelegate
