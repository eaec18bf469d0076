/*
 * Builds the HTML upsell message that names the subscriptions a user is missing for a piece of
 * media, as a Spanned ready for display. The public method turns the missing-subscription list
 * into a string, puts it into the season upsell template and, for non-master users, adds the
 * contact-account-owner text. The list is built from the given MetaDataUpgrade entries. Only when
 * none of them qualifies does it fall back to the subscription resource codes.
 */
package awl.application.util

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import awl.application.AwlApplication
import awl.application.R
import awl.application.session.Subscription
import awl.core.application.BrandConfiguration
import bond.raace.model.MetaDataUpgrade
import java.util.Locale
import javax.inject.Inject

class UpsellMessageUtil {

  @Inject lateinit var brandConfiguration: BrandConfiguration

  /**
   * The field is injected here at construction, so brandConfiguration is set before the fallback
   * reads isBilingual.
   */
  init {
    AwlApplication.sharedComponent.injectUpsellMessageUtil(this)
  }

  fun getMediaUpgradeMessage(
    context: Context,
    missingSubscriptions: Set<String>,
    isMaster: Boolean,
    metaDataUpgrades: Array<MetaDataUpgrade>
  ): Spanned {
    val missingSubscriptionsString =
      getMissingSubscriptionString(context, missingSubscriptions, metaDataUpgrades)
    val mediaUpgradeTemplate =
      context.resources.getString(R.string.season_upsell_message_template, missingSubscriptionsString)
    // Users who are not the master get the account-owner sentence after the template, separated by
    // one space.
    val messageTemplate = if (isMaster) {
      mediaUpgradeTemplate
    } else {
      val accountOwnerMessage = context.resources.getString(R.string.contact_account_owner_template)
      "$mediaUpgradeTemplate $accountOwnerMessage"
    }
    return HtmlCompat.fromHtml(messageTemplate, 0)
  }

  private fun getMissingSubscriptionString(
    context: Context,
    missingSubscriptions: Set<String>,
    metaDataUpgrades: Array<MetaDataUpgrade>
  ): String {
    val missingUpgrades = metaDataUpgrades.filter { !it.userIsSubscribed && !it.packageName.isNullOrEmpty() }
    // Maps each package name to its languages joined with ", ". "EN" becomes the upper-cased
    // English code and any other value becomes the French code, so ["EN","ES"] yields English then
    // French. For duplicate package names, associate keeps the last entry.
    val missingSubscriptionStrings = missingUpgrades.associate(
      { it.packageName!! to it.languages.joinToString(", ") {
        when (it) {
          "EN" -> context.getString(R.string.english_code).uppercase(Locale.getDefault())
          else -> context.getString(R.string.french_code).uppercase(Locale.getDefault())
        } }
      })
      .toMutableMap()
    // Fallback: codes that Subscription.ofResourceCode cannot resolve are dropped. A language
    // suffix is added only for bilingual brands, otherwise it is "".
    if (missingSubscriptionStrings.isEmpty()){
      missingSubscriptionStrings.putAll(
        missingSubscriptions.mapNotNull { Subscription.ofResourceCode(it) }
          .map {
            context.resources.getString(it.localizedUIValue) to
              if (brandConfiguration.isBilingual) {
                context.resources.getString(it.primaryLanguage).uppercase(Locale.getDefault())
              } else {
                ""
              }
          })
    }
    // Each pair is rendered as template(<b> name</b><b>(langs)</b>), with the parenthesised part
    // left out when langs is empty, and pairs are joined by the spaced conjunction string. An
    // empty map gives "".
    return missingSubscriptionStrings.toList().joinToString(
      " ${context.resources.getString(R.string.mission_subscription_conjuncation)} ",
      transform = {
        context.resources.getString(
          R.string.mission_subscription_template, "<b> ${it.first}</b>".let { boldName ->
            if (it.second.isNotEmpty()) {
              "${boldName}<b>(${it.second})</b>"
            } else boldName
          }
        )
      }
    )
  }
}
