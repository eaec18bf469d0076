/*
 * Singleton Function1 form of Content.LanguageMetum.invoke, which ContentLanguageMetaListReader
 * uses for each element of that list.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentLanguageMetumReader :
    Function1<ResponseReader, Content.LanguageMetum> {
  override operator fun invoke(reader: ResponseReader): Content.LanguageMetum =
      Content.LanguageMetum.invoke(reader)
}
