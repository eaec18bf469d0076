package bond.raace.model

import java.io.Serializable

/**
 * The onboarding screen shown after the splash: its texts, image and the link of its call to action.
 */
data class OnboardingModel(
    val ctaText: String?,
    val dismissButtonText: String?,
    val id: String?,
    val link: String?,
    val summary: String?,
    val image: String?,
    val title: String?
) : Serializable
