/*
 * Function object that builds a LanguageMeta from a response reader, usable wherever a lambda is
 * expected.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LanguageMetaReader : Function1<ResponseReader, LanguageMeta> {
    override operator fun invoke(reader: ResponseReader): LanguageMeta = LanguageMeta(reader)
}
