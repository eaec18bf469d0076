package evdanix.awl.core.models

//The Privacy Policy title, sections, and footnotes
internal data class PrivacyModel(val title: String, val sections: List<PrivacySection>, val footnotes: List<String>)
