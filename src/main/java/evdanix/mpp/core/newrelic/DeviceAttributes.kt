package evdanix.mpp.core.newrelic

//making the device attributes(fields) to be converted to NewRelic custom attributes.
data class DeviceAttributes (
    val deviceLanguage: String,
    val streamWifiOnly: Boolean,
    val downloadWifiOnly: Boolean,
    val downloadQualityHigh: Boolean,
    val autoPlay: Boolean,
    val surroundSound: Boolean,
    val deviceId: String?
)
