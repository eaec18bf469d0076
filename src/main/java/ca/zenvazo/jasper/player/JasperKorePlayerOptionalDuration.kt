/*
 * Converts an optional millisecond count into an optional Duration, keeping absence as absence;
 * e.g. 2000 gives 2 s, while empty stays empty.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.utils.JasperOptional
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private object JasperKorePlayerOptionalDuration : (JasperOptional<Long>) -> JasperOptional<Duration> {

    override fun invoke(optionalDuration: JasperOptional<Long>) = JasperOptional(
        optionalDuration.value?.toDuration(DurationUnit.MILLISECONDS)
    )
}
