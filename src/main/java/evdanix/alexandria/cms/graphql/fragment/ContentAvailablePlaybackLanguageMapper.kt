/*
 * Adapts Content.AvailablePlaybackLanguage.invoke to the ResponseFieldMapper interface; each map
 * call passes its reader straight through, and the mapper keeps no state between calls.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContentAvailablePlaybackLanguageMapper : ResponseFieldMapper<Content.AvailablePlaybackLanguage> {
  override fun map(responseReader: ResponseReader): Content.AvailablePlaybackLanguage {
    return Content.AvailablePlaybackLanguage.invoke(responseReader)
  }
}
