package evdanix.awl.tv.channel

import android.content.Context
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.qualifiers.ApplicationContext
import evdanix.alexandria.core.session.VideoEntitlementsManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Model for the Channel Access screen.
 *
 * Uses [VideoEntitlementsManager] to fetch the subscriptions we have.
 *
 * [ChannelAccessUiModel] represents the subscriptions we have and we don't have.
 *
 * NOTE: The indices of the channel brands are their positions in [R.array.awl_tv_known_subscriptions]
 *       and are also used to look up entries in [R.array.awl_tv_brand_icon_idx], so both arrays
 *       must keep the same order.
 */
class ChannelAccessModel @Inject constructor(
    private val vem: VideoEntitlementsManager,
    @ApplicationContext private val context: Context
) {

    data class ChannelAccessUiModel(
        val subscribed: List<Int>,
        val subscribedContentDescription: String,
        val unSubscribed: List<Int>,
        val unSubscribedContentDescription: String
    )

    /**
     * Emits exactly one model per collection, then completes.
     */
    suspend fun getAllUserSubscriptions(): Flow<ChannelAccessUiModel> = flow {
        val brandsDrawable = context.resources.getStringArray(R.array.awl_tv_known_subscriptions)

        /**
         * If a name repeats in the array, its later position wins.
         */
        val positionMap: Map<String, Int> = brandsDrawable
            .withIndex()
            .associateTo(HashMap()) { (idx, name) -> name to idx }

        /**
         * Names missing from the array are dropped; the rest follow array order, e.g. ["b","a"]
         * with array ["a","b"] gives [0, 1].
         */
        val indices = vem.getAllSubscriptions().orEmpty()
            .sortedBy { brandsDrawable.indexOf(it) } // keep original order from the array
            .mapNotNull { positionMap[it] }           // -> List<Int>

        val accessChannels = positionMap.values.toSet()

        /**
         * Appending a List uses its toString, so the text reads like "<title> [icon1, icon2]".
         */
        val strYourSubscriptions =
            StringBuilder(context.resources.getString(R.string.awl_tv_channel_access_title2))
                .append(" ")
                .append(getSubscribedChannels(indices))
                .toString()

        /**
         * Known positions without a subscription, in set order rather than array order.
         */
        val noAccess = (accessChannels - indices.toSet()).toList()

        val strYourNoSubscriptions =
            StringBuilder(context.resources.getString(R.string.awl_tv_channel_access_title3))
                .append(" ")
                .append(getSubscribedChannels(noAccess))
                .toString()

        emit(
            ChannelAccessUiModel(
                subscribed = indices,
                subscribedContentDescription = strYourSubscriptions,
                unSubscribed = noAccess,
                unSubscribedContentDescription = strYourNoSubscriptions
            )
        )
    }

    /**
     * Each index must be below the size of awl_tv_brand_icon_idx, or this throws.
     */
    private fun getSubscribedChannels(drawableResIds: List<Int>): List<String> {
        val imageIndices = context.resources.getStringArray(R.array.awl_tv_brand_icon_idx)
        return drawableResIds.map { imageIndices[it] }
    }
}
