/*
 * Overlays one ad-unit configuration onto another, field by field, building a new instance when
 * both exist. Each mergeWith treats its nullable receiver as the base and other as the override,
 * and a null base yields other. The top-level merge descends into default and hierarchy, which
 * descend into adZone and attributes, and attributes into product. Only null falls back, so an
 * override can add or replace values but never clear one.
 */
@file:JvmName("JasperBrandAdvertisingAdUnitConfigurationKt")

package ca.zenvazo.jasper.api.config.models

// Values set in [other] win; nested configurations are merged recursively.
fun JasperBrandAdvertisingAdUnitConfiguration?.mergeWith(other: JasperBrandAdvertisingAdUnitConfiguration): JasperBrandAdvertisingAdUnitConfiguration =
    this?.run {
        JasperBrandAdvertisingAdUnitConfiguration(
            type = other.type ?: type,
            `default` = other.`default`?.let { `default`?.mergeWith(it) ?: it } ?: `default`,
            hierarchy = other.hierarchy?.let { hierarchy?.mergeWith(it) ?: it } ?: hierarchy
        )
    } ?: other

fun JasperBrandAdvertisingAdUnitDefaultConfiguration?.mergeWith(other: JasperBrandAdvertisingAdUnitDefaultConfiguration): JasperBrandAdvertisingAdUnitDefaultConfiguration =
    this?.run {
        JasperBrandAdvertisingAdUnitDefaultConfiguration(
            adUnitForVOD = other.adUnitForVOD ?: adUnitForVOD,
            adUnitPhoneForVOD = other.adUnitPhoneForVOD ?: adUnitPhoneForVOD,
            adUnitTabletForVOD = other.adUnitTabletForVOD ?: adUnitTabletForVOD,
            adUnitForLive = other.adUnitForLive ?: adUnitForLive,
            adUnitPhoneForLive = other.adUnitPhoneForLive ?: adUnitPhoneForLive,
            adUnitTabletForLive = other.adUnitTabletForLive ?: adUnitTabletForLive,
            adZone = other.adZone?.let { adZone?.mergeWith(it) ?: it } ?: adZone
        )
    } ?: other

fun JasperBrandAdvertisingAdUnitHierarchyConfiguration?.mergeWith(other: JasperBrandAdvertisingAdUnitHierarchyConfiguration): JasperBrandAdvertisingAdUnitHierarchyConfiguration =
    this?.run {
        JasperBrandAdvertisingAdUnitHierarchyConfiguration(
            iu = other.iu ?: iu,
            hierarchyLevel = other.hierarchyLevel ?: hierarchyLevel,
            adTarget = other.adTarget ?: adTarget,
            attributes = other.attributes?.let { attributes?.mergeWith(it) ?: it } ?: attributes,
            handleNullAdRightsAsNoAds = other.handleNullAdRightsAsNoAds ?: handleNullAdRightsAsNoAds
        )
    } ?: other

fun JasperBrandAdvertisingAdUnitHierarchyConfiguration.Attributes?.mergeWith(other: JasperBrandAdvertisingAdUnitHierarchyConfiguration.Attributes): JasperBrandAdvertisingAdUnitHierarchyConfiguration.Attributes =
    this?.run {
        JasperBrandAdvertisingAdUnitHierarchyConfiguration.Attributes(
            product = other.product?.let { product?.mergeWith(it) ?: it } ?: product,
            heroBrand = other.heroBrand ?: heroBrand,
            pageType = other.pageType ?: pageType,
            revShare = other.revShare ?: revShare,
            playerType = other.playerType ?: playerType
        )
    } ?: other
