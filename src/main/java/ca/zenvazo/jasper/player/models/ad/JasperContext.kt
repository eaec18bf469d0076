package ca.zenvazo.jasper.player.models.ad

/**
 * The details an ad event carries, by name.
 */
typealias JasperContext = Map<String, String>
