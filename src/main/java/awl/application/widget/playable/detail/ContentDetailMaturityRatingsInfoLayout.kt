/*
 * Shows a content item's maturity rating as an English line and, when the brand enables French, a
 * French line. Codes are translated through two lookup maps read from resources at construction,
 * and each line appears only with both a rating value and a recognised code.
 */
package awl.application.widget.playable.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import awl.application.R
import awl.application.databinding.ContentDetailMaturityRatingsBinding
import awl.core.dagger.AwlCoreComponentProvider

import java.util.Locale

class ContentDetailMaturityRatingsInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    /**
     * Letter codes to English descriptor labels; codes outside these five are dropped by
     * setRatings.
     */
    private val englishRatingTranslation = mapOf(
        "V" to resources.getString(R.string.mri_violence),
        "L" to resources.getString(R.string.mri_language),
        "S" to resources.getString(R.string.mri_sex),
        "N" to resources.getString(R.string.mri_nudity),
        "M" to resources.getString (R.string.mri_mature_themes)
    )

    private val frenchRatingTranslation = mapOf(
        "V" to resources.getString(R.string.mri_violence_fr),
        "L" to resources.getString(R.string.mri_language_fr),
        "S" to resources.getString(R.string.mri_sex_fr),
        "N" to resources.getString(R.string.mri_nudity_fr),
        "M" to resources.getString (R.string.mri_mature_themes_fr)
    )
    /**
     * Inflated with no parent, so it is attached by addView in init.
     */
    private val binding: ContentDetailMaturityRatingsBinding = ContentDetailMaturityRatingsBinding.inflate(LayoutInflater.from(context))
    init {
        this.addView(binding.root)
        binding.textMaturityRatingsHeader.text = context.resources.getString(R.string.showpage_maturity_rating)
    }

    fun setRatings(agvot: String?, qfr: String?, code: Array<String>) {
        // Example: code [V, L, X] with agvot 14+ gives "14+ <violence>, <language>"; the unknown X
        // is skipped and labels are joined with a comma and space.
        val englishRatings = code.mapNotNull { englishRatingTranslation[it] }.joinToString()
        if (englishRatings.isNotEmpty() && !agvot.isNullOrEmpty()) {
            with (binding.textMaturityRatingsEnglish) {
                // Only ever made visible here; a later call with empty input leaves an earlier
                // line showing.
                visibility = View.VISIBLE
                text = "$agvot $englishRatings"
            }
        }
        val frenchRatings = code.mapNotNull { frenchRatingTranslation[it] }.joinToString()
        // The application context must implement AwlCoreComponentProvider, otherwise this cast
        // fails.
        val awlCoreComponent = (context.applicationContext as AwlCoreComponentProvider).provideAwlCoreComponent()
        val isFrenchEnabled = awlCoreComponent.brandConfiguration.isFrenchEnabled
        if (isFrenchEnabled && frenchRatings.isNotEmpty() && !qfr.isNullOrEmpty()) {
            with(binding.textMaturityRatingsFrench) {
                visibility = View.VISIBLE
                // The prefix is upper-cased with the device's default locale.
                text = "${resources.getString(R.string.french_rating_prefix).uppercase(Locale.getDefault())}: $qfr $frenchRatings"
            }
        }
    }
}
