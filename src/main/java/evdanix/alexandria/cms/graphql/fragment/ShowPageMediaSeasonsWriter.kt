/*
 * Emits a possibly null season list into an Apollo list writer, one marshalled object per season.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object ShowPageMediaSeasonsWriter : Function2<List<ShowPageMedia.Season>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<ShowPageMedia.Season>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Element order is kept, since forEach walks the list front to back.
    value?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
