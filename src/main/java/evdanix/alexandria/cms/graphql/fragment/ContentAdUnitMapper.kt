/*
 * Implements ResponseFieldMapper for Content.AdUnit by handing the reader unchanged to
 * Content.AdUnit.invoke; an instance holds no state.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContentAdUnitMapper : ResponseFieldMapper<Content.AdUnit> {
  override fun map(responseReader: ResponseReader): Content.AdUnit {
    return Content.AdUnit.invoke(responseReader)
  }
}
