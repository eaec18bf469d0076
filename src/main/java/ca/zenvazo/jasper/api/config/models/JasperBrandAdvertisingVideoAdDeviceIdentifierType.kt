package ca.zenvazo.jasper.api.config.models

/**
 * The kind of advertising device identifier sent with an ad request (the "idtype" parameter).
 */
enum class JasperBrandAdvertisingVideoAdDeviceIdentifierType(val type: String) {
    ADID("adid"),
    AFAI("afai"),
    IDFA("idfa"),
    RIDA("rida"),
    TIFA("tifa"),
}
