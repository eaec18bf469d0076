/*
 * Shows a bundled logo for a hero brand key and clears the image when the key is null or not one
 * of the listed brands.
 */
package evdanix.awl.tv.widget.image

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import ca.zenvazo.awl.tv.R

import dagger.hilt.android.AndroidEntryPoint

import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent

import javax.inject.Inject

@AndroidEntryPoint
class HeroBrandImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): Hilt_HeroBrandImageView(context, attrs, defStyleAttr) {
    @Inject
    lateinit var mrBob: MrBob

    fun setLogo(
        heroBrand: String?
    ) {
        // Matching is exact and case-sensitive, so a key such as "hbo" falls into the else branch
        // and leaves the view blank instead of showing the HBO logo.
        @DrawableRes val logoResourceId = when(heroBrand) {
            "MTV" -> R.drawable.ic_mtv_logo
            "HBO"-> R.drawable.ic_hbo_logo
            "NOOVOHUB" -> R.drawable.ic_hero_noovohub
            "CANALDHUB" -> R.drawable.ic_hero_canaldhub
            "CANALVIEHUB" -> R.drawable.ic_hero_canalviehub
            "ZHUB" -> R.drawable.ic_hero_zhub
            "SHOWTIME" -> R.drawable.ic_showtime_logo
            "NOOVOCINEMA" -> R.drawable.ic_noovo_cinema_logo
            "INVESTIGATIONHUB" -> R.drawable.ic_hero_investiationhub
            "HBOMAX" -> R.drawable.ic_hbo_max_logo
            null -> null
            else -> {
                MrBobEvent.Info("$this.setLogo() $heroBrand is not supported")
                null
            }
        }

        // Clearing with a null drawable when nothing matched keeps a reused view from still
        // showing the previous brand's logo.
        if (logoResourceId != null) {
            setImageResource(logoResourceId)
        } else {
            setImageDrawable(null)
        }
    }
}
