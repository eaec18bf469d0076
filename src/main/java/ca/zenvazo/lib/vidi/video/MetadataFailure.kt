/*
 * Failure outcome of MetadataResult, carrying a numeric error code and its message.
 */
package ca.zenvazo.lib.vidi.video

class MetadataFailure(val errorCode: Double, val errorMessage: String) : MetadataResult()
