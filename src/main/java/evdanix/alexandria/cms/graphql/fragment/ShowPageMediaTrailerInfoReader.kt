/*
 * Exposes TrailerInfo's reader-taking invoke as a function object that builds a TrailerInfo from a
 * ResponseReader.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowPageMediaTrailerInfoReader : Function1<ResponseReader, TrailerInfo> {
  override fun invoke(reader: ResponseReader): TrailerInfo {
    return TrailerInfo.invoke(reader)
  }
}
