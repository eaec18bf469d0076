/*
 * Serializes a list of media actions into an Apollo list writer, writing one object per element.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object ShowPageMediaActionsWriter : Function2<List<ShowPageMedia.MediaAction>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<ShowPageMedia.MediaAction>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items at all.
    value?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
