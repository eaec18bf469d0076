/*
 * Combines the content, series and schedule lookups without the extra calls that CapiRepository
 * adds.
 */
package ca.zenvazo.jasper.api.capi.repositories

    interface CastCapiRepository :
        ContentRepository,
        SeriesRepository,
        SchedulesRepository
