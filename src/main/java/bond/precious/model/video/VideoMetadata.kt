/*
 * Copies a MobileAxisContent into a fixed snapshot for video playback: ids, title, maturity code,
 * subscription codes, ad targeting and per-language playback options. Every value is read once, at
 * construction. AdUnit and its KeyValue are copied into nested classes, so the snapshot keeps no
 * reference to the source ad objects. equals, hashCode and toString all cover the same eight
 * fields. The nested classes follow the same field-by-field pattern.
 */
package bond.precious.model.video

import bond.raace.model.MobileAxisContent

class VideoMetadata(mobileAxisContent: MobileAxisContent) {
    val axisContentId: Int? = mobileAxisContent.axisId
    val axisContentType: String? = mobileAxisContent.contentType
    val title: String? = mobileAxisContent.title
    /**
     * Null when the content has no ad unit; otherwise the ad unit is copied field by field.
     */
    val adUnit: AdUnit? = mobileAxisContent.adUnit?.let { AdUnit(it) }
    /**
     * Pairs each playback option with the auth constraint at the same index. A missing or shorter
     * constraint list, or a null authRequired, leaves isAuthRequired false. For example, two
     * options and one constraint with authRequired true give true for the first option and false
     * for the second.
     */
    val playbackLanguageOptions: List<PlaybackLanguageOption>? = mobileAxisContent.userAvailablePlaybackOptions
        ?.mapIndexed { i, it -> PlaybackLanguageOption(language = it.language, destinationCode = it.destinationCode,
            isAuthRequired = mobileAxisContent.authConstraints?.getOrNull(i)?.authRequired ?: false) }
    private val authConstraint: List<MobileAxisContent.AuthConstraint>? = mobileAxisContent.authConstraints
    val maturity : String? = mobileAxisContent.agvotCode
    /**
     * Turns the resourceCodes array into a List, so equality compares the codes by content and
     * order rather than by array identity.
     */
    val jwtSubscriptionCodes: List<String> = mobileAxisContent.resourceCodes.map { it }
    /**
     * Compares with "EN" ignoring case. A null original language counts as English, so only a
     * non-null value such as "fr" gives false.
     */
    val isOriginallyInEnglish: Boolean = mobileAxisContent.originalSpokenLanguage?.equals("EN", true) ?: true
    val resourceCodes: Array<String>? = mobileAxisContent.resourceCodes

    // authConstraint and resourceCodes take no part in equality
    override fun equals(other: Any?): Boolean {
        // Identity returns true at once. Otherwise the other object must have the same runtime
        // class, and then the fields are compared in turn, stopping at the first mismatch.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoMetadata

        if (axisContentId != other.axisContentId) return false
        if (axisContentType != other.axisContentType) return false
        if (title != other.title) return false
        if (adUnit != other.adUnit) return false
        // Compares the option lists element by element through PlaybackLanguageOption.equals, so
        // the order and isAuthRequired both matter.
        if (playbackLanguageOptions != other.playbackLanguageOptions) return false
        if (maturity != other.maturity) return false
        if (jwtSubscriptionCodes != other.jwtSubscriptionCodes) return false
        return isOriginallyInEnglish == other.isOriginallyInEnglish
    }

    override fun hashCode(): Int {
        // Starts from axisContentId (0 when null) and folds in each equality field by multiplying
        // by 31, so equal snapshots get equal hashes. For example, id 5 with a null type gives
        // 31*5 + 0 = 155 after the second step.
        var result = axisContentId ?: 0
        result = 31 * result + (axisContentType?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (adUnit?.hashCode() ?: 0)
        result = 31 * result + (playbackLanguageOptions?.hashCode() ?: 0)
        result = 31 * result + (maturity?.hashCode() ?: 0)
        result = 31 * result + jwtSubscriptionCodes.hashCode()
        result = 31 * result + isOriginallyInEnglish.hashCode()
        return result
    }

    /**
     * Prints exactly the fields that take part in equality.
     */
    override fun toString(): String {
        return "VideoMetadata(axisContentId=$axisContentId, axisContentType=$axisContentType, title=$title, " +
                "adUnit=$adUnit, playbackLanguageOptions=$playbackLanguageOptions, maturity=$maturity, " +
                "jwtSubscriptionCodes=$jwtSubscriptionCodes, isOriginallyInEnglish=$isOriginallyInEnglish)"
    }

    /**
     * A single playback language choice. Every argument has a default, and equality covers all
     * three fields.
     */
    class PlaybackLanguageOption(val language: String? = null,
                                 val destinationCode: String? = null,
                                 val isAuthRequired: Boolean = false) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PlaybackLanguageOption

            if (language != other.language) return false
            if (destinationCode != other.destinationCode) return false
            return isAuthRequired == other.isAuthRequired
        }

        override fun hashCode(): Int {
            var result = language?.hashCode() ?: 0
            result = 31 * result + (destinationCode?.hashCode() ?: 0)
            result = 31 * result + isAuthRequired.hashCode()
            return result
        }

        /**
         * Leaves out isAuthRequired, so two options that differ only in that flag print the same.
         */
        override fun toString(): String {
            return "PlaybackLanguageOption(language=$language, destinationCode=$destinationCode)"
        }
    }

    /**
     * Copies an ad unit's targeting fields at construction. keyValue becomes a nested KeyValue, or
     * stays null when the source has none.
     */
    class AdUnit(adUnit: bond.raace.model.AdUnit) {
        val adultAudience: Boolean? = adUnit.adultAudience
        val analyticsTitle: String? = adUnit.analyticsTitle
        val product: String? = adUnit.product
        val pageType: String? = adUnit.pageType
        val revShare: String? = adUnit.revShare
        val keyValue: KeyValue? = adUnit.keyValue?.let { KeyValue(it) }
        val heroBrand: String? = adUnit.heroBrand
        val title: String? = adUnit.title
        val type: String? = adUnit.type

        /**
         * Needs product, heroBrand, pageType and keyValue.pageTitle to be non-null, so a missing
         * keyValue gives false. It is worked out again on each read.
         */
        val isValid: Boolean get() = product != null && heroBrand != null && pageType != null && keyValue?.pageTitle != null

        /**
         * Compares all nine fields; keyValue is compared through KeyValue.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AdUnit

            if (adultAudience != other.adultAudience) return false
            if (analyticsTitle != other.analyticsTitle) return false
            if (product != other.product) return false
            if (pageType != other.pageType) return false
            if (revShare != other.revShare) return false
            if (keyValue != other.keyValue) return false
            if (heroBrand != other.heroBrand) return false
            if (title != other.title) return false
            if (type != other.type) return false
            return true
        }

        override fun hashCode(): Int {
            var result = adultAudience?.hashCode() ?: 0
            result = 31 * result + (analyticsTitle?.hashCode() ?: 0)
            result = 31 * result + (product?.hashCode() ?: 0)
            result = 31 * result + (pageType?.hashCode() ?: 0)
            result = 31 * result + (revShare?.hashCode() ?: 0)
            result = 31 * result + (keyValue?.hashCode() ?: 0)
            result = 31 * result + (heroBrand?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AdUnit(adultAudience=$adultAudience, analyticsTitle=$analyticsTitle, product=$product, " +
                    "pageType=$pageType, revShare=$revShare, keyValue=$keyValue, heroBrand=$heroBrand, " +
                    "title=$title, type=$type)"
        }

        /**
         * Key-value targeting pairs copied from the source; equals, hashCode and toString each use
         * all five fields.
         */
        class KeyValue(keyValue: bond.raace.model.KeyValue) {
            val revShare: String? = keyValue.revShare
            val pageTitle: String? = keyValue.pageTitle
            val mediaType: String? = keyValue.mediaType
            val contentType: String? = keyValue.contentType
            val adTarget: String? = keyValue.adTarget

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as KeyValue

                if (revShare != other.revShare) return false
                if (pageTitle != other.pageTitle) return false
                if (mediaType != other.mediaType) return false
                if (contentType != other.contentType) return false
                if (adTarget != other.adTarget) return false
                return true
            }

            override fun hashCode(): Int {
                var result = revShare?.hashCode() ?: 0
                result = 31 * result + (pageTitle?.hashCode() ?: 0)
                result = 31 * result + (mediaType?.hashCode() ?: 0)
                result = 31 * result + (contentType?.hashCode() ?: 0)
                result = 31 * result + (adTarget?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "KeyValue(revShare=$revShare, pageTitle=$pageTitle, mediaType=$mediaType, " +
                        "contentType=$contentType, adTarget=$adTarget)"
            }
        }
    }
}
