/*
 * Singleton Function1 that builds PlaybackLanguages from a ResponseReader by forwarding it to
 * PlaybackLanguages.invoke without extra checks.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentAvailablePlaybackLanguageFragmentsPlaybackLanguagesReader :
    Function1<ResponseReader, PlaybackLanguages> {
  override operator fun invoke(reader: ResponseReader): PlaybackLanguages =
      PlaybackLanguages.invoke(reader)
}
