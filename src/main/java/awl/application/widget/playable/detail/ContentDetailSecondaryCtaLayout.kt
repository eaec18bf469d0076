/*
 * Shows a content item's subscription packages and a secondary call to action. setMetadata reveals
 * the package list when packages exist, then picks the call-to-action panel from the state in
 * secondaryCta, whose second value is a string resource id for its text.
 */
package awl.application.widget.playable.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import awl.application.brand.AuthConstraints
import awl.application.databinding.ContentDetailSecondaryCtaLayoutBinding

import bond.raace.model.MetaDataUpgrade

class ContentDetailSecondaryCtaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    /**
     * Inflated against this view for layout params but not attached, so init adds it.
     */
    private val binding: ContentDetailSecondaryCtaLayoutBinding = ContentDetailSecondaryCtaLayoutBinding.inflate(LayoutInflater.from(context), this, false)
    init {
        this.addView(binding.root)
    }

    fun setMetadata(
        packages: Array<MetaDataUpgrade?>,
        isSubscriptionRequired: Boolean,
        secondaryCta: Pair<AuthConstraints.SecondaryCtaState, Int>?) {
        if (packages.isNotEmpty()) {
            binding.subscriptionMetaDataLayout.visibility = View.VISIBLE
            // Null entries are dropped and a null package name becomes an empty entry, e.g. [A,
            // null, B] gives "A, B".
            binding.packagesTextView.text = packages.filterNotNull().joinToString { it.packageName ?: "" }
            if (!isSubscriptionRequired) {
                binding.allPackagesAvailableIcon.visibility = View.VISIBLE
            }
        }
        // A null secondaryCta leaves both call-to-action panels as they were.
        secondaryCta?.apply {
            when (first) {
                AuthConstraints.SecondaryCtaState.SIGN_IN -> {
                    binding.secondaryCtaSignInLayout.visibility = View.VISIBLE
                    binding.secondaryCtaContactProviderLayout.visibility = View.GONE
                    binding.secondaryCtaTextview.text = resources.getString(second)
                }
                AuthConstraints.SecondaryCtaState.REQUIRE_UPGRADE -> {
                    binding.secondaryCtaSignInLayout.visibility = View.GONE
                    binding.secondaryCtaContactProviderLayout.visibility = View.VISIBLE
                    binding.secondaryCtaContactTextview.text = resources.getString(second)
                }
                else -> {
                    // Inside apply, visibility resolves to this whole layout, since Pair has none;
                    // with no packages the layout is hidden entirely.
                    if (packages.isEmpty()) {
                        visibility = View.GONE
                    }
                    with(binding) {
                        secondaryCtaSignInLayout.visibility = View.GONE
                        secondaryCtaContactProviderLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Only the sign-in text receives clicks; the contact-provider text gets no listener here.
     */
    fun setSecondaryCtaClickListener(listener: OnClickListener) {
        binding.secondaryCtaTextview.setOnClickListener(listener)
    }

}
