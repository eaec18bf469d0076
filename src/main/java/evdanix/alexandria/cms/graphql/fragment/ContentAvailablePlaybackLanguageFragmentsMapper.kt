/*
 * ResponseFieldMapper for Content.AvailablePlaybackLanguage.Fragments; map holds no logic and
 * returns whatever Fragments.invoke builds from the reader, so parsing changes belong in that
 * method.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContentAvailablePlaybackLanguageFragmentsMapper :
    ResponseFieldMapper<Content.AvailablePlaybackLanguage.Fragments> {
  override fun map(responseReader: ResponseReader): Content.AvailablePlaybackLanguage.Fragments {
    return Content.AvailablePlaybackLanguage.Fragments.invoke(responseReader)
  }
}
