/*
 * Writes each genre of a nullable list through its marshaller; a null list writes nothing, and
 * null elements pass null.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GenreListWriter : Function2<List<Content.Genre?>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<Content.Genre?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
    }
}
