package ca.zenvazo.jasper.api.ssai.models

/**
 * The ad targeting parameters sent when a server-side ad insertion session starts, by name.
 */
typealias SSAIAdParams = Map<String, String>
