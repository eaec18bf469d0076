/*
 * Writes each badge of a possibly null list as one object through its marshaller.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object ShowPageMediaBadgesWriter : Function2<List<ShowPageMedia.Badge>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<ShowPageMedia.Badge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach {
      // Null badges are not skipped; they hand writeObject a null marshaller.
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
