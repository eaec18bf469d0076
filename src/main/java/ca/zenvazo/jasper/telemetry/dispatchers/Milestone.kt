/*
 * Wraps a single milestone threshold in an immutable data record.
 */
package ca.zenvazo.jasper.telemetry.dispatchers

data class Milestone(val threshold: MilestoneThreshold)
