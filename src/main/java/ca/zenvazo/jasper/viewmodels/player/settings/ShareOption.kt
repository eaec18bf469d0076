/*
 * Enumerates share targets: a link, an embed, and three social networks.
 */
package ca.zenvazo.jasper.viewmodels.player.settings

enum class ShareOption {
    LINK,
    EMBED,
    FACEBOOK,
    LINKEDIN,
    TWITTER,
}
