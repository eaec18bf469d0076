/*
 * Wraps AdUnitInfo.invoke in a singleton Function1, so it can be passed wherever a reader function
 * value is expected.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentAdUnitFragmentsAdUnitInfoReader : Function1<ResponseReader, AdUnitInfo> {
  override operator fun invoke(reader: ResponseReader): AdUnitInfo = AdUnitInfo.invoke(reader)
}
