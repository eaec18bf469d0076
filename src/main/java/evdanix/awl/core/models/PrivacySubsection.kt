package evdanix.awl.core.models

//A sub-section within a Privacy Policy section
internal data class PrivacySubsection(val header: String? = null, val body: String? = null)
