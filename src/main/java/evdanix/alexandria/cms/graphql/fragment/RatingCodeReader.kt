/*
 * Reads one list item as a string and converts it to a RatingCode.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import evdanix.alexandria.cms.graphql.type.RatingCode

internal object RatingCodeReader : Function1<ResponseReader.ListItemReader, RatingCode> {
    /**
     * The raw string goes unchanged to RatingCode.safeValueOf, which picks the resulting value.
     */
    override operator fun invoke(reader: ResponseReader.ListItemReader): RatingCode = RatingCode.safeValueOf(reader.readString())
}
