/*
 * Exposes Content.AdUnit.Fragments parsing through Apollo's ResponseFieldMapper interface; map
 * does no work itself and passes the given reader straight to Fragments.invoke.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentAdUnitFragmentsMapper : ResponseFieldMapper<Content.AdUnit.Fragments> {
  override fun map(responseReader: ResponseReader): Content.AdUnit.Fragments {
    return Content.AdUnit.Fragments.invoke(responseReader)
  }
}
