/*
 * Builds IMA ad request parameters for Super IMA: an ad unit path from the builder's network code
 * and SuperImaConfig, plus custom targeting params. setRevShareParams must run before buildIu can
 * return a path. That call stores revShare, the media title and a targeting map, which
 * getCustomParams merges over the builder's own params. Titles, page titles and genres are
 * unaccented and reduced to letters, digits and hyphens first. Construction throws unless the
 * builder carries a superImaConfig.
 */
package ca.zenvazo.lib.vidi.video

import java.text.Normalizer
import java.util.Locale

internal class SuperImaParams(val builder: ImaParams.Builder) : ImaParams(builder) {

    private companion object {
        private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
        private const val EXCLUSIVE = "exclusive"
        private const val NON_EXCLUSIVE = "nonexclusive"
    }

    override fun getFALLBACK_IU(): String = "5479"

    // Leading numeric network code of the builder's ad unit, without slashes
    private val networkCode: String? = builder.iu?.let { Regex("^(/*[0-9]+/*)").find(it)?.value?.replace("/", "") }

    override fun getIu(): String? = networkCode

    /**
     * Set only in setRevShareParams, in the same call that sets mediaTitle, so buildIu reads it
     * only after it is initialized.
     */
    private lateinit var revShare: String

    private var mediaTitle: String? = null

    private var internalCustomParams: Map<String, String?> = mapOf()

    /**
     * In the merge, internal params replace any builder entries that have the same key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCustomParams(): Map<String, String> =
        (builder.customParams + internalCustomParams) as Map<String, String>

    internal val superImaConfig: SuperImaConfig = builder.superImaConfig!!

    /**
     * Empty until setRevShareParams supplies a non-null mediaTitle; the whole unit is lowercased
     * in the root locale, as ImaParams does.
     */
    override fun buildIu(dfpName: String?): String = if (mediaTitle != null) {
        ("/${getIuValue()}/${superImaConfig.axisContent.adUnit.product}_${superImaConfig.axisContent.adUnit.heroBrand}_${superImaConfig.platform}" +
            "_${superImaConfig.platformType}/${superImaConfig.axisContent.adUnit.pageType}/$revShare" +
            "_${getImaFormat(mediaTitle!!.unaccent())}").lowercase(Locale.ROOT)
    } else {
        ""
    }

    override fun setRevShareParams(
        revShareCode: String?,
        mediaType: String,
        isExclusive: Boolean,
        genres: List<String>,
        adTarget: String?,
        pageTitle: String?,
        contentType: String?,
        mediaTitle: String?,
    ) {
        val exclusiveParam = if (isExclusive) EXCLUSIVE else NON_EXCLUSIVE

        // Example: code "abc" with isExclusive true gives "abcexclusive". A null code gives "na",
        // whatever exclusivity is.
        revShare = revShareCode?.let {
            "$it$exclusiveParam"
        } ?: "na"

        val genresParameter =
            genres.joinToString(",") { genre -> getImaFormat(genre.unaccent()) }

        // pageTitle and contentType may be stored as null values. An empty genre list gives an
        // empty string.
        internalCustomParams = mapOf(
            "genre" to genresParameter,
            "pageTitle" to pageTitle?.unaccent()?.let { getImaFormat(it) },
            "mediaType" to mediaType,
            "contentType" to contentType,
            "revShare" to revShare,
        )

        if (adTarget != null) {
            internalCustomParams += mapOf("adtarget" to adTarget)
        }

        this.mediaTitle = mediaTitle
    }

    /**
     * NFD splits accented letters into a base letter and combining marks, and the regex then drops
     * the marks, so "Café" becomes "Cafe".
     */
    private fun String.unaccent(): String {
        return REGEX_UNACCENT.replace(Normalizer.normalize(this, Normalizer.Form.NFD), "")
    }

    /**
     * Example: "Rock & Roll!" loses "&" and "!" to become "Rock  Roll". The run of spaces then
     * becomes one hyphen, giving "Rock-Roll".
     */
    private fun getImaFormat(name: String): String {
        val imaReservedCharactersRegex = "[^A-Za-z0-9\\s]+"
        val imaSpacesRegex = "[\\s]+"
        return name.replace(imaReservedCharactersRegex.toRegex(), "")
            .replace(imaSpacesRegex.toRegex(), "-")
    }
}
