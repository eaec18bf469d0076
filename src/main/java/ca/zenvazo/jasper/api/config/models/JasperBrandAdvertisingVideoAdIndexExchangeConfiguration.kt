/*
 * Holds Index Exchange video-ad settings as a serializable value, with every field nullable and
 * defaulting to null so missing keys decode without error. Equality and hashing are narrowed to
 * six fields, with the duration array compared element by element. A companion constant supplies a
 * default size.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandAdvertisingVideoAdIndexExchangeConfiguration(
	val cmsId: String? = null,
	val size: JasperLanguageSpecificConfiguration? = null,
	val companionSizes: String? = null,
	val isOnAdManagerSchema: Boolean? = null,
	val adOutputFormat: String? = null,
	val hasDelayedImpressions: Boolean? = null,
	val adServerUrl: String? = null,
	val indexSiteId: String? = null,
	val indexOptimizedPodEnabled: Boolean? = null,
	val commonAttributes: JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes? = null,
	val commonAttributesOptimizedDurations: Array<Int>? = null,
	val implementation: String? = null,
	val whyThisAd: Boolean? = null,
	val deviceType: String? = null,
	val deviceId: String? = null,
	val limitAdTracking: Boolean? = null,
	val url: String? = null,
	val descriptionUrl: String? = null,
) {
	// Equality only considers the ad server and Index Exchange fields; durations compare by content.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// A null other yields a different class and fails here.
		if (javaClass != other?.javaClass) return false

		other as JasperBrandAdvertisingVideoAdIndexExchangeConfiguration

		if (adServerUrl != other.adServerUrl) return false
		if (indexSiteId != other.indexSiteId) return false
		if (indexOptimizedPodEnabled != other.indexOptimizedPodEnabled) return false
		if (commonAttributes != other.commonAttributes) return false
		// Kotlin arrays compare by reference with !=, so contentEquals is used; two null arrays
		// match, while only one null does not.
		if (commonAttributesOptimizedDurations != null) {
			if (other.commonAttributesOptimizedDurations == null) return false
			if (!commonAttributesOptimizedDurations.contentEquals(other.commonAttributesOptimizedDurations)) return false
		} else if (other.commonAttributesOptimizedDurations != null) return false
		if (implementation != other.implementation) return false

		return true
	}

	/**
	 * Combines the same six fields that equals reads, with null as 0, so equal objects hash alike;
	 * fields such as cmsId or url never change it.
	 */
	override fun hashCode(): Int {
		var result = adServerUrl?.hashCode() ?: 0
		result = 31 * result + (indexSiteId?.hashCode() ?: 0)
		result = 31 * result + (indexOptimizedPodEnabled?.hashCode() ?: 0)
		result = 31 * result + (commonAttributes?.hashCode() ?: 0)
		result = 31 * result + (commonAttributesOptimizedDurations?.contentHashCode() ?: 0)
		result = 31 * result + (implementation?.hashCode() ?: 0)
		return result
	}

	companion object {
		/**
		 * Shared default size built from "1x1"; the size field itself still defaults to null.
		 */
		val INDEX_EXCHANGE_SIZE_CONFIGURATION_DEFAULT = JasperLanguageSpecificConfiguration(
			"1x1"
		)
	}
}
