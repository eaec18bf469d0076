/*
 * Reads one list element of available playback languages: readObject opens the item as a nested
 * object, and ContentAvailablePlaybackLanguageReader builds the Content.AvailablePlaybackLanguage
 * from it.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentAvailablePlaybackLanguagesListReader : Function1<ResponseReader.ListItemReader,
    Content.AvailablePlaybackLanguage> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      Content.AvailablePlaybackLanguage = reader.readObject<Content.AvailablePlaybackLanguage>(ContentAvailablePlaybackLanguageReader)
}
