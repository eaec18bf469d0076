/*
 * Singleton Function1 that builds a Content.AdUnit by delegating the reader to
 * Content.AdUnit.invoke.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentAdUnitReader : Function1<ResponseReader, Content.AdUnit> {
  override operator fun invoke(reader: ResponseReader): Content.AdUnit = Content.AdUnit.invoke(reader)
}
