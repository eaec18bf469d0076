/*
 * Reads one list item as a nested object and builds a Content.NormalizedRatingCode from the
 * object's reader.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NormalizedRatingCodesItemReader : Function1<ResponseReader.ListItemReader, Content.NormalizedRatingCode> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): Content.NormalizedRatingCode =
    reader.readObject<Content.NormalizedRatingCode> {
      Content.NormalizedRatingCode(it)
    }
}
