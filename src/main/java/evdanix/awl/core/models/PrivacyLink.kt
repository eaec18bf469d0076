package evdanix.awl.core.models

// A labelled link within the Privacy Policy
internal data class PrivacyLink(val label: String, val url: String)
