package evdanix.awl.core.models

//A section of the Privacy Policy
internal data class PrivacySection(
    val header: String? = null,
    val body: String? = null,
    val link: PrivacyLink? = null,
    val bullets: List<PrivacySubsection>? = null
)
