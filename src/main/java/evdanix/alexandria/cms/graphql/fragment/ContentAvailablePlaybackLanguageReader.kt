/*
 * Singleton Function1 that turns a reader into a Content.AvailablePlaybackLanguage through its
 * invoke; ContentAvailablePlaybackLanguagesListReader calls it for each list item.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentAvailablePlaybackLanguageReader :
    Function1<ResponseReader, Content.AvailablePlaybackLanguage> {
  override operator fun invoke(reader: ResponseReader): Content.AvailablePlaybackLanguage =
      Content.AvailablePlaybackLanguage.invoke(reader)
}
