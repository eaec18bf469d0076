/*
 * Function object that builds a NormalizedRatingCodeInfo from a response reader, usable wherever a
 * lambda is expected.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NormalizedRatingCodeInfoReader : Function1<ResponseReader, NormalizedRatingCodeInfo> {
    override operator fun invoke(reader: ResponseReader): NormalizedRatingCodeInfo = NormalizedRatingCodeInfo(reader)
}
