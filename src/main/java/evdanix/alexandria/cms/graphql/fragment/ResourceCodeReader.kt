/*
 * Reads one list item as a plain string and returns it without any conversion.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ResourceCodeReader : Function1<ResponseReader.ListItemReader, String> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
