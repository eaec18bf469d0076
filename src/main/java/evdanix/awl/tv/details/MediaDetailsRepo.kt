package evdanix.awl.tv.details

import android.content.Context
import bond.precious.model.details.SimpleMediaDetails
import ca.zenvazo.awl.tv.R
import evdanix.alexandria.core.session.SessionManager

fun SimpleMediaDetails.getPrimaryCtaText(context: Context): String {
  val primaryCtaTextId = when {
    bookmarks.isNullOrEmpty() -> R.string.awl_tv_media_play
    // Resume only for progression 1 to 99. With no bookmarks, or at 0 or 100, the label is play.
    progression in 1..99 -> R.string.awl_tv_media_resume
    else -> R.string.awl_tv_media_play
  }
  return context.getString(primaryCtaTextId)
}

fun SimpleMediaDetails.getSubscriptionUpsellMessage(
  context: Context,
  sessionManager: SessionManager
): String {
  // Stays empty when the constraint flag is null or false, or when no other case applies.
  var message = ""
  val constraintNow = axisMedia.hasConstraintNow
  if (constraintNow != null) {
    if (constraintNow) {
      message = when {
        !sessionManager.isUserAuthorized() -> {
          if (mediaType.equals("series", ignoreCase = true)) {
            context.getString(R.string.secondary_cta_series_not_logged_in)
          } else {
            context.getString(R.string.secondary_cta_not_logged_in)
          }
        }
        sessionManager.isSubscriptionRequired(resourceCodes) -> context.getString(R.string.secondary_cta_contact_tv_provider)
        else -> ""
      }
    }
  }

  return message
}

/**
 * Having no current profile, or a profile with an empty id, counts as not authorized.
 */
fun SessionManager.isUserAuthorized(): Boolean = !currentProfile?.id.isNullOrEmpty()

fun SessionManager.isSubscriptionRequired(
  resourceCodes: Array<String>?
): Boolean {
  // Missing or empty resource codes, or no decoded token or subscriptions, means a subscription is
  // required.
  val subscriptions =
    jwtDecoded?.subscriptions?.takeUnless { resourceCodes.isNullOrEmpty() } ?: return true

  return subscriptions
    .toHashSet()
    .apply {
      // Not null here, because the takeUnless above returns early when resourceCodes is null or
      // empty. Example: subscriptions {A, B} and codes {B, C} leave {B}, so none is required.
      retainAll(resourceCodes!!)
    }
    .isEmpty()
}
