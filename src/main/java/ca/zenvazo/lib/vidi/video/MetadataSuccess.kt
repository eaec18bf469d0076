/*
 * Carries fetched VideoMetadata as the successful case of MetadataResult.
 */
package ca.zenvazo.lib.vidi.video

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata

internal class MetadataSuccess(val videoMetadata: VideoMetadata) : MetadataResult()
