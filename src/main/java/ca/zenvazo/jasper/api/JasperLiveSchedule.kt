package ca.zenvazo.jasper.api

import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.config.models.JasperLiveScheduleLabelStrategies
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The program now on air of a live content, with the title and description chosen by the brand's
 * live schedule labels (name or title; short or long description).
 */
@Serializable
data class JasperLiveSchedule(
    val name: String?,
    val title: String?,
    val description: String?,
    val shortDescription: String?,
    val startTime: Instant?,
    val endTime: Instant?,
    val titleStrategy: JasperLiveScheduleLabelStrategies.Title,
    val descriptionStrategy: JasperLiveScheduleLabelStrategies.Description,
) {
    constructor(
        schedule: JasperChannelAffiliateSchedule,
        configuration: JasperBrandPlayerLiveScheduleConfiguration,
    ) : this(
        name = schedule.name,
        title = schedule.title,
        description = schedule.description,
        shortDescription = schedule.shortDescription,
        startTime = parseInstant(schedule.startTime),
        endTime = parseInstant(schedule.endTime),
        titleStrategy = JasperLiveScheduleLabelStrategies.Title.fromConfigValue(configuration.titleLabel),
        descriptionStrategy = JasperLiveScheduleLabelStrategies.Description.fromConfigValue(configuration.descriptionLabel),
    )

    /**
     * The title the brand asked for, else the name.
     */
    val configurableTitleOrName: String?
        get() = when (titleStrategy) {
            JasperLiveScheduleLabelStrategies.Title.TITLE -> title?.takeIf { it.isNotBlank() } ?: name
            JasperLiveScheduleLabelStrategies.Title.NAME -> name
        }

    /**
     * The description the brand asked for, else the other one.
     */
    val configurableDescription: String?
        get() = when (descriptionStrategy) {
            JasperLiveScheduleLabelStrategies.Description.LONG -> description?.takeIf { it.isNotBlank() } ?: shortDescription
            JasperLiveScheduleLabelStrategies.Description.SHORT -> shortDescription?.takeIf { it.isNotBlank() } ?: description
        }

    private companion object {
        /**
         * An unparseable time counts as missing.
         */
        fun parseInstant(value: String?): Instant? = value?.let { kotlin.runCatching { Instant.parse(it) }.getOrNull() }
    }
}
