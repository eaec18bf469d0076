/*
 * Function object that builds an ImageSet from a response reader, usable wherever a lambda is
 * expected.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ImageSetReader : Function1<ResponseReader, ImageSet> {
    override operator fun invoke(reader: ResponseReader): ImageSet = ImageSet(reader)
}
