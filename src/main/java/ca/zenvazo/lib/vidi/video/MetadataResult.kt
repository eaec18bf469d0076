/*
 * Sealed root of metadata outcomes, with subclasses limited to this module and package so that
 * when-expressions over it can be exhaustive.
 */
package ca.zenvazo.lib.vidi.video

sealed class MetadataResult
