/*
 * Singleton Function1 that builds a Content.Flag by delegating the reader to Content.Flag.invoke.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentFlagReader : Function1<ResponseReader, Content.Flag> {
  override operator fun invoke(reader: ResponseReader): Content.Flag = Content.Flag.invoke(reader)
}
