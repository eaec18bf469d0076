package ca.zenvazo.lib.vidi.video

import android.net.Uri
import java.io.Serializable
import java.util.Locale

/**
 * IMA params needed to construct an ad request Uri
 *
 * Use the builder:
 * ```
 * ImaParams.Builder()
 *      .setDfpName("name")
 *      .setSz("1x1")
 *      .build()
 * ```
 */
open class ImaParams : Serializable {
    private companion object {
        //region Key Constants:
        private const val EXCLUSIVE = "Y"
        private const val NON_EXCLUSIVE = "N"

        /**
         * A template string for initializing an [Uri]
         * Format Arguments:
         * 1.) The IU - String
         * 2.) The Size - String
         * 3.) The Content ID - Int
         * 4.) The CMS ID - Int
         * The system property vidi.ima_ad_server, when set, points it at another ad server (e.g. the backend stand-in).
         */
        private val IMA_STRING_TEMPLATE get() =
            (System.getProperty("vidi.ima_ad_server") ?: "https://pubads.g.doubleclick.net") + "/gampad/ads?iu=%s&sz=%s&gdfp_req=1&unviewed_position_start=1&env=vp&output=xml_vast3&ad_rule=1&" +
                    "impl=s&url=[referrer_url]&correlator=[timestamp]&vid=%d&cmsid=%d&pp=app_profile"
    }

    /**
     * Used only when the builder IU is absent or blank; the fallback IU is used after that.
     */
    var brandConfigIu : String? = null
    /**
     * Set only through setRevShareParams, and not carried over by the Builder copy constructor.
     */
    private var dovaTag: String? = null

    private val FALLBACK_IU = "/5479/test.mobileappandroidphone"

    /**
     * IMA IU (Internal use)
     */
    private val iu: String?

    /**
     * IMA Size
     */
    private val sz: String

    /**
     * IMA CMS ID
     */
    private val cms_id: Int

    /**
     * DFP ad unit name
     */
    private val dfpName: String?

    /**
     * Ad category
     *
     * Appended to the IU when building the ad request url
     */
    private val adCategory: String?

    /**
     * IMA Custom Params
     */
    private val customParams: Map<String, String>

    /* Constructor */
    protected constructor(builder: Builder) {
        // A blank IU becomes null so getIuValue falls back; one trailing slash is stripped, e.g.
        // "/5479/site/" becomes "/5479/site".
        this.iu = builder.iu.let {
            if (it == null || it.isBlank())
                return@let null
            if (it.last() == '/')
                return@let it.substring(0 until it.length-1)
            it
        }
        this.sz = builder.sz
        this.cms_id = builder.cmsId
        this.dfpName = builder.dfpName
        this.adCategory = builder.adCategory
        this.customParams = builder.customParams
    }

    // Getters:

    /**
     * Fallback IMA Url
     */
    protected open fun getFALLBACK_IU() : String
    = FALLBACK_IU

    /**
     * @return The IU set in the builder, if any
     */
    protected open fun getIu() : String?
        = iu

    /**
     * @return The builder IU, else the brand config IU, else the fallback IU
     */
    protected fun getIuValue() : String
    = getIu() ?: brandConfigIu ?: getFALLBACK_IU()

    open fun getCustomParams() : Map<String, String>
    = customParams
    @Deprecated("Use Builder().setCustomParams() instead", ReplaceWith("Builder().setCustomParams(Map<String, String?>)"))
    open val custParams: String?
        get() = null

    // Methods:

    /**
     * Builds a valid IU for the provided adUnit
     *
     * The adCategory builder parameter takes precedence over [dfpName]
     */
    open fun buildIu(dfpName: String?): String
    = when {
        // adCategory wins outright, ignoring both dfpName and dovaTag, e.g. "/5479/site" with
        // "news" gives "/5479/site/news".
        adCategory != null -> "${getIuValue()}/$adCategory"
        // Elvis binds tighter than !=, so this tests the argument, else the builder dfpName. A set
        // dovaTag is placed between them, e.g. "/5479/site/ctv/episode/Y/drama/show".
        dfpName ?: this.dfpName != null ->
                dovaTag?.let { "${getIuValue()}/$it/${dfpName ?: this.dfpName}" } ?:
                "${getIuValue()}/${dfpName ?: this.dfpName}"
        else -> null
    } ?: getIuValue()

    /**
     * Custom params are joined as "k=v&k2=v2", lowercased, keys included, and added as one encoded
     * cust_params parameter. An empty map leaves the base Uri unchanged.
     */
    open fun buildImaUri(dfpName: String?, contentPackageId: Int): Uri
    = String.format(Locale.ROOT, IMA_STRING_TEMPLATE, buildIu(dfpName), sz, contentPackageId, cms_id)
        .let(Uri::parse)
        .let { baseUri ->
            getCustomParams()
                .takeIf { it.isNotEmpty() }
                ?.map { (key, value) -> "$key=${value ?: ""}" }
                ?.reduce { acc, s -> "$acc&$s" }
                ?.lowercase(Locale.ROOT)
                ?.let { baseUri.buildUpon().appendQueryParameter("cust_params", it) }
                ?.build() ?: baseUri
        }

    /**
     * Only the first four arguments are read. A null revShareCode clears dovaTag. Otherwise genres
     * must be non-empty, or first() throws. Example: ("CTV", "episode", true, ["drama"]) gives
     * "ctv/episode/Y/drama".
     */
    open fun setRevShareParams(revShareCode: String?, mediaType: String, isExclusive: Boolean, genres: List<String>, adTarget : String? = null, pageTitle : String? = null, contentType : String? = null, mediaTitle : String?)
    {
        dovaTag = when
        {
            revShareCode != null -> (revShareCode.lowercase(Locale.ROOT) + '/' // Used for IMA ad url
                    + "$mediaType/" // Episode type
                    + "${if (isExclusive) EXCLUSIVE else NON_EXCLUSIVE}/" // Exclusivity flag
                    + genres.first()) // Genre
            else -> null
        }
    }

    /**
     * Defaults are sz "1x1" and cmsId 2119. superBuild throws IllegalStateException unless a
     * SuperImaConfig is set.
     */
    class Builder {

        internal var iu : String? = null
        internal var sz : String = "1x1"
        internal var cmsId : Int = 2119
        internal var dfpName: String? = null
        internal var adCategory: String? = null
        internal var customParams: Map<String, String> = emptyMap()
        internal var superImaConfig : SuperImaConfig? = null

        /**
         * Constructor
         */
        constructor()

        /**
         * Copy Constructor
         */
        constructor(obj : ImaParams)
                : this()
        {
            // Copies the already normalized IU returned by getIu(), not the raw builder value.
            this.iu = obj.getIu()
            this.sz = obj.sz
            this.cmsId = obj.cms_id
            this.dfpName = obj.dfpName
            this.adCategory = obj.adCategory
            this.customParams = obj.getCustomParams()

            // Only a SuperImaParams source brings a config, so superBuild works on that copy.
            if (obj is SuperImaParams)
                this.superImaConfig = obj.superImaConfig
        }

        /**
         * Sets the IMA ad unit identifier
         */
        fun setIu(value: String): Builder = apply {
            iu = value
        }

        /**
         * Sets the ad size
         */
        fun setSz(value: String): Builder = apply {
            sz = value
        }

        /**
         * Sets the DFP name for the ad unit
         */
        fun setDfpName(value: String?): Builder = apply {
            dfpName = value
        }

        /**
         * Sets the CMS Id
         */
        fun setCmsId(value: Int): Builder = apply {
            cmsId = value
        }

        /**
         * Sets the ad category
         *
         * Appended to the IU of the ad request url
         * (!!!) Takes precendence over dfpName when included in the builder
         */
        fun setAdCategory(value: String?): Builder = apply {
            adCategory = value
        }

        /**
         * Sets the IMA custom parameters
         */
        fun setCustomParams(value: Map<String, String>): Builder = apply {
            customParams = value
        }

        /**
         * Sets the super IMA config
         */
        fun setSuperImaConfig(value: SuperImaConfig?): Builder = apply {
            superImaConfig = value
        }

        /**
         * Initialize a new [ImaParams.class] object
         */
        fun build() : ImaParams
                = ImaParams(this)

        /**
         * Initialize a new [SuperImaParams.class] object
         */
        internal fun superBuild() : SuperImaParams
                = if (superImaConfig != null) SuperImaParams(this)
        else throw IllegalStateException("No SuperImaObject set")
    }
}
